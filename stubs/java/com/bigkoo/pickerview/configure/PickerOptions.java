// Stand-in for Android-PickerView (not served by any registry here): the settings a picker is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Callers set the context, select listener and line spacing under two names each (S / context,
 * c / optionsSelectListener, ai / lineSpacingMultiplier); the pickers read whichever is set, except
 * the line spacing, which NumberPicker wheels have no use for.
 */
public class PickerOptions {
    public Context context, S;
    public OnOptionsSelectListener optionsSelectListener, c;
    public float lineSpacingMultiplier, ai;
    /** Title text, submit button colour, cancel button colour. */
    public String V;
    public int W, X;

    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public boolean outSideCancelable = true;
    public boolean[] cyclic = new boolean[3];
    /** Shown time columns: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, true, true, true};
    public String[] label = {"", "", "", "", "", ""};
    public Calendar date, startDate, endDate;

    /** buildType is 1 for an options picker and 2 for a time picker; both read the same fields. */
    public PickerOptions(int buildType) {
    }
}
