/*
 * Fills NewsActivity's mXrvNewsList from the layout and nulls it again on unbind; the one-argument
 * constructor searches from the window's decor view.
 */
package com.tt.travel_and.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerBlackView;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no xrv_news_list or that view is not an
    // XRecyclerBlackView.
    target.mXrvNewsList = Utils.findRequiredViewAsType(source, R.id.xrv_news_list, "field 'mXrvNewsList'", XRecyclerBlackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvNewsList = null;
  }
}
