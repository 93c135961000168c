/*
 * Holds just the title and text of one message, without any id. Only getters are declared.
 */
package com.tt.travel_and.news.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * The title and text of one message.
 */
public class NewsDetailBean extends BaseModel {
    private String messageTitle;
    private String messageContent;

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
