/*
 * Binds AmusementIndexActivity's tab container and tab host fields to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field
 * in the message.
 */
package com.solrorel.shq.ui.activity.amusement;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

public class AmusementIndexActivity_ViewBinding implements Unbinder {
  private AmusementIndexActivity target;

  public AmusementIndexActivity_ViewBinding(AmusementIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AmusementIndexActivity_ViewBinding(AmusementIndexActivity target, View source) {
    this.target = target;

    target.mIndexTabcontent = Utils.findRequiredViewAsType(source, R.id.index_tabcontent, "field 'mIndexTabcontent'", FrameLayout.class);
    target.mIndexTabHost = Utils.findRequiredViewAsType(source, R.id.index_tabHost, "field 'mIndexTabHost'", TabFragmentHost.class);
  }

  @Override
  public void unbind() {
    AmusementIndexActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexTabcontent = null;
    target.mIndexTabHost = null;
  }
}
