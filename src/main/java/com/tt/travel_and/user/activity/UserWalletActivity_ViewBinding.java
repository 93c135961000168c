/*
 * Connects UserWalletActivity to its layout. Each of the four rows is looked up, stored in its
 * RelativeLayout field, and given a debouncing click listener that forwards the view to
 * onViewClicked. The text views inside the rows are stored in their TextView fields. The row views
 * are also kept in this object, so unbind can remove their listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class UserWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UserWalletActivity target;

  /**
   * This and the next three fields hold the same row views as the activity's row fields, kept here
   * so listener removal does not depend on the activity's fields.
   */
  private View viewPayType;

  private View viewTicket;

  private View viewInvoice;

  private View viewCost;

  @UiThread
  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    // Uses the activity's window decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWalletPayType = Utils.findRequiredViewAsType(source, R.id.tv_wallet_pay_type, "field 'mTvWalletPayType'", TextView.class);
    target.mTvWalletPayTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_wallet_pay_type_detail, "field 'mTvWalletPayTypeDetail'", TextView.class);
    // The row is found once and used for both the field and the click, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_wallet_pay_type, "field 'mRlWalletPayType' and method 'onViewClicked'");
    // castView throws if the view under rl_wallet_pay_type is not a RelativeLayout.
    target.mRlWalletPayType = Utils.castView(view, R.id.rl_wallet_pay_type, "field 'mRlWalletPayType'", RelativeLayout.class);
    viewPayType = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWalletTicket = Utils.findRequiredViewAsType(source, R.id.tv_wallet_ticket, "field 'mTvWalletTicket'", TextView.class);
    target.mTvWalletTicketDetail = Utils.findRequiredViewAsType(source, R.id.tv_wallet_ticket_detail, "field 'mTvWalletTicketDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet_ticket, "field 'mRlWalletTicket' and method 'onViewClicked'");
    target.mRlWalletTicket = Utils.castView(view, R.id.rl_wallet_ticket, "field 'mRlWalletTicket'", RelativeLayout.class);
    viewTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWalletInvoice = Utils.findRequiredViewAsType(source, R.id.tv_wallet_invoice, "field 'mTvWalletInvoice'", TextView.class);
    target.mTvWalletDetail = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail, "field 'mTvWalletDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet_invoice, "field 'mRlWalletInvoice' and method 'onViewClicked'");
    target.mRlWalletInvoice = Utils.castView(view, R.id.rl_wallet_invoice, "field 'mRlWalletInvoice'", RelativeLayout.class);
    viewInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWalletCost = Utils.findRequiredViewAsType(source, R.id.tv_wallet_cost, "field 'mTvWalletCost'", TextView.class);
    // Bound as a TextView, the type declared for mRlWalletCostDetail; any other view type under
    // this id throws.
    target.mRlWalletCostDetail = Utils.findRequiredViewAsType(source, R.id.rl_wallet_cost_detail, "field 'mRlWalletCostDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet_cost, "field 'mRlWalletCost' and method 'onViewClicked'");
    target.mRlWalletCost = Utils.castView(view, R.id.rl_wallet_cost, "field 'mRlWalletCost'", RelativeLayout.class);
    viewCost = view;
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
    UserWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second call throws the exception above.
    this.target = null;

    // Drops the activity's references to all twelve bound views.
    target.mTvWalletPayType = null;
    target.mTvWalletPayTypeDetail = null;
    target.mRlWalletPayType = null;
    target.mTvWalletTicket = null;
    target.mTvWalletTicketDetail = null;
    target.mRlWalletTicket = null;
    target.mTvWalletInvoice = null;
    target.mTvWalletDetail = null;
    target.mRlWalletInvoice = null;
    target.mTvWalletCost = null;
    target.mRlWalletCostDetail = null;
    target.mRlWalletCost = null;

    // Listeners are removed from the kept row views, so the rows no longer call into the activity
    // after unbind.
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewTicket.setOnClickListener(null);
    viewTicket = null;
    viewInvoice.setOnClickListener(null);
    viewInvoice = null;
    viewCost.setOnClickListener(null);
    viewCost = null;
  }
}
