/*
 * Binds xrv_order_list into OrderListActivity.mXrvOrderList, searching the window's decor view
 * when no source view is given. unbind nulls the field, and a second unbind throws
 * IllegalStateException.
 */
package com.tt.travel_and.trip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerBlackView;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an XRecyclerBlackView, so the activity never
        // keeps a null or wrongly typed list.
        target.mXrvOrderList = Utils.findRequiredViewAsType(source, R.id.xrv_order_list, "field 'mXrvOrderList'", XRecyclerBlackView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXrvOrderList = null;
    }
}
