/*
 * ButterKnife binding class for CustomMenuRelativeLayout. The constructor resolves two ImageViews
 * and two TextViews by id in the source view and assigns them to the row's fields. unbind nulls
 * them and detaches the target. The single-argument form uses the row itself as the source.
 */
package com.solrorel.shq.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CustomMenuRelativeLayout_ViewBinding implements Unbinder {
    private CustomMenuRelativeLayout target;

    public CustomMenuRelativeLayout_ViewBinding(CustomMenuRelativeLayout target) {
        this(target, target);
    }

    public CustomMenuRelativeLayout_ViewBinding(CustomMenuRelativeLayout target, View source) {
        this.target = target;

        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        // The title field is bound from the tv_titile id, so the layout must use exactly that id
        // or the required lookup throws.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvContent'", TextView.class);
        target.tvMsgNumb = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumb'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomMenuRelativeLayout target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.rightImg = null;
        target.tvContent = null;
        target.tvMsgNumb = null;
    }
}
