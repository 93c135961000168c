/*
 * Connects FaceShuttleComfirmActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, casts it and assigns it to the activity's fields. It also
 * wires the confirm button to onViewClicked. unbind reverses all of this.
 */
package com.tt.travel_and.face.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class FaceShuttleComfirmActivity_ViewBinding implements Unbinder {
  private FaceShuttleComfirmActivity target;

  private View confirmButtonView;

  @UiThread
  public FaceShuttleComfirmActivity_ViewBinding(FaceShuttleComfirmActivity target) {
    // Uses the window's decor view as the root, so the views are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceShuttleComfirmActivity_ViewBinding(final FaceShuttleComfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if a view is missing or has the wrong type; the quoted
    // text names the field in that error.
    target.mTvFaceShuttleConfirmStart = Utils.findRequiredViewAsType(source, R.id.tv_face_shuttle_confirm_start, "field 'mTvFaceShuttleConfirmStart'", TextView.class);
    target.mTvFaceShuttleConfirmEnd = Utils.findRequiredViewAsType(source, R.id.tv_face_shuttle_confirm_end, "field 'mTvFaceShuttleConfirmEnd'", TextView.class);
    target.mTvFaceShuttleConfirmPepoleNum = Utils.findRequiredViewAsType(source, R.id.tv_face_shuttle_confirm_pepole_num, "field 'mTvFaceShuttleConfirmPepoleNum'", TextView.class);
    target.mTvFaceShuttleOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_face_shuttle_order_amount, "field 'mTvFaceShuttleOrderAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_face_shuttle_confirm, "field 'mBtnFaceShuttleConfirm' and method 'onViewClicked'");
    target.mBtnFaceShuttleConfirm = Utils.castView(view, R.id.btn_face_shuttle_confirm, "field 'mBtnFaceShuttleConfirm'", Button.class);
    confirmButtonView = view;
    // The debouncing listener drops taps that come too fast after one another, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceShuttleComfirmActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFaceShuttleConfirmStart = null;
    target.mTvFaceShuttleConfirmEnd = null;
    target.mTvFaceShuttleConfirmPepoleNum = null;
    target.mTvFaceShuttleOrderAmount = null;
    target.mBtnFaceShuttleConfirm = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
