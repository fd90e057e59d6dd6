package com.solrorel.shq.ui.activity.fastShopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

/**
 * Binds the back button, search box and refresh layout of CategoryListingsActivity by view id, and
 * releases them again. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind nulls the three
 * fields and may run only once; a second call throws.
 */
public class CategoryListingsActivity_ViewBinding implements Unbinder {
  private CategoryListingsActivity target;

  @UiThread
  public CategoryListingsActivity_ViewBinding(CategoryListingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListingsActivity_ViewBinding(CategoryListingsActivity target, View source) {
    this.target = target;

    target.mIvCurrencyTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_currency_title_back, "field 'mIvCurrencyTitleBack'", ImageButton.class);
    target.mLlKuaiGouSearchBox = Utils.findRequiredViewAsType(source, R.id.ll_KuaiGou_searchBox, "field 'mLlKuaiGouSearchBox'", LinearLayout.class);
    target.mRecyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'mRecyclerrefreshlayout'", RecyclerRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind reaches the exception above.
    this.target = null;

    target.mIvCurrencyTitleBack = null;
    target.mLlKuaiGouSearchBox = null;
    target.mRecyclerrefreshlayout = null;
  }
}
