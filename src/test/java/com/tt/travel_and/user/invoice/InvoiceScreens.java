package com.tt.travel_and.user.invoice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.ButtonUtils;
import com.tt.travel_and.user.activity.MyInvoicesActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerReplacement;

import static org.robolectric.Shadows.shadowOf;

/** Paid orders in the ride modules' tables, the invoice menu, and the rows of the invoice lists. */
final class InvoiceScreens {

    private InvoiceScreens() {
    }

    /** A fast-car order of the member, paid (state 5) at this fare. */
    static JsonObject paidOrder(String memberId, String start, String fare) {
        ServerReplacement server = ServerReplacement.get();
        JsonObject o = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        o.addProperty("id", id);
        o.addProperty("memberId", memberId);
        o.addProperty("orderType", "1");
        o.addProperty("orderStatus", "5");
        o.addProperty("payStatus", "1");
        o.addProperty("orderStart", start);
        o.addProperty("orderEnd", "天津站");
        o.addProperty("payAmount", fare);
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("orderCalltime", System.currentTimeMillis());
        server.store().table("orders").put(id, o);
        return o;
    }

    /** The screen that the invoice menu's row opens (0 fast car, 1 shuttle, 2 history). */
    static Intent fromMenu(int row) {
        MyInvoicesActivity menu = Robolectric.buildActivity(MyInvoicesActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.rv_my_invoice);
        layout(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /** The list's rows that hold a view with this id, after a layout pass. */
    static List<View> rows(RecyclerView list, int id) {
        layout(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(id) != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the form's submit button as a fresh tap (not a repeat the button ignores). */
    static void submit(Activity form, int button) {
        ButtonUtils.isFastDoubleClick(0);
        ShadowLooper.idleMainLooper();
        form.findViewById(button).performClick();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
