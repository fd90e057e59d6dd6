/*
 * Binds the checkout screen's views into the fields of FastShopOrderEttlementActivity and clears
 * them again, implementing butterknife's Unbinder. The one-argument constructor searches the
 * activity's window decor view. The two-argument one takes any root View, so a caller holding an
 * already inflated hierarchy can bind against it. Binding must happen after the activity's layout
 * is set, because every lookup is required and a missing id stops binding with an exception.
 * unbind is the matching teardown: it releases every view reference once and refuses a second
 * call.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FastShopOrderEttlementActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is held only until unbind sets it to null, and that
     * null is also how a repeated unbind is detected.
     */
    private FastShopOrderEttlementActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below throw.
     */
    public FastShopOrderEttlementActivity_ViewBinding(FastShopOrderEttlementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the fields one by one. Each findRequiredViewAsType looks up the id under source and
     * casts the view to the given class. If the id is absent it throws, naming the field from the
     * quoted description, and a view of another type fails the cast, so layout and field types
     * must change together.
     */
    public FastShopOrderEttlementActivity_ViewBinding(FastShopOrderEttlementActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_Back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        target.btnOrderEttlementAddDefault = Utils.findRequiredViewAsType(source, R.id.btn_order_ettlement_add_default, "field 'btnOrderEttlementAddDefault'", Button.class);
        target.rlAddDefaultAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_default_address, "field 'rlAddDefaultAddress'", RelativeLayout.class);
        target.tvBuyUseName = Utils.findRequiredViewAsType(source, R.id.tv_buy_use_name, "field 'tvBuyUseName'", TextView.class);
        target.tvBuyPhone = Utils.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'tvBuyPhone'", TextView.class);
        target.btnOrderEttlementBuyUseInfo = Utils.findRequiredViewAsType(source, R.id.btn_order_ettlement_buy_use_info, "field 'btnOrderEttlementBuyUseInfo'", Button.class);
        target.rlDefaultInfo = Utils.findRequiredViewAsType(source, R.id.rl_default_info, "field 'rlDefaultInfo'", RelativeLayout.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.ivRightTimeArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_time_arrow, "field 'ivRightTimeArrow'", ImageView.class);
        target.ivIsUse = Utils.findRequiredViewAsType(source, R.id.iv_is_use, "field 'ivIsUse'", ImageView.class);
        target.rlRedUse = Utils.findRequiredViewAsType(source, R.id.rl_red_use, "field 'rlRedUse'", RelativeLayout.class);
        target.ivUserZiTi = Utils.findRequiredViewAsType(source, R.id.iv_user_zi_ti, "field 'ivUserZiTi'", ImageView.class);
        target.tvUserZiTi = Utils.findRequiredViewAsType(source, R.id.tv_user_zi_ti, "field 'tvUserZiTi'", TextView.class);
        target.rlZiTi = Utils.findRequiredViewAsType(source, R.id.rl_zi_ti, "field 'rlZiTi'", RelativeLayout.class);
        target.ivPeiSong = Utils.findRequiredViewAsType(source, R.id.iv_pei_song, "field 'ivPeiSong'", ImageView.class);
        target.tvPeiSong = Utils.findRequiredViewAsType(source, R.id.tv_pei_song, "field 'tvPeiSong'", TextView.class);
        target.rlPickUp = Utils.findRequiredViewAsType(source, R.id.rl_pick_up, "field 'rlPickUp'", RelativeLayout.class);
        // rlInvoicePickupway is named like the RelativeLayout fields but is bound as a
        // LinearLayout, so its declared type in the activity must stay LinearLayout or a supertype
        // of it.
        target.rlInvoicePickupway = Utils.findRequiredViewAsType(source, R.id.rl_invoice_pickupway, "field 'rlInvoicePickupway'", LinearLayout.class);
        target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvInvoiceContent'", TextView.class);
        target.ivRightArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow_1, "field 'ivRightArrow1'", ImageView.class);
        target.rlInvoicePayable = Utils.findRequiredViewAsType(source, R.id.rl_invoice_payable, "field 'rlInvoicePayable'", RelativeLayout.class);
        target.ivShopIconOrder = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon_order, "field 'ivShopIconOrder'", ImageView.class);
        target.tvOrderEttlementShopName = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_shop_name, "field 'tvOrderEttlementShopName'", TextView.class);
        // MyListView is used without an import, so it resolves to a class in this same package.
        // The view with this id in the layout must be of that type.
        target.lvMyOrderEttlementShopList = Utils.findRequiredViewAsType(source, R.id.lv_my_order_ettlement_shop_list, "field 'lvMyOrderEttlementShopList'", MyListView.class);
        target.tvOrderEttlementTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_total, "field 'tvOrderEttlementTotal'", TextView.class);
        target.tvOrderEttlementDistributionPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_distribution_price, "field 'tvOrderEttlementDistributionPrice'", TextView.class);
        target.tvOrderEttlementRedBalance = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_red_balance, "field 'tvOrderEttlementRedBalance'", TextView.class);
        target.rlHongbaoBalance = Utils.findRequiredViewAsType(source, R.id.rl_hongbao_balance, "field 'rlHongbaoBalance'", RelativeLayout.class);
        // findRequiredView returns a plain View with no cast, so any widget with this id satisfies
        // it. viewAmount below is bound the same way.
        target.viewBanlance = Utils.findRequiredView(source, R.id.view_banlance, "field 'viewBanlance'");
        target.tvOrderEttlementRedLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_red_limit_amount, "field 'tvOrderEttlementRedLimitAmount'", TextView.class);
        target.rlHongbaoUseLimitAmount = Utils.findRequiredViewAsType(source, R.id.rl_hongbao_use_limit_amount, "field 'rlHongbaoUseLimitAmount'", RelativeLayout.class);
        target.viewAmount = Utils.findRequiredView(source, R.id.view_amount, "field 'viewAmount'");
        target.tvOrderEttlementDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_discount, "field 'tvOrderEttlementDiscount'", TextView.class);
        target.tvOrderEttlementShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_shop_number, "field 'tvOrderEttlementShopNumber'", TextView.class);
        target.tvOrderShopTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_shop_total, "field 'tvOrderShopTotal'", TextView.class);
        target.etOrderRemarks = Utils.findRequiredViewAsType(source, R.id.et_order_remarks, "field 'etOrderRemarks'", EditText.class);
        target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
        target.tvGoToPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay_total, "field 'tvGoToPayTotal'", TextView.class);
        target.tvOrderDiscountBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_bottom, "field 'tvOrderDiscountBottom'", TextView.class);
        target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    }

    /**
     * Copies target into a local, then checks and clears the field before touching any views. A
     * second call therefore throws IllegalStateException instead of running again on a released
     * activity.
     */
    @Override
    public void unbind() {
        FastShopOrderEttlementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields assigned in the constructor, so the activity holds no view
        // references after unbinding. A field added to one list must be added to the other.
        target.ibBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.btnOrderEttlementAddDefault = null;
        target.rlAddDefaultAddress = null;
        target.tvBuyUseName = null;
        target.tvBuyPhone = null;
        target.btnOrderEttlementBuyUseInfo = null;
        target.rlDefaultInfo = null;
        target.ivRightArrow = null;
        target.rlAddress = null;
        target.ivRightTimeArrow = null;
        target.ivIsUse = null;
        target.rlRedUse = null;
        target.ivUserZiTi = null;
        target.tvUserZiTi = null;
        target.rlZiTi = null;
        target.ivPeiSong = null;
        target.tvPeiSong = null;
        target.rlPickUp = null;
        target.rlInvoicePickupway = null;
        target.tvInvoiceContent = null;
        target.ivRightArrow1 = null;
        target.rlInvoicePayable = null;
        target.ivShopIconOrder = null;
        target.tvOrderEttlementShopName = null;
        target.lvMyOrderEttlementShopList = null;
        target.tvOrderEttlementTotal = null;
        target.tvOrderEttlementDistributionPrice = null;
        target.tvOrderEttlementRedBalance = null;
        target.rlHongbaoBalance = null;
        target.viewBanlance = null;
        target.tvOrderEttlementRedLimitAmount = null;
        target.rlHongbaoUseLimitAmount = null;
        target.viewAmount = null;
        target.tvOrderEttlementDiscount = null;
        target.tvOrderEttlementShopNumber = null;
        target.tvOrderShopTotal = null;
        target.etOrderRemarks = null;
        target.tvHeji = null;
        target.tvGoToPayTotal = null;
        target.tvOrderDiscountBottom = null;
        target.tvSubmitOrder = null;
    }
}
