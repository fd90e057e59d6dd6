/*
 * Binds FastShopMyEvaluatesActivity's back button, title, empty-state image and layout, review
 * list and refresh layout by id, and nulls them all on unbind. The list field mListView is a
 * RecyclerView but is looked up under the id ex_expListView. Without a root view, the decor view
 * of the activity's window is searched. Each findRequiredViewAsType call fails with the quoted
 * field name when the id is absent or the view is of another type. unbind may run only once.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class FastShopMyEvaluatesActivity_ViewBinding implements Unbinder {
  private FastShopMyEvaluatesActivity target;

  /**
   * Searches the whole window, so every id below must be present in
   * activity_my_evaluates_fast_shop once setContentView has run.
   */
  public FastShopMyEvaluatesActivity_ViewBinding(FastShopMyEvaluatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastShopMyEvaluatesActivity_ViewBinding(FastShopMyEvaluatesActivity target, View source) {
    this.target = target;

    target.ivCurrencyTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_currency_title_back, "field 'ivCurrencyTitleBack'", ImageButton.class);
    target.tvCurrencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_currency_title, "field 'tvCurrencyTitle'", TextView.class);
    target.ivMeishuju = Utils.findRequiredViewAsType(source, R.id.iv_meishuju, "field 'ivMeishuju'", ImageView.class);
    target.rlMeishuju = Utils.findRequiredViewAsType(source, R.id.rl_meishuju, "field 'rlMeishuju'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.ex_expListView, "field 'mListView'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FastShopMyEvaluatesActivity target = this.target;
    // A second unbind call throws here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so callbacks that arrive later must check
    // them, as the success handler does for srRefresh.
    target.ivCurrencyTitleBack = null;
    target.tvCurrencyTitle = null;
    target.ivMeishuju = null;
    target.rlMeishuju = null;
    target.mListView = null;
    target.srRefresh = null;
  }
}
