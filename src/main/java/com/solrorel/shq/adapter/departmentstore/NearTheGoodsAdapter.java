/*
 * Binds nearby goods (image, name, shop name, price) into RecyclerView rows on top of
 * BaseRecyclerAdapter, passing ONLY_FOOTER to its base. Tapping a row hands that item's seq and
 * goodsId to the OnClickGoodsListener set through setOnCheckAllListener.
 */
package com.solrorel.shq.adapter.departmentstore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.departmentstore.NearTheGoodsBean;
import com.solrorel.shq.utils.ImageLoader;

public class NearTheGoodsAdapter extends BaseRecyclerAdapter<NearTheGoodsBean.DataBean>{
    private OnClickGoodsListener onCheckAllListener;
    private Context mContext;

    /**
     * The context has to be a BaseActivity, because binding casts it to get the image loader.
     */
    public NearTheGoodsAdapter(Context context) {
        super(context, ONLY_FOOTER);
        this.mContext=context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_near_the_goods, parent,false);
        return new HandlerView(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final NearTheGoodsBean.DataBean item, int positon) {
        HandlerView handlerView= (HandlerView) holder;
        if (item!=null){
            ImageLoader.loadImage(((BaseActivity)mContext).getImageLoader(),handlerView.iv_picture,item.getGoodsImg(),R.mipmap.no_image);
            handlerView.tv_goodName.setText(item.getGoodsName());
            handlerView.tv_remark.setText(item.getShop().getShopName());
            // The price is shown as given after a ¥ sign, with no rounding.
            handlerView.tv_price.setText("¥"+item.getGoodsPrice());
            handlerView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnCheckAllListener has to be called before any row is tapped; seq is
                    // passed as the shopId argument.
                    onCheckAllListener.onClickItemListener(item.getSeq(),item.getGoodsId());
                }
            });
        }
    }

    /**
     * Caches the row's text and image views so that binding does not look them up again.
     */
    class HandlerView extends RecyclerView.ViewHolder{
        private TextView tv_goodName,tv_remark,tv_price;
        private ImageView iv_picture;

        public HandlerView(View itemView) {
            super(itemView);
            tv_goodName= (TextView) itemView.findViewById(R.id.tv_goodName);
            tv_remark= (TextView) itemView.findViewById(R.id.tv_remark);
            tv_price= (TextView) itemView.findViewById(R.id.tv_price);
            iv_picture= (ImageView) itemView.findViewById(R.id.iv_picture);
        }
    }

    public void setOnCheckAllListener(OnClickGoodsListener onCheckAllListener) {
        this.onCheckAllListener = onCheckAllListener;
    }
    /**
     * Receives the tapped item's seq and goodsId.
     */
    public interface OnClickGoodsListener{
        void onClickItemListener(int shopId,String goodId);
    }
}
