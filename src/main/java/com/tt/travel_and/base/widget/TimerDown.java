/*
 * Shows in a given TextView the time left until a deadline, as minutes and seconds, refreshed by a
 * CountDownTimer about once a second. setTimes computes the deadline and replaces any running
 * countdown, stop cancels it, and format turns milliseconds into the text.
 */
package com.tt.travel_and.base.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * TextView for a countdown shown as mm:ss, ticking each second.
 */
public class TimerDown extends AppCompatTextView
{
    private CountDownTimer timer;

    public TimerDown(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Counts down in view to minutes after startTime ("yyyy-MM-dd HH:mm:ss"); a time already past,
     * or one that cannot be read, shows 00:00.
     */
    public void setTimes(final TextView view, String startTime, int minutes)
    {
        // A previous countdown is cancelled first, so two timers never write to the same view.
        stop();
        long left;
        try
        {
            long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startTime).getTime()
                    + minutes * 60000L;
            left = end - System.currentTimeMillis();
        } catch (ParseException e)
        {
            left = 0;
        }
        view.setText(format(left));
        if (left <= 0)
        {
            return;
        }
        timer = new CountDownTimer(left, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                view.setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish()
            {
                view.setText(format(0));
            }
        }.start();
    }

    public void stop()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    private static String format(long millis)
    {
        // Rounds up to whole seconds, so the text reaches 00:00 only at the end: 61500 ms gives 62
        // seconds, shown as "01:02", and a negative input counts as 0. Minutes are not capped, so
        // 6000 seconds prints "100:00".
        long seconds = (Math.max(0, millis) + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
