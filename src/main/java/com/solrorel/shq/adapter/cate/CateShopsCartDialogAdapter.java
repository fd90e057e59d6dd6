/*
 * Lists the goods in the shopping cart dialog with their name, count and price. Taps on the plus
 * and minus icons become callbacks that carry the row position. The callback is the
 * OnClickHomeShopListener given to setAddMinusOnClick, which must be set before a tap.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateGoodsInfoBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;

/**
 * 功能描述：点中购物车商品列表adapter
 */
public class CateShopsCartDialogAdapter extends BaseRecyclerAdapter<CateGoodsInfoBean> {
    private OnClickHomeShopListener listener;
    /**
     * Scratch value overwritten on each bind; it only carries the price shown in the row being
     * bound.
     */
    private double price;

    public CateShopsCartDialogAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mInflater.inflate(R.layout.item_cate_dialog_goods, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateGoodsInfoBean item, final int position) {
        final RecyclerViewHolder h = (RecyclerViewHolder) holder;
        h.getImageView(R.id.iv_goodsImage);
        ImageView ivGoodsMinus = h.getImageView(R.id.ivGoodsMinus);
        ImageView ivGoodsAdd = h.getImageView(R.id.ivGoodsAdd);
        TextView tvGoodsSelectNum = h.getTextView(R.id.tvGoodsSelectNum);
        TextView tv_Name = h.getTextView(R.id.goodsCategoryName);
        TextView tvGoodsPrice = h.getTextView(R.id.tvGoodsPrice);

        // Type 1 means add and type 2 means minus. The position is fixed when the row binds.
        ivGoodsAdd.setOnClickListener(new MyAddMinusOnClickListener(position,1));
        ivGoodsMinus.setOnClickListener(new MyAddMinusOnClickListener(position,2));
        tv_Name.setText(item.getName()); //商品名称
        tvGoodsSelectNum.setText(item.getCount()+""); //数量
        // A net price of 0.0 falls back to the list price. For example, net price 0.0 with price
        // 8.0 shows "¥8.0".
        if(0.0 != item.getNet_price()){
            price = item.getNet_price();
        } else {
            price = item.getPrice();
        }
        tvGoodsPrice.setText("¥"+price); //价格

    }

    private class MyAddMinusOnClickListener implements View.OnClickListener{

        private int position;
        private int type;

        public MyAddMinusOnClickListener(int position,int type) {
            this.position = position;
            this.type =type;
        }

        @Override
        public void onClick(View v) {
            listener.onClickItemListener(type,position);
        }
    }

    public void setAddMinusOnClick(OnClickHomeShopListener listener) {
        this.listener = listener;
    }
}
