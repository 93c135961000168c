/*
 * A Butter Knife view binding for CommonNoticeDialog. The constructor looks up each required view
 * by id in the dialog's view tree and assigns it to the matching dialog field. It routes both
 * buttons' clicks to the dialog's onClick. unbind reverses this: it nulls the fields and removes
 * the listeners, and it may run only once.
 */
package com.tt.travel_and.common.widget.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class CommonNoticeDialog_ViewBinding implements Unbinder {
  private CommonNoticeDialog target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public CommonNoticeDialog_ViewBinding(CommonNoticeDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonNoticeDialog_ViewBinding(final CommonNoticeDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name in the message if the id is missing or the view is not a
    // TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_title, "field 'titleTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_notice_dialog_icon, "field 'iconIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_content, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_notice_dialog_confirm, "field 'positiveBtn' and method 'onClick'");
    target.positiveBtn = Utils.castView(view, R.id.btn_notice_dialog_confirm, "field 'positiveBtn'", Button.class);
    // Kept so unbind can remove the listener later.
    confirmView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice_dialog_cancel, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.btn_notice_dialog_cancel, "field 'cancelBtn'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noticeDialogAllLl = Utils.findRequiredViewAsType(source, R.id.ll_notice_dialog_all, "field 'noticeDialogAllLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonNoticeDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.iconIv = null;
    target.contentTv = null;
    target.positiveBtn = null;
    target.cancelBtn = null;
    target.noticeDialogAllLl = null;

    // Clearing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
