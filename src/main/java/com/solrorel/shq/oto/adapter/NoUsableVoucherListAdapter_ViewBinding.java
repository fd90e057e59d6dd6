/*
 * Binds the tvBky field declared directly on NoUsableVoucherListAdapter to the view with id tv_bky
 * in a given source view, and clears it on unbind.
 */
package com.solrorel.shq.oto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class NoUsableVoucherListAdapter_ViewBinding implements Unbinder {
    private NoUsableVoucherListAdapter target;

    @UiThread
    public NoUsableVoucherListAdapter_ViewBinding(NoUsableVoucherListAdapter target, View source) {
        this.target = target;
        target.tvBky= Utils.findRequiredViewAsType(source, R.id.tv_bky, "field 'tvBky'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoUsableVoucherListAdapter target = this.target;
        // Only the first unbind succeeds; later calls throw because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBky = null;
    }
}
