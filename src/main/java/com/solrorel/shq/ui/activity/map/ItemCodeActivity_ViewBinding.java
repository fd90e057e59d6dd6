package com.solrorel.shq.ui.activity.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

/**
 * Binds ItemCodeActivity's loading view, recycler view and overlay view from its layout, and
 * clears them on unbind. The one-argument constructor looks them up in the window's decor view,
 * and any missing id fails at bind time.
 */
public class ItemCodeActivity_ViewBinding implements Unbinder {
  private ItemCodeActivity target;

  public ItemCodeActivity_ViewBinding(ItemCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ItemCodeActivity_ViewBinding(ItemCodeActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'loadingView'", ErrorLoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The overlay is bound as a plain View with no type check, since the activity only toggles its
    // visibility.
    target.my_view = Utils.findRequiredView(source, R.id.view, "field 'my_view'");
  }

  @Override
  public void unbind() {
    ItemCodeActivity target = this.target;
    // unbind works only once; it clears target first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.my_view = null;
  }
}
