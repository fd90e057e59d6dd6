/*
 * Binds the swipe menu layout and five text views of one message row into the holder's fields and
 * clears them in unbind. Lookups throw when an id is missing or the view is of another class.
 * unbind may be called only once, because it drops the target before clearing the fields.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class REMyMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means this binding is already cleared.
   */
  private REMyMessageAdapter.ViewHolder target;

  @UiThread
  public REMyMessageAdapter$ViewHolder_ViewBinding(REMyMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row root must be a SwipeHorizontalMenuLayout with this id, or the lookup throws.
    target.shml = Utils.findRequiredViewAsType(source, R.id.shml_re_mymessage, "field 'shml'", SwipeHorizontalMenuLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_re_mymessage_title, "field 'tvTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_re_mymessage_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_re_mymessage_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_re_mymessage_cancel, "field 'tvCancel'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_re_mymessage_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    REMyMessageAdapter.ViewHolder target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shml = null;
    target.tvTitle = null;
    target.tvCreateTime = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvDelete = null;
  }
}
