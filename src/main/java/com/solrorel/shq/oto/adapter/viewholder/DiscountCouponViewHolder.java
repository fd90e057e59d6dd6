/*
 * Shows one shop coupon: its name, validity period, claim status, and either a discount rate or a
 * money amount. Binding goes through the one-argument onBindViewHolder; the inherited two-argument
 * form does nothing. Tapping the claim label of an unclaimed coupon reports the coupon to
 * setItemListener with code 1.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseViewHolder;
import com.solrorel.shq.oto.bean.shopdetails.CateringShopDiscountCouponBean;

/**
 * Description:餐饮店铺详情页
 */
public class DiscountCouponViewHolder extends MyBaseViewHolder {
    TextView tvDiscountsTitle;
    TextView tvDiscountsCondition;
    TextView tvDiscountsActivity;
    TextView tvDiscountsTime;
    TextView tvDiscountsStatus;

    /**
     * Resource colors are read through context during bind, so a holder that gets bound needs this
     * constructor.
     */
    public DiscountCouponViewHolder(View view, Context context) {
        super(view);
        this.context = context;
    }

    public DiscountCouponViewHolder(View view) {
        super(view);
    }

    public void onBindViewHolder(final Object object) {
        if (object instanceof CateringShopDiscountCouponBean) {
            CateringShopDiscountCouponBean bean = (CateringShopDiscountCouponBean)object;
            tvDiscountsActivity.setText(bean.getName());
            String time;
            // isForthwith 1 means a relative period, so expireTime 7 shows 7天内有效. Otherwise the
            // text is startTime~endTime.
            if (bean.getIsForthwith() == 1) {
                time = bean.getExpireTime()+"天内有效";
            } else {
                time = bean.getStartTime()+"~"+bean.getEndTime();
            }
            tvDiscountsTime.setText(time);
            if (bean.getIsGet() == 0) {
                tvDiscountsStatus.setText("立即领取");
                tvDiscountsStatus.setTextColor(context.getResources().getColor(R.color.orange_ea5a18));
                tvDiscountsStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItemListener.setItemOnListener(bean,1);
                    }
                });
            } else {
                tvDiscountsStatus.setText("已领取");
                // The listener is removed so that a recycled holder that last showed an unclaimed
                // coupon stops reporting taps.
                tvDiscountsStatus.setOnClickListener(null);
                tvDiscountsStatus.setTextColor(context.getResources().getColor(R.color.text_color_2));
            }

            // Cleared first because only the amount branch with non-empty remarks writes it.
            // Otherwise a recycled row would keep its old text.
            tvDiscountsCondition.setText("");
            if (bean.getType() == 0) {
                // Type 0 is a rate, so discount 8 shows 8折.
                String s = bean.getDiscount()+"折";
                tvDiscountsTitle.setText(s);
            } else {
                String s = "￥"+bean.getDiscountAmount();
                Spannable span = new SpannableStringBuilder(s);
                // Only the first character, the ￥ sign, is set to 30 pixels. The amount keeps the
                // view's own text size.
                span.setSpan(new AbsoluteSizeSpan(30),0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDiscountsTitle.setText(span);
                if (!TextUtils.isEmpty(bean.getRemarks())) {
                    tvDiscountsCondition.setText(bean.getRemarks());
                }
            }
        }
    }

    /**
     * Does nothing; the one-argument form does the binding.
     */
    @Override
    public void onBindViewHolder(Context context, Object object) {

    }
}
