/*
 * Binds views in SearchCompanyFragment's layout to the fragment's fields, and routes clicks on
 * five views to its onViewClicked method through debouncing listeners. The constructor finds each
 * required view in source, casts it where the fragment has a field for it, and keeps every
 * clickable view here. unbind uses those kept views to take the listeners off again. unbind can
 * run only once, because a second call finds target already null and throws.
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

public class SearchCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null value marks bindings that are already
   * cleared.
   */
  private SearchCompanyFragment target;

  /**
   * Clickable views are held here so unbind can detach their listeners, including views that have
   * no field on the target.
   */
  private View viewTvSearchChooseed;

  private View viewTvSearchPlaceCancel;

  private View viewRlChooseCompany;

  private View viewRlChooseHome;

  private View viewIvSearchChooseed;

  @UiThread
  public SearchCompanyFragment_ViewBinding(final SearchCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string is put
    // into that error message.
    view = Utils.findRequiredView(source, R.id.tv_search_chooseed, "field 'mTvSearchChooseed' and method 'onViewClicked'");
    target.mTvSearchChooseed = Utils.castView(view, R.id.tv_search_chooseed, "field 'mTvSearchChooseed'", TextView.class);
    viewTvSearchChooseed = view;
    // A DebouncingOnClickListener drops a second click that arrives before its reset has been
    // posted back on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdSearchPlace = Utils.findRequiredViewAsType(source, R.id.ed_search_place, "field 'mEdSearchPlace'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_place_cancel, "field 'mTvSearchPlaceCancel' and method 'onViewClicked'");
    target.mTvSearchPlaceCancel = Utils.castView(view, R.id.tv_search_place_cancel, "field 'mTvSearchPlaceCancel'", TextView.class);
    viewTvSearchPlaceCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChooseCompany = Utils.findRequiredViewAsType(source, R.id.tv_choose_company, "field 'mTvChooseCompany'", TextView.class);
    target.mTvChooseHome = Utils.findRequiredViewAsType(source, R.id.tv_choose_home, "field 'mTvChooseHome'", TextView.class);
    target.mChooseUsely = Utils.findRequiredViewAsType(source, R.id.ll_choose_usely, "field 'mChooseUsely'", ViewGroup.class);
    target.mRvSearchAddress = Utils.findRequiredViewAsType(source, R.id.rv_search_address, "field 'mRvSearchAddress'", RecyclerView.class);
    // This view has a click handler but no field on the target, so it is found and kept without
    // being cast.
    view = Utils.findRequiredView(source, R.id.iv_search_chooseed, "method 'onViewClicked'");
    viewIvSearchChooseed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_company, "method 'onViewClicked'");
    viewRlChooseCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_home, "method 'onViewClicked'");
    viewRlChooseHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    SearchCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearchChooseed = null;
    target.mEdSearchPlace = null;
    target.mTvSearchPlaceCancel = null;
    target.mTvChooseCompany = null;
    target.mTvChooseHome = null;
    target.mChooseUsely = null;
    target.mRvSearchAddress = null;

    // Listeners are removed before the references are dropped, so detached views can no longer
    // call into the fragment.
    viewTvSearchChooseed.setOnClickListener(null);
    viewTvSearchChooseed = null;
    viewTvSearchPlaceCancel.setOnClickListener(null);
    viewTvSearchPlaceCancel = null;
    viewIvSearchChooseed.setOnClickListener(null);
    viewIvSearchChooseed = null;
    viewRlChooseCompany.setOnClickListener(null);
    viewRlChooseCompany = null;
    viewRlChooseHome.setOnClickListener(null);
    viewRlChooseHome = null;
  }
}
