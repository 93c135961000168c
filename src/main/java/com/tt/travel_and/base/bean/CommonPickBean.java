package com.tt.travel_and.base.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A number a picker offers, shown with its unit (for example 2 and "人").
 */
public class CommonPickBean implements IPickerViewData {
    private int num;
    private String unit;

    public CommonPickBean(int num, String unit) {
        this.num = num;
        this.unit = unit;
    }

    public int getNum() {
        return num;
    }

    @Override
    public String getPickerViewText() {
        return num < 0 ? unit : num + unit;
    }
}
