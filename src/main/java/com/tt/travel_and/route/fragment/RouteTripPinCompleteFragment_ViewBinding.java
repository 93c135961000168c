/*
 * Binds the fragment's views with Butter Knife. The constructor looks up each annotated id in the
 * inflated source view, assigns the result to the fragment field, and gives every click id a
 * DebouncingOnClickListener that forwards to onViewClicked. Each view that has a listener is also
 * kept in a field of this class, so that unbind can detach it later. unbind clears the fragment
 * fields and the listeners; calling it a second time throws.
 */
package com.tt.travel_and.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteTripPinCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private RouteTripPinCompleteFragment target;

  /**
   * Click views kept only so that unbind can remove their listeners; three of them are also
   * assigned to fragment fields.
   */
  private View detailView;

  private View shareImageView;

  private View shareTextView;

  private View driverMessageView;

  private View driverPhoneView;

  private View payLookDetailView;

  private View customerServiceView;

  private View priceRuleView;

  @UiThread
  public RouteTripPinCompleteFragment_ViewBinding(final RouteTripPinCompleteFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has the wrong type; the
    // description string is used in that error message.
    target.mRlRouteCompleteDriverCarNum = Utils.findRequiredViewAsType(source, R.id.rl_route_complete_driver_car_num, "field 'mRlRouteCompleteDriverCarNum'", TextView.class);
    target.mTxtRouteCompleteCarMsg = Utils.findRequiredViewAsType(source, R.id.txt_route_complete_car_msg, "field 'mTxtRouteCompleteCarMsg'", TextView.class);
    target.mTxtRouteCompleteDriverName = Utils.findRequiredViewAsType(source, R.id.txt_route_complete_driver_name, "field 'mTxtRouteCompleteDriverName'", TextView.class);
    target.mTxtRouteCompleteDriverEva = Utils.findRequiredViewAsType(source, R.id.txt_route_complete_driver_eva, "field 'mTxtRouteCompleteDriverEva'", TextView.class);
    target.mTxtRouteCompleteDriverOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_route_complete_driver_order_num, "field 'mTxtRouteCompleteDriverOrderNum'", TextView.class);
    target.mIvRouteCompleteDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_route_complete_driver_head, "field 'mIvRouteCompleteDriverHead'", ImageView.class);
    target.mTvRouteCompletePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_route_complete_pay_price, "field 'mTvRouteCompletePayPrice'", TextView.class);
    target.mLlRouteCompletePay = Utils.findRequiredViewAsType(source, R.id.ll_route_complete_pay, "field 'mLlRouteCompletePay'", LinearLayout.class);
    target.mRbRouteCompleteEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_route_complete_evaluation, "field 'mRbRouteCompleteEvaluation'", RatingBar.class);
    target.mTvRouteCompleteEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_route_complete_evaluation_content, "field 'mTvRouteCompleteEvaluationContent'", TextView.class);
    // This field is declared as a plain View, so it is looked up without a type cast.
    target.mVRouteCompleteEvaluationContent = Utils.findRequiredView(source, R.id.v_route_complete_evaluation_content, "field 'mVRouteCompleteEvaluationContent'");
    target.mTvRouteCompleteEvaluationRemark = Utils.findRequiredViewAsType(source, R.id.tv_route_complete_evaluation_remark, "field 'mTvRouteCompleteEvaluationRemark'", TextView.class);
    target.mTvRouteCompleteEvaluationNoRemark = Utils.findRequiredViewAsType(source, R.id.tv_route_complete_evaluation_no_remark, "field 'mTvRouteCompleteEvaluationNoRemark'", TextView.class);
    target.mLlRouteCompleteEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_route_complete_evaluation, "field 'mLlRouteCompleteEvaluation'", LinearLayout.class);
    target.mLlRouteCompleteMsgAll = Utils.findRequiredViewAsType(source, R.id.ll_route_complete_msg_all, "field 'mLlRouteCompleteMsgAll'", LinearLayout.class);
    // When an id is both a field and a click target, it is looked up once: castView assigns the
    // field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_route_complete_evaluation_detail, "field 'mTvRouteCompleteEvaluationDetail' and method 'onViewClicked'");
    target.mTvRouteCompleteEvaluationDetail = Utils.castView(view, R.id.tv_route_complete_evaluation_detail, "field 'mTvRouteCompleteEvaluationDetail'", TextView.class);
    detailView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, which
    // passes the clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_complete_share, "field 'mIvRouteCompleteShare' and method 'onViewClicked'");
    target.mIvRouteCompleteShare = Utils.castView(view, R.id.iv_route_complete_share, "field 'mIvRouteCompleteShare'", ImageView.class);
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_complete_share, "field 'mTvRouteCompleteShare' and method 'onViewClicked'");
    target.mTvRouteCompleteShare = Utils.castView(view, R.id.tv_route_complete_share, "field 'mTvRouteCompleteShare'", TextView.class);
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is a click target only, with no fragment field, so the view is kept just in this
    // class for unbind.
    view = Utils.findRequiredView(source, R.id.iv_route_complete_driver_message, "method 'onViewClicked'");
    driverMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_complete_driver_phone, "method 'onViewClicked'");
    driverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks like the others, even though the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_route_pay_look_detail, "method 'onViewClicked'");
    payLookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_complete_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_complete_price_rule, "method 'onViewClicked'");
    priceRuleView = view;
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
    // this.target is copied to a local variable and cleared first, so a second unbind finds null
    // and throws IllegalStateException.
    RouteTripPinCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding on to views after unbinding.
    target.mRlRouteCompleteDriverCarNum = null;
    target.mTxtRouteCompleteCarMsg = null;
    target.mTxtRouteCompleteDriverName = null;
    target.mTxtRouteCompleteDriverEva = null;
    target.mTxtRouteCompleteDriverOrderNum = null;
    target.mIvRouteCompleteDriverHead = null;
    target.mTvRouteCompletePayPrice = null;
    target.mLlRouteCompletePay = null;
    target.mRbRouteCompleteEvaluation = null;
    target.mTvRouteCompleteEvaluationContent = null;
    target.mVRouteCompleteEvaluationContent = null;
    target.mTvRouteCompleteEvaluationRemark = null;
    target.mTvRouteCompleteEvaluationNoRemark = null;
    target.mLlRouteCompleteEvaluation = null;
    target.mLlRouteCompleteMsgAll = null;
    target.mTvRouteCompleteEvaluationDetail = null;
    target.mIvRouteCompleteShare = null;
    target.mTvRouteCompleteShare = null;

    // Each listener is removed before its field is cleared, because the field is the only
    // reference left to that view.
    detailView.setOnClickListener(null);
    detailView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    driverMessageView.setOnClickListener(null);
    driverMessageView = null;
    driverPhoneView.setOnClickListener(null);
    driverPhoneView = null;
    payLookDetailView.setOnClickListener(null);
    payLookDetailView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    priceRuleView.setOnClickListener(null);
    priceRuleView = null;
  }
}
