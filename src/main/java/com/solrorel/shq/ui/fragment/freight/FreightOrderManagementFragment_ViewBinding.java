/*
 * Binds a FreightOrderManagementFragment's title bar views and a text view from source. Debounced
 * click listeners on the views bound as ivBack, tvRight and ivMessage all call
 * target.onViewClicked(v). unbind nulls the six fields and then detaches the three listeners
 * through the views kept here, and it may run only once.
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

public class FreightOrderManagementFragment_ViewBinding implements Unbinder {
  private FreightOrderManagementFragment target;

  private View view2131297364;

  /**
   * Holds the view with id tv_right_text, which the fragment sees as tvRight. Like the other two
   * view fields, it is read only by unbind.
   */
  private View view2131300364;

  private View view2131297518;

  public FreightOrderManagementFragment_ViewBinding(final FreightOrderManagementFragment target,
      View source) {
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
    // This view is a TextView rather than an image, so castView throws IllegalStateException if
    // the view at this id is of any other class.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right_text, "field 'tvRight'", TextView.class);
    view2131300364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The local copy keeps the fragment reachable for the clearing below after this.target is set
    // to null, which makes a repeated call throw.
    FreightOrderManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvRight = null;
    target.ivMessage = null;
    target.tvData = null;

    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131300364.setOnClickListener(null);
    view2131300364 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
  }
}
