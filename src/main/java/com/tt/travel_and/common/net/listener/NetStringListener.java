package com.tt.travel_and.common.net.listener;

/**
 * Hears one request whose whole answer is handed on as text.
 */
public interface NetStringListener {
    void onLoadStart();

    void onLoadFinished();

    void onNetErr();

    void onSysErr(int errCode, String errMsg);

    void onFail(int crmCode, String msg);

    void onSuc(String result);
}
