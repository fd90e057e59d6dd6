/*
 * Wires REOrderFragment to its layout. Ten views are looked up and set on the fragment's fields,
 * and seven views get a debounced click listener that forwards the clicked view to onViewClicked.
 * The binding keeps the seven click views in private fields so unbind can remove their listeners
 * after it nulls the fragment's fields. unbind may run only once.
 */
package com.solrorel.shq.ui.fragment.runningerrands.initiate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Binds the views and clicks of the screen (ButterKnife generated form); a required lookup throws if its id is missing from the layout.
 */
public class REOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding is already cleared.
   */
  private REOrderFragment target;

  /**
   * Each of the seven view fields below holds one click view, kept only so unbind can take its
   * listener off.
   */
  private View view7ff07ea5;

  private View view7f16f3f8;

  private View view7fe713dd;

  private View view7f3ed973;

  private View view7fb7e49b;

  private View view7fdf23e4;

  private View view7f1beae4;

  @UiThread
  public REOrderFragment_ViewBinding(final REOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_message is found twice: here for the ivMessage field and again below as a click source.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.rgRadiogroup = Utils.findRequiredViewAsType(source, R.id.rg_re_order, "field 'rgRadiogroup'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_re_order_all, "field 'rbAll'", RadioButton.class);
    target.rbRunningerrandsnow = Utils.findRequiredViewAsType(source, R.id.rb_re_order_runningerrandsnow, "field 'rbRunningerrandsnow'", RadioButton.class);
    target.rbCancel = Utils.findRequiredViewAsType(source, R.id.rb_re_order_cancel, "field 'rbCancel'", RadioButton.class);
    target.rbTocomplete = Utils.findRequiredViewAsType(source, R.id.rb_re_order_tocomplete, "field 'rbTocomplete'", RadioButton.class);
    target.ivCursor = Utils.findRequiredViewAsType(source, R.id.iv_re_order_cursor, "field 'ivCursor'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_re_order, "field 'mViewPager'", ViewPager.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    // Click sources use findRequiredView without a cast, since only View.setOnClickListener is
    // needed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7ff07ea5 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its re-enable step has
    // run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so the single onViewClicked can tell the seven sources apart, for
        // example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    view7f16f3f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons bound as fields above are looked up again here for their clicks; both
    // lookups return the same view.
    view = Utils.findRequiredView(source, R.id.rb_re_order_all, "method 'onViewClicked'");
    view7fe713dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rb_re_order_forthepayment is only a click source and no fragment field holds it. The layout
    // must still contain the id, or this lookup throws.
    view = Utils.findRequiredView(source, R.id.rb_re_order_forthepayment, "method 'onViewClicked'");
    view7f3ed973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_re_order_runningerrandsnow, "method 'onViewClicked'");
    view7fb7e49b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_re_order_cancel, "method 'onViewClicked'");
    view7fdf23e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_re_order_tocomplete, "method 'onViewClicked'");
    view7f1beae4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    REOrderFragment target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.rgRadiogroup = null;
    target.rbAll = null;
    target.rbRunningerrandsnow = null;
    target.rbCancel = null;
    target.rbTocomplete = null;
    target.ivCursor = null;
    target.mViewPager = null;
    target.tvData = null;

    // Listeners come off only after the fields are nulled; until here the kept views still call
    // into the fragment.
    view7ff07ea5.setOnClickListener(null);
    view7ff07ea5 = null;
    view7f16f3f8.setOnClickListener(null);
    view7f16f3f8 = null;
    view7fe713dd.setOnClickListener(null);
    view7fe713dd = null;
    view7f3ed973.setOnClickListener(null);
    view7f3ed973 = null;
    view7fb7e49b.setOnClickListener(null);
    view7fb7e49b = null;
    view7fdf23e4.setOnClickListener(null);
    view7fdf23e4 = null;
    view7f1beae4.setOnClickListener(null);
    view7f1beae4 = null;
  }
}
