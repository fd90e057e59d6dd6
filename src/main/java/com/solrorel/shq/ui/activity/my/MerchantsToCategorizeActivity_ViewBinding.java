/*
 * Binds MerchantsToCategorizeActivity's back button, title and two list views, lv_parent and
 * lv_seed, and sends back-button taps to onViewClicked with no argument. Only one view is
 * clickable, so the handler needs no view to tell taps apart. Unbind nulls the four fields, then
 * detaches the back listener.
 */
package com.solrorel.shq.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class MerchantsToCategorizeActivity_ViewBinding implements Unbinder {
  private MerchantsToCategorizeActivity target;

  /**
   * The single clickable view, kept so unbind can remove its listener.
   */
  private View ivBackView;

  public MerchantsToCategorizeActivity_ViewBinding(MerchantsToCategorizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantsToCategorizeActivity_ViewBinding(final MerchantsToCategorizeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The ids here are lv_parent and lv_seed, unlike the lvParent and lvSeed ids in
    // MerchantsToCategorizesActivity's binding, so the two activities cannot share a layout.
    target.lvParent = Utils.findRequiredViewAsType(source, R.id.lv_parent, "field 'lvParent'", ListView.class);
    target.lvSeed = Utils.findRequiredViewAsType(source, R.id.lv_seed, "field 'lvSeed'", ListView.class);
  }

  @Override
  public void unbind() {
    MerchantsToCategorizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvParent = null;
    target.lvSeed = null;

    // Clears the listener, which holds target, before dropping the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
