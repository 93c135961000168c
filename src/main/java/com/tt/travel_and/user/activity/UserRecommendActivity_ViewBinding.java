/*
 * Connects UserRecommendActivity to its layout: it looks up the QR image view and the text view by
 * id, stores them in the activity's fields, and routes clicks on the save button to onViewClicked.
 * unbind reverses this and may be called only once.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class UserRecommendActivity_ViewBinding implements Unbinder {
  private UserRecommendActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewUserRecommendSave;

  @UiThread
  public UserRecommendActivity_ViewBinding(UserRecommendActivity target) {
    // With only an activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRecommendActivity_ViewBinding(final UserRecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mIvUserRecommend = Utils.findRequiredViewAsType(source, R.id.iv_user_recommend, "field 'mIvUserRecommend'", ImageView.class);
    target.mTvUserRecommend = Utils.findRequiredViewAsType(source, R.id.tv_user_recommend_num, "field 'mTvUserRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_recommend_save, "method 'onViewClicked'");
    viewUserRecommendSave = view;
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
    UserRecommendActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserRecommend = null;
    target.mTvUserRecommend = null;

    viewUserRecommendSave.setOnClickListener(null);
    viewUserRecommendSave = null;
  }
}
