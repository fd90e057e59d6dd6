package com.solrorel.shq.bean;

import android.os.Bundle;

/**
 * One page of a view pager: its title, the fragment class shown there and that fragment's
 * arguments.
 */
public class PagerInfo {

    public String title;
    public Class<?> clx;
    public Bundle args;

    public PagerInfo(String title, Class<?> clx, Bundle args) {
        this.title = title;
        this.clx = clx;
        this.args = args;
    }
}
