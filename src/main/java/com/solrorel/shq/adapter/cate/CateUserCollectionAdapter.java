/*
 * Binds one row per collected shop, showing the store name, monthly order count, distance,
 * service-rating stars, a delivery note and the store image. Only the first element of each bean's
 * goods list and shop list is read. The fields salesDataBean and infoBean are overwritten on every
 * bind, so they only hold the data of the row bound last. The context must be a BaseActivity,
 * since binding casts it to get the image request manager.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.ShopsSalesDataBean;
import com.solrorel.shq.bean.cate.CateUserCollectionShopsBean;
import com.solrorel.shq.bean.cate.CateUserCollectionshopsInfoBean;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.StarRatingBar;

public class CateUserCollectionAdapter extends BaseRecyclerAdapter<CateUserCollectionShopsBean>{
	/**
	 * Unit suffix for the distance text; it is reassigned on each bind.
	 */
	private String distext;
	private ShopsSalesDataBean salesDataBean=null;
	private CateUserCollectionshopsInfoBean infoBean = null;

	public CateUserCollectionAdapter(Context context) {
		super(context, ONLY_FOOTER);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
		return new RecyclerViewHolder(mInflater.inflate(R.layout.item_cate_user_collect, parent, false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateUserCollectionShopsBean userCollectionBean, int position) {
		RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
		// get(0) means each bean must carry at least one goods entry and one shop entry.
		salesDataBean = userCollectionBean.getGoodsInfo().get(0);
		infoBean = userCollectionBean.getShopsInfo().get(0);
		RequestManager imageLoader = ((BaseActivity) mContext).getImageLoader();
		ImageView imageView = viewHolder.getImageView(R.id.iv_image);
		UIHelper.setHeightOrWidth(imageView,1,4);
		StarRatingBar mGaugeView2 = (StarRatingBar) viewHolder.get(R.id.starratingbar);
		mGaugeView2.setIsOnTouchEvent(true);
		TextView tv_toast = viewHolder.getTextView(R.id.tv_toast);
		TextView tv_shop_name = viewHolder.getTextView(R.id.tv_shop_name);
		TextView tv_shipping_state = viewHolder.getTextView(R.id.tv_shipping_state);
		TextView tv_count = viewHolder.getTextView(R.id.tv_count);
		TextView tv_distance = viewHolder.getTextView(R.id.tv_distance);
		View divider = viewHolder.get(R.id.divider);
		tv_shop_name.setText(infoBean.getStore_name());
		// The text reads "monthly sales N orders".
		tv_count.setText("月售"+salesDataBean.getYuexiaoliang()+"单");
		// Distances above 1000 are shown in kilometres with one decimal, e.g. 2345 gives 2345/100
		// rounded to 23, then 23/10 = 2.3 km; 1000 and below print the raw value with the metre
		// suffix, e.g. 1000 m.
		if(infoBean.getDistance()>1000){
			distext = "公里";
			double distance =(double) Math.round(infoBean.getDistance()/100)/10;
			tv_distance.setText(distance+distext);
		}else{
			distext = "米";
			tv_distance.setText(infoBean.getDistance()+distext);
		}
        float score = (float) infoBean.getSerivcepoint();
        // A positive service score shows the star bar; a zero or negative score hides it and shows
        // the tv_toast view instead.
        if (score > 0) {
            tv_toast.setVisibility(View.GONE);
            mGaugeView2.setVisibility(View.VISIBLE);
            mGaugeView2.setStarMark(score);
		} else {
			tv_toast.setVisibility(View.VISIBLE);
			mGaugeView2.setVisibility(View.GONE);
        }
		// The divider is hidden only on the last row and shown again on every other row, since
		// recycled holders keep the previous row's visibility.
		if (position == getCount() - 1){
			divider.setVisibility(View.GONE);
		}else {
			divider.setVisibility(View.VISIBLE);
		}
		// An empty delivery time shows a red notice that only pickup is supported; text containing
		// the word for delivery is shown red and selected; any other text is shown grey and
		// unselected.
		if (TextUtils.isEmpty(infoBean.getDtime())) {
			tv_shipping_state.setTextColor(Color.parseColor("#FF0000"));
			tv_shipping_state.setText("就支持上门自提");
			tv_shipping_state.setSelected(true);
		}else{
			if(infoBean.getDtime().contains("配送")){
				tv_shipping_state.setTextColor(Color.parseColor("#FF0000"));
				tv_shipping_state.setVisibility(View.VISIBLE);
				tv_shipping_state.setSelected(true);
				tv_shipping_state.setText(infoBean.getDtime());
			}else{
				tv_shipping_state.setTextColor(Color.parseColor("#5F5F5F"));
				tv_shipping_state.setVisibility(View.VISIBLE);
				tv_shipping_state.setSelected(false);
				tv_shipping_state.setText(infoBean.getDtime());
			}
		}
		ImageLoader.loadImage(imageLoader,imageView,infoBean.getImg(),R.mipmap.no_image);
	}
}
