package com.tt.travel_and.common.net.listener;

/**
 * Hears one request whose answer's data is a T.
 */
public interface NetBeanListener<T> {
    void onLoadStart();

    void onLoadFinished();

    void onNetErr();

    void onSysErr(int errCode, String errMsg);

    void onFail(int crmCode, String msg);

    void onSuc(T t);
}
