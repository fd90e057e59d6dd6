/*
 * Implements FastShopChangeTotalprice by restyling four views passed to the constructor: the
 * total-price text, the count badge, the pay button and the cart icon. Each shopChangeTotalPrice
 * call sets every style in one of two states, so the views reflect only the latest call's
 * arguments.
 */
package com.solrorel.shq.bean.departmentstore;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.FastShopChangeTotalprice;

import java.text.DecimalFormat;

/**
 * 快速购物车改变总数和总价
 * 
 *
 */
public class FastShoppingChangeTotalPriceImpl implements FastShopChangeTotalprice {
	private TextView tvTotalPrice;
	private TextView tvBuyNum;
	private TextView tv_shop_details_go_pay;
	private ImageView iv_shopping_cart;

	public FastShoppingChangeTotalPriceImpl(TextView tvTotalPrice,TextView tvBuyNum,TextView tv_shop_details_go_pay,ImageView iv_shopping_cart) {
		super();
		this.tvTotalPrice = tvTotalPrice;
		this.tvBuyNum = tvBuyNum;
		this.tv_shop_details_go_pay = tv_shop_details_go_pay;
		this.iv_shopping_cart = iv_shopping_cart;
	}

	@Override
	public void shopChangeTotalPrice(Double totalPrice,int buyNum) {
		// A count of zero or below takes the else branch, where totalPrice is never read. In that
		// branch the badge is hidden and both the pay button and the cart icon become unclickable.
		if (buyNum>0) {
			tvBuyNum.setText(String.valueOf(buyNum));
			tvBuyNum.setVisibility(View.VISIBLE);
			tv_shop_details_go_pay.setBackgroundColor(Color.parseColor("#E43A3D"));
			// Always gives two decimals, so 3.5 becomes 3.50; setPriceText depends on this.
			String pricetext = new DecimalFormat("0.00").format(totalPrice);
			tvTotalPrice.setText(setPriceText(pricetext));
			tvTotalPrice.setTextColor(Color.parseColor("#FFFFFF"));
			iv_shopping_cart.setImageResource(R.mipmap.red_shopping_cart);
			iv_shopping_cart.setClickable(true);
			tv_shop_details_go_pay.setClickable(true);
		}else {
			tvBuyNum.setVisibility(View.GONE);
			tv_shop_details_go_pay.setBackgroundColor(Color.parseColor("#666666"));
			tvTotalPrice.setText("未选购商品");
			tvTotalPrice.setTextColor(Color.parseColor("#CCCCCC"));
			iv_shopping_cart.setImageResource(R.mipmap.fast_shopping_cart);
			iv_shopping_cart.setClickable(false);
			tv_shop_details_go_pay.setClickable(false);
		}
	}	
	
	// 放大价格中除最后两位小数外的部分
	private Spannable setPriceText(String price) {
		Spannable span = new SpannableString(" ¥"+price);
		// For 12.50 the text is " ¥12.50", which is 7 characters long. The span covers indices 2
		// to 5, which is "12.". The leading space, the ¥ sign and the final "50" keep their normal
		// size.
		span.setSpan(new RelativeSizeSpan(1.3F), 2, span.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}
}
