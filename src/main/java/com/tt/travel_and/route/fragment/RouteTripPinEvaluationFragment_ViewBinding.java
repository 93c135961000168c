/*
 * Connects the fragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each id in the source view, casts it to the field's widget type and assigns
 * it on the target. For the seven clickable views it also keeps a reference and installs a
 * listener that forwards to onViewClicked. unbind reverses this: it nulls every field on the
 * fragment, detaches each listener and clears its own reference, so a binding can be released only
 * once.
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

public class RouteTripPinEvaluationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private RouteTripPinEvaluationFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View viewDriverMessage;

  private View viewDriverPhone;

  private View viewEvaluationPriceRule;

  private View viewEvaluationDo;

  private View viewEvaluationDetail;

  private View viewShareText;

  private View viewShareIcon;

  /**
   * Must run on the main thread with a fully inflated source. Each lookup throws if the id is
   * absent, with the field and method named in the message, so a layout mismatch fails at bind
   * time.
   */
  @UiThread
  public RouteTripPinEvaluationFragment_ViewBinding(final RouteTripPinEvaluationFragment target,
                                                    View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps so the same view can be both stored on the
    // target and wired to a listener.
    view = Utils.findRequiredView(source, R.id.btn_route_evaluation_do, "field 'mBtnEvaluation' and method 'onViewClicked'");
    target.mBtnEvaluation = Utils.castView(view, R.id.btn_route_evaluation_do, "field 'mBtnEvaluation'", Button.class);
    viewEvaluationDo = view;
    // DebouncingOnClickListener drops a click that arrives while another is still pending, then
    // doClick forwards to the shared handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_evaluation_detail, "field 'mBtnEvaluationDetail' and method 'onViewClicked'");
    target.mBtnEvaluationDetail = Utils.castView(view, R.id.btn_route_evaluation_detail, "field 'mBtnEvaluationDetail'", Button.class);
    viewEvaluationDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_evaluation_price_rule, "field 'mBtnEvaluationRule' and method 'onViewClicked'");
    target.mBtnEvaluationRule = Utils.castView(view, R.id.btn_route_evaluation_price_rule, "field 'mBtnEvaluationRule'", Button.class);
    viewEvaluationPriceRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use the combined findRequiredViewAsType and are not kept
    // locally.
    target.mRlRouteEvaluationDriverCarNum = Utils.findRequiredViewAsType(source, R.id.rl_route_evaluation_driver_car_num, "field 'mRlRouteEvaluationDriverCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_route_evaluation_driver_message, "field 'mIvRouteEvaluationDriverMessage' and method 'onViewClicked'");
    target.mIvRouteEvaluationDriverMessage = Utils.castView(view, R.id.iv_route_evaluation_driver_message, "field 'mIvRouteEvaluationDriverMessage'", ImageView.class);
    viewDriverMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_evaluation_driver_phone, "field 'mIvRouteEvaluationDriverPhone' and method 'onViewClicked'");
    target.mIvRouteEvaluationDriverPhone = Utils.castView(view, R.id.iv_route_evaluation_driver_phone, "field 'mIvRouteEvaluationDriverPhone'", ImageView.class);
    viewDriverPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    target.mRbRouteEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_route_evaluation, "field 'mRbRouteEvaluation'", RatingBar.class);
    // The share icon and the share text are wired separately but reach the same handler, which
    // treats them alike.
    view = Utils.findRequiredView(source, R.id.iv_route_evaluation_share, "field 'mIvRouteCompleteShare' and method 'onViewClicked'");
    target.mIvRouteCompleteShare = Utils.castView(view, R.id.iv_route_evaluation_share, "field 'mIvRouteCompleteShare'", ImageView.class);
    viewShareIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_evaluation_share, "field 'mTvRouteCompleteShare' and method 'onViewClicked'");
    target.mTvRouteCompleteShare = Utils.castView(view, R.id.tv_route_evaluation_share, "field 'mTvRouteCompleteShare'", TextView.class);
    viewShareText = view;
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
    // Copying to a local and nulling the field first makes a second call throw instead of touching
    // views that were already cleared.
    RouteTripPinEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment lives on;
    // code that reads them after unbind sees null.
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
    target.mIvRouteCompleteShare = null;
    target.mTvRouteCompleteShare = null;

    // Each listener is removed so the views no longer hold this binding and, through it, the
    // fragment.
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
    viewShareIcon.setOnClickListener(null);
    viewShareIcon = null;
    viewShareText.setOnClickListener(null);
    viewShareText = null;
  }
}
