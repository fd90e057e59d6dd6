/*
 * Binds the address-choosing screen's views to the activity's fields and routes their clicks. The
 * constructor looks up each view by id in the source view, throwing with the quoted field
 * description when a view is missing or of the wrong type. Five views also get a debouncing click
 * listener that calls onViewClicked. unbind clears the fields and listeners, and it may run only
 * once.
 */
package com.solrorel.shq.baiye.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ChooseAdressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private ChooseAdressActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View rlReturnBackView;

  private View tvAdressView;

  private View tvLocationAgainView;

  private View tvSelectedAdressView;

  private View tvSelectedAdressCityView;

  public ChooseAdressActivity_ViewBinding(ChooseAdressActivity target) {
    // Searches the whole window's decor view, so it must run after the layout is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAdressActivity_ViewBinding(final ChooseAdressActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up once, then the same view is cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    rlReturnBackView = view;
    // The debouncing listener ignores another click arriving before the current one is handled, so
    // one tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, which has to tell them apart by the view
        // it is passed.
        target.onViewClicked(p0);
      }
    });
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tv_adress' and method 'onViewClicked'");
    target.tv_adress = Utils.castView(view, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    tvAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_again, "field 'tv_location_again' and method 'onViewClicked'");
    target.tv_location_again = Utils.castView(view, R.id.tv_location_again, "field 'tv_location_again'", TextView.class);
    tvLocationAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_adress, "field 'tv_selected_adress' and method 'onViewClicked'");
    target.tv_selected_adress = Utils.castView(view, R.id.tv_selected_adress, "field 'tv_selected_adress'", TextView.class);
    tvSelectedAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_adress_city, "field 'tv_selected_adress_city' and method 'onViewClicked'");
    target.tv_selected_adress_city = Utils.castView(view, R.id.tv_selected_adress_city, "field 'tv_selected_adress_city'", TextView.class);
    tvSelectedAdressCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAdressActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_return_back = null;
    target.ll_select = null;
    target.recyclerView = null;
    target.tv_adress = null;
    target.tv_choose = null;
    target.tv_location_again = null;
    target.tv_selected_adress = null;
    target.tv_selected_adress_city = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    tvAdressView.setOnClickListener(null);
    tvAdressView = null;
    tvLocationAgainView.setOnClickListener(null);
    tvLocationAgainView = null;
    tvSelectedAdressView.setOnClickListener(null);
    tvSelectedAdressView = null;
    tvSelectedAdressCityView.setOnClickListener(null);
    tvSelectedAdressCityView = null;
  }
}
