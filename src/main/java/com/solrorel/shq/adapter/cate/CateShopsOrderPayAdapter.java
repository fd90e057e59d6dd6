/*
 * Lists the goods on the order confirmation screen with name, count and a line price. The base
 * price is the net price unless that is exactly 0.0, in which case the plain price is used. For
 * type 2 goods whose count reaches getA, the base price is multiplied by getB/10 and the rule text
 * is shown beside it.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateGoodsInfoBean;
import com.solrorel.shq.utils.ArithUtil;
import com.solrorel.shq.utils.UIHelper;

/**
 * 订单确认adapter显示商品
 */
public class CateShopsOrderPayAdapter extends BaseRecyclerAdapter<CateGoodsInfoBean> {
    /**
     * Scratch value for the row being bound. It is overwritten on every bind and read only at the
     * end of that bind.
     */
    private String price;

    public CateShopsOrderPayAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cate_order_goods_list_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateGoodsInfoBean mContent,int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        recyclerViewHolder.setTextView(R.id.tv_shop_order_item_name,mContent.getName());
        recyclerViewHolder.setTextView(R.id.tv_shop_order_item_number, "logo_new " + mContent.getCount());

        if (0.0 != mContent.getNet_price()){
            // Example: net price 20.0, type 2, getA 3, getB 8, count 3. Then b is 0.8, and 16.0
            // goes to setPriceText. With count 2, the price stays 20.0.
            if (mContent.getType() == 2 &&  mContent.getCount() >= mContent.getA()){
              double b = ArithUtil.div(mContent.getB(),10.0);
                recyclerViewHolder.setTextView(R.id.tv_shop_order_item_rule, "(" + mContent.getRule() + ")");
                price = UIHelper.setPriceText(ArithUtil.mul(mContent.getNet_price(),b)).toString();
            }else {
                price = UIHelper.setPriceText(mContent.getNet_price()).toString();
            }

        }else {
            // This is the same threshold rule as above, applied to getPrice when the net price is
            // exactly zero.
            if (mContent.getType()==2
                    &&  mContent.getCount() >= mContent.getA()){
                double b = ArithUtil.div(mContent.getB(),10.0);
                recyclerViewHolder.setTextView(R.id.tv_shop_order_item_rule,"("+mContent.getRule()+")");
                price = UIHelper.setPriceText(ArithUtil.mul(mContent.getPrice(),b)).toString();
            }else {
                price = UIHelper.setPriceText(mContent.getPrice()).toString();
            }

        }
        // Both branches always assign price before this line, so the text here belongs to the
        // current row.
        recyclerViewHolder.setTextView(R.id.tv_shop_order_item_price,price);



    }
}
