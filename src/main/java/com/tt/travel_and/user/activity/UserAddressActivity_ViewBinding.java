/*
 * Connects UserAddressActivity's annotated fields to the views in its layout and passes taps on
 * the two check boxes to clickHome and clickCompany. The views are looked up under the given
 * source view, so the layout must already be set when a binding is made. unbind undoes every
 * reference and listener, and it can run only once.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class UserAddressActivity_ViewBinding implements Unbinder {
	private UserAddressActivity target;
	/**
	 * Kept so unbind can remove the click listener from the home check box.
	 */
	private View homeCheckView;
	private View companyCheckView;

	@UiThread
	public UserAddressActivity_ViewBinding(UserAddressActivity target) {
		// With no source view given, the lookup searches the window's whole decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserAddressActivity_ViewBinding(final UserAddressActivity target, View source) {
		this.target = target;

		View view;
		// The description string names the field and the method in the error that is raised when
		// the id is missing from the layout.
		view = Utils.findRequiredView(source, R.id.cb_user_address_home, "field 'mCbUserAddressHome' and method 'clickHome'");
		target.mCbUserAddressHome = Utils.castView(view, R.id.cb_user_address_home, "field 'mCbUserAddressHome'", CheckBox.class);
		homeCheckView = view;
		// A debouncing listener is used, so rapid repeated taps are not each passed on to
		// clickHome.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickHome(v);
			}
		});
		target.mEtUserAddressHome = Utils.findRequiredViewAsType(source, R.id.et_user_address_home, "field 'mEtUserAddressHome'", EditText.class);
		view = Utils.findRequiredView(source, R.id.cb_user_address_company, "field 'mCbUserAddressCompany' and method 'clickCompany'");
		target.mCbUserAddressCompany = Utils.castView(view, R.id.cb_user_address_company, "field 'mCbUserAddressCompany'", CheckBox.class);
		companyCheckView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickCompany(v);
			}
		});
		target.mEtUserAddressCompany = Utils.findRequiredViewAsType(source, R.id.et_user_address_company, "field 'mEtUserAddressCompany'", EditText.class);
		target.mRvUserAddress = Utils.findRequiredViewAsType(source, R.id.rv_user_address, "field 'mRvUserAddress'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UserAddressActivity target = this.target;
		// A second call throws because the first call has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCbUserAddressHome = null;
		target.mEtUserAddressHome = null;
		target.mCbUserAddressCompany = null;
		target.mEtUserAddressCompany = null;
		target.mRvUserAddress = null;

		// Removing the listeners keeps the check boxes from holding a reference to the activity
		// after unbinding.
		homeCheckView.setOnClickListener(null);
		homeCheckView = null;
		companyCheckView.setOnClickListener(null);
		companyCheckView = null;
	}
}
