/*
 * Binds a FreightAnnouncement's title bar, list and loading views from source into its fields, and
 * hooks the view bound as ivBack to target.onViewClicked. Only that one view gets a listener, so
 * only it is kept here for unbind to detach.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class FreightAnnouncement_ViewBinding implements Unbinder {
  private FreightAnnouncement target;

  private View view2131297364;

  public FreightAnnouncement_ViewBinding(final FreightAnnouncement target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View so it can be stored and given a listener, and then it
    // is cast. Either step throws IllegalStateException if the id is missing or the class differs.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Rffos is typed as the app's RecyclerRefreshLayout, so the view with this id must be that
    // class or a subclass.
    target.Rffos = Utils.findRequiredViewAsType(source, R.id.rrv_fragment_freight_order_status, "field 'Rffos'", RecyclerRefreshLayout.class);
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'mErrorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    FreightAnnouncement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.Rffos = null;
    target.mErrorLoadingView = null;

    // The listener captures target, so removing it keeps the view from holding the fragment after
    // unbind.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
