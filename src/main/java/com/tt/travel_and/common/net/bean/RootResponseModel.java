package com.tt.travel_and.common.net.bean;

import java.io.Serializable;

/**
 * The envelope of every server answer: code 200 is success, any other code a failure with msg.
 */
public class RootResponseModel implements Serializable {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
}
