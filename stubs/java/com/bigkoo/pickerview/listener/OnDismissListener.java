// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /** o is the picker view that was dismissed. */
    void onDismiss(Object o);
}
