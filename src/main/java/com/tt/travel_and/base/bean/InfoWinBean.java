package com.tt.travel_and.base.bean;

/**
 * Attached to a map marker as its object; InfoWinAdapter picks the info window panel by its type
 * ("1" distance text, "2" order message, "3" expected start, "4" distance in km).
 */
public class InfoWinBean {
    private String type;

    public InfoWinBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
