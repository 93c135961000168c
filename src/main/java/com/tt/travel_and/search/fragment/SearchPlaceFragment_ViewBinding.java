/*
 * Binds SearchPlaceFragment's views after inflation. The constructor finds each required view,
 * assigns the fragment's bound fields, and gives five views debounced click listeners that all
 * call onViewClicked, which branches on the view id. The clicked views are also held here so
 * unbind can remove their listeners, and unbind throws if it runs a second time.
 */
package com.tt.travel_and.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.ClearEditText;

public class SearchPlaceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on it makes a second unbind throw.
   */
  private SearchPlaceFragment target;

  private View viewTvSearchChooseed;

  private View viewSearchPlaceCancel;

  private View viewIvSearchChooseed;

  private View viewChooseCompany;

  private View viewChooseHome;

  @UiThread
  public SearchPlaceFragment_ViewBinding(final SearchPlaceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, with the quoted field and method
    // names in the message, and castView throws on a type mismatch.
    view = Utils.findRequiredView(source, R.id.tv_search_chooseed, "field 'mTvSearchChooseed' and method 'onViewClicked'");
    target.mTvSearchChooseed = Utils.castView(view, R.id.tv_search_chooseed, "field 'mTvSearchChooseed'", TextView.class);
    viewTvSearchChooseed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdSearchPlace = Utils.findRequiredViewAsType(source, R.id.ed_search_place, "field 'mEdSearchPlace'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_place_cancel, "field 'mTvSearchPlaceCancel' and method 'onViewClicked'");
    target.mTvSearchPlaceCancel = Utils.castView(view, R.id.tv_search_place_cancel, "field 'mTvSearchPlaceCancel'", TextView.class);
    viewSearchPlaceCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChooseCompany = Utils.findRequiredViewAsType(source, R.id.tv_choose_company, "field 'mTvChooseCompany'", TextView.class);
    target.mTvChooseHome = Utils.findRequiredViewAsType(source, R.id.tv_choose_home, "field 'mTvChooseHome'", TextView.class);
    target.mChooseUsely = Utils.findRequiredViewAsType(source, R.id.ll_choose_usely, "field 'mChooseUsely'", ViewGroup.class);
    target.mRvSearchAddress = Utils.findRequiredViewAsType(source, R.id.rv_search_address, "field 'mRvSearchAddress'", RecyclerView.class);
    // The icon and the two shortcut rows are looked up only for their clicks. They have no field
    // in the fragment and are kept here only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_search_chooseed, "method 'onViewClicked'");
    viewIvSearchChooseed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_company, "method 'onViewClicked'");
    viewChooseCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_home, "method 'onViewClicked'");
    viewChooseHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields lets the old view tree be released. Every listener is then
    // detached, since each one captures the fragment.
    target.mTvSearchChooseed = null;
    target.mEdSearchPlace = null;
    target.mTvSearchPlaceCancel = null;
    target.mTvChooseCompany = null;
    target.mTvChooseHome = null;
    target.mChooseUsely = null;
    target.mRvSearchAddress = null;

    viewTvSearchChooseed.setOnClickListener(null);
    viewTvSearchChooseed = null;
    viewSearchPlaceCancel.setOnClickListener(null);
    viewSearchPlaceCancel = null;
    viewIvSearchChooseed.setOnClickListener(null);
    viewIvSearchChooseed = null;
    viewChooseCompany.setOnClickListener(null);
    viewChooseCompany = null;
    viewChooseHome.setOnClickListener(null);
    viewChooseHome = null;
  }
}
