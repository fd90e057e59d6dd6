/*
 * Reselect callback that hands over the NavigationButton selected again.
 */
package com.solrorel.shq.inters.nv;

import com.solrorel.shq.ui.nv.NavigationButton;

public interface OnNvigationReselectListener {

    void onReselect(NavigationButton navigationButton);
}
