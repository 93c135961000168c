/*
 * Looks up the title and message text views in NewsDetailActivity's layout, stores them in its
 * fields and nulls them again on unbind. The one-argument constructor uses the window's decor view
 * as the search root.
 */
package com.tt.travel_and.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view found
    // is not a TextView.
    target.mTvNewDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_detail_title, "field 'mTvNewDetailTitle'", TextView.class);
    target.mTvNewDetailMsg = Utils.findRequiredViewAsType(source, R.id.tv_new_detail_msg, "field 'mTvNewDetailMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // target doubles as an already-unbound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewDetailTitle = null;
    target.mTvNewDetailMsg = null;
  }
}
