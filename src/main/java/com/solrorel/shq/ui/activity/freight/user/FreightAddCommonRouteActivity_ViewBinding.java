/*
 * Connects the views of the add-common-route screen to fields of FreightAddCommonRouteActivity and
 * sends clicks on four of them to its onViewClicked(View). The constructor looks up each view by
 * id under a root view and stores it in the activity's field. For clickable views it also keeps
 * the view here, so that unbind can detach the listener later. unbind clears every activity field
 * and listener, and it may run only once per binding. The activity's view fields are therefore
 * usable only between construction and unbind.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightAddCommonRouteActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private FreightAddCommonRouteActivity target;

  /**
   * Each *View field below holds a view that was given a click listener. It is kept only so unbind
   * can reset that listener to null.
   */
  private View ivBackView;

  private View llAddCommonRouteSelectedStartView;

  private View btnAddCommonRouteSaveView;

  private View llAddCommonRouteSelectedEndView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set. Otherwise
   * every required lookup below throws.
   */
  public FreightAddCommonRouteActivity_ViewBinding(FreightAddCommonRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightAddCommonRouteActivity_ViewBinding(final FreightAddCommonRouteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced listener: rapid repeat clicks are dropped before they reach onViewClicked. The
    // anonymous class captures target, so the view keeps the activity reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a cast and fails when the found view is not
    // a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvAddCommonRouteStartName = Utils.findRequiredViewAsType(source, R.id.tv_add_common_route_start_name, "field 'tvAddCommonRouteStartName'", TextView.class);
    target.tvAddCommonRouteStartPhone = Utils.findRequiredViewAsType(source, R.id.tv_add_common_route_start_phone, "field 'tvAddCommonRouteStartPhone'", TextView.class);
    target.llUnselectedEnd = Utils.findRequiredViewAsType(source, R.id.ll_unselected_end, "field 'llUnselectedEnd'", LinearLayout.class);
    target.tvAddCommonRouteStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_add_common_route_start_location, "field 'tvAddCommonRouteStartLocation'", TextView.class);
    target.tvAddCommonRouteEndName = Utils.findRequiredViewAsType(source, R.id.tv_add_common_route_end_name, "field 'tvAddCommonRouteEndName'", TextView.class);
    target.tvAddCommonRouteEndPhone = Utils.findRequiredViewAsType(source, R.id.tv_add_common_route_end_phone, "field 'tvAddCommonRouteEndPhone'", TextView.class);
    target.tvAddCommonRouteEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_add_common_route_end_location, "field 'tvAddCommonRouteEndLocation'", TextView.class);
    target.llAddCommonRouteUnselectedStart = Utils.findRequiredViewAsType(source, R.id.ll_add_common_route_unselected_start, "field 'llAddCommonRouteUnselectedStart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_common_route_selected_start, "field 'llAddCommonRouteSelectedStart' and method 'onViewClicked'");
    target.llAddCommonRouteSelectedStart = Utils.castView(view, R.id.ll_add_common_route_selected_start, "field 'llAddCommonRouteSelectedStart'", LinearLayout.class);
    llAddCommonRouteSelectedStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_common_route_save, "field 'btnAddCommonRouteSave' and method 'onViewClicked'");
    target.btnAddCommonRouteSave = Utils.castView(view, R.id.btn_add_common_route_save, "field 'btnAddCommonRouteSave'", Button.class);
    btnAddCommonRouteSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is wired for clicks only. No activity field receives it, so unbind has only its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.ll_add_common_route_selected_end, "method 'onViewClicked'");
    llAddCommonRouteSelectedEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightAddCommonRouteActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvAddCommonRouteStartName = null;
    target.tvAddCommonRouteStartPhone = null;
    target.llUnselectedEnd = null;
    target.tvAddCommonRouteStartLocation = null;
    target.tvAddCommonRouteEndName = null;
    target.tvAddCommonRouteEndPhone = null;
    target.tvAddCommonRouteEndLocation = null;
    target.llAddCommonRouteUnselectedStart = null;
    target.llAddCommonRouteSelectedStart = null;
    target.btnAddCommonRouteSave = null;

    // Resetting the listeners drops the views' references to the activity, which the anonymous
    // listeners captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAddCommonRouteSelectedStartView.setOnClickListener(null);
    llAddCommonRouteSelectedStartView = null;
    btnAddCommonRouteSaveView.setOnClickListener(null);
    btnAddCommonRouteSaveView = null;
    llAddCommonRouteSelectedEndView.setOnClickListener(null);
    llAddCommonRouteSelectedEndView = null;
  }
}
