/*
 * Dialog callback that hands the implementer an int code together with a message string.
 */
package com.solrorel.shq.inters;

public interface OnClickDialogListener {

    void go2MainViewCode(int code,String msg);
}
