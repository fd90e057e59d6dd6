// Stand-in for Flexbox (com.google.android.flexbox) on the support RecyclerView, written from this app's calls.
package com.google.android.flexbox;

/**
 * How items sit in their row across its height.
 */
public final class AlignItems {
    /** Each item is as tall as the tallest item of its row. */
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
