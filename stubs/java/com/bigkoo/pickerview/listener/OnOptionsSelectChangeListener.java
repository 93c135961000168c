// Stand-in for Android-PickerView (not served by any registry here): told whenever the user turns an options wheel.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
