package com.tt.travel_and.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list from the server: its items and the page it is (from 0 before the first).
 */
public class PageBean<T> implements Serializable {
    private List<T> list;
    private int current;
    private int size;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getCurrent() {
        return current;
    }
}
