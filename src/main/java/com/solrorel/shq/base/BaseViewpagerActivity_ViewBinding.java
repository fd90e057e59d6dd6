/*
 * Binds BaseViewpagerActivity's view fields. Each of the four views is looked up by id in a source
 * view and assigned into the activity, with the field name used in the failure message. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the fields
 * again and can run only once.
 */
package com.solrorel.shq.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class BaseViewpagerActivity_ViewBinding implements Unbinder {
    private BaseViewpagerActivity target;

    public BaseViewpagerActivity_ViewBinding(BaseViewpagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseViewpagerActivity_ViewBinding(BaseViewpagerActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception if the id is missing or the view is of the
        // wrong type.
        target.mTabTitleNav = Utils.findRequiredViewAsType(source, R.id.tab_title_nav, "field 'mTabTitleNav'", TabLayout.class);
        target.mBaseViewPager = Utils.findRequiredViewAsType(source, R.id.order_viewPager, "field 'mBaseViewPager'", ViewPager.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseViewpagerActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabTitleNav = null;
        target.mBaseViewPager = null;
        target.back = null;
        target.titleName = null;
    }
}
