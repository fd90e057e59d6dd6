/*
 * Wires the fragment's bound fields to views in its inflated layout, and clears them again. The
 * constructor looks up each id in source and assigns the cast view to the matching field on
 * target. unbind nulls the same fields so the fragment no longer holds references to its views.
 */
package com.solrorel.shq.ui.fragment.amusement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class AmusementHomePageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private AmusementHomePageFragment target;

  public AmusementHomePageFragment_ViewBinding(AmusementHomePageFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not of the given class; the quoted text names the field in that error.
    target.ibAddressPicAmusement = Utils.findRequiredViewAsType(source, R.id.ib_address_pic_amusement, "field 'ibAddressPicAmusement'", ImageButton.class);
    target.etAddressTxtAmusement = Utils.findRequiredViewAsType(source, R.id.et_address_txt_amusement, "field 'etAddressTxtAmusement'", TextView.class);
    target.ibAddressDownPicAmusement = Utils.findRequiredViewAsType(source, R.id.ib_address_down_pic_amusement, "field 'ibAddressDownPicAmusement'", ImageButton.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.imgReturnBack = Utils.findRequiredViewAsType(source, R.id.img_return_back, "field 'imgReturnBack'", ImageView.class);
    target.amusementIvSousuoIco = Utils.findRequiredViewAsType(source, R.id.amusement_iv_sousuo_ico, "field 'amusementIvSousuoIco'", ImageView.class);
    target.amusementEtSearchKeywordInput = Utils.findRequiredViewAsType(source, R.id.amusement_et_search_keyword_input, "field 'amusementEtSearchKeywordInput'", EditText.class);
    target.amusementLlSearchBdkg = Utils.findRequiredViewAsType(source, R.id.amusement_ll_search_bdkg, "field 'amusementLlSearchBdkg'", LinearLayout.class);
    target.amusementRlSearchHomePage = Utils.findRequiredViewAsType(source, R.id.amusement_rl_search_home_page, "field 'amusementRlSearchHomePage'", RelativeLayout.class);
    target.amusement_lv_home = Utils.findRequiredViewAsType(source, R.id.amusement_lv_home, "field 'amusement_lv_home'", ListView.class);
    target.amusementRrlRefresh = Utils.findRequiredViewAsType(source, R.id.amusement_rrl_refresh, "field 'amusementRrlRefresh'", RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AmusementHomePageFragment target = this.target;
    // A second call to unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field the constructor set, in the same order.
    target.ibAddressPicAmusement = null;
    target.etAddressTxtAmusement = null;
    target.ibAddressDownPicAmusement = null;
    target.ll_address = null;
    target.imgReturnBack = null;
    target.amusementIvSousuoIco = null;
    target.amusementEtSearchKeywordInput = null;
    target.amusementLlSearchBdkg = null;
    target.amusementRlSearchHomePage = null;
    target.amusement_lv_home = null;
    target.amusementRrlRefresh = null;
  }
}
