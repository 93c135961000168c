/*
 * Connects a SearchNearFragment to its inflated layout. The constructor looks up each required
 * view in the source tree, stores it in the fragment's fields, and attaches debounced click
 * listeners that forward to the fragment's click methods. Views that carry a listener are also
 * kept in this object's own fields so that unbind can detach them later. The constructor runs once
 * after the layout exists, and unbind runs once when the views are torn down; a second unbind
 * throws.
 */
package com.tt.travel_and.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.ClearEditText;

public class SearchNearFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private SearchNearFragment target;

  /**
   * Each view field below holds a clickable view only so that unbind can remove its listener;
   * views bound without a click handler are not kept here.
   */
  private View viewSearchDepartAddress;

  private View viewSearchDepartLocation;

  private View viewSearchArriveAddress;

  private View viewUserAddressHomeAll;

  private View viewUserAddressCompanyAll;

  private View viewUserAddressChooseLocation;

  private View viewCommonBtn;

  /**
   * Runs on the UI thread. Each lookup throws if the id is absent from source, and the quoted text
   * names the field and method in the error. castView also throws if the view has a different
   * type, so a mismatched layout fails at bind time instead of surfacing later as a null.
   */
  @UiThread
  public SearchNearFragment_ViewBinding(final SearchNearFragment target, View source) {
    this.target = target;

    // The local view is reused for every view that needs both a fragment field and a click
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cet_search_depart_address, "field 'mCetSearchDepartAddress' and method 'clickSearchDepart'");
    target.mCetSearchDepartAddress = Utils.castView(view, R.id.cet_search_depart_address, "field 'mCetSearchDepartAddress'", ClearEditText.class);
    viewSearchDepartAddress = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a rapid double tap reaches clickSearchDepart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchDepart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_depart_location, "field 'mVgSearchDepartLocation' and method 'clickSearchLocation'");
    target.mVgSearchDepartLocation = Utils.castView(view, R.id.rl_search_depart_location, "field 'mVgSearchDepartLocation'", ViewGroup.class);
    viewSearchDepartLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cet_search_arrive_address, "field 'mCetSearchArriveAddress' and method 'clickSearchArrive'");
    target.mCetSearchArriveAddress = Utils.castView(view, R.id.cet_search_arrive_address, "field 'mCetSearchArriveAddress'", ClearEditText.class);
    viewSearchArriveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchArrive(p0);
      }
    });
    // The list and the status bar view get fields only and no listener, so this object does not
    // keep them for unbind.
    target.mRvSearchAddress = Utils.findRequiredViewAsType(source, R.id.rv_search_address, "field 'mRvSearchAddress'", RecyclerView.class);
    target.mVSearhStatusBar = Utils.findRequiredView(source, R.id.v_search_status_bar, "field 'mVSearhStatusBar'");
    view = Utils.findRequiredView(source, R.id.rl_user_address_home_all, "field 'mRlUserAddressHomeAll' and method 'clickUserAddress'");
    target.mRlUserAddressHomeAll = Utils.castView(view, R.id.rl_user_address_home_all, "field 'mRlUserAddressHomeAll'", ViewGroup.class);
    viewUserAddressHomeAll = view;
    // The home and company rows both call clickUserAddress; the tapped row, passed as p0, is the
    // only thing that differs between the two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_address_company_all, "field 'mRlUserAddressCompanyAll' and method 'clickUserAddress'");
    target.mRlUserAddressCompanyAll = Utils.castView(view, R.id.rl_user_address_company_all, "field 'mRlUserAddressCompanyAll'", ViewGroup.class);
    viewUserAddressCompanyAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserAddress(p0);
      }
    });
    target.mTvUserAddressHome = Utils.findRequiredViewAsType(source, R.id.tv_user_address_home, "field 'mTvUserAddressHome'", TextView.class);
    target.mCbUserAddressHome = Utils.findRequiredViewAsType(source, R.id.cb_user_address_home, "field 'mCbUserAddressHome'", CheckBox.class);
    target.mTvUserAddressCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_address_company, "field 'mTvUserAddressCompany'", TextView.class);
    target.mCbUserAddressCompany = Utils.findRequiredViewAsType(source, R.id.cb_user_address_company, "field 'mCbUserAddressCompany'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_user_address_choose_location, "field 'mLlUserAddressChooseLocation' and method 'clickChooseLoaction'");
    target.mLlUserAddressChooseLocation = Utils.castView(view, R.id.ll_user_address_choose_location, "field 'mLlUserAddressChooseLocation'", ViewGroup.class);
    viewUserAddressChooseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseLoaction(p0);
      }
    });
    target.mLlSearchAddressAll = Utils.findRequiredViewAsType(source, R.id.ll_search_address_all, "field 'mLlSearchAddressAll'", ViewGroup.class);
    // The shared common-button id is bound to mTvCityChoose, but its click goes to
    // clickUserAddress, the same handler as the home and company rows.
    view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'mTvCityChoose' and method 'clickUserAddress'");
    target.mTvCityChoose = Utils.castView(view, R.id.tv_common_btn, "field 'mTvCityChoose'", TextView.class);
    viewCommonBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserAddress(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the check and the clearing use one value; nulling the field
    // then makes a second call reach the exception.
    SearchNearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view tree.
    target.mCetSearchDepartAddress = null;
    target.mVgSearchDepartLocation = null;
    target.mCetSearchArriveAddress = null;
    target.mRvSearchAddress = null;
    target.mVSearhStatusBar = null;
    target.mRlUserAddressHomeAll = null;
    target.mRlUserAddressCompanyAll = null;
    target.mTvUserAddressHome = null;
    target.mCbUserAddressHome = null;
    target.mTvUserAddressCompany = null;
    target.mCbUserAddressCompany = null;
    target.mLlUserAddressChooseLocation = null;
    target.mLlSearchAddressAll = null;
    target.mTvCityChoose = null;

    // Removing each listener releases the anonymous listeners, which hold the fragment through the
    // captured target parameter.
    viewSearchDepartAddress.setOnClickListener(null);
    viewSearchDepartAddress = null;
    viewSearchDepartLocation.setOnClickListener(null);
    viewSearchDepartLocation = null;
    viewSearchArriveAddress.setOnClickListener(null);
    viewSearchArriveAddress = null;
    viewUserAddressHomeAll.setOnClickListener(null);
    viewUserAddressHomeAll = null;
    viewUserAddressCompanyAll.setOnClickListener(null);
    viewUserAddressCompanyAll = null;
    viewUserAddressChooseLocation.setOnClickListener(null);
    viewUserAddressChooseLocation = null;
    viewCommonBtn.setOnClickListener(null);
    viewCommonBtn = null;
  }
}
