/*
 * Binding class that ButterKnife.bind finds by the target's class name. Its constructor looks up
 * the two required TextViews by id in the inflated source and writes them into the item's
 * package-private fields. unbind clears them and detaches the target.
 */
package com.solrorel.shq.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CustomBasicInforItem_ViewBinding implements Unbinder {
    private CustomBasicInforItem target;

    public CustomBasicInforItem_ViewBinding(CustomBasicInforItem target) {
        this(target, target);
    }

    public CustomBasicInforItem_ViewBinding(CustomBasicInforItem target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view is not a TextView, so the
        // layout must contain both ids.
        target.inforName = Utils.findRequiredViewAsType(source, R.id.infor_name, "field 'inforName'", TextView.class);
        target.inforValue = Utils.findRequiredViewAsType(source, R.id.infor_value, "field 'inforValue'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomBasicInforItem target = this.target;
        // A second unbind is rejected, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inforName = null;
        target.inforValue = null;
    }
}
