/*
 * Runs one delayed or repeating callback at a time on the main thread. Starting either kind first
 * cancels the previous one and resets the counter, which then numbers callbacks from 1.
 */
package com.tt.travel_and.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程延时/定时任务。回调总在主线程执行。
 */
public class HandlerUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;
    private int count;

    public interface MyHandlerListener {
        /** @param what 第几次回调，从 1 开始 */
        void onHandler(int what);
    }

    /** delayMillis 后回调一次 */
    public void handlerForDelayed(long delayMillis, final MyHandlerListener listener) {
        removeRunnable();
        runnable = new Runnable() {
            @Override
            public void run() {
                listener.onHandler(++count);
            }
        };
        handler.postDelayed(runnable, delayMillis);
    }

    /** 每隔 periodMillis 回调一次，第一次在一个周期之后，直到 removeRunnable */
    public void handlerForTime(final long periodMillis, final MyHandlerListener listener) {
        removeRunnable();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposting before the listener runs means a listener that calls removeRunnable
                // inside onHandler still stops the repeat, because the new post is already queued
                // and is removed with it.
                handler.postDelayed(this, periodMillis);
                listener.onHandler(++count);
            }
        };
        handler.postDelayed(runnable, periodMillis);
    }

    /** 取消尚未执行的回调 */
    public void removeRunnable() {
        count = 0;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }
}
