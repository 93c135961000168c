/*
 * Draws one dot per ViewPager page and fills the current one. setViewPager registers this view as
 * the pager's page listener, and onPageSelected maps the page to a dot. onMeasure and onDraw share
 * one row-width formula, so the row is centred. startAutoFlow posts a runnable that advances the
 * pager and reposts itself; detaching removes it.
 */
package com.tt.travel_and.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewPager, one per page, with the current page's dot filled. For a looping
 * pager whose adapter reports more pages than there are images, the image count is given
 * separately and the page number is taken modulo that count. startAutoFlow turns the pages on a
 * timer.
 */
public class IndicatorView extends View implements ViewPager.OnPageChangeListener
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius and gap in pixels, fixed at construction as 3 dp and 8 dp.
     */
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private int count;
    private int current;
    private long flowMillis;

    private final Runnable flow = new Runnable()
    {
        @Override
        public void run()
        {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1)
            {
                int next = viewPager.getCurrentItem() + 1;
                // After the adapter's last page the pager wraps to page 0.
                viewPager.setCurrentItem(next < adapter.getCount() ? next : 0);
            }
            // The runnable reposts even when there are too few pages to move, and the adapter's
            // count is checked again on each run.
            postDelayed(this, flowMillis);
        }
    };

    public IndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setViewPager(ViewPager viewPager)
    {
        setViewPager(viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount(), viewPager);
    }

    public void setViewPager(int count, ViewPager viewPager)
    {
        // Unregistering from the previous pager stops its page changes from moving this view's
        // dot.
        if (this.viewPager != null)
        {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.count = count;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Syncs the filled dot with the pager's current page at once, and requestLayout remeasures
        // for the new count.
        onPageSelected(viewPager.getCurrentItem());
        requestLayout();
    }

    /** Moves to the next page every millis until the view leaves the window. */
    public void startAutoFlow(long millis)
    {
        removeCallbacks(flow);
        flowMillis = millis;
        postDelayed(flow, millis);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        removeCallbacks(flow);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // With 3 dots at density 2, the width is 3 × 12 + 2 × 16 = 68 px plus padding.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float rowWidth = count * 2 * radius + Math.max(0, count - 1) * spacing;
        float x = (getWidth() - rowWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++)
        {
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        // In a looping pager showing 4 images, page 9 fills dot 1. A count of zero would make the
        // modulo throw, so dot 0 is used instead.
        current = count > 0 ? position % count : 0;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
