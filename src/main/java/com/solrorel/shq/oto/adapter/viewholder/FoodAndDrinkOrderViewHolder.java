/*
 * Shows one food order card: merchant image and name, a nested list of its line items, status,
 * order time, a goods count and total with the price colored, and up to two action labels that
 * depend on the order status. onBindViewHolder fills everything from the order bean and attaches
 * click listeners. Each listener reports that same bean to setItemListener with an action code: 0
 * for the shop name, buttF for the left label and buttS for the right one. Taps on nested line
 * items are passed on with the outer order bean and the code the nested adapter reports.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.oto.adapter.FoodAndDrinkOrderChildAdapter;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.adapter.base.MyBaseViewHolder;
import com.solrorel.shq.oto.bean.OrderListBean;
import com.solrorel.shq.widget.RoundImageView;

public class FoodAndDrinkOrderViewHolder extends MyBaseViewHolder {
    RoundImageView ivPhoto;
    TextView tvShopName;
    TextView tvOrderStatus;
    RecyclerView rlvOrderDetails;
    TextView tvTime;
    TextView tvProductNum;
    TextView tvHuise;
    TextView tvButtunRight;
    /**
     * Created only by the context constructor; bind fills it with the order's line items.
     */
    FoodAndDrinkOrderChildAdapter adapter = null;

    /**
     * Action codes for the left and right labels. Bind sets them from the order status, and the
     * label listeners read them when tapped.
     */
    int buttF = 0;
    int buttS = 0;

    /**
     * rlvOrderDetails is already bound here because binding ran inside super(). Only this
     * constructor sets context and creates the nested adapter, which ImgLoad and the line-item
     * branch of bind both need.
     */
    public FoodAndDrinkOrderViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        rlvOrderDetails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FoodAndDrinkOrderChildAdapter(context);
        rlvOrderDetails.setAdapter(adapter);
    }

    /**
     * context and adapter stay unset here, so the line-item branch of bind requires the other
     * constructor.
     */
    public FoodAndDrinkOrderViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void onBindViewHolder(Context context, Object object) {
        if (object instanceof OrderListBean.DataBean.ListBean) {
            final OrderListBean.DataBean.ListBean bean = (OrderListBean.DataBean.ListBean) object;
            if (bean.getMerchant() != null) {
                OrderListBean.DataBean.ListBean.MerchantBean merchant = bean.getMerchant();
                ImgLoad(ivPhoto, merchant.getImgUrl());
                tvShopName.setText(merchant.getName());
            } else {
                // Cleared so a recycled card does not keep the previous merchant.
                ivPhoto.setImageDrawable(null);
                tvShopName.setText("");
            }
            rlvOrderDetails.setVisibility(bean.getOrderDetails() != null ? View.VISIBLE : View.GONE);
            if (bean.getOrderDetails() != null) {
                // Replaces the nested list. addAll sends no notification, which is why a full
                // refresh follows.
                adapter.addAll(bean.getOrderDetails(), true);
                adapter.notifyDataSetChanged();
                // Replaced on each bind so that nested taps report this card's current order.
                adapter.setItemListener(new MyBaseRecyclerAdapter.SetItemListener() {
                    @Override
                    public void setItemOnListener(Object object, int position) {
                        if (setItemListener != null) {
                            setItemListener.setItemOnListener(bean, position);
                        }
                    }
                });
            }
            tvOrderStatus.setText(bean.getOrderStatusDesc());
            // The summary below colors only its trailing price. For 2 goods at 36.50 the text is
            // 共2件商品，总价：￥36.50, and the span covers the last 5 characters, 36.50. This works only
            // when getTotalOrderPrice returns exactly the price text.
            tvTime.setText("下单时间：" + bean.getCreateTime());
            // 2.设置字符串
            String str1 = "共" + bean.getTotalGoodsNum() + "件商品，总价：￥"+bean.getTotalOrderPrice();

            // 3.创建SpannableString对象
            SpannableString spannableString = new SpannableString(str1);

            // 4.设置ForegroundColorSpan
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3D3C")),
                    str1.length() - bean.getTotalOrderPrice().length(),
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 5.将spannableString对象设置到TextView
            tvProductNum.setText(spannableString);
            // Status 0: left 取消订单 code 1, right 凭证吗 code 3. Status 1: right 再来一单 code 4. Status 2:
            // left 删除订单 code 2, right 再来一单 code 4. Status 3: right 去评价 code 5. For 1 and 3 the
            // left label is hidden and buttF keeps its old value. Any other status leaves labels
            // and codes as the last bind set them.
            if (bean.getOrderStatus() == 0) {
                tvHuise.setVisibility(View.VISIBLE);
                tvHuise.setText("取消订单");
                tvButtunRight.setText("凭证吗");
                buttF = 1;
                buttS = 3;
            } else if (bean.getOrderStatus() == 1) {
                tvHuise.setVisibility(View.GONE);
                tvButtunRight.setText("再来一单");
                buttS = 4;
            } else if (bean.getOrderStatus() == 2) {
                tvHuise.setText("删除订单");
                buttF = 2;
                buttS = 4;
                tvHuise.setVisibility(View.VISIBLE);
                tvButtunRight.setText("再来一单");
            } else if (bean.getOrderStatus() == 3) {
                tvHuise.setVisibility(View.GONE);
                tvButtunRight.setText("去评价");
                buttS = 5;
            }
            // The listener reads buttF when tapped, not when attached, so it reports the code from
            // the latest bind.
            tvHuise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setItemListener != null) {
                        setItemListener.setItemOnListener(bean, buttF);
                    }
                }
            });
            // Taps on the shop name use code 0.
            tvShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setItemListener != null) {
                        setItemListener.setItemOnListener(bean, 0);
                    }
                }
            });

            tvButtunRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setItemListener != null) {
                        setItemListener.setItemOnListener(bean, buttS);
                    }
                }
            });
        }

    }


}
