/*
 * ButterKnife-style binding that assigns the two tab labels, their underline images and the nested
 * RecyclerView of a HomePageAdapter.MyViewHolder, and nulls them on unbind.
 */
package com.solrorel.shq.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class HomePageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.MyViewHolder target;

  @UiThread
  public HomePageAdapter$MyViewHolder_ViewBinding(HomePageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails fast if the id is absent or the view has the wrong type.
    target.tvFindGoodStore = Utils.findRequiredViewAsType(source, R.id.tv_FindGoodStore, "field 'tvFindGoodStore'", TextView.class);
    target.ivFindGoodStoreLine = Utils.findRequiredViewAsType(source, R.id.iv_FindGoodStore_line, "field 'ivFindGoodStoreLine'", ImageView.class);
    target.tvGuessYouLikeTt = Utils.findRequiredViewAsType(source, R.id.tv_GuessYouLikeTt, "field 'tvGuessYouLikeTt'", TextView.class);
    target.ivGuessYouLikeTtLine = Utils.findRequiredViewAsType(source, R.id.iv_GuessYouLikeTt_line, "field 'ivGuessYouLikeTtLine'", ImageView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.MyViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFindGoodStore = null;
    target.ivFindGoodStoreLine = null;
    target.tvGuessYouLikeTt = null;
    target.ivGuessYouLikeTtLine = null;
    target.rvShop = null;
  }
}
