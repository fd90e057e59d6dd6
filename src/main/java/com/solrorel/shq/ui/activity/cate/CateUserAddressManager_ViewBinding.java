/*
 * Connects CateUserAddressManager to its layout. The constructor looks up each required view by id
 * and assigns it to the activity's field. The back button and the bottom add-address bar also get
 * debouncing listeners that both call onViewClicked, which tells the two apart by view id. unbind
 * reverses all of this and throws if it is called a second time.
 */
package com.solrorel.shq.ui.activity.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

/**
 * Keeps the activity and the two clicked views so that unbind can clear the fields and detach both
 * listeners.
 */
public class CateUserAddressManager_ViewBinding implements Unbinder {
  private CateUserAddressManager target;

  /**
   * Holds the back button (ib_Back) so its listener can be removed later.
   */
  private View view2131297173;

  /**
   * Holds the bottom add-address bar so its listener can be removed later.
   */
  private View view2131298575;

  /**
   * Searches from the window's decor view, so this must run after the activity's content view has
   * been set.
   */
  public CateUserAddressManager_ViewBinding(CateUserAddressManager target) {
    this(target, target.getWindow().getDecorView());
  }

  public CateUserAddressManager_ViewBinding(final CateUserAddressManager target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView checks the type separately, because this same view is also
    // needed as a plain View to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ib_Back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_Back, "field 'ibBack'", ImageButton.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list field lvAddressManagement is bound to the shared recyclerview id, not to an id of
    // its own.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvAddressManagement = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'lvAddressManagement'", RecyclerView.class);
    target.srAddressRefresh = Utils.findRequiredViewAsType(source, R.id.sr_address_refresh, "field 'srAddressRefresh'", RecyclerRefreshLayout.class);
    target.tvNoAddressData = Utils.findRequiredViewAsType(source, R.id.tv_no_address_data, "field 'tvNoAddressData'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    // The second clickable view follows the same pattern; both listeners lead to onViewClicked,
    // where the view id picks the action.
    view = Utils.findRequiredView(source, R.id.rl_bottom_add_address, "field 'rlBottomAddAddress' and method 'onViewClicked'");
    target.rlBottomAddAddress = Utils.castView(view, R.id.rl_bottom_add_address, "field 'rlBottomAddAddress'", RelativeLayout.class);
    view2131298575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    CateUserAddressManager target = this.target;
    // Throws if the bindings have already been cleared, so a double unbind is caught immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.lvAddressManagement = null;
    target.srAddressRefresh = null;
    target.tvNoAddressData = null;
    target.tvAddAddress = null;
    target.rlBottomAddAddress = null;
    target.errorloadingview = null;

    // Both listeners are set to null so neither anonymous class keeps the activity reachable
    // through its view.
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131298575.setOnClickListener(null);
    view2131298575 = null;
  }
}
