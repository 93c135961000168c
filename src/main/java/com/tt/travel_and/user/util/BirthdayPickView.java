/*
 * Wraps a date-only wheel picker for choosing a birthday: the constructor builds it once, starting
 * on today and limited to a fixed range, and show() displays it, with the chosen date going to the
 * caller's listener.
 */
package com.tt.travel_and.user.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tt.travel_and.R;

import java.util.Calendar;

public class BirthdayPickView {
    private final TimePickerView picker;

    public  BirthdayPickView(Context context, OnTimeSelectListener listener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and 11 in the end date is December,
        // giving 1 Jan 1950 to 31 Dec 2020.
        startDate.set(1950, 0, 1);
        endDate.set(2020, 11, 31);

        // The type flags switch on year, month and day and switch off hour, minute and second,
        // matching the three labels.
        picker = new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(true)
                .setSubmitColor(context.getResources().getColor(R.color.commonBlue))
                .setCancelColor(context.getResources().getColor(R.color.dark))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    public void show() {
        if (picker != null) {
            picker.show();
        }
    }
}
