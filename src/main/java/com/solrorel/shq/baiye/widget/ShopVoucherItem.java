/*
 * A single editable voucher row that inflates its own layout, lets the host choose a coupon type,
 * and collects the detail text. The host first calls intDate to give the row its index and
 * listener, then fills it with setData or setType. Taps on the type area report the row position
 * to the listener. Taps on delete report the type loaded by setData together with its index in the
 * type list. getDiscountBean reads the current text, type and id back into a bean.
 */
package com.solrorel.shq.baiye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.bean.VoucherBean;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;

public class ShopVoucherItem extends LinearLayout implements View.OnClickListener{
    private TextView coupon_delet;
    private EditText coupon_details;
    TextView coupon_type;
    private View view;
    private int couponType = 0; //优惠券类型
    /**
     * Only setData writes this field, so a later setType or reset does not change what delet
     * receives.
     */
    private int histryCouponType = 0;//历史优惠券类型
    private int position = 0;
    private int couponTypePosition = 0;//优惠卷类型集合下标
    private ShopVoucherItmeListener shopVoucherItmeListener;
    private int id;


    public ShopVoucherItem(Context context) {
        super(context);
        // With attachToRoot true the layout's children are added to this LinearLayout, and the
        // returned view is this row itself.
        view = LayoutInflater.from(context).inflate(R.layout.by_shop_voucher_item,this,true);
        initView(view,context);

    }

    public ShopVoucherItem(Context context, AttributeSet attrs) {
        super( context,  attrs);
        view = LayoutInflater.from(context).inflate(R.layout.by_shop_voucher_item,this,true);
        initView(view,context);


    }

    public ShopVoucherItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Every bound view routes its clicks to onClick. The details field has no case there, so its
     * taps produce no callback.
     */
    private void initView(View view, Context context) {
        coupon_delet = (TextView) view.findViewById(R.id.coupon_delet);
        coupon_type = (TextView) view.findViewById(R.id.coupon_type);
        coupon_details = (EditText) view.findViewById(R.id.coupon_details);

        view.findViewById(R.id.coupon_type_fl).setOnClickListener(this);
        coupon_delet.setOnClickListener(this);
        coupon_type.setOnClickListener(this);
        coupon_details.setOnClickListener(this);
        coupon_delet.setEnabled(true);
        coupon_type.setEnabled(true);
    }

    /**
     * Until this is called the listener is null, and clicks on type or delete do nothing.
     */
    public void intDate(int position,ShopVoucherItmeListener shopVoucherItmeListener) {
        this.position = position;
        this.shopVoucherItmeListener = shopVoucherItmeListener;

    }

    /**
     * Only the current type, type index and text are cleared before the row is hidden; id and the
     * stored history type are kept.
     */
    public void reset() {
        couponType = 0;
        couponTypePosition = 0;
        coupon_details.setText("");
        setVisibility(View.GONE);
    }

    public void setType(int couponType,String typeName){
        this.coupon_type.setText(typeName);
        this.couponType = couponType;
    }
    public void setData(int couponType,int couponTypePosition, String  value,String  typeName,int id){
        this.histryCouponType = couponType;
        this.couponType =couponType;
        this.couponTypePosition = couponTypePosition;
        coupon_details.setText(value);
        coupon_type.setText(typeName);
        this.id = id;
    }

    /**
     * With an empty details field this shows a toast and returns null, so callers must check for
     * null before using the bean.
     */
    public VoucherBean.DataBean.DiscountBean getDiscountBean(){
        if (!StringTools.isEmpty(coupon_details.getText().toString())) {
            VoucherBean.DataBean.DiscountBean discountBean = new VoucherBean.DataBean.DiscountBean();
            discountBean.detail = coupon_details.getText().toString();
            discountBean.type = couponType;
            discountBean.id = id;
            return discountBean;
        }else{
            ToastUtils.makeText(getContext(), "请填写完整信息");
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.coupon_type:
            case R.id.coupon_type_fl:
                if(shopVoucherItmeListener!=null){
                    shopVoucherItmeListener.selecteType(position);
                }
                break;
            case R.id.coupon_delet:
                if(shopVoucherItmeListener!=null){
                    shopVoucherItmeListener.delet(histryCouponType,couponTypePosition);
                }
                break;
        }
    }
    /**
     * selecteType receives the row position given to intDate; delet receives the type set by
     * setData and its type-list index.
     */
    public interface ShopVoucherItmeListener{
        void selecteType(int position);
        void delet(int position,int thisPosition);
    }
}
