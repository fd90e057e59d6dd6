/*
 * Butter Knife binding: looks up the icon and text views of a CustomMenuLinnerLayout by id on
 * construction and clears both fields on unbind.
 */
package com.solrorel.shq.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CustomMenuLinnerLayout_ViewBinding implements Unbinder {
    private CustomMenuLinnerLayout target;

    public CustomMenuLinnerLayout_ViewBinding(CustomMenuLinnerLayout target) {
        // The target view is itself the root searched for the child ids.
        this(target, target);
    }

    public CustomMenuLinnerLayout_ViewBinding(CustomMenuLinnerLayout target, View source) {
        this.target = target;

        // A missing id or wrong view type fails right here with an exception naming the field.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconImageView'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomMenuLinnerLayout target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImageView = null;
        target.tvContent = null;
    }
}
