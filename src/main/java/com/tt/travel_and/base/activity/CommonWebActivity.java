/*
 * Shows a web page in a ProgressBarWebView, taking the address and an optional title from the
 * launching Intent's "urlPath" and "urlTitle" extras. onCreate reads those extras first, then
 * configures the view and loads the page, so both fields are set before loadUrl and setTitleText2
 * use them. Links with certain app schemes are handed to the system as ACTION_VIEW intents, and
 * every other link stays inside the view. When a page asks for a file, the chrome client stores
 * the page's callback in a field and opens a gallery-or-camera chooser. onActivityResult later
 * answers whichever callback is set and then clears it.
 */
package com.tt.travel_and.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.format.DateFormat;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.tamic.jswebview.view.ProgressBarWebView;
import com.tt.travel_and.R;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class CommonWebActivity extends RootActivity {
    @BindView(R.id.pbwb_common)
    ProgressBarWebView mPbwbCommon;

    private String url, title;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before initWebView, because initWebView ends by loading url and the next
        // line shows title.
        initThrowLayout();
        initWebView();
        // If no title extra was passed, this shows an empty title, and onReceivedTitle then
        // replaces it with the page's own title.
        setTitleText2(title);
        initBackButton();
    }

    private void initThrowLayout() {
        url = getIntent().getStringExtra("urlPath");
        title = getIntent().getStringExtra("urlTitle");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        mPbwbCommon.getWebView().getSettings().setJavaScriptEnabled(true);
        mPbwbCommon.getWebView().getSettings().setSupportZoom(true);
        mPbwbCommon.getWebView().getSettings().setBuiltInZoomControls(true);
        mPbwbCommon.getWebView().getSettings().setUseWideViewPort(true);
        mPbwbCommon.getWebView().getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mPbwbCommon.getWebView().getSettings().setDomStorageEnabled(true);
        mPbwbCommon.getWebView().getSettings().setAppCacheEnabled(true);
        mPbwbCommon.getWebView().getSettings().setDatabaseEnabled(true);
        // MIXED_CONTENT_NEVER_ALLOW stops HTTPS pages from loading HTTP resources; this call is
        // why the method requires Lollipop.
        mPbwbCommon.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mPbwbCommon.getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mPbwbCommon.getWebView().getSettings().setLoadWithOverviewMode(true);

        mPbwbCommon.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("连接是" + url);
                // Returning false for a null url leaves the load to the WebView itself.
                if (null == url) {
                    return false;
                }
                // For the listed schemes the link opens in another app. If no app handles it,
                // startActivity throws, and the catch returns true so the WebView does not try to
                // load the scheme itself.
                try {
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮件
                            || url.startsWith("tel:")//电话
                            || url.startsWith("dianping://")//大众点评
                            || url.startsWith("baiduboxapp://")//百度
                    ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // Every other URL, http and https included, is loaded again through the wrapper,
                // and true is returned so the WebView does not load it a second time.
                mPbwbCommon.loadUrl(url);
                return true;
            }
        });

        mPbwbCommon.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String actualTitle) {
                super.onReceivedTitle(view, actualTitle);
                // The page title is used only when no title came with the Intent, so a passed
                // title is never overwritten.
                if (StringUtil.isEmpty(title)) {
                    setTitleText2(actualTitle);
                }
            }

            //  扩展浏览器上传文件
            private void startFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("AlexK", "运行方法 openFileChooser-1");
                // This single-Uri callback is the first one onActivityResult checks, and it stays
                // set until handleSingleResult answers it and clears it.
                CommonWebActivity.this.uploadMessage = uploadMsg;
                openImageChooser();
            }

            // These overloads carry no @Override because WebViews before Android 5.0 call them as
            // undocumented callbacks; both forward to startFileChooser whatever the accept type or
            // capture value.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("AlexK", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                startFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("AlexK", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                startFileChooser(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("AlexK", "运行方法 onShowFileChooser");
                // Returning true tells the WebView that this code now owns the callback and will
                // answer it, which handleMultipleResult does.
                CommonWebActivity.this.filePathCallback = filePathCallback;
                openImageChooser();
                return true;
            }
        });
        mPbwbCommon.loadUrl(url);
    }

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Tags the chooser request so that onActivityResult can recognise its result among others.
     */
    private int fileChooserRequestCode = 1234;
    /**
     * The file the camera intent writes to. It is kept because a camera result comes back without
     * a data Intent, so the photo has to be reported by this Uri.
     */
    private Uri cameraImageUri;

    private void openImageChooser() {

        String IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // The file name is stamped with the current time in the yyyyMMdd_HHmmss pattern, under the
        // Pictures folder of external storage.
        String IMAGE_NAME = "IMG_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        String filePath = IMAGE_PATH + IMAGE_NAME;
        cameraImageUri = Uri.fromFile(new File(filePath));

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Through EXTRA_OUTPUT the camera writes the full photo to cameraImageUri instead of
        // returning it in the result.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        // EXTRA_INITIAL_INTENTS adds the camera next to the gallery pickers, so a single chooser
        // screen offers both.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePhotoIntent});

        startActivityForResult(chooserIntent, fileChooserRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each chooser path sets only one of the two callbacks, so checking the single-Uri one
        // first picks the right handler.
        if (requestCode == this.fileChooserRequestCode) {
            if (null != uploadMessage) {
                handleSingleResult(resultCode, data);
            } else if (null != filePathCallback) {
                handleMultipleResult(resultCode, data);
            } else {
                // Reached when neither callback is pending, for example when a result arrives
                // after both have already been answered.
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void handleSingleResult(int resultCode, Intent data) {
        Log.e("AlexK", "返回调用方法--chooseBelow");

        if (RESULT_OK == resultCode) {
            // This runs on every RESULT_OK, even for a gallery pick, and it always scans
            // cameraImageUri.
            notifyMediaScanner();
            // A gallery pick returns an Intent whose getData is the chosen image. A camera given
            // EXTRA_OUTPUT usually returns no Intent, so null data is taken to mean the photo is
            // at cameraImageUri.
            if (null != data) {
                Uri result = data.getData();
                if (null != result) {
                    Log.e("AlexK", "系统返回URI：" + result.toString());
                    uploadMessage.onReceiveValue(result);
                } else {
                    uploadMessage.onReceiveValue(null);// no "data"
                }
            } else {
                Log.e("AlexK", "自定义结果：" + cameraImageUri.toString());
                uploadMessage.onReceiveValue(cameraImageUri);
            }
        } else {
            // A cancel still answers the callback with null, so the page's file input can be used
            // again.
            uploadMessage.onReceiveValue(null);
        }
        // Clearing the field prevents a second answer to this callback and sends later results to
        // the other branch or to the error toast.
        uploadMessage = null;
    }

    private void handleMultipleResult(int resultCode, Intent data) {
        Log.e("AlexK", "返回调用方法--chooseAbove");

        if (RESULT_OK == resultCode) {
            Uri[] results = null;
            notifyMediaScanner();
            if (null != data) {
                Uri result = data.getData();
                if (null != result) {
                    // At most one Uri comes back, so the array always has exactly one element.
                    results = new Uri[]{result};
                    for (Uri uri : results) {
                        Log.e("AlexK", "系统返回URI：" + uri.toString());
                    }
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            } else {
                Log.e("AlexK", "自定义结果：" + cameraImageUri.toString());
                filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
            }
        } else {
            // A cancel or failure is reported as null rather than an empty array.
            filePathCallback.onReceiveValue(null);
        }
        // Cleared for the same reason as uploadMessage, so this callback is answered only once.
        filePathCallback = null;
    }

    private void notifyMediaScanner() {
        // update system gallery
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The broadcast asks the media scanner to index the camera file, so the photo appears in
        // the gallery.
        scannerIntent.setData(cameraImageUri);
        sendBroadcast(scannerIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }
}
