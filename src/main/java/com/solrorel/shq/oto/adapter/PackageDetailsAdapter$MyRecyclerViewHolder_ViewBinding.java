/*
 * Fills the name, count and price TextViews of a package-details row holder from its item view and
 * nulls them on unbind.
 */
package com.solrorel.shq.oto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class PackageDetailsAdapter$MyRecyclerViewHolder_ViewBinding implements Unbinder {
    private PackageDetailsAdapter.MyRecyclerViewHolder target;

    @UiThread
    public PackageDetailsAdapter$MyRecyclerViewHolder_ViewBinding(PackageDetailsAdapter.MyRecyclerViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);

        // The price view's id is tv_Price with a capital P; the lookup throws if the layout lacks
        // it.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageDetailsAdapter.MyRecyclerViewHolder target = this.target;
        // Clearing target before the fields means a second unbind throws rather than repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNum = null;
        target.tvPrice = null;

    }
}
