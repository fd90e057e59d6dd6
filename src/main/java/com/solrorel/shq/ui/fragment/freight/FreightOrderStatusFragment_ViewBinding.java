/*
 * Butter Knife binding that assigns the fragment's mErrorLoadingView from R.id.errorloadingview,
 * failing through findRequiredViewAsType if that view is absent; unbind clears both that field and
 * the stored target, so a second unbind throws IllegalStateException.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class FreightOrderStatusFragment_ViewBinding implements Unbinder {
    private FreightOrderStatusFragment target;

    public FreightOrderStatusFragment_ViewBinding(FreightOrderStatusFragment target, View source) {
        this.target = target;

        target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'mErrorLoadingView'", ErrorLoadingView.class);
    }

    @Override
    public void unbind() {
        FreightOrderStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorLoadingView = null;
    }
}
