package com.tt.travel_and.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with three wheels to pick a ride time: the day (today, tomorrow, the day after), the
 * hour and the ten-minute slot, with today's hours and slots starting from what is still ahead.
 * Confirming reports the picked texts to the MyTimePickListener.
 */
public class TimePickView
{
    /** Day words that TimePickUtils.getPickDataDayStr turns back into dates. */
    private static final String[] DAYS = {"今天", "明天", "后天"};

    private final Context context;
    private MyTimePickListener listener;
    private final List<String> days = new ArrayList<>();
    private final List<List<String>> hours = new ArrayList<>();
    private final List<List<List<String>>> minutes = new ArrayList<>();
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public TimePickView(Context context)
    {
        this.context = context;
    }

    public void setTimePickListener(MyTimePickListener listener)
    {
        this.listener = listener;
    }

    /** Rebuilds the lists from the current time and shows the dialog. */
    public void show()
    {
        loadData();
        LinearLayout wheels = new LinearLayout(context);
        dayPicker = addPicker(wheels);
        hourPicker = addPicker(wheels);
        minutePicker = addPicker(wheels);
        setValues(dayPicker, days);
        setValues(hourPicker, hours.get(0));
        setValues(minutePicker, minutes.get(0).get(0));
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
        {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal)
            {
                setValues(hourPicker, hours.get(newVal));
                setValues(minutePicker, minutes.get(newVal).get(hourPicker.getValue()));
            }
        });
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
        {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal)
            {
                setValues(minutePicker, minutes.get(dayPicker.getValue()).get(newVal));
            }
        });
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton(R.string.widget_cancel, null)
                .setPositiveButton(R.string.widget_confirm, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        report();
                    }
                })
                .show();
    }

    private void loadData()
    {
        days.clear();
        hours.clear();
        minutes.clear();
        // Late in the evening no slot is left today, and today is left out.
        List<List<String>> todayMinutes = TimePickUtils.getTodayHourMinDataT();
        if (!todayMinutes.isEmpty())
        {
            days.add(DAYS[0]);
            hours.add(TimePickUtils.getTodayHourData());
            minutes.add(todayMinutes);
        }
        for (int i = 1; i < DAYS.length; i++)
        {
            days.add(DAYS[i]);
            hours.add(TimePickUtils.getHourData());
            minutes.add(TimePickUtils.getHourMinData());
        }
    }

    private NumberPicker addPicker(LinearLayout wheels)
    {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void setValues(NumberPicker picker, List<String> values)
    {
        // The old labels are dropped first, because they must always cover the value range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
    }

    private void report()
    {
        if (listener == null)
        {
            return;
        }
        int day = dayPicker.getValue();
        int hour = hourPicker.getValue();
        String dayText = days.get(day);
        String hourText = hours.get(day).get(hour);
        String minuteText = minutes.get(day).get(hour).get(minutePicker.getValue());
        listener.getTimePickStr(dayText + hourText + minuteText, dayText, hourText, minuteText);
    }

    public interface MyTimePickListener
    {
        /** time is the three texts joined, for example "今天14点30分". */
        void getTimePickStr(String time, String day, String hour, String minute);
    }
}
