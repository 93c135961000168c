/*
 * ButterKnife-style binding for HomeMenuFragment. The constructor finds the avatar, name and phone
 * views plus eleven clickable views by id, and gives each clickable view a debouncing listener
 * that forwards to handleClick. Each clickable view is kept in its own field so that unbind can
 * detach the listeners later. unbind then nulls the fragment's fields and these references.
 */
package com.tt.travel_and.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.common.widget.CircleImageView;

public class HomeMenuFragment_ViewBinding implements Unbinder {
  private HomeMenuFragment target;

  /**
   * Held only so unbind can remove this view's listener; the other view fields below serve the
   * same purpose for their ids.
   */
  private View viewHead;

  private View viewCustomerService;

  private View viewAboutUs;

  private View viewDriver;

  private View viewMsg;

  private View viewRecommend;

  private View viewBill;

  private View viewWallet;

  private View viewSetting;

  private View viewQuestion;

  private View viewTrip;

  @UiThread
  public HomeMenuFragment_ViewBinding(final HomeMenuFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is the one view that is both a bound field and a click target, so it is found
    // once, cast to CircleImageView, and also given a listener.
    view = Utils.findRequiredView(source, R.id.civ_home_menu_head, "field 'mCivHomeMenuHead' and method 'handleClick'");
    target.mCivHomeMenuHead = Utils.castView(view, R.id.civ_home_menu_head, "field 'mCivHomeMenuHead'", CircleImageView.class);
    viewHead = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, then
    // calls doClick with the clicked view so that handleClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    // The name and phone views are fields only and get no listener.
    target.mTvHomeMenuName = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_name, "field 'mTvHomeMenuName'", TextView.class);
    target.mTvHomeMenuPhone = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_phone, "field 'mTvHomeMenuPhone'", TextView.class);
    // From here on each view is looked up only for its click, so it is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_home_menu_trip, "method 'handleClick'");
    viewTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_menu_msg, "method 'handleClick'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_menu_customer_service, "method 'handleClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_menu_wallet, "method 'handleClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_menu_driver, "method 'handleClick'");
    viewDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_menu_setting, "method 'handleClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_menu_about_us, "method 'handleClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_menu_recommend, "method 'handleClick'");
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_menu_question, "method 'handleClick'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_menu_bill, "method 'handleClick'");
    viewBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivHomeMenuHead = null;
    target.mTvHomeMenuName = null;
    target.mTvHomeMenuPhone = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbinding.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewTrip.setOnClickListener(null);
    viewTrip = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewDriver.setOnClickListener(null);
    viewDriver = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewBill.setOnClickListener(null);
    viewBill = null;
  }
}
