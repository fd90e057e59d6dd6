/*
 * Binds ShqClassFragment's search icon, view pager, four text tabs, a container and a cursor image
 * into its fields. Only the search icon and the tvBaihuo and tvQita tabs get click listeners, and
 * all three call the same onViewClicked. The tvCanyin and tvShenghuo fields are bound without any
 * handler. unbind nulls all eight fields and detaches the three listeners.
 */
package com.solrorel.shq.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ShqClassFragment_ViewBinding implements Unbinder {
  private ShqClassFragment target;

  private View ivSearchView;

  private View tvBaihuoView;

  private View tvQitaView;

  /**
   * target is final because the anonymous listeners capture it. Lookups throw if an id is absent
   * or has the wrong type.
   */
  public ShqClassFragment_ViewBinding(final ShqClassFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager's id is fra_shq_classfy_viewPager, which differs from the field name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fra_shq_classfy_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_baihuo, "field 'tvBaihuo' and method 'onViewClicked'");
    target.tvBaihuo = Utils.castView(view, R.id.tv_baihuo, "field 'tvBaihuo'", TextView.class);
    tvBaihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for access only; a tap on this view does not reach onViewClicked.
    target.tvCanyin = Utils.findRequiredViewAsType(source, R.id.tv_canyin, "field 'tvCanyin'", TextView.class);
    target.tvShenghuo = Utils.findRequiredViewAsType(source, R.id.tv_shenghuo, "field 'tvShenghuo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qita, "field 'tvQita' and method 'onViewClicked'");
    target.tvQita = Utils.castView(view, R.id.tv_qita, "field 'tvQita'", TextView.class);
    tvQitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.ivCursor = Utils.findRequiredViewAsType(source, R.id.iv_cursor, "field 'ivCursor'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShqClassFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.viewPager = null;
    target.tvBaihuo = null;
    target.tvCanyin = null;
    target.tvShenghuo = null;
    target.tvQita = null;
    target.linearLayout1 = null;
    target.ivCursor = null;

    // Clearing these listeners stops them from calling back into the fragment after unbind.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvBaihuoView.setOnClickListener(null);
    tvBaihuoView = null;
    tvQitaView.setOnClickListener(null);
    tvQitaView = null;
  }
}
