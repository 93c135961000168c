/*
 * Connects the views of the rating layout to RouteEvaluationFragment's fields and routes their
 * clicks back to the fragment. The constructor looks up each view by id in the inflated source,
 * checks its type and assigns it to the matching fragment field. The five clickable views are also
 * kept in fields of this class and get a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind may run only once; afterwards the fragment's view fields are null and those five views no
 * longer hold listeners.
 */
package com.tt.travel_and.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteEvaluationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it as the marker that the bindings are still active.
   */
  private RouteEvaluationFragment target;

  /**
   * This field and the four view fields below exist so that unbind can detach the click listeners
   * installed here, each of which holds a reference to the fragment.
   */
  private View viewEvaluationPriceRule;

  private View viewDriverMessage;

  private View viewDriverPhone;

  private View viewEvaluationDo;

  private View viewEvaluationDetail;

  @UiThread
  public RouteEvaluationFragment_ViewBinding(final RouteEvaluationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted field and method
    // names serve only to describe the failure in that error.
    view = Utils.findRequiredView(source, R.id.btn_route_evaluation_do, "field 'mBtnEvaluation' and method 'onViewClicked'");
    // castView throws if the view is not a Button, so a type change in the layout fails at bind
    // time rather than at first use.
    target.mBtnEvaluation = Utils.castView(view, R.id.btn_route_evaluation_do, "field 'mBtnEvaluation'", Button.class);
    viewEvaluationDo = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. This
    // guard is separate from the fast-click check that onViewClicked applies to the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_evaluation_detail, "field 'mBtnEvaluationDetail' and method 'onViewClicked'");
    target.mBtnEvaluationDetail = Utils.castView(view, R.id.btn_route_evaluation_detail, "field 'mBtnEvaluationDetail'", Button.class);
    viewEvaluationDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_evaluation_price_rule, "field 'mBtnEvaluationRule' and method 'onViewClicked'");
    target.mBtnEvaluationRule = Utils.castView(view, R.id.btn_route_evaluation_price_rule, "field 'mBtnEvaluationRule'", Button.class);
    viewEvaluationPriceRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are only displayed or read need no listener, so a single lookup-and-cast call
    // binds each of them.
    target.mRlRouteEvaluationDriverCarNum = Utils.findRequiredViewAsType(source, R.id.rl_route_evaluation_driver_car_num, "field 'mRlRouteEvaluationDriverCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_route_evaluation_driver_message, "field 'mIvRouteEvaluationDriverMessage' and method 'onViewClicked'");
    target.mIvRouteEvaluationDriverMessage = Utils.castView(view, R.id.iv_route_evaluation_driver_message, "field 'mIvRouteEvaluationDriverMessage'", ImageView.class);
    viewDriverMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_evaluation_driver_phone, "field 'mIvRouteEvaluationDriverPhone' and method 'onViewClicked'");
    target.mIvRouteEvaluationDriverPhone = Utils.castView(view, R.id.iv_route_evaluation_driver_phone, "field 'mIvRouteEvaluationDriverPhone'", ImageView.class);
    viewDriverPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtRouteEvaluationCarMsg = Utils.findRequiredViewAsType(source, R.id.txt_route_evaluation_car_msg, "field 'mTxtRouteEvaluationCarMsg'", TextView.class);
    target.mTxtRouteEvaluationDriverName = Utils.findRequiredViewAsType(source, R.id.txt_route_evaluation_driver_name, "field 'mTxtRouteEvaluationDriverName'", TextView.class);
    target.mTxtRouteEvaluationDriverEva = Utils.findRequiredViewAsType(source, R.id.txt_route_evaluation_driver_eva, "field 'mTxtRouteEvaluationDriverEva'", TextView.class);
    target.mTxtRouteEvaluationDriverOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_route_evaluation_driver_order_num, "field 'mTxtRouteEvaluationDriverOrderNum'", TextView.class);
    target.mIvRouteEvaluationDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_route_evaluation_driver_head, "field 'mIvRouteEvaluationDriverHead'", ImageView.class);
    target.mNsgRouteEvaluationMsg = Utils.findRequiredViewAsType(source, R.id.nsg_route_evaluation_msg, "field 'mNsgRouteEvaluationMsg'", GridView.class);
    target.mEtRouteEvalution = Utils.findRequiredViewAsType(source, R.id.et_route_evalution, "field 'mEtRouteEvalution'", EditText.class);
    target.mLlRouteEvaluationMsgAll = Utils.findRequiredViewAsType(source, R.id.ll_route_evaluation_msg_all, "field 'mLlRouteEvaluationMsgAll'", LinearLayout.class);
    // mRbRouteEvaluation and mEtRouteEvalution must be bound before initAdapterAndListeners runs,
    // because it adds listeners to both.
    target.mRbRouteEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_route_evaluation, "field 'mRbRouteEvaluation'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteEvaluationFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first one has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the view tree can be released while the fragment instance
    // lives on; any fragment code that touches them after unbind sees null.
    target.mBtnEvaluation = null;
    target.mBtnEvaluationDetail = null;
    target.mBtnEvaluationRule = null;
    target.mRlRouteEvaluationDriverCarNum = null;
    target.mIvRouteEvaluationDriverMessage = null;
    target.mIvRouteEvaluationDriverPhone = null;
    target.mTxtRouteEvaluationCarMsg = null;
    target.mTxtRouteEvaluationDriverName = null;
    target.mTxtRouteEvaluationDriverEva = null;
    target.mTxtRouteEvaluationDriverOrderNum = null;
    target.mIvRouteEvaluationDriverHead = null;
    target.mNsgRouteEvaluationMsg = null;
    target.mEtRouteEvalution = null;
    target.mLlRouteEvaluationMsgAll = null;
    target.mRbRouteEvaluation = null;

    // Removing each listener drops the reference it holds to the fragment; the stored view
    // reference is then cleared too.
    viewEvaluationDo.setOnClickListener(null);
    viewEvaluationDo = null;
    viewEvaluationDetail.setOnClickListener(null);
    viewEvaluationDetail = null;
    viewEvaluationPriceRule.setOnClickListener(null);
    viewEvaluationPriceRule = null;
    viewDriverMessage.setOnClickListener(null);
    viewDriverMessage = null;
    viewDriverPhone.setOnClickListener(null);
    viewDriverPhone = null;
  }
}
