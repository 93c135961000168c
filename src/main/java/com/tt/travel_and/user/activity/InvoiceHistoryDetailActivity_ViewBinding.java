/*
 * Connects InvoiceHistoryDetailActivity's view fields to the views in a layout and sends clicks on
 * two rows to its onViewClicked, then undoes both in unbind. The constructor looks up and casts
 * each required view, and it stores the two clickable views here so their listeners can be removed
 * later. The trip row is used only for its click and is never stored on the activity. unbind may
 * run once; it clears the activity fields and then detaches both click listeners.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;

public class InvoiceHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private InvoiceHistoryDetailActivity target;

  /**
   * These two fields hold the clickable rows only so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View viewLlInvoiceDetailMore;

  private View viewRlInvoiceDetailTrip;

  /**
   * Looks up every id in the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public InvoiceHistoryDetailActivity_ViewBinding(InvoiceHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong widget type makes the required lookups throw; the quoted strings name
   * the field or method in that message.
   */
  @UiThread
  public InvoiceHistoryDetailActivity_ViewBinding(final InvoiceHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvInvoiceDetailType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_type, "field 'mTvInvoiceDetailType'", TextView.class);
    target.mTvInvoiceDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_status, "field 'mTvInvoiceDetailStatus'", TextView.class);
    target.mTvInvoiceDetailOrganizeName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_organize_name, "field 'mTvInvoiceDetailOrganizeName'", TextView.class);
    target.mTvInvoiceDetailIdentifyNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_identify_num, "field 'mTvInvoiceDetailIdentifyNum'", TextView.class);
    target.mTvInvoiceDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_amount, "field 'mTvInvoiceDetailAmount'", TextView.class);
    target.mTvInvoiceDetailAddressee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_addressee, "field 'mTvInvoiceDetailAddressee'", TextView.class);
    target.mTvInvoiceDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_phone, "field 'mTvInvoiceDetailPhone'", TextView.class);
    target.mTvInvoiceDetailEmail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_email, "field 'mTvInvoiceDetailEmail'", TextView.class);
    target.mTvInvoiceDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_time, "field 'mTvInvoiceDetailTime'", TextView.class);
    target.mTvInvoiceDetailTrip = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_trip, "field 'mTvInvoiceDetailTrip'", TextView.class);
    target.mIvInvoiceDetailTrip = Utils.findRequiredViewAsType(source, R.id.iv_invoice_detail_trip, "field 'mIvInvoiceDetailTrip'", ImageView.class);
    target.mNslInvoiceDetailTrip = Utils.findRequiredViewAsType(source, R.id.nsl_invoice_detail_trip, "field 'mNslInvoiceDetailTrip'", NoScrollListView.class);
    target.mTvInvoiceDetailMore = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_more, "field 'mTvInvoiceDetailMore'", TextView.class);
    target.mIvInvoiceDetailMore = Utils.findRequiredViewAsType(source, R.id.iv_invoice_detail_more, "field 'mIvInvoiceDetailMore'", ImageView.class);
    // This row is both a field and a click target, so it is found once, cast into the field, and
    // kept locally for the listener.
    view = Utils.findRequiredView(source, R.id.ll_invoice_detail_more, "field 'mLlInvoiceDetailMore' and method 'onViewClicked'");
    target.mLlInvoiceDetailMore = Utils.castView(view, R.id.ll_invoice_detail_more, "field 'mLlInvoiceDetailMore'", LinearLayout.class);
    viewLlInvoiceDetailMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlInvoiceDetailMoreMsg = Utils.findRequiredViewAsType(source, R.id.ll_invoice_detail_more_msg, "field 'mLlInvoiceDetailMoreMsg'", LinearLayout.class);
    // The trip row has a listener but no activity field, so only a plain view lookup is needed.
    // Its clicks reach onViewClicked, which tells this row apart from the more row by id.
    view = Utils.findRequiredView(source, R.id.rl_invoice_detail_trip, "method 'onViewClicked'");
    viewRlInvoiceDetailTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryDetailActivity target = this.target;
    // Nulling target before the rest of the work makes a second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no widgets, so any later use of these fields sees null.
    target.mTvInvoiceDetailType = null;
    target.mTvInvoiceDetailStatus = null;
    target.mTvInvoiceDetailOrganizeName = null;
    target.mTvInvoiceDetailIdentifyNum = null;
    target.mTvInvoiceDetailAmount = null;
    target.mTvInvoiceDetailAddressee = null;
    target.mTvInvoiceDetailPhone = null;
    target.mTvInvoiceDetailEmail = null;
    target.mTvInvoiceDetailTime = null;
    target.mTvInvoiceDetailTrip = null;
    target.mIvInvoiceDetailTrip = null;
    target.mNslInvoiceDetailTrip = null;
    target.mTvInvoiceDetailMore = null;
    target.mIvInvoiceDetailMore = null;
    target.mLlInvoiceDetailMore = null;
    target.mLlInvoiceDetailMoreMsg = null;

    // Removing the debouncing listeners drops the anonymous classes, each of which holds the
    // activity.
    viewLlInvoiceDetailMore.setOnClickListener(null);
    viewLlInvoiceDetailMore = null;
    viewRlInvoiceDetailTrip.setOnClickListener(null);
    viewRlInvoiceDetailTrip = null;
  }
}
