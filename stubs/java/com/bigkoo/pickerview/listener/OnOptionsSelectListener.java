// Stand-in for Android-PickerView (not served by any registry here): receives the selected index of each options level.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
