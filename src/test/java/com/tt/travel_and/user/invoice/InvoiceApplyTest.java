/*
 * Robolectric tests of asking for an invoice: fast-car orders go through InvoiceListActivity and
 * InvoiceActivity, shuttle trips go through InvoicePinListActivity and InvoicePinActivity, and the
 * form's checks run before anything is sent. Before each test the server is replaced and a member
 * is logged in; the member's id is the memberId on the orders that the test seeds. The tests then
 * read the invoices table and the seeded order objects to see what the submit stored.
 * InvoiceScreens supplies the order seeding, the menu navigation, the row lookup and a submit that
 * is not dropped as a double tap.
 */
package com.tt.travel_and.user.invoice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.user.activity.InvoiceActivity;
import com.tt.travel_and.user.activity.InvoiceListActivity;
import com.tt.travel_and.user.activity.InvoicePinActivity;
import com.tt.travel_and.user.activity.InvoicePinListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerReplacement;

import static com.tt.travel_and.user.invoice.InvoiceScreens.paidOrder;
import static com.tt.travel_and.user.invoice.InvoiceScreens.rows;
import static com.tt.travel_and.user.invoice.InvoiceScreens.submit;
import static com.tt.travel_and.user.invoice.InvoiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking for an invoice: the member ticks paid orders, the form shows their sum and sends the
 * invoice, and the invoiced orders leave the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class InvoiceApplyTest {

    /**
     * A new server and a new login each time, so invoices and orders from one test never appear in
     * another.
     */
    private ServerReplacement server;
    /**
     * The logged-in member's id as a string, compared with the string memberId of the seeded rows.
     */
    private String me;

    @Before
    public void setUp() {
        server = TestSupport.server();
        me = String.valueOf(TestSupport.loginAs("13900001201").getId());
    }

    @Test
    public void chosenPaidOrdersAreSummedInvoicedAndLeaveTheList() {
        JsonObject a = paidOrder(me, "天津西站", "12.5");
        JsonObject b = paidOrder(me, "天津南站", "30");
        paidOrder(me, "未支付的", "8").addProperty("payStatus", "0");
        paidOrder("999", "别人的", "9");

        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class, InvoiceScreens.fromMenu(0)).setup().get();
        RecyclerView orders = list.findViewById(R.id.xrv_invoice_list);
        TestSupport.waitFor("the paid orders", () -> rows(orders, R.id.item_tv_invoice_list_order_start).size() == 2);
        // Ticks every listed order; the button label then counts the ticks, giving "确定(2)".
        for (View row : rows(orders, R.id.ll_tv_invoice_list_order)) {
            row.performClick();
        }
        Button confirm = list.findViewById(R.id.btn_invoice_list);
        assertEquals("确定(2)", confirm.getText().toString());
        confirm.performClick();

        Intent toForm = shadowOf(list).getNextStartedActivity();
        InvoiceActivity form = Robolectric.buildActivity(InvoiceActivity.class, toForm).setup().get();
        // The form's amount is the sum of the ticked fares, 12.5 + 30 = 42.5, shown with the "元"
        // unit.
        assertEquals("42.5元", text(form.getWindow().getDecorView(), R.id.tv_invoice_amount));
        fill(form, R.id.et_invoice_name_title, "天津某某科技有限公司");
        fill(form, R.id.et_invoice_identify_code, "91120000MA05XXXX1A");
        fill(form, R.id.et_invoice_addresses, "张三");
        fill(form, R.id.et_invoice_addresses_phone, "13900001201");
        fill(form, R.id.et_invoice_addresses_email, "zhang@example.com");
        submit(form, R.id.btn_invoice_submit);
        TestSupport.waitFor("the invoice", form::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // This test creates only one invoice, so the first value of the table is the one just
        // submitted.
        JsonObject invoice = server.store().table("invoices").values().iterator().next();
        assertEquals(42.5, invoice.get("invoiceAmount").getAsDouble(), 0.001);
        assertEquals("天津某某科技有限公司", invoice.get("companyTitle").getAsString());
        assertEquals("zhang@example.com", invoice.get("emailAddress").getAsString());
        assertEquals(2, invoice.getAsJsonArray("orders").size());
        // Reads invoiceId from the same JsonObject instances that paidOrder put into the orders
        // table, so the submit must mark each chosen order with the new invoice's id.
        assertEquals(invoice.get("id"), a.get("invoiceId"));
        assertEquals(invoice.get("id"), b.get("invoiceId"));
        // The second list request is the reload after the submit, and the invoiced orders no
        // longer appear in it.
        TestSupport.waitFor("the emptied list", () -> server.requestCount("/app/orderlist/queryinvoicelist.api") == 2
                && rows(orders, R.id.ll_tv_invoice_list_order).isEmpty());
    }

    @Test
    public void anEmptyTitleAndACompanyWithoutTaxNumberAreRefused() {
        JsonObject order = paidOrder(me, "天津西站", "20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra("invoiceId", order.get("id").getAsString()).putExtra("invoiceCost", 20.0);
        InvoiceActivity form = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        submit(form, R.id.btn_invoice_submit);
        // The title is checked first, so an empty form shows only the title message.
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());

        fill(form, R.id.et_invoice_name_title, "天津某某科技有限公司");
        submit(form, R.id.btn_invoice_submit);
        // A company title without a taxpayer number is refused next. Neither refusal sends an
        // insert request or closes the form.
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestCount("/app/invoice/insertinvoice.api"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void shuttleTripsInvoicedToAPersonNeedNoTaxNumber() {
        JsonObject p1 = piece("天津站", 35), p2 = piece("天津西站", 40);
        InvoicePinListActivity list = Robolectric.buildActivity(InvoicePinListActivity.class, InvoiceScreens.fromMenu(1)).setup().get();
        RecyclerView orders = list.findViewById(R.id.xrv_invoice_list);
        TestSupport.waitFor("the paid trips", () -> rows(orders, R.id.ll_tv_invoice_list_order).size() == 2);
        for (View row : rows(orders, R.id.ll_tv_invoice_list_order)) {
            row.performClick();
        }
        list.findViewById(R.id.btn_invoice_list).performClick();

        InvoicePinActivity form = Robolectric.buildActivity(InvoicePinActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("75.0元", text(form.getWindow().getDecorView(), R.id.tv_invoice_amount));
        // Switches the title type to a person, which lets the submit go through without a taxpayer
        // number.
        form.findViewById(R.id.rg_invoice_org_persion).performClick();
        fill(form, R.id.et_invoice_name_title, "李四");
        fill(form, R.id.et_invoice_addresses, "李四");
        fill(form, R.id.et_invoice_addresses_phone, "13900001202");
        fill(form, R.id.et_invoice_addresses_email, "li@example.com");
        submit(form, R.id.btn_invoice_submit);
        TestSupport.waitFor("the invoice", form::isFinishing);

        JsonObject invoice = server.store().table("invoices").values().iterator().next();
        // Shuttle invoices are stored with invoiceType "ftOrder", and the person title is stored
        // as titleType "1", where the company invoices in the history tests use "0".
        assertEquals("ftOrder", invoice.get("invoiceType").getAsString());
        assertEquals("1", invoice.get("titleType").getAsString());
        assertEquals(75.0, invoice.get("invoiceAmount").getAsDouble(), 0.001);
        assertEquals(invoice.get("id"), p1.get("invoiceId"));
        assertEquals(invoice.get("id"), p2.get("invoiceId"));
    }

    /** A shuttle piece of the member, arrived and paid at this fare. */
    private JsonObject piece(String start, double fare) {
        JsonObject o = new JsonObject();
        // One new id is used both as the table key and as ftPieceId, so each piece seeded in the
        // same test gets its own row.
        String id = String.valueOf(server.store().nextId());
        o.addProperty("ftPieceId", id);
        o.addProperty("memberId", me);
        o.addProperty("ftOrderStatus", "40");
        o.addProperty("payStatus", "1");
        // The order amount and the paid amount are both set to the fare, so the invoice sum is the
        // same whichever of the two the list adds up.
        o.addProperty("ftOrderAmount", fare);
        o.addProperty("ftPayAmount", fare);
        o.addProperty("ftPieceCreateTime", String.valueOf(System.currentTimeMillis()));
        o.addProperty("ftMemberStartPointName", start);
        o.addProperty("ftMemberEndPointName", "滨海国际机场");
        server.store().table("tripOrders").put(id, o);
        return o;
    }

    /**
     * Sets the text directly, without key events or focus changes.
     */
    private static void fill(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
