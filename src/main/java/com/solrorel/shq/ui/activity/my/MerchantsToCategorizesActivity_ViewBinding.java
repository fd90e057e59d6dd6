/*
 * Binds MerchantsToCategorizesActivity's back button, title, two list views and an
 * ErrorLoadingView, and wires only the back button, to the no-argument onViewClicked. The back
 * view stays in ivBackView until unbind detaches its listener, which happens after unbind clears
 * the five activity fields.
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
import com.solrorel.shq.widget.ErrorLoadingView;

public class MerchantsToCategorizesActivity_ViewBinding implements Unbinder {
  private MerchantsToCategorizesActivity target;

  private View ivBackView;

  public MerchantsToCategorizesActivity_ViewBinding(MerchantsToCategorizesActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantsToCategorizesActivity_ViewBinding(final MerchantsToCategorizesActivity target,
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
    // Looked up by the camel-case ids lvParent and lvSeed; the layout must use exactly those ids
    // or the lookup throws.
    target.lvParent = Utils.findRequiredViewAsType(source, R.id.lvParent, "field 'lvParent'", ListView.class);
    target.lvSeed = Utils.findRequiredViewAsType(source, R.id.lvSeed, "field 'lvSeed'", ListView.class);
    // Required like the rest: a layout without errorloadingview makes the constructor throw.
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    MerchantsToCategorizesActivity target = this.target;
    // Rejects a second unbind before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvParent = null;
    target.lvSeed = null;
    target.errorloadingview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
