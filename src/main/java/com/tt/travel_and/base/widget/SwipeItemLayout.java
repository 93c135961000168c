/*
 * Scrolls a row's content sideways to reveal a menu. The content fills the width and the menu sits
 * to its right, so a scrollX of up to the menu's width exposes it. Drags move the row directly
 * through slideTo, while open and close animate with a Scroller that computeScroll steps each
 * frame. The nested RecyclerView listener remembers the touched row and the row it opened, and
 * touching another row closes that open one.
 */
package com.tt.travel_and.base.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row that slides left to show a menu. The first child is the row itself and fills the
 * width; the second child is the menu, laid out just past the right edge. Rows of a RecyclerView
 * slide through an OnSwipeItemTouchListener added to it.
 */
public class SwipeItemLayout extends ViewGroup
{
    private final Scroller scroller;

    public SwipeItemLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        View main = getChildAt(0);
        // The row's measured height sets the layout's height, and the menu is forced to exactly
        // that height.
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int height = main.getMeasuredHeight();
        View menu = getChildAt(1);
        if (menu != null)
        {
            // The menu is measured against an unspecified width, so a fixed width in its layout
            // params is used as given, and wrap_content takes its content's width.
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(getChildMeasureSpec(unspecified, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(main.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        View menu = getChildAt(1);
        if (menu != null)
        {
            // The menu is hidden at scrollX 0 and fully shown when scrollX equals its width.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), b - t);
        }
    }

    private int menuWidth()
    {
        View menu = getChildAt(1);
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    /** Slides to offset pixels, kept between closed (0) and fully open. */
    private void slideTo(int offset)
    {
        // With a 200 px menu, an offset of 250 becomes 200 and -30 becomes 0.
        scrollTo(Math.max(0, Math.min(offset, menuWidth())), 0);
    }

    private void smoothSlideTo(int offset)
    {
        scroller.abortAnimation();
        // Animates from the current offset, so a close started from half open covers only the
        // remaining distance. The earlier abort stops an old animation from feeding computeScroll.
        scroller.startScroll(getScrollX(), 0, offset - getScrollX(), 0);
        invalidate();
    }

    public void open()
    {
        smoothSlideTo(menuWidth());
    }

    public void close()
    {
        smoothSlideTo(0);
    }

    @Override
    public void computeScroll()
    {
        // While the Scroller runs, each frame applies its position and invalidates to request the
        // next frame.
        if (scroller.computeScrollOffset())
        {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // A recycled row comes back closed.
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Lets the rows of a RecyclerView slide: a mostly sideways drag on a SwipeItemLayout row moves
     * it, and on release it opens if more than half the menu shows, else closes. Touching another
     * row closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener
    {
        private final int touchSlop;
        private SwipeItemLayout touched;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private float lastX;

        public OnSwipeItemTouchListener(Context context)
        {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
        {
            switch (e.getActionMasked())
            {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (opened != null && opened != touched)
                    {
                        opened.close();
                        opened = null;
                    }
                    // The down is never consumed, so taps and vertical scrolls still reach the
                    // RecyclerView.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // A drag counts as a swipe only past the touch slop and when it is more
                    // sideways than vertical. Once this returns true, the RecyclerView routes the
                    // rest of the gesture to onTouchEvent.
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY))
                    {
                        lastX = e.getX();
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e)
        {
            switch (e.getActionMasked())
            {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises scrollX: going from x 300 to 280 shows 20 px
                    // more of the menu.
                    touched.slideTo(touched.getScrollX() + (int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // With a 200 px menu, a scrollX of 101 opens the row and 100 closes it.
                    if (touched.getScrollX() > touched.menuWidth() / 2)
                    {
                        touched.open();
                        opened = touched;
                    } else
                    {
                        touched.close();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
        {
        }
    }
}
