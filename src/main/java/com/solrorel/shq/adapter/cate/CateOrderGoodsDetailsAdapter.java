/*
 * Lists the goods of one order inside the goods row of CateOrderDetailsAdapter. Each row shows the
 * image, name, quantity and a price, and a tap reports the goods id through
 * Go2GoodDetailsListener. The listener must be set with setGo2GoodDetails before any tap; the
 * parent adapter does this on each bind of its goods row.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateOrderGoodInfo;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.UIHelper;

class CateOrderGoodsDetailsAdapter extends BaseRecyclerAdapter<CateOrderGoodInfo> {

    /**
     * One size span of 10 pixels, shared by all rows and applied to the number part of each price.
     */
    private AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10);
    private Go2GoodDetailsListener listener;

    public CateOrderGoodsDetailsAdapter(Context context) {
        super(context, NEITHER);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder h = new RecyclerViewHolder(mInflater.inflate(R.layout.item_order_details_goods, parent, false));
        return h;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CateOrderGoodInfo item, int position) {

        RecyclerViewHolder h = (RecyclerViewHolder) holder;

        String img_url = item.getImg_url();
        String name = item.getName();
        int count = item.getCount();
        double net_price = item.getNet_price();
        double price = item.getPrice(); //无折扣价格

        final RequestManager imageLoader = ((BaseActivity) mContext).getImageLoader();

        // A net price of exactly 0 falls back to the undiscounted price. For example, net_price 0
        // with price 12.5 shows "¥ 12.5", while net_price 9.9 shows "¥ 9.9".
        if (net_price == 0) {
            h.setTextView(R.id.tv_my_order_details_shop_list_item_shop_price, TextUtils.concat("¥ ", UIHelper.toSpannableString(price + "", sizeSpan)));
        } else {
            h.setTextView(R.id.tv_my_order_details_shop_list_item_shop_price, TextUtils.concat("¥ ", UIHelper.toSpannableString(net_price + "", sizeSpan)));
        }

        ImageView iv_my_order_details_shop_list_item_icon = h.getImageView(R.id.iv_my_order_details_shop_list_item_icon);
        h.setTextView(R.id.tv_my_order_details_shop_list_item_shop_name, name);
        h.setTextView(R.id.tv_my_order_details_shop_list_item_shop_count, "x " + count);
        ImageLoader.loadImage(imageLoader, iv_my_order_details_shop_list_item_icon,img_url,R.mipmap.no_image);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The index is always 18, so the receiving callback can tell a goods tap apart from
               // the button indexes 1 and 2.
               listener.go2GoodDetailOnClick(18,item.getGoods_id());
            }
        });

    }
    public interface Go2GoodDetailsListener {
        void go2GoodDetailOnClick(int index,String id);
    }

    public void setGo2GoodDetails(Go2GoodDetailsListener listener) {
        this.listener = listener;
    }
}
