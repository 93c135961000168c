/*
 * Butter Knife binding for CityChooseActivity. The constructor looks up each required view by id
 * under the given root and assigns it to the matching activity field. unbind later drops those
 * references and can succeed only once.
 */
package com.tt.travel_and.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.CommolySearchView;
import com.tt.travel_and.base.widget.SideBar;

public class CityChooseActivity_ViewBinding implements Unbinder {
  private CityChooseActivity target;

  @UiThread
  public CityChooseActivity_ViewBinding(CityChooseActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChooseActivity_ViewBinding(CityChooseActivity target, View source) {
    this.target = target;

    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
    target.sbCity = Utils.findRequiredViewAsType(source, R.id.sb_city, "field 'sbCity'", SideBar.class);
    target.tvCityShow = Utils.findRequiredViewAsType(source, R.id.tv_city_show, "field 'tvCityShow'", TextView.class);
    target.cetSearchCity = Utils.findRequiredViewAsType(source, R.id.csv_city, "field 'cetSearchCity'", CommolySearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChooseActivity target = this.target;
    // A second unbind fails fast because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCity = null;
    target.sbCity = null;
    target.tvCityShow = null;
    target.cetSearchCity = null;
  }
}
