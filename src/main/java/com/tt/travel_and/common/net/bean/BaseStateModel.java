package com.tt.travel_and.common.net.bean;

/**
 * Posted on the event bus when the server answers 401 (the login is no longer valid).
 */
public class BaseStateModel {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
