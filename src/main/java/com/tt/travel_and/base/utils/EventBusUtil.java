/*
 * Wraps the default EventBus so that register and unregister can be called again safely: each
 * checks isRegistered first, so a second register or an unregister of an unregistered object does
 * nothing.
 */
package com.tt.travel_and.base.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的简单封装，使用默认实例。
 */
public class EventBusUtil {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** 已注册的对象不会重复注册 */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
