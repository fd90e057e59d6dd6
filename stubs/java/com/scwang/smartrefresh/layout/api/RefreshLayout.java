// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

/**
 * The refresh layout as seen by listeners and header/footer creators.
 */
public interface RefreshLayout {
    /** Colour resources: the first is the header/footer background, the second its text colour. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorIds);
}
