/*
 * Binds BuyCardActivity's annotated fields to views in its layout and routes four of them to
 * onViewClicked. The constructor resolves every id under source and stores the title, card labels
 * and amounts as plain fields. For the back button, submit text and both card panels it also keeps
 * the view and attaches a DebouncingOnClickListener that forwards the click. unbind clears all ten
 * fields, detaches the four listeners and drops the activity; a second call fails.
 */
package com.solrorel.shq.baiye.view.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class BuyCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to clear the activity's fields.
   */
  private BuyCardActivity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View rlReturnBackClickView;

  private View tvSubmitOrderClickView;

  private View llNiankaClickView;

  private View llJikaClickView;

  @UiThread
  public BuyCardActivity_ViewBinding(BuyCardActivity target) {
    // Searches the whole decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCardActivity_ViewBinding(final BuyCardActivity target, View source) {
    this.target = target;

    View view;
    // Fails immediately with the quoted description if the layout lacks this id or the view is not
    // a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The quoted message names both the field and onViewClicked, so a missing view points at
    // either use.
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    rlReturnBackClickView = view;
    // Debouncing drops clicks that land before the main thread re-enables it, so a double tap on
    // back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tv_submit_order' and method 'onViewClicked'");
    target.tv_submit_order = Utils.castView(view, R.id.tv_submit_order, "field 'tv_submit_order'", TextView.class);
    tvSubmitOrderClickView = view;
    // Repeated taps on submit are filtered the same way, which limits duplicate submitOrder calls
    // from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_card_title = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tv_card_title'", TextView.class);
    target.tv_nian_card = Utils.findRequiredViewAsType(source, R.id.tv_nian_card, "field 'tv_nian_card'", TextView.class);
    target.tv_nian_amount = Utils.findRequiredViewAsType(source, R.id.tv_nian_amount, "field 'tv_nian_amount'", TextView.class);
    target.tv_ji_card = Utils.findRequiredViewAsType(source, R.id.tv_ji_card, "field 'tv_ji_card'", TextView.class);
    target.tv_jika_amount = Utils.findRequiredViewAsType(source, R.id.tv_jika_amount, "field 'tv_jika_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nianka, "field 'll_nianka' and method 'onViewClicked'");
    target.ll_nianka = Utils.castView(view, R.id.ll_nianka, "field 'll_nianka'", LinearLayout.class);
    llNiankaClickView = view;
    // Panel taps switch cardType in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jika, "field 'll_jika' and method 'onViewClicked'");
    target.ll_jika = Utils.castView(view, R.id.ll_jika, "field 'll_jika'", LinearLayout.class);
    llJikaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCardActivity target = this.target;
    // A second unbind throws here before touching any already nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_return_back = null;
    target.tv_submit_order = null;
    target.tv_card_title = null;
    target.tv_nian_card = null;
    target.tv_nian_amount = null;
    target.tv_ji_card = null;
    target.tv_jika_amount = null;
    target.ll_nianka = null;
    target.ll_jika = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners.
    rlReturnBackClickView.setOnClickListener(null);
    rlReturnBackClickView = null;
    tvSubmitOrderClickView.setOnClickListener(null);
    tvSubmitOrderClickView = null;
    llNiankaClickView.setOnClickListener(null);
    llNiankaClickView = null;
    llJikaClickView.setOnClickListener(null);
    llJikaClickView = null;
  }
}
