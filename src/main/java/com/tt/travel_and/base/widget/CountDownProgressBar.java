/*
 * Draws a ring whose arc shrinks from full to empty as a countdown runs. start sets a deadline on
 * the uptime clock, and a self-reposting runnable redraws every 100 ms until that deadline. onDraw
 * works out the remaining share at each frame.
 */
package com.tt.travel_and.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that empties over a countdown started with start(millis).
 */
public class CountDownProgressBar extends View
{
    private static final long TICK_MILLIS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long duration;
    private long endTime;

    private final Runnable tick = new Runnable()
    {
        @Override
        public void run()
        {
            invalidate();
            if (SystemClock.uptimeMillis() < endTime)
            {
                postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public CountDownProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#2B7BF6"));
    }

    public void start(long millis)
    {
        // Removing any pending tick first keeps a restarted countdown from running two redraw
        // loops.
        removeCallbacks(tick);
        duration = millis;
        endTime = SystemClock.uptimeMillis() + millis;
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Until start is called, duration is zero, so drawing is skipped rather than dividing by
        // it.
        if (duration <= 0)
        {
            return;
        }
        // The stroke is a tenth of the smaller side, and the oval is inset by the whole stroke
        // width.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        long left = Math.max(0, endTime - SystemClock.uptimeMillis());
        // The arc starts at the top (-90°). With 3000 ms of 10000 left, the sweep is 108°.
        canvas.drawArc(oval, -90, 360f * left / duration, false, paint);
    }

    public interface OnFinishListener
    {
        void onFinish();
    }
}
