// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each wheel (0 for a wheel that is not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
