/*
 * Connects HomePageActivity's recyclerview, refresh layout and top button fields to views found by
 * ID. Each lookup is required, so a missing view or a wrong type fails at binding time. unbind
 * clears those fields, and a second call throws IllegalStateException.
 */
package com.solrorel.shq.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class HomePageActivity_ViewBinding implements Unbinder {
    private HomePageActivity target;

    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target) {
        // Binding against the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rrlRefreshFastShopHome = Utils.findRequiredViewAsType(source, R.id.rrl_refresh_fast_shop_home, "field 'rrlRefreshFastShopHome'", RecyclerRefreshLayout.class);
        target.btnTop = Utils.findRequiredViewAsType(source, R.id.btn_top, "field 'btnTop'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        HomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind detectable.
        this.target = null;

        target.recyclerview = null;
        target.rrlRefreshFastShopHome = null;
        target.btnTop = null;
    }
}
