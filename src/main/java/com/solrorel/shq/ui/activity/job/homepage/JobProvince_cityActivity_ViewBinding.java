/*
 * Connects JobProvince_cityActivity to its layout. Title views, a province ScrollView with a
 * LinearLayout, and two ListViews are looked up by id into the activity's fields. The back view
 * gets a click listener that calls the activity's onViewClicked with no argument. unbind clears
 * those fields and the listener, and it throws if the binding was already cleared.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobProvince_cityActivity_ViewBinding implements Unbinder {
  private JobProvince_cityActivity target;

  /**
   * Holds the back view for unbind, separate from the activity's ivBack field, which is nulled
   * first.
   */
  private View ivBackView;

  public JobProvince_cityActivity_ViewBinding(JobProvince_cityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobProvince_cityActivity_ViewBinding(final JobProvince_cityActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // iv_back is resolved twice, here as a typed field and again below for the listener; both
    // lookups return the same view from source.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.provincescrollView = Utils.findRequiredViewAsType(source, R.id.sv_job_province, "field 'provincescrollView'", ScrollView.class);
    target.provincelinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_job_province, "field 'provincelinearLayout'", LinearLayout.class);
    target.citylistvew = Utils.findRequiredViewAsType(source, R.id.lv_job_city, "field 'citylistvew'", ListView.class);
    target.districtlistvew = Utils.findRequiredViewAsType(source, R.id.lv_job_district, "field 'districtlistvew'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so it gets no clicked view; here it is attached only to
        // the back view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JobProvince_cityActivity target = this.target;
    // A second unbind stops here; without this check, ivBackView, nulled by the first call, would
    // throw below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.provincescrollView = null;
    target.provincelinearLayout = null;
    target.citylistvew = null;
    target.districtlistvew = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
