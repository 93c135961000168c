/*
 * Binds the fragment's annotated fields to views in the inflated layout and wires six clickable
 * views to its onViewClicked, matching the BindView and OnClick annotations there. The constructor
 * looks up each view by id, casting where a typed field is needed, and keeps its own reference to
 * every clickable view. unbind reverses this: it nulls the fragment's fields, detaches each click
 * listener and drops the stored references, and it may run only once per binding.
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

public class RouteCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private RouteCompleteFragment target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View viewEvaluationDetail;

  private View viewDriverMessage;

  private View viewDriverPhone;

  private View viewPayLookDetail;

  private View viewCustomerService;

  private View viewPriceRule;

  @UiThread
  public RouteCompleteFragment_ViewBinding(final RouteCompleteFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description in its message, if the id is
    // missing or the view has the wrong type, so the layout must contain all these ids.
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
    // This field is a plain View, so no typed cast is needed.
    target.mVRouteCompleteEvaluationContent = Utils.findRequiredView(source, R.id.v_route_complete_evaluation_content, "field 'mVRouteCompleteEvaluationContent'");
    target.mTvRouteCompleteEvaluationRemark = Utils.findRequiredViewAsType(source, R.id.tv_route_complete_evaluation_remark, "field 'mTvRouteCompleteEvaluationRemark'", TextView.class);
    target.mTvRouteCompleteEvaluationNoRemark = Utils.findRequiredViewAsType(source, R.id.tv_route_complete_evaluation_no_remark, "field 'mTvRouteCompleteEvaluationNoRemark'", TextView.class);
    target.mLlRouteCompleteEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_route_complete_evaluation, "field 'mLlRouteCompleteEvaluation'", LinearLayout.class);
    target.mLlRouteCompleteMsgAll = Utils.findRequiredViewAsType(source, R.id.ll_route_complete_msg_all, "field 'mLlRouteCompleteMsgAll'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once and then cast, while
    // the other five click targets are only wired and get no field.
    view = Utils.findRequiredView(source, R.id.tv_route_complete_evaluation_detail, "field 'mTvRouteCompleteEvaluationDetail' and method 'onViewClicked'");
    target.mTvRouteCompleteEvaluationDetail = Utils.castView(view, R.id.tv_route_complete_evaluation_detail, "field 'mTvRouteCompleteEvaluationDetail'", TextView.class);
    viewEvaluationDetail = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // For click-only views the description names just the method, since no field is bound.
    view = Utils.findRequiredView(source, R.id.iv_route_complete_driver_message, "method 'onViewClicked'");
    viewDriverMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_complete_driver_phone, "method 'onViewClicked'");
    viewDriverPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_pay_look_detail, "method 'onViewClicked'");
    viewPayLookDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_complete_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_complete_price_rule, "method 'onViewClicked'");
    viewPriceRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is cleared, so the fields below can still
    // be nulled.
    RouteCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed because each anonymous listener holds the fragment; clearing them lets
    // the views stop referencing it.
    viewEvaluationDetail.setOnClickListener(null);
    viewEvaluationDetail = null;
    viewDriverMessage.setOnClickListener(null);
    viewDriverMessage = null;
    viewDriverPhone.setOnClickListener(null);
    viewDriverPhone = null;
    viewPayLookDetail.setOnClickListener(null);
    viewPayLookDetail = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewPriceRule.setOnClickListener(null);
    viewPriceRule = null;
  }
}
