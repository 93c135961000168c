/*
 * Narrows a TabLayout's tab indicator by reflectively reading its private "mTabStrip" LinearLayout
 * and giving every tab view an equal weighted width with left and right margins converted from dp.
 * Only tabs already added are changed, so call it after the tabs exist.
 */
package com.tt.travel_and.base.widget.tablyout;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {
      //重构TabLayout,修改指示符宽度
      public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip){
            // getDeclaredField only sees fields declared on this exact runtime class, so the
            // lookup depends on tabLayout's concrete class being the one that declares mTabStrip.
            Class<?> tabLayoutClass = tabLayout.getClass();
            Field tabStrip = null;
            try {
                  // If the field is not found, the exception is only printed and tabStrip stays
                  // null, so setAccessible below throws a NullPointerException.
                  tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            } catch (NoSuchFieldException e) {
                  e.printStackTrace();
            }
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = null;
            try {
                  ll_tab = (LinearLayout) tabStrip.get(tabLayout);
            } catch (IllegalAccessException e) {
                  e.printStackTrace();
            }
            // Converts dp to pixels with the system display metrics and truncates, e.g. leftDip 10
            // at density 3.0 gives 30 px.
            int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
            int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                  View child = ll_tab.getChildAt(i);
                  child.setPadding(0, 0, 0, 0);
                  // Width 0 with weight 1 splits the strip's width equally among the tabs; the new
                  // params replace whatever params the child had before.
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                  params.leftMargin = left;
                  params.rightMargin = right;
                  child.setLayoutParams(params);
                  child.invalidate();
            }
      }
}
