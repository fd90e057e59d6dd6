/*
 * Binds PerimeterHomeActivity's mTabHost to the index_tabHost view, and clears it again on unbind.
 * The target is set once in the constructor and cleared on the first unbind, so a second unbind
 * throws IllegalStateException.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

public class PerimeterHomeActivity_ViewBinding implements Unbinder {
  private PerimeterHomeActivity target;

  public PerimeterHomeActivity_ViewBinding(PerimeterHomeActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PerimeterHomeActivity_ViewBinding(PerimeterHomeActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or of another type,
    // naming the field in the message.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.index_tabHost, "field 'mTabHost'", TabFragmentHost.class);
  }

  @Override
  public void unbind() {
    PerimeterHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast.
    this.target = null;

    target.mTabHost = null;
  }
}
