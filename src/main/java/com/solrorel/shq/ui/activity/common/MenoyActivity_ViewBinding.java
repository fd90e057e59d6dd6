/*
 * Connects MenoyActivity's iv_back view to its onViewClicked method through a ButterKnife
 * debouncing click listener. The one-argument constructor uses the window's decor view as the
 * search root. unbind removes the listener and drops both references.
 */
package com.solrorel.shq.ui.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class MenoyActivity_ViewBinding implements Unbinder {
    private MenoyActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View view2131297364;

    public MenoyActivity_ViewBinding(MenoyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MenoyActivity_ViewBinding(final MenoyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_back is absent from the layout, and names onViewClicked in
        // the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131297364 = view;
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

        view2131297364.setOnClickListener(null);
        view2131297364 = null;
    }
}
