/*
 * Binds UserCouponListActivity's RecyclerView field to rv_coupon_list in its layout and clears it
 * again on unbind.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class UserCouponListActivity_ViewBinding implements Unbinder {
	private UserCouponListActivity target;

	@UiThread
	public UserCouponListActivity_ViewBinding(UserCouponListActivity target) {
		// With no source view given, the lookup searches the window's whole decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserCouponListActivity_ViewBinding(UserCouponListActivity target, View source) {
		this.target = target;

		target.mRvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'mRvCouponList'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UserCouponListActivity target = this.target;
		// Calling unbind twice throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvCouponList = null;
	}
}
