/*
 * Binds the three price-detail TextViews of REPriceDetailsAdapterR.ViewHolder from an inflated
 * row, then clears them on unbind. The holder's ButterKnife.bind call creates it.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class REPriceDetailsAdapterR$ViewHolder_ViewBinding implements Unbinder {
  private REPriceDetailsAdapterR.ViewHolder target;

  public REPriceDetailsAdapterR$ViewHolder_ViewBinding(REPriceDetailsAdapterR.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is absent from the row or has another type. The
    // quoted field name is used in that error message.
    target.tvJourney = Utils.findRequiredViewAsType(source, R.id.tv_re_pricedetail_journey, "field 'tvJourney'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_re_pricedetail_freight, "field 'tvFreight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_re_pricedetail_weight, "field 'tvWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    REPriceDetailsAdapterR.ViewHolder target = this.target;
    // A second unbind call throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJourney = null;
    target.tvFreight = null;
    target.tvWeight = null;
  }
}
