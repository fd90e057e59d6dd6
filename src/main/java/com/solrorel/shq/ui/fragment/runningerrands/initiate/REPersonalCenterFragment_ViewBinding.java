/*
 * Wires REPersonalCenterFragment to its layout. Five views are set on the fragment's fields, among
 * them a CircleImageView for the head portrait. Eleven views get a debounced click listener that
 * hands the clicked view to the fragment's onViewClicked. The binding keeps those eleven views in
 * private fields, so unbind can take their listeners off after it nulls the fragment's fields.
 */
package com.solrorel.shq.ui.fragment.runningerrands.initiate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;

/**
 * Binds the views and clicks of the screen (ButterKnife generated form); a required lookup throws if its id is missing from the layout.
 */
public class REPersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a repeated unbind fail.
   */
  private REPersonalCenterFragment target;

  /**
   * There is one view field per click source, eleven in all, held only for unbind.
   */
  private View view7ff07ea5;

  private View view7f521584;

  private View view7ffffca0;

  private View view7f53a05a;

  private View view7f9fc21b;

  private View view7f02b58b;

  private View view7f853f75;

  private View view7f84f12e;

  private View view7f08cc73;

  private View view7fad87cf;

  private View view7f7b3adb;

  @UiThread
  public REPersonalCenterFragment_ViewBinding(final REPersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // If any id is missing or its view is not of the named class, the lookup throws
    // IllegalStateException with the quoted field in its message, and the constructor stops part
    // way.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cast checks against the app's CircleImageView, so the layout must use that class or a
    // subclass of it.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // ll_Common_route is both the llCommonRoute field and, further down, a click source; both
    // lookups find the same view.
    target.llCommonRoute = Utils.findRequiredViewAsType(source, R.id.ll_Common_route, "field 'llCommonRoute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7ff07ea5 = view;
    // While one debounced click is pending, further taps are dropped, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven handlers call the same onViewClicked with the view, so the fragment has to
        // branch on that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Common_route, "method 'onViewClicked'");
    view7f521584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the click views have no field in the fragment; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.ll_re_personalcenter_mymessage, "method 'onViewClicked'");
    view7ffffca0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_personalcenter_myrevenue, "method 'onViewClicked'");
    view7f53a05a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_re_personalcenter_all is found as a plain View, so any view class in the layout works as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_re_personalcenter_all, "method 'onViewClicked'");
    view7f9fc21b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_personalcenter_forthepayment, "method 'onViewClicked'");
    view7f02b58b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_personalcenter_runningerrandsnow, "method 'onViewClicked'");
    view7f853f75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_personalcenter_forthegoods, "method 'onViewClicked'");
    view7f84f12e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_personalcenter_tocomplete, "method 'onViewClicked'");
    view7f08cc73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_personalcenter_help, "method 'onViewClicked'");
    view7fad87cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_personalcenter_service, "method 'onViewClicked'");
    view7f7b3adb = view;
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
    REPersonalCenterFragment target = this.target;
    // Nulling target first makes a second unbind throw above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five field views are nulled on the fragment; the eleven click views live in this
    // binding.
    target.tvTitle = null;
    target.ivHeadPortrait = null;
    target.tvName = null;
    target.tvMobile = null;
    target.llCommonRoute = null;

    // Each listener is cleared before its view reference is dropped, so the views no longer call
    // into the unbound fragment.
    view7ff07ea5.setOnClickListener(null);
    view7ff07ea5 = null;
    view7f521584.setOnClickListener(null);
    view7f521584 = null;
    view7ffffca0.setOnClickListener(null);
    view7ffffca0 = null;
    view7f53a05a.setOnClickListener(null);
    view7f53a05a = null;
    view7f9fc21b.setOnClickListener(null);
    view7f9fc21b = null;
    view7f02b58b.setOnClickListener(null);
    view7f02b58b = null;
    view7f853f75.setOnClickListener(null);
    view7f853f75 = null;
    view7f84f12e.setOnClickListener(null);
    view7f84f12e = null;
    view7f08cc73.setOnClickListener(null);
    view7f08cc73 = null;
    view7fad87cf.setOnClickListener(null);
    view7fad87cf = null;
    view7f7b3adb.setOnClickListener(null);
    view7f7b3adb = null;
  }
}
