/*
 * Binds the shop message screen's views and routes clicks to onClick. Three views get a debouncing
 * listener: the back image, which is also stored in a field, and two message entries, which are
 * only clicked and never stored in the activity. Two title views are plain lookups. Each lookup
 * throws with the quoted description when its view is missing or of the wrong type. unbind,
 * allowed once, clears the fields and removes the three listeners.
 */
package com.solrorel.shq.baiye.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solrorel.shq.R;

public class ShopMessageActivity_ViewBinding implements Unbinder {
  private ShopMessageActivity target;

  private View heatBackeView;

  private View messageBaseView;

  private View messageOtherView;

  @UiThread
  public ShopMessageActivity_ViewBinding(ShopMessageActivity target) {
    // Uses the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMessageActivity_ViewBinding(final ShopMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.heat_backe, "field 'heatBacke' and method 'onClick'");
    target.heatBacke = Utils.castView(view, R.id.heat_backe, "field 'heatBacke'", ImageView.class);
    heatBackeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required only for its click, so it is kept just in this binding, for unbind to reach.
    view = Utils.findRequiredView(source, R.id.message_base, "method 'onClick'");
    messageBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onClick, which must tell them apart by the view
        // passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_other, "method 'onClick'");
    messageOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBasetitle = Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'llBasetitle'", LinearLayout.class);
    target.tvBasetitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'tvBasetitleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMessageActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heatBacke = null;
    target.llBasetitle = null;
    target.tvBasetitleTitle = null;

    // The two message entries have no activity field to clear, but their listeners are removed
    // too, so no view keeps a reference to the activity.
    heatBackeView.setOnClickListener(null);
    heatBackeView = null;
    messageBaseView.setOnClickListener(null);
    messageBaseView = null;
    messageOtherView.setOnClickListener(null);
    messageOtherView = null;
  }
}
