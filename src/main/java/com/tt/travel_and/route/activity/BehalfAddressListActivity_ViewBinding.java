/*
 * Connects BehalfAddressListActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also routes check changes to
 * onChecked and onViewChecked, and clicks to onViewClicked. The views that got listeners are kept
 * in this object so unbind can detach those listeners later. The constructor must run on the UI
 * thread after the activity's content view exists, and unbind may run only once; after it, the
 * activity's bound fields are null.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class BehalfAddressListActivity_ViewBinding implements Unbinder {
  private BehalfAddressListActivity target;

  /**
   * Views that received listeners are held here, apart from the activity's fields, because unbind
   * needs them to remove the listeners; btn_behalf_company_delete has no activity field at all.
   */
  private View viewCbBehalfCompanyDelete;

  private View viewBtnBehalfCompanyAdd;

  private View viewBtnBehalfCompanyConfrim;

  private View viewCbBehalfCompanyChart;

  private View viewBtnBehalfCompanyDelete;

  @UiThread
  public BehalfAddressListActivity_ViewBinding(BehalfAddressListActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // current content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BehalfAddressListActivity_ViewBinding(final BehalfAddressListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.mRvBehalfCompanyAddress = Utils.findRequiredViewAsType(source, R.id.rv_behalf_company_address, "field 'mRvBehalfCompanyAddress'", RecyclerView.class);
    target.mLlBehalfCompanyNotTrip = Utils.findRequiredViewAsType(source, R.id.ll_behalf_company_not_trip, "field 'mLlBehalfCompanyNotTrip'", LinearLayout.class);
    target.mTvCommonBtn = Utils.findRequiredViewAsType(source, R.id.tv_common_btn, "field 'mTvCommonBtn'", TextView.class);
    // The delete check box is both a field and an event source, so it is found once, then cast for
    // the field, and the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.cb_behalf_company_delete, "field 'mCbBehalfCompanyDelete' and method 'onChecked'");
    target.mCbBehalfCompanyDelete = Utils.castView(view, R.id.cb_behalf_company_delete, "field 'mCbBehalfCompanyDelete'", CheckBox.class);
    viewCbBehalfCompanyDelete = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Check changes are not debounced, so every toggle that changes the state reaches
        // onChecked, including toggles made from code.
        target.onChecked(buttonView, isChecked);
      }
    });
    target.mRlBehalfCompanyDelete = Utils.findRequiredViewAsType(source, R.id.rl_behalf_company_delete, "field 'mRlBehalfCompanyDelete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_behalf_company_add, "field 'mBtnBehalfCompanyAdd' and method 'onViewClicked'");
    target.mBtnBehalfCompanyAdd = Utils.castView(view, R.id.btn_behalf_company_add, "field 'mBtnBehalfCompanyAdd'", Button.class);
    viewBtnBehalfCompanyAdd = view;
    // A click that arrives while an earlier debounced click is still pending is dropped, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The add, confirm and delete buttons all call the same onViewClicked, which has to tell
        // them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_behalf_company_confrim, "field 'mBtnBehalfCompanyConfrim' and method 'onViewClicked'");
    target.mBtnBehalfCompanyConfrim = Utils.castView(view, R.id.btn_behalf_company_confrim, "field 'mBtnBehalfCompanyConfrim'", Button.class);
    viewBtnBehalfCompanyConfrim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBehalfCompanyDo = Utils.findRequiredViewAsType(source, R.id.ll_behalf_company_do, "field 'mLlBehalfCompanyDo'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.cb_behalf_company_chart, "field 'mCbBehalfCompanyChart' and method 'onViewChecked'");
    target.mCbBehalfCompanyChart = Utils.castView(view, R.id.cb_behalf_company_chart, "field 'mCbBehalfCompanyChart'", CheckBox.class);
    viewCbBehalfCompanyChart = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onViewChecked(buttonView, isChecked);
      }
    });
    // Only the listener is bound here; the activity gets no field for this button, and unbind has
    // nothing of it to clear on the activity.
    view = Utils.findRequiredView(source, R.id.btn_behalf_company_delete, "method 'onViewClicked'");
    viewBtnBehalfCompanyDelete = view;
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
    BehalfAddressListActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null, so code that runs after unbind must not
    // touch them.
    target.mRvBehalfCompanyAddress = null;
    target.mLlBehalfCompanyNotTrip = null;
    target.mTvCommonBtn = null;
    target.mCbBehalfCompanyDelete = null;
    target.mRlBehalfCompanyDelete = null;
    target.mBtnBehalfCompanyAdd = null;
    target.mBtnBehalfCompanyConfrim = null;
    target.mLlBehalfCompanyDo = null;
    target.mCbBehalfCompanyChart = null;

    ((CompoundButton) viewCbBehalfCompanyDelete).setOnCheckedChangeListener(null);
    viewCbBehalfCompanyDelete = null;
    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    viewBtnBehalfCompanyAdd.setOnClickListener(null);
    viewBtnBehalfCompanyAdd = null;
    viewBtnBehalfCompanyConfrim.setOnClickListener(null);
    viewBtnBehalfCompanyConfrim = null;
    ((CompoundButton) viewCbBehalfCompanyChart).setOnCheckedChangeListener(null);
    viewCbBehalfCompanyChart = null;
    viewBtnBehalfCompanyDelete.setOnClickListener(null);
    viewBtnBehalfCompanyDelete = null;
  }
}
