/*
 * Stores CardRecrodActivity's title, back area, list, buy-card text and blank-state image in the
 * activity's fields. Clicks on the back area and on the buy-card text both go to the one
 * onViewClicked(View) method, which has to tell them apart by the view passed in. Both clickable
 * views are also kept here, so unbind() can detach their listeners after it clears the five
 * activity fields.
 */
package com.solrorel.shq.baiye.view.activity.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CardRecrodActivity_ViewBinding implements Unbinder {
  private CardRecrodActivity target;

  /**
   * The back area, kept only so unbind() can remove its listener. view2131299285 does the same for
   * tv_buy_card.
   */
  private View view2131298751;

  private View view2131299285;

  public CardRecrodActivity_ViewBinding(CardRecrodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the quoted field, if source has no view with that id or the view is
   * not of the stated class.
   */
  public CardRecrodActivity_ViewBinding(final CardRecrodActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    view2131298751 = view;
    // Debounced: after one click is handled, later debounced clicks are ignored until a task the
    // listener posts re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_card, "field 'tv_buy_card' and method 'onViewClicked'");
    target.tv_buy_card = Utils.castView(view, R.id.tv_buy_card, "field 'tv_buy_card'", TextView.class);
    view2131299285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_card_blank = Utils.findRequiredViewAsType(source, R.id.img_card_blank, "field 'img_card_blank'", ImageView.class);
  }

  /**
   * Throws on a second call, since target is then null. Removing the two listeners also releases
   * their captured reference to the activity.
   */
  @Override
  public void unbind() {
    CardRecrodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_return_back = null;
    target.recyclerView = null;
    target.tv_buy_card = null;
    target.img_card_blank = null;

    view2131298751.setOnClickListener(null);
    view2131298751 = null;
    view2131299285.setOnClickListener(null);
    view2131299285 = null;
  }
}
