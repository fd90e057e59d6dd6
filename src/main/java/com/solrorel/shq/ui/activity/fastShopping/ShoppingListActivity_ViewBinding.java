/*
 * Finds the activity's seven views by id under a root view and stores them in its package-private
 * fields, failing with the field's description when a view is missing or has the wrong type.
 * unbind later sets every field back to null so the views can be released.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class ShoppingListActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is what makes a second unbind throw.
     */
    private ShoppingListActivity target;

    public ShoppingListActivity_ViewBinding(ShoppingListActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingListActivity_ViewBinding(ShoppingListActivity target, View source) {
        this.target = target;

        // Each id must exist under source with the stated type, or findRequiredViewAsType throws
        // with the quoted field name in its message.
        target.iv_shopping_list_header_img = Utils.findRequiredViewAsType(source, R.id.iv_shopping_list_header_img, "field 'iv_shopping_list_header_img'", ImageView.class);
        target.iv_shopping_list_back = Utils.findRequiredViewAsType(source, R.id.iv_shopping_list_back, "field 'iv_shopping_list_back'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rlShoppingListHeader = Utils.findRequiredViewAsType(source, R.id.rl_shopping_list_header, "field 'rlShoppingListHeader'", RelativeLayout.class);
        target.recyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'recyclerrefreshlayout'", RecyclerRefreshLayout.class);
        target.ll_shopping_list_root_view = Utils.findRequiredViewAsType(source, R.id.ll_shopping_list_root_view, "field 'll_shopping_list_root_view'", LinearLayout.class);
        target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.mErrorLoadingView, "field 'mErrorLoadingView'", ErrorLoadingView.class);
    }

    @Override
    public void unbind() {
        ShoppingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the guard above catches a repeated call.
        this.target = null;

        target.iv_shopping_list_header_img = null;
        target.iv_shopping_list_back = null;
        target.recyclerview = null;
        target.rlShoppingListHeader = null;
        target.recyclerrefreshlayout = null;
        target.ll_shopping_list_root_view = null;
        target.mErrorLoadingView = null;
    }
}
