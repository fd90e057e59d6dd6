/*
 * Connects CateShopsGoodsEvaluateActivity to its inflated layout. The constructor looks up each
 * required view by id and stores it in the activity's matching field. It also routes taps on the
 * back button to the activity's onClick through a debouncing listener. unbind later clears those
 * fields and the listener, so the binding must be built after the layout exists and unbound at
 * most once.
 */
package com.solrorel.shq.ui.activity.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.StarRatingBar;

/**
 * Holds the activity and the one clicked view, so that unbind can undo exactly what the
 * constructor set.
 */
public class CateShopsGoodsEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private CateShopsGoodsEvaluateActivity target;

  /**
   * Kept only so that unbind can detach the click listener it installed on the back button.
   */
  private View view2131297364;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the lookups below fail.
   */
  public CateShopsGoodsEvaluateActivity_ViewBinding(CateShopsGoodsEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws an exception
   * that names the field, instead of leaving a null field behind.
   */
  public CateShopsGoodsEvaluateActivity_ViewBinding(final CateShopsGoodsEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // The five star bars, four radio buttons and five tv_rb text views are bound one by one, so
    // each layout id must exist in this activity's layout.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'recyclerrefreshlayout'", RecyclerRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_serviceD = Utils.findRequiredViewAsType(source, R.id.tv_serviceD, "field 'tv_serviceD'", TextView.class);
    target.starratingbar_five = Utils.findRequiredViewAsType(source, R.id.starratingbar_five, "field 'starratingbar_five'", StarRatingBar.class);
    target.starratingbar_four = Utils.findRequiredViewAsType(source, R.id.starratingbar_four, "field 'starratingbar_four'", StarRatingBar.class);
    target.starratingbar_three = Utils.findRequiredViewAsType(source, R.id.starratingbar_three, "field 'starratingbar_three'", StarRatingBar.class);
    target.starratingbar_two = Utils.findRequiredViewAsType(source, R.id.starratingbar_two, "field 'starratingbar_two'", StarRatingBar.class);
    target.starratingbar_one = Utils.findRequiredViewAsType(source, R.id.starratingbar_one, "field 'starratingbar_one'", StarRatingBar.class);
    target.rb_evaluate_all = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_all, "field 'rb_evaluate_all'", RadioButton.class);
    target.rb_evaluate_good = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_good, "field 'rb_evaluate_good'", RadioButton.class);
    target.rb_evaluate_well = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_well, "field 'rb_evaluate_well'", RadioButton.class);
    target.rb_evaluate_error = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_error, "field 'rb_evaluate_error'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    target.tv_rb1 = Utils.findRequiredViewAsType(source, R.id.tv_rb1, "field 'tv_rb1'", TextView.class);
    target.tv_rb2 = Utils.findRequiredViewAsType(source, R.id.tv_rb2, "field 'tv_rb2'", TextView.class);
    target.tv_rb3 = Utils.findRequiredViewAsType(source, R.id.tv_rb3, "field 'tv_rb3'", TextView.class);
    target.tv_rb4 = Utils.findRequiredViewAsType(source, R.id.tv_rb4, "field 'tv_rb4'", TextView.class);
    target.tv_rb5 = Utils.findRequiredViewAsType(source, R.id.tv_rb5, "field 'tv_rb5'", TextView.class);
    // The back button is looked up only to attach a listener; it is not stored in any field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297364 = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so a fast double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured final target, not this.target, so taps still reach the activity's
        // handler without reading the binding's field.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CateShopsGoodsEvaluateActivity target = this.target;
    // A second unbind finds target already null and throws, which stops the fields being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so the binding no longer holds the activity even while
    // the cleanup below runs.
    this.target = null;

    target.recyclerview = null;
    target.recyclerrefreshlayout = null;
    target.tv_title = null;
    target.tv_serviceD = null;
    target.starratingbar_five = null;
    target.starratingbar_four = null;
    target.starratingbar_three = null;
    target.starratingbar_two = null;
    target.starratingbar_one = null;
    target.rb_evaluate_all = null;
    target.rb_evaluate_good = null;
    target.rb_evaluate_well = null;
    target.rb_evaluate_error = null;
    target.radiogroup = null;
    target.errorloadingview = null;
    target.tv_rb1 = null;
    target.tv_rb2 = null;
    target.tv_rb3 = null;
    target.tv_rb4 = null;
    target.tv_rb5 = null;

    // Detaching the listener releases the anonymous class, which holds a reference to the
    // activity.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
