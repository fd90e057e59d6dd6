/*
 * Callback interface receiving the clicked header view and its long header id.
 */
package com.solrorel.shq.utils.fastshop.stickyheaders;

import android.view.View;

public interface OnHeaderClickListener {
    void onHeaderClick(View header, long headerId);
}
