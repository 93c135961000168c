/*
 * Counts ticks on a java.util.Timer that starts at construction with no delay and repeats every
 * period milliseconds, passing the 0-based tick number to a listener. The callback runs on the
 * Timer's thread. Ticks that fire before a listener is set still advance the count. cancel stops
 * the timer permanently and is harmless to call twice.
 */
package com.tt.travel_and.base.utils;

import java.util.Timer;
import java.util.TimerTask;

public class TimeCountUtil {

    private Timer timer = new Timer();
    private int tickCount;
    private MyTimeCountListener listener;

    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTick(tickCount);
            }
            tickCount++;
        }
    };

    public TimeCountUtil(long period) {
        timer.schedule(task, 0, period);
    }

    public void setMyTimeCountListener(MyTimeCountListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public interface MyTimeCountListener {
        void onTick(int secondCount);
    }

}
