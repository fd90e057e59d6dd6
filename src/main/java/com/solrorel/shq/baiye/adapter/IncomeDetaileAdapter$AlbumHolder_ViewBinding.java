/*
 * Binds the three text views of an income-detail holder and clears them again. The constructor
 * looks each view up by id in the item view and fails if one is missing or is not a TextView.
 * unbind nulls those fields and drops the target, so it can run once per binding.
 */
package com.solrorel.shq.baiye.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class IncomeDetaileAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private IncomeDetaileAdapter.AlbumHolder target;

  public IncomeDetaileAdapter$AlbumHolder_ViewBinding(IncomeDetaileAdapter.AlbumHolder target,
      View source) {
    this.target = target;

    target.tv_income_type = Utils.findRequiredViewAsType(source, R.id.tv_income_type, "field 'tv_income_type'", TextView.class);
    target.tv_income_number = Utils.findRequiredViewAsType(source, R.id.tv_income_number, "field 'tv_income_number'", TextView.class);
    target.tv_income_time = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'tv_income_time'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeDetaileAdapter.AlbumHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_income_type = null;
    target.tv_income_number = null;
    target.tv_income_time = null;
  }
}
