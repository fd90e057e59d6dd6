/*
 * Finds the edit-route form's views by id and assigns them to the activity's package-private
 * fields, wiring only the back button's click to onViewClicked. The one-argument constructor
 * searches the window's decor view, and any id missing from the layout makes the lookup throw.
 * unbind clears all nine fields and the back listener, and it throws if called a second time.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightOrderEditRouteActivity_ViewBinding implements Unbinder {
  private FreightOrderEditRouteActivity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view2131297364;

  public FreightOrderEditRouteActivity_ViewBinding(FreightOrderEditRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightOrderEditRouteActivity_ViewBinding(final FreightOrderEditRouteActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is independent, so the order of these assignments does not matter; a view of the
    // wrong widget type makes the cast fail at bind time.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_edit_route_money, "field 'tvMoney'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_freight_order_detail_edit_route_company, "field 'etCompany'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_freight_order_detail_edit_route_department, "field 'etDepartment'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_freight_order_detail_edit_route_name, "field 'etName'", EditText.class);
    target.etMailbox = Utils.findRequiredViewAsType(source, R.id.et_freight_order_detail_edit_route_mailbox, "field 'etMailbox'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_edit_route_commit, "field 'tvCommit'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297364 = view;
    // Debounced: a repeat tap before the main thread resets the shared debounce flag is ignored,
    // so finish is reached once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreightOrderEditRouteActivity target = this.target;
    // Throwing on a repeat call makes double unbinding visible instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.etCompany = null;
    target.etDepartment = null;
    target.etName = null;
    target.etMailbox = null;
    target.tvCommit = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;

    // Detaching drops the listener's captured reference to the activity, so the back button no
    // longer keeps the activity reachable.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
