/*
 * Shows a bank payment page whose HTML arrives in the "bankPage" intent extra. onCreate loads it
 * into a WebView only when that extra is non-empty; otherwise it toasts an error and closes. A
 * WebViewClient watches each navigation the page starts. Once a requested URL contains the result
 * marker, it posts a successful PayResponseBean on the event bus and finishes the activity.
 */
package com.tt.travel_and.pay.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.PayResponseBean;

/**
 * 银行卡支付
 */

public class BankPayWebViewActivity extends RootActivity {

    @BindView(R.id.wb_bank_pay)
    WebView mWbBankPay;

    /**
     * Raw HTML markup, not a URL; it is handed to the WebView as page data.
     */
    private String bankPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.pay_bank_title));
        initBackButton();

        bankPage = getIntent().getStringExtra("bankPage");
        // A null or empty extra skips WebView setup entirely.
        if (StringUtil.isNotEmpty(bankPage)){
            initThrowLayout();
        }else {
            toast(R.string.common_pay_error);
            finish();
        }


    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initThrowLayout() {
        WebSettings settings=  mWbBankPay.getSettings();
        // 是否支持变焦，默认true.
        settings.setSupportZoom(false);
        // 设置是否支持HTML的"viewport"标签
        settings.setUseWideViewPort(true);
        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // DOM storage and JavaScript let the bank page's own scripts run; the lint warning for
        // JavaScript is suppressed on the method.
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 排版适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWbBankPay. setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.e("连接是"+view.getUrl());

                // 跳转到支付结果地址时视为支付成功
                if (request.getUrl().toString().contains("http://paytype/h5")){
                    // The event carries paySuc true and payType 2, and the activity closes right
                    // after posting it.
                    PayResponseBean payResponse = new PayResponseBean();
                    payResponse.setPaySuc(true);
                    payResponse.setPayType(2);
                    EventBusUtil.post(payResponse);
                    finish();
                }

                // Returning the default result lets the WebView keep loading the requested URL,
                // including the marker URL.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

          // With a null base URL, relative links in the markup have no origin to resolve against.
          mWbBankPay.loadDataWithBaseURL(null,bankPage,"text/html", "utf-8", null);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_pay;
    }


}
