// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How the header/footer moves: Translate moves it together with the content.
 */
public enum SpinnerStyle {
    Translate
}
