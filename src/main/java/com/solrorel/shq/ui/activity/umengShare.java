/*
 * An empty Activity subclass exposing one static, mutable Activity reference.
 */
package com.solrorel.shq.ui.activity;

import android.app.Activity;

public class umengShare extends Activity {
    public static Activity activity;

}
