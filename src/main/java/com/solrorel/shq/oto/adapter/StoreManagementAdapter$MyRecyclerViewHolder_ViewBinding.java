/*
 * Fills the icon and name views of StoreManagementAdapter.MyRecyclerViewHolder from its item
 * layout and sets them back to null on unbind; ButterKnife.bind in the holder's constructor
 * reaches this class by name.
 */
package com.solrorel.shq.oto.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class StoreManagementAdapter$MyRecyclerViewHolder_ViewBinding implements Unbinder {
    private StoreManagementAdapter.MyRecyclerViewHolder target;

    @UiThread
    public StoreManagementAdapter$MyRecyclerViewHolder_ViewBinding(StoreManagementAdapter.MyRecyclerViewHolder target, View source) {
        this.target = target;

        // tvIcon is looked up as an ImageView despite its name; a missing id or a different view
        // class throws here.
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreManagementAdapter.MyRecyclerViewHolder target = this.target;
        // A repeated unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIcon = null;
        target.tvName = null;
    }
}
