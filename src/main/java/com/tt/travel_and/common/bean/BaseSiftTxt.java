package com.tt.travel_and.common.bean;

/**
 * An item that a list popup shows by its sift text.
 */
public interface BaseSiftTxt {
    String getSift();
}
