/*
 * Binds JobReportActivity's layout into the activity: fourteen views are stored in its fields, and
 * ten views get click listeners that all call onViewClicked with the clicked view. Eight of the
 * clickable views are both fields and click targets, while the back view and butt_tijiao are click
 * targets only. Each clickable view is also kept in a private field here, so unbind can remove its
 * listener after nulling the activity's fields. Lookups run in a fixed order, and the first
 * missing or wrongly typed id throws, leaving the earlier fields set.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobReportActivity_ViewBinding implements Unbinder {
  private JobReportActivity target;

  /**
   * One private reference per clickable view, ten in all. unbind needs them because the back and
   * butt_tijiao views have no field on the activity, and the other fields are nulled before
   * listeners are removed.
   */
  private View tv2View;

  private View tvReportPhonView;

  private View tvReportXujiaView;

  private View tvReportWebxujiaView;

  private View tv4View;

  private View tv6View;

  private View tv7View;

  private View tv8View;

  private View ivBackView;

  private View buttTijiaoView;

  public JobReportActivity_ViewBinding(JobReportActivity target) {
    // The decor view is the default search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JobReportActivity_ViewBinding(final JobReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    // Pattern for the eight views that are both fields and click targets: findRequiredView, then
    // castView to TextView, then save the view and attach the listener. If castView throws, that
    // view gets no listener.
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    // All ten listeners call the same handler, so telling them apart is left to onViewClicked,
    // using the view it is passed; a quick second tap may be dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_phon, "field 'tvReportPhon' and method 'onViewClicked'");
    target.tvReportPhon = Utils.castView(view, R.id.tv_report_phon, "field 'tvReportPhon'", TextView.class);
    tvReportPhonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_xujia, "field 'tvReportXujia' and method 'onViewClicked'");
    target.tvReportXujia = Utils.castView(view, R.id.tv_report_xujia, "field 'tvReportXujia'", TextView.class);
    tvReportXujiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_webxujia, "field 'tvReportWebxujia' and method 'onViewClicked'");
    target.tvReportWebxujia = Utils.castView(view, R.id.tv_report_webxujia, "field 'tvReportWebxujia'", TextView.class);
    tvReportWebxujiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditTexts and tvNumber are plain fields with no listener, so they need no private
    // reference for unbind.
    target.etReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'etReportContent'", EditText.class);
    target.etReportPhon = Utils.findRequiredViewAsType(source, R.id.et_report_phon, "field 'etReportPhon'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // butt_tijiao is only a click target; its view is held just in buttTijiaoView.
    view = Utils.findRequiredView(source, R.id.butt_tijiao, "method 'onViewClicked'");
    buttTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobReportActivity target = this.target;
    // If unbind runs twice, it throws here before the ten null references below would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; the private references keep the views
    // reachable for that second step.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvWhy = null;
    target.tv2 = null;
    target.tvReportPhon = null;
    target.tvReportXujia = null;
    target.tvReportWebxujia = null;
    target.tv4 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.etReportContent = null;
    target.etReportPhon = null;
    target.tvNumber = null;

    // Clearing each listener drops the anonymous listener, and with it its reference to the target
    // captured by the constructor.
    tv2View.setOnClickListener(null);
    tv2View = null;
    tvReportPhonView.setOnClickListener(null);
    tvReportPhonView = null;
    tvReportXujiaView.setOnClickListener(null);
    tvReportXujiaView = null;
    tvReportWebxujiaView.setOnClickListener(null);
    tvReportWebxujiaView = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    buttTijiaoView.setOnClickListener(null);
    buttTijiaoView = null;
  }
}
