/*
 * Butter Knife binding that fills the fragment's six tab fields from its inflated view and clears
 * them again on unbind. Each lookup fails with an exception naming the field if the id is missing
 * or the view is not a NavigationBaseFrameLayout.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class NavigationHomeFragment_ViewBinding implements Unbinder {
    private NavigationHomeFragment target;

    public NavigationHomeFragment_ViewBinding(NavigationHomeFragment target, View source) {
        this.target = target;

        target.ngHome = Utils.findRequiredViewAsType(source, R.id.ng_home, "field 'ngHome'", NavigationBaseFrameLayout.class);
        target.ng_query = Utils.findRequiredViewAsType(source, R.id.ng_query, "field 'ng_query'", NavigationBaseFrameLayout.class);
        target.ngVip = Utils.findRequiredViewAsType(source, R.id.ng_vip, "field 'ngVip'", NavigationBaseFrameLayout.class);
        target.ngBusiness = Utils.findRequiredViewAsType(source, R.id.ng_business, "field 'ngBusiness'", NavigationBaseFrameLayout.class);
        target.ngMy = Utils.findRequiredViewAsType(source, R.id.ng_my, "field 'ngMy'", NavigationBaseFrameLayout.class);
        target.ngUpgrade = Utils.findRequiredViewAsType(source, R.id.ng_upgrade, "field 'ngUpgrade'", NavigationBaseFrameLayout.class);
    }

    @Override
    public void unbind() {
        NavigationHomeFragment target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's tab fields are null, so its tab methods must not run once it
        // is unbound.
        target.ngHome = null;
        target.ng_query = null;
        target.ngVip = null;
        target.ngBusiness = null;
        target.ngMy = null;
        target.ngUpgrade = null;
    }
}
