/*
 * Attaches the FreightPhoto screen's views to the activity's fields: a button, the title bar, a
 * photo image view, a larger-image text and a photograph label. Four of them, the btn_login_login
 * button, the back icon, the right title text and larger_image_butt, send clicks to the same
 * onViewClicked, so that method must branch on view id. unbind nulls the eight fields, detaches
 * the four listeners and throws if repeated.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightPhoto_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null then means this binding has already been released.
   */
  private FreightPhoto target;

  /**
   * This and the next three View fields keep the clickable views for listener removal in unbind,
   * separately from the activity's fields.
   */
  private View btnLoginLoginView;

  private View ivBackView;

  private View tvRightTextView;

  private View largerImageButtView;

  public FreightPhoto_ViewBinding(FreightPhoto target) {
    // Uses the window's decor view as the root, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public FreightPhoto_ViewBinding(final FreightPhoto target, View source) {
    this.target = target;

    View view;
    // Any missing id throws at the first failing lookup and leaves the later fields unset.
    view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'BtnLoginLogin' and method 'onViewClicked'");
    target.BtnLoginLogin = Utils.castView(view, R.id.btn_login_login, "field 'BtnLoginLogin'", Button.class);
    btnLoginLoginView = view;
    // Debounced, so a repeat click before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // PhotoImageview is only found and type-checked as an ImageView; it gets no listener.
    target.PhotoImageview = Utils.findRequiredViewAsType(source, R.id.PhotoImageview, "field 'PhotoImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.larger_image_butt, "field 'LargerImageButt' and method 'onViewClicked'");
    // larger_image_butt is cast to TextView, so the layout element must be a TextView or a
    // subclass of it.
    target.LargerImageButt = Utils.castView(view, R.id.larger_image_butt, "field 'LargerImageButt'", TextView.class);
    largerImageButtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPhotograph is bound without a listener, like PhotoImageview.
    target.tvPhotograph = Utils.findRequiredViewAsType(source, R.id.tv_photograph, "field 'tvPhotograph'", TextView.class);
  }

  @Override
  public void unbind() {
    FreightPhoto target = this.target;
    // A second call throws here rather than reaching the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BtnLoginLogin = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.PhotoImageview = null;
    target.LargerImageButt = null;
    target.tvPhotograph = null;

    // Listener removal goes through the binding's references since the activity's fields are
    // already null.
    btnLoginLoginView.setOnClickListener(null);
    btnLoginLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    largerImageButtView.setOnClickListener(null);
    largerImageButtView = null;
  }
}
