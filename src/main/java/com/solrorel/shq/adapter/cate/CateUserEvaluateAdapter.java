/*
 * Binds one row per evaluation, showing the shop image, name, review time, text and a star rating,
 * plus a nested list of the goods named in that evaluation. Each bind builds a fresh
 * CateUserEvaluateGoodsInfoAdapter and FlexboxLayoutManager for the row's inner RecyclerView and
 * fills it with the bean's goods lists. The context must be a BaseActivity, because binding casts
 * it to get the image request manager.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateUserEvaluateDataBean;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.StarRatingBar;

import java.util.List;

public class CateUserEvaluateAdapter extends BaseRecyclerAdapter<CateUserEvaluateDataBean> {

    /**
     * Both fields are replaced on every bind, so they refer only to the row bound last, while each
     * inner list keeps the instances it was given.
     */
    private CateUserEvaluateGoodsInfoAdapter goodsInfoAdapter;
    private FlexboxLayoutManager layoutManager;

    public CateUserEvaluateAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mInflater.inflate(R.layout.item_cate_user_evaluat, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateUserEvaluateDataBean cateUserMassageBean, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;

        // mContext must be a BaseActivity, or this cast throws ClassCastException.
        RequestManager imageLoader = ((BaseActivity) mContext).getImageLoader();
        ImageView imageView = viewHolder.getImageView(R.id.iv_cate_user_shop_img);
        UIHelper.setHeightOrWidth(imageView,1,3);
        TextView tv_cate_user_shop_name = viewHolder.getTextView(R.id.tv_cate_user_shop_name);
        TextView tv_cate_user_shop_time = viewHolder.getTextView(R.id.tv_cate_user_shop_time);
        TextView tv_cate_user_shop_content = viewHolder.getTextView(R.id.tv_cate_user_shop_content);
        StarRatingBar starratingbar = (StarRatingBar) viewHolder.get(R.id.starratingbar);
        starratingbar.setIsOnTouchEvent(true);
        starratingbar.setIntegerMark(true);
        starratingbar.setStarMark(Float.valueOf(cateUserMassageBean.getSerivcepoint()));

        ImageLoader.loadImage(imageLoader, imageView, cateUserMassageBean.getImg(), R.mipmap.no_image,R.mipmap.no_image);
        tv_cate_user_shop_name.setText(cateUserMassageBean.getStore_name());
        tv_cate_user_shop_time.setText(cateUserMassageBean.getCreate_time());
        tv_cate_user_shop_content.setText(cateUserMassageBean.getContext());

        RecyclerView goods_recyclerview = (RecyclerView) viewHolder.get(R.id.goods_recyclerview);
        List<List<String>> goodInfo = cateUserMassageBean.getGoodInfo();
        // Both objects are created per bind because a RecyclerView LayoutManager can be attached
        // to only one RecyclerView, and a separate adapter keeps each row's goods apart.
        goodsInfoAdapter = new CateUserEvaluateGoodsInfoAdapter(mContext);
        layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setAlignItems(4);
        goods_recyclerview.setLayoutManager(layoutManager);
        goods_recyclerview.setAdapter(goodsInfoAdapter);
        // Each element of goodInfo becomes one cell in the inner list, and that adapter displays
        // only the element's first string.
        goodsInfoAdapter.addAll(goodInfo);
    }
}
