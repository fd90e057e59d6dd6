/*
 * Repaints a cart footer of four views from a running total and item count, implementing
 * FastShopChangeTotalprice. The views are passed in once through the constructor and kept for the
 * object's lifetime. Each shopChangeTotalPrice call fully resets all four views to either a
 * has-items state or an empty state, so the calls can arrive in any order.
 */
package com.solrorel.shq.bean.fastshopping;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;

import java.text.DecimalFormat;

public class ChangeTotalpriceImpl implements FastShopChangeTotalprice {

    private TextView tvTotalPrice, tvBuyNum, tv_shop_details_go_pay;
    private ImageView iv_shopping_cart;

    public ChangeTotalpriceImpl(TextView tvTotalPrice, TextView tvBuyNum, TextView tv_shop_details_go_pay, ImageView iv_shopping_cart) {
        this.tvTotalPrice = tvTotalPrice;
        this.tvBuyNum = tvBuyNum;
        this.tv_shop_details_go_pay = tv_shop_details_go_pay;
        this.iv_shopping_cart = iv_shopping_cart;

    }

    /**
     * A count above zero makes the cart icon and pay button clickable and shows the count and
     * price. A count of zero or less hides the count and makes both views unclickable.
     */
    @Override
    public void shopChangeTotalPrice(Double totalPrice, int buyNum) {
        if (buyNum > 0) {
            tvBuyNum.setText(String.valueOf(buyNum));
            tvBuyNum.setVisibility(View.VISIBLE);
            tv_shop_details_go_pay.setBackgroundColor(Color.parseColor("#E43A3D"));
            // Formats the total to two decimals; for example, 12.5 becomes "12.50" and 3 becomes
            // "3.00".
            String price = new DecimalFormat("0.00").format(totalPrice);
            tvTotalPrice.setText(setPriceText(price));
            tvTotalPrice.setTextColor(Color.parseColor("#FFFFFF"));
            iv_shopping_cart.setImageResource(R.mipmap.red_shopping_cart);
            iv_shopping_cart.setClickable(true);
            tv_shop_details_go_pay.setClickable(true);
        } else {

            tvBuyNum.setVisibility(View.GONE);
            tv_shop_details_go_pay.setBackgroundColor(Color.parseColor("#666666"));
            tvTotalPrice.setText("未选购商品");
            tvTotalPrice.setTextColor(Color.parseColor("#CCCCCC"));
            iv_shopping_cart.setImageResource(R.mipmap.fast_shopping_cart);
            iv_shopping_cart.setClickable(false);
            tv_shop_details_go_pay.setClickable(false);
        }
    }


    /**
     * Prefixes a space and the yuan sign, then scales the text from index 2 up to length minus 2
     * (exclusive) by 1.3. For " ¥12.50", whose length is 7, this covers indices 2 to 4, which is
     * "12.", so the two cent digits keep their normal size.
     */
    private Spannable setPriceText(String price) {
        Spannable span = new SpannableString(" ¥" + price);
        span.setSpan(new RelativeSizeSpan(1.3f), 2, span.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

}
