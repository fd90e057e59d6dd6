/*
 * Binds a FreightOrderForm's title bar and a text view from source. Clicks on the views bound as
 * ivBack and ivMessage pass through debouncing listeners to target.onViewClicked(v). Those two
 * views are held in this object's fields so unbind can remove their listeners once the fragment's
 * fields are nulled.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightOrderForm_ViewBinding implements Unbinder {
  private FreightOrderForm target;

  private View view2131297364;

  private View view2131297518;

  public FreightOrderForm_ViewBinding(final FreightOrderForm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // This is the second clickable view. Both listeners call the same method, so the fragment
    // tells them apart only by v.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first makes any later unbind call throw IllegalStateException.
    FreightOrderForm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivMessage = null;
    target.tvData = null;

    // Removing each listener drops its captured reference to target, so the views cannot keep the
    // fragment reachable.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
  }
}
