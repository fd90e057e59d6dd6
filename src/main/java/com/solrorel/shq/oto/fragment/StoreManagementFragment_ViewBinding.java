/*
 * Connects a StoreManagementFragment to its layout: the constructor finds seven views by id,
 * stores them in the fragment's fields, and routes taps on the customer-service and news icons to
 * onViewClicked with the tapped view. The two clickable views are also kept here so unbind can
 * detach their listeners after clearing the fragment's fields. unbind may run only once.
 */
package com.solrorel.shq.oto.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;

public class StoreManagementFragment_ViewBinding implements Unbinder {
  private StoreManagementFragment target;

  /**
   * Kept so unbind can remove this view's listener after the fragment's field has been nulled.
   */
  private View ivCustomerServiceView;

  private View ivNewsView;

  public StoreManagementFragment_ViewBinding(final StoreManagementFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the error names both the field and the click method from this
    // description.
    view = Utils.findRequiredView(source, R.id.iv_customerService, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customerService, "field 'ivCustomerService'", ImageView.class);
    ivCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on because the fragment's single onViewClicked handles both
        // icons and branches on the view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'ivNews' and method 'onViewClicked'");
    target.ivNews = Utils.castView(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
    ivNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, failing with a message that names the
    // field if the view is missing or of another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.rcRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_RecyclerView, "field 'rcRecyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_todayOrder, "field 'tvTodayOrder'", TextView.class);
    target.tvSalesToday = Utils.findRequiredViewAsType(source, R.id.tv_salesToday, "field 'tvSalesToday'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreManagementFragment target = this.target;
    // The fragment calls unbind from onDestroyView; a second call on this binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustomerService = null;
    target.ivNews = null;
    target.ivHead = null;
    target.rcRecyclerView = null;
    target.tvName = null;
    target.tvTodayOrder = null;
    target.tvSalesToday = null;

    // Both listeners capture the fragment, so they are removed before the views are dropped.
    ivCustomerServiceView.setOnClickListener(null);
    ivCustomerServiceView = null;
    ivNewsView.setOnClickListener(null);
    ivNewsView = null;
  }
}
