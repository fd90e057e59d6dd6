package com.solrorel.shq.widget.departmentstore;

import android.content.Context;
import android.util.AttributeSet;

import com.solrorel.shq.widget.FastShop.TabFragmentHost;

/**
 * Tab host of the department-store main screen: the same fragment tab host as the fast shop's.
 */
public class FragmentTabHost extends TabFragmentHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
