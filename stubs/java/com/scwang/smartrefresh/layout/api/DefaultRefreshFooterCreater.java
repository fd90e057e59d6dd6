// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the footer of every SmartRefreshLayout that has none of its own.
 */
public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
