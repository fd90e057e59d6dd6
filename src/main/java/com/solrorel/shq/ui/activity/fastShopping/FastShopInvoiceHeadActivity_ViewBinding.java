/*
 * Connects the layout's views to the activity's package-private view fields and later clears them.
 * The constructor looks up each view by id and assigns it to the field, and unbind sets them all
 * back to null. ButterKnife.bind in the activity finds and creates this class, so field names and
 * ids here must stay in step with the activity and its layout.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FastShopInvoiceHeadActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private FastShopInvoiceHeadActivity target;

  public FastShopInvoiceHeadActivity_ViewBinding(FastShopInvoiceHeadActivity target) {
    // Uses the window's decor view as the root, so every lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FastShopInvoiceHeadActivity_ViewBinding(FastShopInvoiceHeadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the quoted field name appears in that error message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_Back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.ivNeedInvoice = Utils.findRequiredViewAsType(source, R.id.iv_need_invoice, "field 'ivNeedInvoice'", ImageView.class);
    target.tvNeedInvoice = Utils.findRequiredViewAsType(source, R.id.tv_need_invoice, "field 'tvNeedInvoice'", TextView.class);
    target.ivInvoiceDetails = Utils.findRequiredViewAsType(source, R.id.iv_invoice_details, "field 'ivInvoiceDetails'", ImageView.class);
    target.tvInvoiceDetails = Utils.findRequiredViewAsType(source, R.id.tv_invoice_details, "field 'tvInvoiceDetails'", TextView.class);
    target.ivInvoiceOfficeSupplies = Utils.findRequiredViewAsType(source, R.id.iv_invoice_office_supplies, "field 'ivInvoiceOfficeSupplies'", ImageView.class);
    target.tvInvoiceOfficeSupplies = Utils.findRequiredViewAsType(source, R.id.tv_invoice_office_supplies, "field 'tvInvoiceOfficeSupplies'", TextView.class);
    target.ivInvoiceSupplies = Utils.findRequiredViewAsType(source, R.id.iv_invoice_supplies, "field 'ivInvoiceSupplies'", ImageView.class);
    target.tvInvoiceSupplies = Utils.findRequiredViewAsType(source, R.id.tv_invoice_supplies, "field 'tvInvoiceSupplies'", TextView.class);
    target.etInvoiceHead = Utils.findRequiredViewAsType(source, R.id.et_invoice_head, "field 'etInvoiceHead'", EditText.class);
    target.ivNoNeedInvoice = Utils.findRequiredViewAsType(source, R.id.iv_no_need_invoice, "field 'ivNoNeedInvoice'", ImageView.class);
    target.tvInvoiceNoNeed = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no_need, "field 'tvInvoiceNoNeed'", TextView.class);
    target.btnInvoiceDetermine = Utils.findRequiredViewAsType(source, R.id.btn_invoice_determine, "field 'btnInvoiceDetermine'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the member first, so a second unbind call fails
    // with the exception below.
    FastShopInvoiceHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field stops the activity from holding on to views once the bindings are
    // cleared.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivNeedInvoice = null;
    target.tvNeedInvoice = null;
    target.ivInvoiceDetails = null;
    target.tvInvoiceDetails = null;
    target.ivInvoiceOfficeSupplies = null;
    target.tvInvoiceOfficeSupplies = null;
    target.ivInvoiceSupplies = null;
    target.tvInvoiceSupplies = null;
    target.etInvoiceHead = null;
    target.ivNoNeedInvoice = null;
    target.tvInvoiceNoNeed = null;
    target.btnInvoiceDetermine = null;
  }
}
