/*
 * Holds a message's id, title and text for the list. Only getters are declared, so this class
 * never changes its fields.
 */
package com.tt.travel_and.news.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * One message of the member's message list.
 */
public class NewsBean extends BaseModel {
    /** 消息ID */
    private String id;
    private String messageTitle;
    private String messageContent;

    public String getId() {
        return id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
