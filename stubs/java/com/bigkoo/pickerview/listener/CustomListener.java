// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the view inflated from setLayoutRes, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
