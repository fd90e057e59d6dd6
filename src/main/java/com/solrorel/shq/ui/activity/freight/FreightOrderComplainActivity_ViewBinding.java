/*
 * Connects FreightOrderComplainActivity's view fields to the views in its layout and routes clicks
 * on six of them to the activity's single onViewClicked handler. The constructor looks up each id
 * under a root view, casts it to the field's declared widget type and writes it straight into the
 * activity's fields. Clickable views are also kept in this object's own fields. unbind reverses
 * the work: it clears the activity's fields and detaches every listener attached here, and it may
 * run only once per binding.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightOrderComplainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private FreightOrderComplainActivity target;

  /**
   * Each View field below holds one clickable view so unbind can remove the listener attached to
   * it; views that only display data are not kept here.
   */
  private View view7f090454;

  private View view7f090937;

  private View view7f090938;

  private View view7f090939;

  private View view7f09093a;

  private View view7f090cfb;

  /**
   * Searches from the window's decor view, so every id must be reachable from the activity's
   * content, and the content must already be set on the window or the required lookups fail.
   */
  public FreightOrderComplainActivity_ViewBinding(FreightOrderComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightOrderComplainActivity_ViewBinding(final FreightOrderComplainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying the description string when the id is
    // absent, so a missing id in the layout fails here rather than as a later null dereference;
    // castView then checks the view against ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090454 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession and
    // passes the view to onViewClicked. All six clickable views share that one method, so it has
    // to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views with
    // no click handler, which are not stored in this object.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_freigt_order_complain_category_value, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_order_complain_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_freigt_order_complain_category, "field 'rlCategory'", RelativeLayout.class);
    view7f090937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_pop_freight_order_detail_evaluate, "field 'etEvaluate'", EditText.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_freigt_order_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_freigt_order_driver, "field 'tvDriver'", TextView.class);
    target.tvCarCategory = Utils.findRequiredViewAsType(source, R.id.tv_freigt_order_car_category, "field 'tvCarCategory'", TextView.class);
    target.ivIamge1 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_order_complain_iamge1, "field 'ivIamge1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_order_complain_iamge1, "field 'rlIamge1' and method 'onViewClicked'");
    target.rlIamge1 = Utils.castView(view, R.id.rl_freigt_order_complain_iamge1, "field 'rlIamge1'", RelativeLayout.class);
    view7f090938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIamge2 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_order_complain_iamge2, "field 'ivIamge2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_order_complain_iamge2, "field 'rlIamge2' and method 'onViewClicked'");
    target.rlIamge2 = Utils.castView(view, R.id.rl_freigt_order_complain_iamge2, "field 'rlIamge2'", RelativeLayout.class);
    view7f090939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIamge3 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_order_complain_iamge3, "field 'ivIamge3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_order_complain_iamge3, "field 'rlIamge3' and method 'onViewClicked'");
    target.rlIamge3 = Utils.castView(view, R.id.rl_freigt_order_complain_iamge3, "field 'rlIamge3'", RelativeLayout.class);
    view7f09093a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The action view is bound last and goes through the same onViewClicked as the back button,
    // the category row and the three image slots.
    view = Utils.findRequiredView(source, R.id.tv_freigt_order_complain_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_freigt_order_complain_action, "field 'tvAction'", TextView.class);
    view7f090cfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and clears it before anything else, so a repeated unbind throws instead of
    // touching a released activity twice.
    FreightOrderComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so activity code that
    // runs after unbind must not use these fields.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvCategory = null;
    target.rlCategory = null;
    target.etEvaluate = null;
    target.tvSerialNumber = null;
    target.tvDriver = null;
    target.tvCarCategory = null;
    target.ivIamge1 = null;
    target.rlIamge1 = null;
    target.ivIamge2 = null;
    target.rlIamge2 = null;
    target.ivIamge3 = null;
    target.rlIamge3 = null;
    target.tvAction = null;

    // Listeners are detached through the kept view references because each anonymous listener
    // holds the final target parameter and would otherwise keep the activity reachable from its
    // view.
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
    view7f090937.setOnClickListener(null);
    view7f090937 = null;
    view7f090938.setOnClickListener(null);
    view7f090938 = null;
    view7f090939.setOnClickListener(null);
    view7f090939 = null;
    view7f09093a.setOnClickListener(null);
    view7f09093a = null;
    view7f090cfb.setOnClickListener(null);
    view7f090cfb = null;
  }
}
