/*
 * Butter Knife view binding for PolicySecondDialog: looks up three views by id, in the given view
 * or the dialog window's decor view, and assigns them to the dialog's fields; unbind clears them
 * and may be called only once.
 */
package com.solrorel.shq.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class PolicySecondDialog_ViewBinding implements Unbinder {
  private PolicySecondDialog target;

  public PolicySecondDialog_ViewBinding(PolicySecondDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicySecondDialog_ViewBinding(PolicySecondDialog target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mToPolicyTv = Utils.findRequiredViewAsType(source, R.id.tv_to_policy, "field 'mToPolicyTv'", TextView.class);
    target.mSystemOutTv = Utils.findRequiredViewAsType(source, R.id.tv_system_out, "field 'mSystemOutTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PolicySecondDialog target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.mToPolicyTv = null;
    target.mSystemOutTv = null;
  }
}
