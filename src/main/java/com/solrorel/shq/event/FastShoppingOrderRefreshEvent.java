/*
 * A mutable value object carrying two tab indexes, tab and pageTab. Both fields default to 0, but
 * the only constructor sets them.
 */
package com.solrorel.shq.event;

public class FastShoppingOrderRefreshEvent {

    private int tab = 0;

    private int pageTab = 0;

    public FastShoppingOrderRefreshEvent(int tab, int pageTab) {
        this.tab = tab;
        this.pageTab = pageTab;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getPageTab() {
        return pageTab;
    }

    public void setPageTab(int pageTab) {
        this.pageTab = pageTab;
    }
}
