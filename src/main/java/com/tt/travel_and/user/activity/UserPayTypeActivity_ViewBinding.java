/*
 * Connects UserPayTypeActivity's RecyclerView field to the layout and clears it on unbind. A
 * missing or wrongly typed view throws during binding, and a second unbind throws because target
 * is null by then.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class UserPayTypeActivity_ViewBinding implements Unbinder {
    private UserPayTypeActivity target;

    @UiThread
    public UserPayTypeActivity_ViewBinding(UserPayTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPayTypeActivity_ViewBinding(UserPayTypeActivity target, View source) {
        this.target = target;

        // Throws if rv_pay_type is absent or is not a RecyclerView.
        target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPayTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPayType = null;
    }
}
