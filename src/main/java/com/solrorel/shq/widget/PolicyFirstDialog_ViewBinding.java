/*
 * Butter Knife view binding for PolicyFirstDialog: the constructor looks up four views by id and
 * stores them in the dialog's fields, and unbind sets those fields back to null. Each lookup fails
 * with an exception naming the field when the view is missing or of another type.
 */
package com.solrorel.shq.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class PolicyFirstDialog_ViewBinding implements Unbinder {
  private PolicyFirstDialog target;

  public PolicyFirstDialog_ViewBinding(PolicyFirstDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyFirstDialog_ViewBinding(PolicyFirstDialog target, View source) {
    this.target = target;

    target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_enter'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tv_close'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PolicyFirstDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_enter = null;
    target.tv_close = null;
    target.tv_content = null;
    target.cbChoose = null;
  }
}
