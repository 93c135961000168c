/*
 * Tests the fast-car cancel screen, which gets its order as a serialized "routeOrder" extra and
 * loads its reasons before showing the cancel button. Orders are JSON objects placed in the
 * server's "orders" table by OrderListTest.order. The test keeps the returned reference and reads
 * orderStatus, cancelReason and memberAmerce from it after cancelling, so the server's changes to
 * the stored object can be seen there. The first test picks a listed reason on an order with
 * status "2" and confirms a 5-yuan fee dialog. It then feeds a result back to the order list and
 * expects that list to reload empty. The second test shows that clicking with no reason is refused
 * locally, and that a written reason on an order with status "1" cancels with no fee.
 */
package com.tt.travel_and.trip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.common.widget.common.CommonNoticeDialog;
import com.tt.travel_and.trip.activity.OrderCancelActivity;
import com.tt.travel_and.trip.activity.OrderListActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Cancelling a fast-car order on the cancel screen, as the ride screen opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class OrderCancelTest {

    private ServerReplacement server;
    private String memberId;

    @Before
    public void setUp() {
        server = TestSupport.server();
        memberId = String.valueOf(TestSupport.loginAs("13900001102").getId());
    }

    /**
     * Converts the JSON order into an OrderBean through its string form. Visibility of the cancel
     * button is taken as the sign that the reasons have loaded.
     */
    private OrderCancelActivity open(JsonObject order) {
        OrderBean bean = JSONUtil.jsonToObject(order.toString(), OrderBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCancelActivity.class).putExtra("routeOrder", bean);
        OrderCancelActivity screen = Robolectric.buildActivity(OrderCancelActivity.class, intent).setup().get();
        TestSupport.waitFor("the reasons", () -> screen.findViewById(R.id.btn_order_cancel).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void choosingAReasonCancelsTheOrderWithItsFeeAndTheListRefreshes() {
        JsonObject order = OrderListTest.order(server, memberId, "2", System.currentTimeMillis(), "滨江道");
        OrderListActivity list = OrderListTest.open("1");
        RecyclerView rows = list.findViewById(R.id.xrv_order_list);
        // Three items are the refresh header, the single order and the load-more footer.
        TestSupport.waitFor("the order", () -> rows.getAdapter().getItemCount() == 3);
        // Row 1 is the order, just after the header; the ride intent it starts is kept so a result
        // can be returned for it later.
        Rows.row(rows, 1).performClick();
        Intent ride = shadowOf(list).getNextStartedActivity();

        OrderCancelActivity screen = open(order);
        ListView reasons = screen.findViewById(R.id.nsl_order_cancel);
        // Five reasons are shown; position 4 is the one with a text field, used in the next test.
        assertEquals(5, reasons.getAdapter().getCount());
        // getView builds a fresh row view for position 1, and clicking it selects the reason
        // stored below.
        reasons.getAdapter().getView(1, null, reasons).performClick();
        screen.findViewById(R.id.btn_order_cancel).performClick();
        TestSupport.waitFor("the fee", () -> ShadowDialog.getLatestDialog() instanceof CommonNoticeDialog);
        Dialog fee = ShadowDialog.getLatestDialog();
        // For an order in status "2", the fee check leads to this dialog with a fee of 5.
        assertEquals("司机已接单，现在取消需支付违约金5元，确定取消吗？",
                ((TextView) fee.findViewById(R.id.tv_notice_dialog_content)).getText().toString());
        fee.findViewById(R.id.btn_notice_dialog_confirm).performClick();
        TestSupport.waitFor("the cancel", screen::isFinishing);

        // Status "8" is what the server stores after a cancel; the fee is stored as text.
        assertEquals("8", order.get("orderStatus").getAsString());
        assertEquals("司机迟迟不来", order.get("cancelReason").getAsString());
        assertEquals("5", order.get("memberAmerce").getAsString());
        // The ride screen hands the change back; the list loads again and the order has left it.
        shadowOf(list).receiveResult(ride, Activity.RESULT_OK, null);
        ThrowLayout empty = list.findViewById(R.id.throw_layout);
        TestSupport.waitFor("the refreshed list", () -> empty.getEmptyStatus() == ThrowLayout.STATUS_EMPTY);
        // Two queries: the first load and the reload after the result.
        assertEquals(2, server.requestCount("/app/orderlist/queryorderlist.api"));
    }

    @Test
    public void withoutAReasonTheCancelIsRefusedAndAWrittenOneCancelsWithoutFee() {
        // Status "1" is expected to be cancelled with a fee of "0" and no fee dialog.
        JsonObject order = OrderListTest.order(server, memberId, "1", System.currentTimeMillis(), "滨江道");
        OrderCancelActivity screen = open(order);

        screen.findViewById(R.id.btn_order_cancel).performClick();
        assertEquals("请选择或填写取消原因", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any fee check reaches the server.
        assertEquals(0, server.requestCount("/app/orderlist/isneedpayamerce.api"));

        ListView reasons = screen.findViewById(R.id.nsl_order_cancel);
        // Position 4 holds the free-text reason; typing into it counts as a reason.
        View other = reasons.getAdapter().getView(4, null, reasons);
        ((EditText) other.findViewById(R.id.et_order_cancel_msg)).setText("临时有会");
        // Runs work posted to the main looper by the text change before the cancel click reads the
        // reason.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_order_cancel).performClick();
        // Only finishing is awaited here, since no fee dialog is expected for this order.
        TestSupport.waitFor("the cancel", screen::isFinishing);

        assertEquals("8", order.get("orderStatus").getAsString());
        assertEquals("临时有会", order.get("cancelReason").getAsString());
        assertEquals("0", order.get("memberAmerce").getAsString());
    }
}
