/*
 * Turns a button into a countdown. Starting it disables the button, writes the remaining seconds
 * plus a caption on each one-second tick, then re-enables it with a resend caption and notifies an
 * optional listener. Only one CountDownTimer is held at a time, and stopping, finishing or leaving
 * the window cancels it and enables the button.
 */
package com.tt.travel_and.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.tt.travel_and.R;

public class CountDownView extends AppCompatButton {
    public static final int DEFAULT_DURATION_MS = 60 * 1000;
    public static final int TICK_INTERVAL_MS = 1000;

    private Context context;
    CountDownListener countDownListener;
    private int totalMillis;
    private CountDownTimer timer;
    private String originalText;
    private String suffixText;
    private String resendText;
    private Drawable defaultBackground;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        captureDefaults();
    }

    private void captureDefaults() {
        totalMillis = DEFAULT_DURATION_MS;
        originalText = getText().toString();
        suffixText = originalText;
        resendText = context.getString(R.string.verify_resend);
        defaultBackground = getBackground();
    }

    /**
     * A non-positive totalMillis keeps the duration from the previous start, or
     * DEFAULT_DURATION_MS the first time. The listener hears onCountDownStart before the timer
     * exists.
     */
    public void startCountDown(int totalMillis, int captionStringId) {
        if (totalMillis > 0) {
            this.totalMillis = totalMillis;
        }

        setEnabled(false);

        if (countDownListener != null) {
            countDownListener.onCountDownStart();
        }

        try {
            // If the id is not a string resource, the previous caption stays; at first that is the
            // button's own text.
            suffixText = context.getString(captionStringId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The padding keeps integer division from dropping a second at once: with 60000 ms the
        // first tick sees about 60100 and shows 60, not 59.
        this.totalMillis += 100;

        // A timer from an earlier start is cancelled here, so only one timer writes the text.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(this.totalMillis, TICK_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + suffixText);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(resendText);

                // This only clears the finished timer reference and enables the button; the resend
                // text just set stays.
                countDownStop();

                if (countDownListener != null) {
                    countDownListener.onCountDownFinish();
                }

            }
        }.start();
    }

    public void countDownStop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach keeps ticks from writing to a view that is no longer on screen.
        countDownStop();
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public interface CountDownListener {
        void onCountDownStart();

        void onCountDownFinish();
    }
}
