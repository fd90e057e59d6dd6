// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Decides whether the content is at its top (a pull down may refresh) or at its end (a pull up may
 * load more).
 */
public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadmore(View content);
}
