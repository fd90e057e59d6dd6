/*
 * Binds the index screen's tab content frame and TabFragmentHost into FastShopIndexActivity's
 * fields and clears them on unbind. It throws if either view is missing or of another type.
 * mIndexTabHost must be bound before the activity's initView calls setup on it.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

public class FastShopIndexActivity_ViewBinding implements Unbinder {
    private FastShopIndexActivity target;

    public FastShopIndexActivity_ViewBinding(FastShopIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FastShopIndexActivity_ViewBinding(FastShopIndexActivity target, View source) {
        this.target = target;

        target.mIndexTabcontent = Utils.findRequiredViewAsType(source, R.id.index_tabcontent, "field 'mIndexTabcontent'", FrameLayout.class);
        target.mIndexTabHost = Utils.findRequiredViewAsType(source, R.id.index_tabHost, "field 'mIndexTabHost'", TabFragmentHost.class);
    }

    @Override
    public void unbind() {
        FastShopIndexActivity target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndexTabcontent = null;
        target.mIndexTabHost = null;
    }
}
