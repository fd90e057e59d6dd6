/*
 * Looks up the tab host by id in the activity's decor view and assigns it to the activity's
 * mTabHost field. unbind clears that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

public class FreightOrderActivity_ViewBinding implements Unbinder {
  private FreightOrderActivity target;

  public FreightOrderActivity_ViewBinding(FreightOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightOrderActivity_ViewBinding(FreightOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TabFragmentHost,
    // naming the field in its message.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.index_tabHost, "field 'mTabHost'", TabFragmentHost.class);
  }

  @Override
  public void unbind() {
    FreightOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
  }
}
