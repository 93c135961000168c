// Stand-in for Android-PickerView (not served by any registry here): year, month, day, hour,
// minute and second wheels (the shown ones chosen by the type flags) over one date kept inside
// the start/end range.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            final String label = options.label[i];
            wheels[i] = addWheel(options.cyclic[0]);
            wheels[i].setVisibility(options.type[i] ? NumberPicker.VISIBLE : NumberPicker.GONE);
            wheels[i].setFormatter(value -> String.format(Locale.ROOT, "%02d%s", value, label));
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                // The day is kept within the new month, e.g. 31 March turned to April gives 30 April.
                int day = field == 2 ? newVal : date.get(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, 1);
                if (field != 2) {
                    date.set(FIELDS[field], field == 1 ? newVal - 1 : newVal);
                }
                date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refresh();
            });
        }
        setDate(options.date);
    }

    /** Selects the given date (now when null), moved into the range. */
    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar != null ? calendar.getTimeInMillis() : System.currentTimeMillis());
        refresh();
    }

    /** Calls the time listener with the shown date. */
    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), root);
        }
    }

    private void refresh() {
        date.set(Calendar.MILLISECOND, 0);
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            int shift = i == 1 ? 1 : 0; // months are shown from 1
            wheels[i].setMinValue(i == 0 ? (options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900)
                    : date.getActualMinimum(FIELDS[i]) + shift);
            wheels[i].setMaxValue(i == 0 ? (options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100)
                    : date.getActualMaximum(FIELDS[i]) + shift);
            wheels[i].setValue(date.get(FIELDS[i]) + shift);
        }
    }
}
