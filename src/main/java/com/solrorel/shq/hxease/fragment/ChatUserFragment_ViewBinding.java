/*
 * Connects ChatUserFragment to its layout. The constructor stores the avatar, name and id views in
 * the fragment's fields and sends clicks on the business-card, set-up and small-QR rows to the
 * fragment's onViewClicked. unbind undoes all of this and may run once, clearing the fragment's
 * view fields and the row listeners.
 */
package com.solrorel.shq.hxease.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ChatUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, so it also marks whether bindings remain.
   */
  private ChatUserFragment target;

  /**
   * Each clickable row is kept so unbind can detach its listener.
   */
  private View rlBusinessCardView;

  private View rlSetUpView;

  private View rlSmallQrCodeView;

  public ChatUserFragment_ViewBinding(final ChatUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type.
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'ivMyAvatar'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMyId = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'tvMyId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_business_card, "method 'onViewClicked'");
    rlBusinessCardView = view;
    // The debouncing listener ignores clicks until a posted reset has run on the main thread, so a
    // quick double tap makes one call. The flag is shared by all such listeners, so a tap on
    // another row in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same method, which must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_up, "method 'onViewClicked'");
    rlSetUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_qr_code, "method 'onViewClicked'");
    rlSmallQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatUserFragment target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyAvatar = null;
    target.tvMyName = null;
    target.tvMyId = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer hold
    // it.
    rlBusinessCardView.setOnClickListener(null);
    rlBusinessCardView = null;
    rlSetUpView.setOnClickListener(null);
    rlSetUpView = null;
    rlSmallQrCodeView.setOnClickListener(null);
    rlSmallQrCodeView = null;
  }
}
