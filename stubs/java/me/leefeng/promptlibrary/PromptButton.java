// Stand-in for promptlibrary (me.leefeng.promptlibrary), written from this app's calls.
package me.leefeng.promptlibrary;

import android.graphics.Color;

/**
 * One button of an alert or action sheet: its text, colour and click listener.
 */
public class PromptButton {
    private final String mText;
    private final PromptButtonListener mListener;
    private int mTextColor = Color.BLACK;

    public PromptButton(String text, PromptButtonListener listener) {
        mText = text;
        mListener = listener;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    String getText() {
        return mText;
    }

    int getTextColor() {
        return mTextColor;
    }

    PromptButtonListener getListener() {
        return mListener;
    }
}
