/*
 * Binds RouteFaceActivty's QR image and cancel button by id, routes cancel clicks to
 * clickRouteCancel, and releases both in unbind. The button view is kept in its own field, so its
 * listener can be removed after the activity fields are nulled.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteFaceActivty_ViewBinding implements Unbinder
{
  private RouteFaceActivty target;

  private View viewRouteFaceCancel;

  @UiThread
  public RouteFaceActivty_ViewBinding(RouteFaceActivty target)
  {
    // Uses the decor view as the search root, so the activity layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteFaceActivty_ViewBinding(final RouteFaceActivty target, View source)
  {
    this.target = target;

    View view;
    // Fails at once if the layout lacks this id or the view is not an ImageView.
    target.mIvRouteFaceCode = Utils.findRequiredViewAsType(source, R.id.iv_route_face_code, "field 'mIvRouteFaceCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_route_face_cancel, "field 'mBtnRouteFaceCancel' and method 'clickRouteCancel'");
    target.mBtnRouteFaceCancel = Utils.castView(view, R.id.btn_route_face_cancel, "field 'mBtnRouteFaceCancel'", Button.class);
    viewRouteFaceCancel = view;
    // Debouncing ignores further clicks until the first is handled, so a fast double tap opens the
    // cancel screen once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickRouteCancel(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    RouteFaceActivty target = this.target;
    // Clearing target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRouteFaceCode = null;
    target.mBtnRouteFaceCancel = null;

    viewRouteFaceCancel.setOnClickListener(null);
    viewRouteFaceCancel = null;
  }
}
