/*
 * Connects a PackageDetailsActivity to its layout: it looks up four required views under a source
 * view, stores them in the activity's fields, and sends clicks on the return and share images to
 * the activity's onViewClicked. The constructor must run before the activity touches those fields.
 * unbind reverses the work: it nulls the fields and detaches both click listeners. It may be
 * called only once.
 */
package com.solrorel.shq.oto.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class PackageDetailsActivity_ViewBinding implements Unbinder {
    private PackageDetailsActivity target;

    /**
     * These keep the two clickable views, so that unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View view2131297589;
    private View view2131297609;

    public PackageDetailsActivity_ViewBinding(PackageDetailsActivity target) {
        // Falls back to the window's decor view, so every id is searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public PackageDetailsActivity_ViewBinding(final PackageDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so a layout change surfaces here at bind time.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        view2131297589 = view;
        // The debouncing listener ignores clicks that come in quick succession, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131297609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layoutTab, "field 'layoutTab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PackageDetailsActivity target = this.target;
        // A second unbind, or one made after binding was cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.ivShare = null;
        target.layoutTab = null;
        target.viewPager = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view2131297589.setOnClickListener(null);
        view2131297589 = null;
        view2131297609.setOnClickListener(null);
        view2131297609 = null;
    }
}
