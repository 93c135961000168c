// Stand-in for Android-PickerView (not served by any registry here): up to three linked option
// wheels; the second level lists items2.get(first), the third items3.get(first).get(second).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    /** Wanted index per level; a wheel shows it clamped to its list. */
    private final int[] selected = new int[3];
    private final OnOptionsSelectListener selectListener;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selectListener = options.optionsSelectListener != null ? options.optionsSelectListener : options.c;
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = addWheel(options.cyclic[i]);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                // Turning a level starts the levels below it from their first item.
                for (int j = 0; j < 3; j++) {
                    // The library by default keeps a lower level's index, cut down to the new
                    // list's last item, and starts it from 0 only when asked to restore items,
                    // while this stub always starts it from 0.
                    selected[j] = j < level ? current(j) : j == level ? newVal : 0;
                }
                refresh();
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(current(0), current(1), current(2));
                }
            });
        }
        refresh();
    }

    public void setPicker(List<T> items) {
        setPicker(items, null, null);
    }

    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    /** Calls the select listener with the index shown on each level (0 for an absent level). */
    @Override
    public void returnData() {
        if (selectListener != null) {
            selectListener.onOptionsSelect(current(0), current(1), current(2), root);
        }
    }

    private int current(int level) {
        return wheels[level].getVisibility() == View.VISIBLE ? wheels[level].getValue() : 0;
    }

    private void refresh() {
        fill(wheels[0], items1, selected[0]);
        fill(wheels[1], item(items2, current(0)), selected[1]);
        fill(wheels[2], item(item(items3, current(0)), current(1)), selected[2]);
    }

    private static <E> E item(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items, int want) {
        int n = items == null ? 0 : items.size();
        wheel.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(n - 1, 0));
        if (n > 0) {
            String[] texts = new String[n];
            for (int i = 0; i < n; i++) {
                Object o = items.get(i);
                texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
            }
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(Math.max(0, Math.min(want, n - 1)));
    }
}
