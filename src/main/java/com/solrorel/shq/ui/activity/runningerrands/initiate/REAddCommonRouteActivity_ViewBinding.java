/*
 * Connects REAddCommonRouteActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It also attaches debouncing click listeners that forward the
 * save, back and both picker views to onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class REAddCommonRouteActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private REAddCommonRouteActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners; this one
   * holds the save view.
   */
  private View view2131300105;

  private View view2131297364;

  private View view2131297976;

  private View view2131297975;

  @UiThread
  public REAddCommonRouteActivity_ViewBinding(REAddCommonRouteActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public REAddCommonRouteActivity_ViewBinding(final REAddCommonRouteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInitiateAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_addcommonroute_initiate_address, "field 'tvInitiateAddress'", TextView.class);
    target.tvInitiateName = Utils.findRequiredViewAsType(source, R.id.tv_re_addcommonroute_initiate_name, "field 'tvInitiateName'", TextView.class);
    target.tvInitiateMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_addcommonroute_initiate_mobile, "field 'tvInitiateMobile'", TextView.class);
    target.rlInitiateHasChosen = Utils.findRequiredViewAsType(source, R.id.rl_re_addcommonroute_initiate_haschosen, "field 'rlInitiateHasChosen'", RelativeLayout.class);
    target.tvInitiateNotToChoose = Utils.findRequiredViewAsType(source, R.id.tv_re_addcommonroute_initiate_nottochoose, "field 'tvInitiateNotToChoose'", TextView.class);
    target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_addcommonroute_charge_address, "field 'tvChargeAddress'", TextView.class);
    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_re_addcommonroute_charge_name, "field 'tvChargeName'", TextView.class);
    target.tvChargeMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_addcommonroute_charge_mobile, "field 'tvChargeMobile'", TextView.class);
    target.rlChargeHasChosen = Utils.findRequiredViewAsType(source, R.id.rl_re_addcommonroute_charge_haschosen, "field 'rlChargeHasChosen'", RelativeLayout.class);
    target.tvChargeNotToChoose = Utils.findRequiredViewAsType(source, R.id.tv_re_addcommonroute_charge_nottochoose, "field 'tvChargeNotToChoose'", TextView.class);
    // The save view is both a bound field and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_re_addcommonroute_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_re_addcommonroute_save, "field 'tvSave'", TextView.class);
    view2131300105 = view;
    // The debouncing listener drops clicks that arrive before the re-enable posted after a handled
    // click, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, the shipping picker and the receiving picker get only a listener and no activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_addcommonroute_initiate_select, "method 'onViewClicked'");
    view2131297976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_addcommonroute_charge_select, "method 'onViewClicked'");
    view2131297975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    REAddCommonRouteActivity target = this.target;
    // A second call fails at once instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInitiateAddress = null;
    target.tvInitiateName = null;
    target.tvInitiateMobile = null;
    target.rlInitiateHasChosen = null;
    target.tvInitiateNotToChoose = null;
    target.tvChargeAddress = null;
    target.tvChargeName = null;
    target.tvChargeMobile = null;
    target.rlChargeHasChosen = null;
    target.tvChargeNotToChoose = null;
    target.tvSave = null;

    // Removing the listeners drops each view's hold on the anonymous listener classes and, through
    // them, on the activity.
    view2131300105.setOnClickListener(null);
    view2131300105 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297976.setOnClickListener(null);
    view2131297976 = null;
    view2131297975.setOnClickListener(null);
    view2131297975 = null;
  }
}
