/*
 * Holds what NotifyManager puts on one notification: title, body text, ticker, sub text and the
 * small icon's resource id. Its getters and setters make no checks, so a text that is never set
 * stays null and the icon stays 0 until setRes is called. The caller fills it in before it is
 * handed to showNotification.
 */
package com.tt.travel_and.base.notify;

/**
 * 一条要弹出的通知的内容。
 */
public class PushMsgInfo {
    private String contentTitle;
    private String contentTxt;
    private String ticker;
    private String subTxt;
    /** 小图标资源 id */
    private int res;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getSubTxt() {
        return subTxt;
    }

    public void setSubTxt(String subTxt) {
        this.subTxt = subTxt;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
