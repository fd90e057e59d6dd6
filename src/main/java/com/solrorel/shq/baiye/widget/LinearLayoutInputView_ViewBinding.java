/*
 * Finds four child views of a LinearLayoutInputView by resource id and stores them in their
 * fields, then sets them back to null on unbind; any id missing from the layout throws when
 * binding.
 */
package com.solrorel.shq.baiye.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class LinearLayoutInputView_ViewBinding implements Unbinder {
  private LinearLayoutInputView target;

  public LinearLayoutInputView_ViewBinding(LinearLayoutInputView target) {
    // The view is both the target and the tree that is searched for its children.
    this(target, target);
  }

  public LinearLayoutInputView_ViewBinding(LinearLayoutInputView target, View source) {
    this.target = target;

    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    // No type is checked for this one, so the child with id view may be any kind of View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    LinearLayoutInputView target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.imageview = null;
    target.edittext = null;
    target.view = null;
  }
}
