// Stand-in for Android-PickerView (not served by any registry here): told when a picker is dismissed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
