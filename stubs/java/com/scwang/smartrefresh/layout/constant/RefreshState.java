// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * The states a SmartRefreshLayout passes through; headers and footers show them.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullToUpLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
