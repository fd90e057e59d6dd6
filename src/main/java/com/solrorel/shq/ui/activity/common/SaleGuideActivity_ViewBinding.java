/*
 * Connects SaleGuideActivity's bt_down view to its onViewClicked method through a ButterKnife
 * debouncing click listener. The one-argument constructor searches the window's decor view. unbind
 * removes the listener and drops both references.
 */
package com.solrorel.shq.ui.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class SaleGuideActivity_ViewBinding implements Unbinder {
    private SaleGuideActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View view2131296478;

    public SaleGuideActivity_ViewBinding(SaleGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SaleGuideActivity_ViewBinding(final SaleGuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if bt_down is absent from the layout, and names onViewClicked in
        // the message.
        view = Utils.findRequiredView(source, R.id.bt_down, "method 'onViewClicked'");
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296478.setOnClickListener(null);
        view2131296478 = null;
    }
}
