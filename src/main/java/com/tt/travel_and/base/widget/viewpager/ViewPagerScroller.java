/*
 * A Scroller that ignores any requested duration and always scrolls for its own scrollDuration.
 * initViewPagerScroll installs it into a ViewPager by overwriting the pager's private mScroller
 * field through reflection. Create it, optionally set the duration, then call initViewPagerScroll.
 */
package com.tt.travel_and.base.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

//固定ViewPager切换时的滑动时长
public class ViewPagerScroller extends Scroller {

      /**
       * In milliseconds, as Scroller durations are; defaults to 2 seconds.
       */
      private int scrollDuration = 2000; // 滑动时长

      public ViewPagerScroller(Context context) {
            super(context);
      }

      /**
       * 设置滑动时长
       *
       * @param duration
       */
      public void setScrollDuration(int duration) {
            // Read on every startScroll, so a change made after initViewPagerScroll still takes
            // effect on the next scroll.
            this.scrollDuration = duration;
      }


      public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
      }

      public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
      }

      @Override
      public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The caller's duration is discarded in favour of scrollDuration.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
      }

      @Override
      public void startScroll(int startX, int startY, int dx, int dy) {
            // Without this override the four-argument form would use Scroller's default duration
            // instead of scrollDuration.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
      }

      /**
       * 初始化ViewPagerScroller
       */
      public void initViewPagerScroll(ViewPager viewPager) {
            try {
                  Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                  mScroller.setAccessible(true);
                  // Any failure is printed and swallowed, leaving the pager with its own scroller
                  // and normal timing.
                  mScroller.set(viewPager, this);
            } catch (Exception  e) {
                  e.printStackTrace();
            }
      }
}
