/*
 * Robolectric tests of the wallet screens: the coupon list for one ride kind, the pay type choice
 * that is kept between openings, and the billing rule screens. Each test seeds rows on the server
 * replacement through TestSupport, logs in, builds the first activity and follows each click by
 * rebuilding the activity named in the intent that shadowOf(...).getNextStartedActivity() returns.
 * The row helper forces a layout pass so that list rows exist before the tests read or click them.
 * The pay type tests seed no server rows and read back the choice that an earlier screen stored.
 */
package com.tt.travel_and.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.activity.BillingRuleActivity;
import com.tt.travel_and.user.activity.BillingRuleFastLineActivity;
import com.tt.travel_and.user.activity.BillingRuleHomeActivity;
import com.tt.travel_and.user.activity.MyCouponActivity;
import com.tt.travel_and.user.activity.UserCouponListActivity;
import com.tt.travel_and.user.activity.UserPayTypeActivity;
import com.tt.travel_and.user.activity.UserWalletActivity;
import com.tt.travel_and.user.util.SelectPayTypeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: the default pay type, the member's coupons and the billing rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WalletTest {

    /**
     * Casts whatever view has this id to TextView, so an id on a non-text view throws
     * ClassCastException and an id not under root throws NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView creates view holders only during layout, so without this measure and layout
     * findViewHolderForAdapterPosition returns null and the click or text read fails.
     */
    private static View row(RecyclerView list, int position) {
        // The list is fixed at 1080 by 1920 pixels, so only rows that fit in that height get
        // holders; a position further down gives a null holder and a NullPointerException on
        // itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Every coupon made here has the value 10.0 and the threshold 20 that TestSupport.coupon
     * receives, which is where the expected "10.0元" and "满20元可用" texts come from; only endTime and
     * state are set per coupon.
     */
    private static void coupon(ServerReplacement server, String id, String member, String callType, String state, String end) {
        JsonObject c = TestSupport.coupon(server, id, member, callType, 10.0, 20);
        c.addProperty("endTime", end);
        c.addProperty("state", state);
    }

    @Test
    public void couponListShowsOnlyTheMembersUnusedCouponsOfTheRideKind() {
        ServerReplacement server = TestSupport.server();
        String me = String.valueOf(TestSupport.loginAs("13800000009").getId());
        coupon(server, "A", me, "1", "unused", "2099-12-31");
        coupon(server, "B", me, "1", "used", "2099-12-31");
        coupon(server, "C", me, "1", "unused", "2000-01-01");
        coupon(server, "D", "someone-else", "1", "unused", "2099-12-31");
        coupon(server, "E", me, "7", "unused", "2099-12-31");
        UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        wallet.findViewById(R.id.rl_wallet_ticket).performClick();
        MyCouponActivity kinds = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView kindRows = kinds.findViewById(R.id.rv_my_order);
        TestSupport.waitFor("the ride kinds", () -> kindRows.getAdapter().getItemCount() > 0);
        // Scans every kind row for the "快车" label, because the test does not rely on that kind's
        // position in the list.
        for (int i = 0; i < kindRows.getAdapter().getItemCount(); i++) {
            if (text(row(kindRows, i), R.id.tv_type_name).equals("快车")) {
                row(kindRows, i).performClick();
            }
        }
        Intent intent = shadowOf(kinds).getNextStartedActivity();
        // The kind row passes its call type as an int extra (1), and that value matches the string
        // call type "1" given to coupons A to D.
        assertEquals(1, intent.getIntExtra("couponCallType", 0));
        UserCouponListActivity list = Robolectric.buildActivity(UserCouponListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_coupon_list);
        TestSupport.waitFor("the coupons", () -> rows.getAdapter().getItemCount() > 0);

        // One row means B, C, D and E were all filtered out.
        assertEquals(1, rows.getAdapter().getItemCount());
        View a = row(rows, 0);
        assertEquals("10.0元", text(a, R.id.item_tv_coupon_list_price));
        assertEquals("满减券(满20元可用)", text(a, R.id.item_tv_coupon_list_title));
        assertEquals("有效期至：2099-12-31", text(a, R.id.item_tv_coupon_list_closing_date));
        // Besides hiding C, listing the coupons changes the stored state of the past-dated unused
        // coupon to "expired".
        assertEquals("expired", server.store().table("coupons").get("C").get("state").getAsString());
    }

    @Test
    public void newcomerCouponTitleShowsItsThreshold() {
        ServerReplacement server = TestSupport.server();
        String me = String.valueOf(TestSupport.loginAs("13800000012").getId());
        coupon(server, "N", me, "1", "unused", "2099-12-31");
        server.store().table("coupons").get("N").addProperty("couponType", "3");
        // Opens the coupon list directly with call type 1, without the wallet and kind screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCouponListActivity.class).putExtra("couponCallType", 1);
        UserCouponListActivity list = Robolectric.buildActivity(UserCouponListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_coupon_list);
        TestSupport.waitFor("the coupon", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals("新人券(满20元可用)", text(row(rows, 0), R.id.item_tv_coupon_list_title));
    }

    @Test
    public void choosingAPayTypeKeepsTheOtherTypesOffered() {
        UserPayTypeActivity types = Robolectric.buildActivity(UserPayTypeActivity.class).setup().get();
        row(types.findViewById(R.id.rv_pay_type), 1).performClick();

        UserPayTypeActivity again = Robolectric.buildActivity(UserPayTypeActivity.class).setup().get();
        RecyclerView rows = again.findViewById(R.id.rv_pay_type);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("微信支付", text(row(rows, 1), R.id.tv_pay_type_name));
    }

    @Test
    public void chosenPayTypeIsKeptAndPreselectedNextTime() {
        UserPayTypeActivity types = Robolectric.buildActivity(UserPayTypeActivity.class).setup().get();
        RecyclerView rows = types.findViewById(R.id.rv_pay_type);
        assertEquals("微信支付", text(row(rows, 0), R.id.tv_pay_type_name));
        assertEquals("支付宝支付", text(row(rows, 1), R.id.tv_pay_type_name));
        row(rows, 1).performClick();
        // Choosing a type closes the screen right away, with no confirm step.
        assertTrue(types.isFinishing());

        UserPayTypeActivity again = Robolectric.buildActivity(UserPayTypeActivity.class).setup().get();
        View first = row(again.findViewById(R.id.rv_pay_type), 0);
        assertEquals("支付宝支付", text(first, R.id.tv_pay_type_name));
        // The chosen type is listed first, with the detail text "已开通".
        assertEquals("已开通", text(first, R.id.tv_pay_type_detail));
        UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        assertEquals("支付宝支付", text(wallet.getWindow().getDecorView(), R.id.tv_wallet_pay_type));
        // The pay screens check the first of this list.
        assertEquals(0, new SelectPayTypeUtil().getHistoryForBlueIcon().get(0).getPayType());
    }

    @Test
    public void billingRuleShowsTheCitysRuleForTheOrdersCarType() {
        ServerReplacement server = TestSupport.server();
        TestSupport.loginAs("13800000010");
        BillingRuleHomeActivity home = Robolectric.buildActivity(BillingRuleHomeActivity.class).setup().get();
        RecyclerView kinds = home.findViewById(R.id.rv_billing_rule);
        row(kinds, 0).performClick();
        // getNextStartedActivity removes the intent it returns, so the second call after the next
        // click sees only the fast-line screen's intent.
        assertEquals(BillingRuleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Runs the pending main-thread tasks left by the first click before the second row is
        // clicked.
        ShadowLooper.idleMainLooper();
        row(kinds, 1).performClick();
        assertEquals(BillingRuleFastLineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        OrderBean order = JSONUtil.jsonToObject("{\"id\":\"4001\",\"driverType\":\"3\",\"startLat\":\"39.08\",\"startLon\":\"117.2\"}", OrderBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingRuleActivity.class).putExtra("routeOrder", order);
        BillingRuleActivity rules = Robolectric.buildActivity(BillingRuleActivity.class, intent).setup().get();
        View root = rules.getWindow().getDecorView();
        // The fee text is empty until the rule reply arrives, so a non-empty mile fee marks that
        // the screen has been filled.
        TestSupport.waitFor("the rule", () -> text(root, R.id.tv_billing_rule_mile_fee).length() > 0);

        JsonObject rule = server.store().table("priceRules").get("022_3");
        // Each expected text is the stored rule value's double form plus a unit. For example, a
        // mileFee of 2 gives "2.0元/公里", so the screen shows the decimal even for whole numbers.
        assertEquals(rule.get("mileFee").getAsDouble() + "元/公里", text(root, R.id.tv_billing_rule_mile_fee));
        assertEquals(rule.get("timeFee").getAsDouble() + "元/分钟", text(root, R.id.tv_billing_rule_duration_fee));
        assertEquals(rule.get("lowFee").getAsDouble() + "元", text(root, R.id.tv_billing_rule_minimum_fee));
        assertEquals("超出" + rule.get("longMile").getAsDouble() + "公里的部分收取远途费", text(root, R.id.tv_billing_rule_long_mile));
        // Checks that the bill request sent the city code resolved from the coordinates, not only
        // that the screen shows the right numbers.
        assertEquals("022", server.lastRequest("/app/orderlist/getbills.api").str("cityCode"));
    }

    @Test
    public void fastLineRulesListEachLineWithItsStops() {
        TestSupport.server();
        TestSupport.loginAs("13800000011");
        BillingRuleFastLineActivity screen = Robolectric.buildActivity(BillingRuleFastLineActivity.class).setup().get();
        RecyclerView lines = screen.findViewById(R.id.rv_billing_fast_lin);
        // Waits for exactly two lines, the number of fast lines the test server holds for this
        // test.
        TestSupport.waitFor("the rules", () -> lines.getAdapter().getItemCount() == 2);

        View last = row(lines, 1);
        // The two price texts are joined and searched because the test does not fix which line
        // comes first.
        String prices = text(row(lines, 0), R.id.tv_billing_rule_msg_price) + text(last, R.id.tv_billing_rule_msg_price);
        assertTrue(prices.contains("座位价35.0元/座，包车价180.0元") && prices.contains("座位价40.0元/座，包车价200.0元"));
        // The second row's stop section is shown, and its list holds two stops.
        assertEquals(View.VISIBLE, last.findViewById(R.id.rl_bill_fast_line).getVisibility());
        ListView stops = last.findViewById(R.id.nsl_billing_rule_place);
        assertEquals(2, stops.getAdapter().getCount());
    }
}
