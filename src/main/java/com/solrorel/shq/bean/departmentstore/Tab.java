package com.solrorel.shq.bean.departmentstore;

/**
 * One tab of the department-store main screen: the fragment it shows, its title and its icon.
 */
public class Tab {

    private Class<?> fragment;

    private int title;

    private int icon;

    public Tab(Class<?> fragment, int title, int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
