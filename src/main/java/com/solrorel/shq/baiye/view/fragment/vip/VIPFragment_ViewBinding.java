/*
 * Binds VIPFragment's views from a caller-supplied root. Five views (submit order, tv_xuka,
 * right-hand title action, look-code text and pay-channel row) are stored and forward clicks to
 * the fragment's one onViewClicked. Sixteen more views are stored as plain fields, among them the
 * card image, start and end times, count, code image, card number and type, level, amount text,
 * amount EditText and pay-channel text. Each clickable view is also kept privately so unbind can
 * detach its listener. Construction throws on the first missing id or mismatched type, and unbind
 * clears all twenty-one fields once.
 */
package com.solrorel.shq.baiye.view.fragment.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solrorel.shq.R;

public class VIPFragment_ViewBinding implements Unbinder {
  private VIPFragment target;

  /**
   * Kept so unbind can detach the submit listener; the fragment's own tv_submit_order field is
   * cleared separately.
   */
  private View tvSubmitOrderView;

  private View tvXukaView;

  private View tvRightView;

  private View tvLookCodeView;

  private View llPayChannelView;

  /**
   * There is no decor-view constructor, so the fragment passes its inflated layout as source.
   */
  public VIPFragment_ViewBinding(final VIPFragment target, View source) {
    this.target = target;

    View view;
    // Clicking submit passes the tv_submit_order view as p0, so onViewClicked must match
    // R.id.tv_submit_order to act on it.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tv_submit_order' and method 'onViewClicked'");
    target.tv_submit_order = Utils.castView(view, R.id.tv_submit_order, "field 'tv_submit_order'", TextView.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xuka, "field 'tv_xuka' and method 'onViewClicked'");
    target.tv_xuka = Utils.castView(view, R.id.tv_xuka, "field 'tv_xuka'", TextView.class);
    tvXukaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_code, "field 'tv_look_code' and method 'onViewClicked'");
    target.tv_look_code = Utils.castView(view, R.id.tv_look_code, "field 'tv_look_code'", TextView.class);
    tvLookCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_payChannel is a clickable LinearLayout row; its text is held separately in tv_payChannel,
    // which gets no listener.
    view = Utils.findRequiredView(source, R.id.ll_payChannel, "field 'll_payChannel' and method 'onViewClicked'");
    target.ll_payChannel = Utils.castView(view, R.id.ll_payChannel, "field 'll_payChannel'", LinearLayout.class);
    llPayChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_card = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'img_card'", ImageView.class);
    target.ll_buy_card = Utils.findRequiredViewAsType(source, R.id.ll_buy_card, "field 'll_buy_card'", LinearLayout.class);
    target.ll_buy_record = Utils.findRequiredViewAsType(source, R.id.ll_buy_record, "field 'll_buy_record'", LinearLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    target.rl_card_number = Utils.findRequiredViewAsType(source, R.id.rl_card_number, "field 'rl_card_number'", RelativeLayout.class);
    // rl_return_back is stored without a listener here, so its clicks are not routed by this
    // binding.
    target.rl_return_back = Utils.findRequiredViewAsType(source, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // ed_amount is stored only, so input is read through the field rather than through a listener
    // set here.
    target.ed_amount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'ed_amount'", EditText.class);
    target.tv_payChannel = Utils.findRequiredViewAsType(source, R.id.tv_payChannel, "field 'tv_payChannel'", TextView.class);
  }

  @Override
  public void unbind() {
    VIPFragment target = this.target;
    // unbind fails fast on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_card = null;
    target.ll_buy_card = null;
    target.ll_buy_record = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_count = null;
    target.tv_look_code = null;
    target.img_code = null;
    target.tv_xuka = null;
    target.rl_card_number = null;
    target.rl_return_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_card_number = null;
    target.tv_card_type = null;
    target.tv_level_name = null;
    target.tv_amount = null;
    target.ed_amount = null;
    target.tv_payChannel = null;
    target.tv_submit_order = null;
    target.ll_payChannel = null;

    // Detaching the five listeners removes the views' references back to the fragment.
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
    tvXukaView.setOnClickListener(null);
    tvXukaView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLookCodeView.setOnClickListener(null);
    tvLookCodeView = null;
    llPayChannelView.setOnClickListener(null);
    llPayChannelView = null;
  }
}
