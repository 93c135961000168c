/*
 * Pays a 30.0 fast-car order through each channel and checks the stored order afterwards. setUp
 * stores a fresh order for a logged-in member, with orderStatus "4" and payStatus "0", and
 * registers the test on the default EventBus. PayResponseBean and CouponBean posts then land in
 * posted, which the waits read. Pay requests run through a BasePayPresenter attached to that
 * order's fare screen. assertUnpaid checks that the channel's last request named the order and
 * that its status did not move. The last test sets PayTask's static nextResult by reflection so
 * that Alipay reports success, and it checks the coupon and the paid state.
 */
package com.tt.travel_and.pay;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.pay.activity.BankPaySucActivity;
import com.tt.travel_and.pay.activity.BankPayWebViewActivity;
import com.tt.travel_and.pay.activity.PayDetailActivity;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.pay.callmanager.PayCallManager;
import com.tt.travel_and.pay.presenter.base.BasePayPresenter;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.activity.CouponListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a fast-car order of 30 yuan through each channel: none of them can pay here, so the order
 * stays unpaid; only Alipay's stand-in, let through by the test, pays, with a chosen coupon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PayOrderTest {

    /**
     * Set in setUp, so each test has its own server and order.
     */
    private ServerReplacement server;
    private JsonObject order;
    /**
     * Subscribers write this on the posting thread while waitFor conditions read it, hence
     * volatile; it holds only the latest post, of either type.
     */
    private volatile Object posted;

    @Subscribe
    public void onPay(PayResponseBean bean) {
        posted = bean;
    }

    @Subscribe
    public void onCoupon(CouponBean bean) {
        posted = bean;
    }

    @Before
    public void setUp() {
        server = TestSupport.server();
        String member = String.valueOf(TestSupport.loginAs("13800000007").getId());
        order = new JsonObject();
        // nextId gives each test's order a fresh id in the store.
        order.addProperty("id", String.valueOf(server.store().nextId()));
        order.addProperty("memberId", member);
        order.addProperty("orderAmount", 30.0);
        order.addProperty("orderStatus", "4");
        order.addProperty("driverType", "1");
        order.addProperty("payStatus", "0");
        // The later checks read payStatus and the other fields from this object itself, so they
        // see whatever the server writes into the stored row.
        server.store().table("orders").put(order.get("id").getAsString(), order);
        // The default bus is shared by all tests; tearDown unregisters so no earlier test instance
        // keeps receiving posts.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * In these tests payType 0 is Alipay, 1 is WeChat and 2 is the bank page; the order number and
     * member come from the stored order.
     */
    private PayRequestBean request(int payType, double amount) {
        PayRequestBean request = new PayRequestBean();
        request.setPayType(payType);
        request.setAmount(amount);
        request.setOrderNo(order.get("id").getAsString());
        request.setMemberId(order.get("memberId").getAsString());
        request.setAppType("tianjin");
        request.setBody("1");
        return request;
    }

    private OrderBean orderBean() {
        return JSONUtil.jsonToObject(order.toString(), OrderBean.class);
    }

    private PayDetailActivity fareScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDetailActivity.class).putExtra("routeOrder", orderBean());
        return Robolectric.buildActivity(PayDetailActivity.class, intent).setup().get();
    }

    /** The pay step runs on the order's fare screen. */
    private BasePayPresenter<IBaseView> payOnOrderScreen() {
        // A new presenter for each pay, attached to a real fare screen so that it has an activity
        // to work in.
        BasePayPresenter<IBaseView> pay = new BasePayPresenter<>();
        pay.attachView(fareScreen());
        return pay;
    }

    private void assertUnpaid(String path) {
        // The channel's request must name this order, and the order must still be unpaid with
        // status "4".
        assertEquals(order.get("id").getAsString(), server.lastRequest(path).str("orderNo"));
        assertEquals("0", order.get("payStatus").getAsString());
        assertEquals("4", order.get("orderStatus").getAsString());
    }

    @Test
    public void alipayAnswersUnpaid() {
        // nextResult is not set here, so Alipay's answer is not a success.
        payOnOrderScreen().onPay(request(0, 30.0));
        TestSupport.waitFor("Alipay's answer", () -> posted != null);

        PayResponseBean answer = (PayResponseBean) posted;
        assertFalse(answer.isPaySuc());
        assertEquals(0, answer.getPayType());
        // The full 30.0 is sent, with no coupon; a delta of 0 demands an exact match.
        assertEquals(30.0, server.lastRequest("/app/alipay/alipayunifiedorder.api").number("amount", 0), 0);
        assertUnpaid("/app/alipay/alipayunifiedorder.api");
    }

    @Test
    public void wechatCannotPayWithoutItsApp() {
        payOnOrderScreen().onPay(request(1, 30.0));
        // No WeChat app is installed, so the check ends in a toast after the unified order
        // request.
        TestSupport.waitFor("the WeChat check", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("没有安装微信,请先安装微信!", ShadowToast.getTextOfLatestToast());
        assertEquals(30.0, server.lastRequest("/app/wxpay/appunifiedorder.api").number("amount", 0), 0);
        assertUnpaid("/app/wxpay/appunifiedorder.api");
    }

    @Test
    public void bankPageShowsTheOrderAndItsResultIsUnpaid() throws Exception {
        PayRequestBean request = request(2, 30.0);
        // This return address goes into the request before the call.
        request.setReturnUrl("http://paytype/h5");
        // execute() runs the call on this thread, so the page is ready without any wait.
        String answer = PayCallManager.getBankPayH5Call(request).execute().body().toString();
        // The page HTML sits at data.cmbPage in the answer.
        String page = JSONUtil.getOneOfJsonValue(JSONUtil.getOneOfJsonValue(answer, "data"), "cmbPage");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankPayWebViewActivity.class).putExtra("bankPage", page);
        BankPayWebViewActivity screen = Robolectric.buildActivity(BankPayWebViewActivity.class, intent).setup().get();

        assertEquals("银行卡支付", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        // The web view is given the page as data rather than a URL, and the test reads back the
        // last data loaded.
        String shown = shadowOf((WebView) screen.findViewById(R.id.wb_bank_pay)).getLastLoadDataWithBaseURL().data;
        // The page must show the 30.0 amount and the order id.
        assertTrue(shown.contains("支付金额：30.0元") && shown.contains(order.get("id").getAsString()));
        assertUnpaid("/app/cmbpay/cmbPaySummary_h5.api");
    }

    /** The bank app's return to the address the pay screens send opens the success screen, which closes itself. */
    @Test
    public void theBankAppReturnsToThePaySuccessScreen() {
        // Built the way the bank app returns, with the order id and state=paysuc.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("payscheme://payhost?id=" + order.get("id").getAsString() + "&state=paysuc"));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        assertEquals(BankPaySucActivity.class.getName(), target.activityInfo.name);
        BankPaySucActivity screen = Robolectric.buildActivity(BankPaySucActivity.class, back).setup().get();
        assertEquals("支付成功", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        // The success screen closes itself as soon as it has started.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chosenCouponLowersTheAmountAndAlipayLetThroughPaysTheOrder() throws Exception {
        // The fare screen later shows 10.0元 off: the 30.0 order less the 20.0 paid.
        JsonObject coupon = TestSupport.coupon(server, "C1", order.get("memberId").getAsString(), "1", 10.0, 20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class)
                .putExtra("needPayOrderAmount", 30.0).putExtra("couponCallType", 1);
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_coupon_list);
        TestSupport.waitFor("the coupons", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        assertEquals("C1", ((CouponBean) posted).getId());
        assertTrue(list.isFinishing());

        // posted still holds the coupon, so it is cleared before the wait or the wait would pass
        // at once.
        posted = null;
        // nextResult is a static field, so null is the target; "9000" is the result status the
        // answer then carries.
        Field paid = PayTask.class.getDeclaredField("nextResult");
        paid.setAccessible(true);
        paid.set(null, "9000");
        // 20.0 is the 30.0 order less the coupon.
        PayRequestBean request = request(0, 20.0);
        request.setDiscountMemberId("C1");
        // discountMemberId ties the pay to coupon C1.
        payOnOrderScreen().onPay(request);
        TestSupport.waitFor("Alipay's answer", () -> posted != null);

        assertTrue(((PayResponseBean) posted).isPaySuc());
        assertEquals("9000", ((PayResponseBean) posted).getPayResultBean().getResultStatus());
        // Paid: payStatus "1", orderStatus "5", realFee 20.0, and the coupon's state set to
        // "used".
        assertEquals("1", order.get("payStatus").getAsString());
        assertEquals("5", order.get("orderStatus").getAsString());
        assertEquals(20.0, order.get("realFee").getAsDouble(), 0);
        assertEquals("used", coupon.get("state").getAsString());
        // A new fare screen reloads the paid order.
        PayDetailActivity detail = fareScreen();
        TextView payType = detail.findViewById(R.id.tv_route_detail_pay_type);
        TestSupport.waitFor("the fare", () -> payType.getText().length() > 0);
        assertEquals("支付宝支付", payType.getText().toString());
        assertEquals("10.0元", ((TextView) detail.findViewById(R.id.tv_route_detail_reduce_fee)).getText().toString());
    }

    /**
     * Lays the list out at 1080x1920 so that the holder at that position exists before it is read.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
