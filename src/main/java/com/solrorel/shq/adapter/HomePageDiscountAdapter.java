/*
 * Adapts home-page discount rows for a RecyclerView in one of two layouts, chosen by the static
 * HomePageActivity.DataType. Value 1 shows nearby shops through the generic RecyclerViewHolder,
 * and value 2 shows suggested goods through the ButterKnife-bound MyViewHolder. Both creation and
 * binding reread DataType, so it must keep the same value while a holder is created and bound. The
 * models must match it: NearbyShopBean for 1, GuessYouLikeGoodsBean.DataBean for 2. Item clicks go
 * to the listener given by setListener, together with the current DataType and the row position.
 */
package com.solrorel.shq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.GuessYouLikeGoodsBean;
import com.solrorel.shq.bean.fastshopping.NearbyShopBean;
import com.solrorel.shq.ui.HomePageActivity;
import com.solrorel.shq.widget.RoundImageView;
import com.solrorel.shq.widget.UserDefinedCircleImageView;

import java.text.DecimalFormat;

public class HomePageDiscountAdapter extends BaseRecyclerAdapter {
    /**
     * Receives item clicks; it must be set before any row is clicked, because both click handlers
     * call it without a null check.
     */
    private HomePageAdapter.HomePageHeaderListener listener;

    public HomePageDiscountAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any DataType other than 1 or 2 matches no case and leaves holder null.
        int dataType = HomePageActivity.DataType;
        switch (dataType) {
            case 1:
                View view1 = mInflater.inflate(R.layout.item_find_good_store, parent, false);
                holder = new RecyclerViewHolder(view1);
                break;
            case 2:
                View view = mInflater.inflate(R.layout.item_guess_you_like_it, parent, false);
                holder = new MyViewHolder(view);
                break;


        }
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object modelobj, final int position) {
        int dataType = HomePageActivity.DataType;
        switch (dataType) {
            case 1:
                // With DataType 1 each model is cast to NearbyShopBean and the holder to
                // RecyclerViewHolder, matching what onCreateDefaultViewHolder built for that
                // value.
                NearbyShopBean model = (NearbyShopBean) modelobj;
                RecyclerViewHolder holder1 = (RecyclerViewHolder) holder;
                holder1.setTextView(R.id.tv_ShopName, model.shopName);

                //月销量
                TextView tv_monthlySales = holder1.get(R.id.tv_monthlySales);
                int monthlySales = model.shopMonthSales;
                // Zero or negative monthly sales hide the label instead of showing a zero count.
                if (monthlySales > 0) {
                    tv_monthlySales.setVisibility(View.VISIBLE);
                    tv_monthlySales.setText("月销" + monthlySales);
                } else {
                    tv_monthlySales.setVisibility(View.GONE);
                }
                //评分
                TextView tv_score = holder1.get(R.id.tv_score);
                int eva = model.eva;
                // An evaluation of 0 is treated as no rating and shows placeholder text instead of
                // a score.
                if (eva == 0) {
                    tv_score.setText("暂无评价");
                } else {
                    tv_score.setText(eva + "分");
                }
                //距离
                TextView tv_distance = holder1.get(R.id.tv_distance);
                // The cast drops the fraction, so 999.9 becomes 999 and is still shown in metres.
                int distance = (int) model.distance;
                if (distance < 1000) {
                    tv_distance.setText(distance + "m");
                } else {//转km
                    // From 1000 upward the distance is shown in kilometres with two decimals: 1234
                    // gives 1.234, formatted as 1.23km.
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    double num = ((double) distance / 1000);
                    String s = df.format(num);//返回的是String类型
                    tv_distance.setText(s + "km");
                }

                //自提/配送
                TextView tv_selfRaising = holder1.get(R.id.tv_selfRaising);
                String DeliveryTpye = model.deliverType;
                // An empty or null delivery type falls back to the self-pickup label.
                if (!TextUtils.isEmpty(DeliveryTpye)) {
                    tv_selfRaising.setText(DeliveryTpye);
                } else {
                    tv_selfRaising.setText("自提");
                }

                //头像
                RoundImageView iv_photo = holder1.get(R.id.iv_photo);
                Glide.with(mContext).load(model.shopHeadImgPath)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE) // 缓存源资源
                        .error(R.mipmap.no_image)
                        .into(iv_photo);

                // The click listener is replaced on every bind, so the captured position matches
                // the row this holder now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DataType is read when the click happens, not when the row was bound.
                        listener.onItemListener(HomePageActivity.DataType, position);
                    }
                });
                break;
            case 2:
                GuessYouLikeGoodsBean.DataBean myModel = (GuessYouLikeGoodsBean.DataBean) modelobj;
                MyViewHolder holder2 = (MyViewHolder) holder;
                // Concatenating with an empty string turns the value into text; a null name would
                // appear as the word null.
                holder2.tvTradeName.setText("" + myModel.getGoods().getGoodsName());
                holder2.tvPrice.setText("¥" + myModel.getGoods().getGoodsPrice());
                holder2.tvShopName.setText("" + myModel.getShop().getShopName());
                holder2.tvGrade.setText(myModel.getShop().getEva() + "分");
                // The goods image goes into the circular view and the shop avatar into the rounded
                // one; each falls back to the no-image resource if loading fails.
                Glide.with(mContext)
                        .load(myModel.getGoods().getGoodsImg())
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE) // 缓存源资源
                        .error(R.mipmap.no_image)
                        .into(holder2.imgShopPhoto);
                Glide.with(mContext)
                        .load(myModel.getShop().getShopHeadImgPath())
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE) // 缓存源资源
                        .error(R.mipmap.no_image)
                        .into(holder2.ivPhoto);
                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemListener(HomePageActivity.DataType, position);
                    }
                });
                break;

        }

    }

    public void setListener(HomePageAdapter.HomePageHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the six views of the suggested-goods layout; ButterKnife.bind fills the annotated
     * fields by id through the binding class, so every id must exist in that layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_shop_photo)
        UserDefinedCircleImageView imgShopPhoto;
        @BindView(R.id.tv_trade_name)
        TextView tvTradeName;
        @BindView(R.id.tv_Price)
        TextView tvPrice;
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_shopName)
        TextView tvShopName;
        @BindView(R.id.tv_grade)
        TextView tvGrade;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
