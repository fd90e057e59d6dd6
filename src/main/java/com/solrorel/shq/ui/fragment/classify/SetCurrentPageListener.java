/*
 * Single-method callback asking an implementer to show the page at a position.
 */
package com.solrorel.shq.ui.fragment.classify;

public interface SetCurrentPageListener {
    void setPage(int position);
}
