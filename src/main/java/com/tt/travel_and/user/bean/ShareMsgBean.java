/*
 * A mutable holder whose getters return the three strings as stored and whose setters replace them
 * with no check, so any of them may be null until it is set.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * What the share pop-up shares: a title, a text and the link.
 */
public class ShareMsgBean extends BaseModel {
    private String shareTitle;
    private String shareTxt;
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareTxt() {
        return shareTxt;
    }

    public void setShareTxt(String shareTxt) {
        this.shareTxt = shareTxt;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
