/*
 * Robolectric tests of the invoice history. Before each test, two invoices are made for the member
 * through the app's own InvoiceCallManager call, and a copy of one is given to another member. The
 * history must then list two rows, newest first. openOlderInvoice goes from the invoice menu
 * through the history list to the detail of the two-order invoice. The detail test checks that
 * invoice's fields and trips, and the resend test sends it to a new e-mail address and reads the
 * stored send record.
 */
package com.tt.travel_and.user.invoice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.user.activity.InvoiceHistoryDetailActivity;
import com.tt.travel_and.user.activity.InvoiceHistoryReInvoiceActivity;
import com.tt.travel_and.user.activity.InvoicesHistoryActivity;
import com.tt.travel_and.user.bean.InvoiceBean;
import com.tt.travel_and.user.callmanager.InvoiceCallManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import stubs.server.ServerReplacement;

import static com.tt.travel_and.user.invoice.InvoiceScreens.paidOrder;
import static com.tt.travel_and.user.invoice.InvoiceScreens.rows;
import static com.tt.travel_and.user.invoice.InvoiceScreens.submit;
import static com.tt.travel_and.user.invoice.InvoiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history lists the member's invoices, one opens with its details and trips, and an invoice is
 * sent again to the address given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class InvoiceHistoryTest {

    private ServerReplacement server;
    private String me;

    @Before
    public void setUp() throws IOException {
        server = TestSupport.server();
        me = String.valueOf(TestSupport.loginAs("13900001211").getId());
        // The first invoice covers two orders (12.5 + 30 = 42.5) and the second covers one (20).
        // Both are made before any screen opens, so the second is the newer one.
        invoice("天津甲公司", paidOrder(me, "天津西站", "12.5"), paidOrder(me, "天津南站", "30"));
        invoice("天津乙公司", paidOrder(me, "天津东站", "20"));
        // deepCopy keeps the changes below from touching the stored invoice. Which of the two
        // invoices is copied depends on the table's iteration order, and the tests do not rely on
        // it.
        JsonObject others = server.store().table("invoices").values().iterator().next().deepCopy();
        others.addProperty("id", "1");
        // The copy belongs to member "999", so the history must filter it out by member.
        others.addProperty("memberId", "999");
        server.store().table("invoices").put("1", others);
    }

    @Test
    public void theHistoryListsTheMembersInvoicesAndOneOpensWithItsTrips() {
        InvoiceHistoryDetailActivity detail = openOlderInvoice();
        View screen = detail.getWindow().getDecorView();
        assertEquals("电子发票", text(screen, R.id.tv_invoice_detail_type));
        assertEquals("已开票", text(screen, R.id.tv_invoice_detail_status));
        // The detail shows the amount without the "元" unit, as the history rows do.
        assertEquals("42.5", text(screen, R.id.tv_invoice_detail_amount));
        assertEquals("一张发票，含2个行程", text(screen, R.id.tv_invoice_detail_trip));
        ListView trips = detail.findViewById(R.id.nsl_invoice_detail_trip);
        assertEquals(2, trips.getAdapter().getCount());
        // The first trip is the 天津西站 order at 12.5, the first id in the invoice's orderIds.
        View trip = trips.getAdapter().getView(0, null, trips);
        assertEquals("天津西站", text(trip, R.id.tv_invoice_history_detail_start));
        assertEquals("12.5", text(trip, R.id.tv_invoice_history_detail_amount));
        // Tapping the trip header makes the trip list visible.
        detail.findViewById(R.id.rl_invoice_detail_trip).performClick();
        assertEquals(View.VISIBLE, trips.getVisibility());
    }

    @Test
    public void anInvoiceIsSentAgainToTheAddressGiven() {
        InvoiceHistoryDetailActivity detail = openOlderInvoice();
        detail.findViewById(R.id.tv_common_btn).performClick();
        Intent toResend = shadowOf(detail).getNextStartedActivity();
        InvoiceHistoryReInvoiceActivity resend = Robolectric.buildActivity(InvoiceHistoryReInvoiceActivity.class, toResend).setup().get();
        ((EditText) resend.findViewById(R.id.et_invoice_reinvoice_email)).setText("finance@example.com");
        submit(resend, R.id.btn_invoice_reinvoice_submit);
        TestSupport.waitFor("the re-sending", resend::isFinishing);

        assertEquals("发票已重新发送", ShadowToast.getTextOfLatestToast());
        JsonObject sent = null;
        // Keeps the match with both this member and the 甲 title. The memberId check leaves out
        // member 999's copy, which may carry the same title.
        for (JsonObject invoice : server.store().table("invoices").values()) {
            if (me.equals(invoice.get("memberId").getAsString()) && "天津甲公司".equals(invoice.get("companyTitle").getAsString())) {
                sent = invoice;
            }
        }
        // One resend adds one entry to the invoice's sends array, holding the address typed on the
        // resend page.
        assertEquals(1, sent.getAsJsonArray("sends").size());
        assertEquals("finance@example.com", sent.getAsJsonArray("sends").get(0).getAsJsonObject().get("emailAddress").getAsString());
    }

    /** The history from the invoice menu, newest first, and the detail of the older invoice. */
    private InvoiceHistoryDetailActivity openOlderInvoice() {
        // Row 2 of the invoice menu opens the history list.
        InvoicesHistoryActivity history = Robolectric.buildActivity(InvoicesHistoryActivity.class, InvoiceScreens.fromMenu(2)).setup().get();
        RecyclerView list = history.findViewById(R.id.xrv_invoice_history_list);
        // Two rows prove that member 999's copy is not listed.
        TestSupport.waitFor("the invoices", () -> rows(list, R.id.tv_invoice_history_amount).size() == 2);
        List<View> rows = rows(list, R.id.tv_invoice_history_amount);
        // Newest first: the one-order invoice of 20.0 was made last, so it is row 0, and the 42.5
        // invoice is row 1.
        assertEquals("20.0", text(rows.get(0), R.id.tv_invoice_history_amount));
        assertEquals("42.5", text(rows.get(1), R.id.tv_invoice_history_amount));
        assertEquals("已开票", text(rows.get(1), R.id.tv_invoice_history_status));
        rows.get(1).performClick();

        InvoiceHistoryDetailActivity detail = Robolectric.buildActivity(InvoiceHistoryDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        // The company name appears only once the detail reply has arrived, so this waits until it
        // matches the older invoice's title.
        TestSupport.waitFor("the detail", () -> "天津甲公司".equals(text(detail.getWindow().getDecorView(), R.id.tv_invoice_detail_organize_name)));
        return detail;
    }

    /** An e-mailed company invoice on these orders, asked for as the invoice form asks. */
    private static void invoice(String title, JsonObject... orders) throws IOException {
        StringBuilder ids = new StringBuilder();
        for (JsonObject o : orders) {
            ids.append(ids.length() == 0 ? "" : ",").append(o.get("id").getAsString());
        }
        InvoiceBean bean = new InvoiceBean();
        bean.setOrderIds(ids.toString());
        // titleType "0" with a taxpayer number makes this a company invoice, and invoiceTypeFlg
        // "0" goes with the e-mail address.
        bean.setTitleType("0");
        bean.setCompanyTitle(title);
        bean.setTaxpayerNumber("91120000MA05XXXX1A");
        bean.setAddressee("王五");
        bean.setContactPhone("13900001211");
        bean.setInvoiceTypeFlg("0");
        bean.setEmailAdress("wang@example.com");
        bean.setInvoiceContent("客运服务费");
        InvoiceCallManager.doInvoiceCall(bean).execute();
    }
}
