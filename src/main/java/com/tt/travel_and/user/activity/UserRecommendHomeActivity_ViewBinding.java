/*
 * Connects UserRecommendHomeActivity's three clickable views, the share-now button, the face-share
 * button and the message text, to its onViewClicked method. Each gets a debouncing listener that
 * passes the clicked view, so the method can switch on its id. No fields are injected; only the
 * views are kept, so unbind can clear their listeners. unbind throws if called twice.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class UserRecommendHomeActivity_ViewBinding implements Unbinder {
  private UserRecommendHomeActivity target;

  private View viewShareNow;

  private View viewShareFace;

  private View viewShareMsg;

  @UiThread
  public UserRecommendHomeActivity_ViewBinding(UserRecommendHomeActivity target) {
    // Searches the activity's window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRecommendHomeActivity_ViewBinding(final UserRecommendHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if btn_share_now is missing from the layout, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.btn_share_now, "method 'onViewClicked'");
    viewShareNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets one method serve all three views.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_face, "method 'onViewClicked'");
    viewShareFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_msg, "method 'onViewClicked'");
    viewShareMsg = view;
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
    UserRecommendHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    viewShareNow.setOnClickListener(null);
    viewShareNow = null;
    viewShareFace.setOnClickListener(null);
    viewShareFace = null;
    viewShareMsg.setOnClickListener(null);
    viewShareMsg = null;
  }
}
