package com.tt.travel_and.common.net.bean;

/**
 * A server answer whose data field holds the result.
 */
public class BaseResponseModel<T> extends RootResponseModel {
    public T data;
}
