/*
 * Fills CommentImgViewHolder.ivPhoto from the iv_photo view when the holder is built, and clears
 * it again on unbind.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class CommentImgViewHolder_ViewBinding implements Unbinder {
    private CommentImgViewHolder target;

    public CommentImgViewHolder_ViewBinding(CommentImgViewHolder target, View source) {
        this.target = target;

        // Binding fails if the layout has no iv_photo view or that view is not a RoundImageView.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    }

    @Override
    public void unbind() {
        CommentImgViewHolder target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
    }
}
