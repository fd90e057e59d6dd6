/*
 * Binds a complaint form: the title, order code, remarks input, two photo slots and complaint-type
 * label go into the activity. Five views (both photos, the type label, back and submit) forward
 * taps to one onViewClicked(View), which has to branch on the view's id. Back and submit are
 * click-only and are kept solely in this binder. unbind() nulls six target fields and five
 * listener holders, in that order, and can run only once.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class REComplaintsActivity_ViewBinding implements Unbinder {
  private REComplaintsActivity target;

  /**
   * Five holders, one per clickable view. Three of those views are also target fields, and two
   * exist only here.
   */
  private View ivReComplaintsImg1View;

  private View ivReComplaintsImg2View;

  private View tvReComplaintsComplainttypeView;

  private View ivBackView;

  private View tvReComplaintsSubmitView;

  public REComplaintsActivity_ViewBinding(REComplaintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public REComplaintsActivity_ViewBinding(final REComplaintsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrdercode = Utils.findRequiredViewAsType(source, R.id.tv_ordercode, "field 'tvOrdercode'", TextView.class);
    // The remarks EditText is bound for reading its text. It gets no listener here.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // ivImg1 is the field name while the id is iv_re_complaints_img1, and the description string
    // uses the field name in any error.
    view = Utils.findRequiredView(source, R.id.iv_re_complaints_img1, "field 'ivImg1' and method 'onViewClicked'");
    // castView fails if the photo slot in the layout is not an ImageView.
    target.ivImg1 = Utils.castView(view, R.id.iv_re_complaints_img1, "field 'ivImg1'", ImageView.class);
    ivReComplaintsImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_re_complaints_img2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.iv_re_complaints_img2, "field 'ivImg2'", ImageView.class);
    ivReComplaintsImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The complaint-type label is both a field, so the activity can set its text, and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_re_complaints_complainttype, "field 'tvComplainttype' and method 'onViewClicked'");
    target.tvComplainttype = Utils.castView(view, R.id.tv_re_complaints_complainttype, "field 'tvComplainttype'", TextView.class);
    tvReComplaintsComplainttypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and submit are not stored on the target, so only their listeners tie them to the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit clicks go through the same debouncing listener, so a quick double tap reaches
    // onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_re_complaints_submit, "method 'onViewClicked'");
    tvReComplaintsSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    REComplaintsActivity target = this.target;
    // Stops a second unbind before it can null fields again or call a method on an already-cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrdercode = null;
    target.etRemarks = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.tvComplainttype = null;

    // Detaches all five listeners so the views no longer reach the activity through the captured
    // target.
    ivReComplaintsImg1View.setOnClickListener(null);
    ivReComplaintsImg1View = null;
    ivReComplaintsImg2View.setOnClickListener(null);
    ivReComplaintsImg2View = null;
    tvReComplaintsComplainttypeView.setOnClickListener(null);
    tvReComplaintsComplainttypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvReComplaintsSubmitView.setOnClickListener(null);
    tvReComplaintsSubmitView = null;
  }
}
