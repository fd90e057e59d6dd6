/*
 * Binds CommunicationPageActivity's back button, title views, a ListView, a text input and a send
 * view into the activity's fields. Clicks on the back view and on textsend go to onViewClicked
 * with the clicked view. Both clickable views are also fields on the activity, and the copies kept
 * here let unbind remove the listeners after those fields are nulled. unbind runs once; a second
 * call throws.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CommunicationPageActivity_ViewBinding implements Unbinder {
  private CommunicationPageActivity target;

  private View ivBackView;

  private View textsendView;

  public CommunicationPageActivity_ViewBinding(CommunicationPageActivity target) {
    // Uses the window's decor view as the search root, so this must be called after the layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicationPageActivity_ViewBinding(final CommunicationPageActivity target,
      View source) {
    this.target = target;

    View view;
    // Binding starts with the back view, so a layout missing iv_back fails before any other field
    // is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.communicationlistview = Utils.findRequiredViewAsType(source, R.id.communicationlistview, "field 'communicationlistview'", ListView.class);
    target.etSendcontext = Utils.findRequiredViewAsType(source, R.id.et_sendcontext, "field 'etSendcontext'", EditText.class);
    // The send view's listener shares the back view's handler; onViewClicked gets the view and can
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.textsend, "field 'textsend' and method 'onViewClicked'");
    target.textsend = Utils.castView(view, R.id.textsend, "field 'textsend'", TextView.class);
    textsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationPageActivity target = this.target;
    // Rejects a second unbind before ivBackView and textsendView, already null, would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.communicationlistview = null;
    target.etSendcontext = null;
    target.textsend = null;

    // The listeners are removed last, through private copies, because the activity's ivBack and
    // textsend were just nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    textsendView.setOnClickListener(null);
    textsendView = null;
  }
}
