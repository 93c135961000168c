package com.tt.travel_and.trip.bean;

/**
 * Event telling the carpool order lists that an order changed and they should load again.
 */
public class PinNeedRefreshBean {
}
