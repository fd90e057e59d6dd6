/*
 * Binds ReSnachtReputationActivity's view fields to views found by id under a source view.
 * Butterknife's Utils throws if a required view is missing or has the wrong type. The back and
 * details buttons both pass debounced clicks to the activity's onViewClicked, and their views are
 * kept so unbind can remove the listeners. unbind clears every bound field and may run only once.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.widget.StarRatingBar;

public class ReSnachtReputationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have been released.
   */
  private ReSnachtReputationActivity target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131297364;

  /**
   * Details button view, kept for the same reason as the back button.
   */
  private View view2131296583;

  /**
   * Searches under the window's decor view, so every id must be in the activity's own layout.
   */
  public ReSnachtReputationActivity_ViewBinding(ReSnachtReputationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReSnachtReputationActivity_ViewBinding(final ReSnachtReputationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; it is used in the error message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297364 = view;
    // The debouncing listener drops taps that follow too closely, so one quick double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSnachtServicePf = Utils.findRequiredViewAsType(source, R.id.tv_snacht_service_pf, "field 'tvSnachtServicePf'", TextView.class);
    target.tv_lev = Utils.findRequiredViewAsType(source, R.id.tv_snacht_service_lev, "field 'tv_lev'", TextView.class);
    target.starratingbar5 = Utils.findRequiredViewAsType(source, R.id.starratingbar5, "field 'starratingbar5'", StarRatingBar.class);
    target.tvSnachtPfFivestar = Utils.findRequiredViewAsType(source, R.id.tv_snacht_pf_fivestar, "field 'tvSnachtPfFivestar'", TextView.class);
    target.starratingbar4 = Utils.findRequiredViewAsType(source, R.id.starratingbar4, "field 'starratingbar4'", StarRatingBar.class);
    target.tvSnachtPfFourstar = Utils.findRequiredViewAsType(source, R.id.tv_snacht_pf_fourstar, "field 'tvSnachtPfFourstar'", TextView.class);
    target.starratingbar3 = Utils.findRequiredViewAsType(source, R.id.starratingbar3, "field 'starratingbar3'", StarRatingBar.class);
    target.tvSnachtPfThreestar = Utils.findRequiredViewAsType(source, R.id.tv_snacht_pf_threestar, "field 'tvSnachtPfThreestar'", TextView.class);
    target.starratingbar2 = Utils.findRequiredViewAsType(source, R.id.starratingbar2, "field 'starratingbar2'", StarRatingBar.class);
    target.tvSnachtPfTwostar = Utils.findRequiredViewAsType(source, R.id.tv_snacht_pf_twostar, "field 'tvSnachtPfTwostar'", TextView.class);
    target.starratingbar = Utils.findRequiredViewAsType(source, R.id.starratingbar, "field 'starratingbar'", StarRatingBar.class);
    target.tvSnachtPfOnestar = Utils.findRequiredViewAsType(source, R.id.tv_snacht_pf_onestar, "field 'tvSnachtPfOnestar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_snacht_pf_details, "field 'btnSnachtPfDetails' and method 'onViewClicked'");
    target.btnSnachtPfDetails = Utils.castView(view, R.id.btn_snacht_pf_details, "field 'btnSnachtPfDetails'", Button.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCircleimageview = Utils.findRequiredViewAsType(source, R.id.circleimageview, "field 'mCircleimageview'", CircleImageView.class);
  }

  @Override public void unbind() {
    ReSnachtReputationActivity target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSnachtServicePf = null;
    target.tv_lev = null;
    target.starratingbar5 = null;
    target.tvSnachtPfFivestar = null;
    target.starratingbar4 = null;
    target.tvSnachtPfFourstar = null;
    target.starratingbar3 = null;
    target.tvSnachtPfThreestar = null;
    target.starratingbar2 = null;
    target.tvSnachtPfTwostar = null;
    target.starratingbar = null;
    target.tvSnachtPfOnestar = null;
    target.btnSnachtPfDetails = null;
    target.mCircleimageview = null;

    // Removing the listeners stops the kept views from calling back into the activity after
    // unbind.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
