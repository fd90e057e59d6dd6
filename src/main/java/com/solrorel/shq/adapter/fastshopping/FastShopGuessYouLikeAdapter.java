/*
 * Binds rows of a RecyclerView in one of two modes fixed at construction: type 1 shows
 * guess-you-like goods and type 2 shows nearby shops. Row clicks in both modes are passed to the
 * OnClickHomeShopListener as the mode constant plus the position. In nearby-shop mode, the
 * favourite icon posts a save or delete request. The shop is kept in mPendingItems under its seq,
 * and that seq is also the request's where value. When the ResponseHandler callback fires, it uses
 * where to find the shop again, updates its att flag, and rebinds the list so the icon follows the
 * server result.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.fastshopping.CancelCollectionRoot;
import com.solrorel.shq.bean.fastshopping.CollectionRoot;
import com.solrorel.shq.bean.fastshopping.GuessYouLikeGoods;
import com.solrorel.shq.bean.fastshopping.NearbyShopBean;
import com.solrorel.shq.bean.fastshopping.NearbyShopListGoods;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.StarRatingBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快购首页中间推荐的adapter
 */
public class FastShopGuessYouLikeAdapter extends BaseRecyclerAdapter {
    //猜你喜欢列表类型
    private static final int GUESS_YOU_LIKE = 1;
    //附近店铺列表类型
    private static final int NEARBY_SHOP = 2;
    //判断是否为猜你喜欢列表还是附近店铺列表
    private int mType;
    //猜你喜欢和附近店铺的监听器
    private OnClickHomeShopListener listener;
    //按店铺id保存尚未返回结果的收藏请求对应的店铺
    private final Map<Integer, Object> mPendingItems = new HashMap<>();
    //收藏与取消收藏的接口回调
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int where, String data) {
            // The where value is the shop seq that the click handler passed to postString, so it
            // is the key for finding the shop that made this request.
            try {
                Gson gson = new Gson();
                NearbyShopBean nearbyShop = (NearbyShopBean) mPendingItems.remove(where);
                // Only this callback changes att, so att still holds its value from before the
                // request: 0 means saveAttention was called, and any other value means
                // deleteBySeq.
                if (nearbyShop.att == 0) {
                    // 收藏
                    CollectionRoot collectionRoot = gson.fromJson(data, CollectionRoot.class);
                    if (collectionRoot != null) {
                        // Only code 200 sets the shop as favourited. Code 300 (already favourited)
                        // shows a message but leaves att at 0, so the next click sends another
                        // save.
                        if (collectionRoot.code == 200) {
                            nearbyShop.att = 1;
                            ToastUtils.makeText(mContext, "收藏成功!");
                        } else if (collectionRoot.code == 300) {
                            ToastUtils.makeText(mContext, "已收藏!");
                        } else {
                            ToastUtils.makeText(mContext, "收藏失败!");
                        }
                    }
                } else {
                    CancelCollectionRoot root = gson.fromJson(data, CancelCollectionRoot.class);
                    if (root != null) {
                        if (root.code == 200) {
                            nearbyShop.att = 0;
                            ToastUtils.makeText(mContext, "取消收藏成功!");
                        } else {
                            ToastUtils.makeText(mContext, "取消收藏失败!");
                        }
                    }
                }
                // Rebinding every row redraws the collection icon from the updated att value.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int where, String data) {
            // The pending entry is dropped but att stays the same, so the icon keeps its previous
            // state.
            mPendingItems.remove(where);
        }


        @Override
        public void onOkhttpFail(int where, String data) {
            mPendingItems.remove(where);
            ToastUtils.makeText(mContext, "网络连接失败,请检查网络状态!");
        }


        @Override
        public void onDownloading(int progress) {

        }
    });
    /**
     * These fields are overwritten on every bind and point to the last row bound. The click
     * handlers read the captured item, not these fields.
     */
    private ImageView iv_collection;
    private NearbyShopBean nearbyShop;
    private RequestManager imageLoader;

    public FastShopGuessYouLikeAdapter(Context mContext, int type) {
        super(mContext, NEITHER);
        this.mType = type;
        // The context must be a BaseActivity, because the cast fails for any other Context.
        imageLoader = ((BaseActivity)mContext).getImageLoader();
    }

    /**
     * 根据type的值分别加载猜你喜欢和附近店铺列表模式
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        //猜你喜欢列表模式
        if (GUESS_YOU_LIKE == mType) {
            View view = mInflater.inflate(R.layout.fast_shop_guess_you_like_item, parent, false);
            return new RecyclerViewHolder(view);
            //附近店铺列表模式
        } else if (NEARBY_SHOP == mType) {
            View view = mInflater.inflate(R.layout.item_home_list_q_buy, parent, false);
            return new RecyclerViewHolder(view);
        }
        // Any mode other than 1 or 2 produces no holder, so the type passed to the constructor
        // must be one of those two values.
        return null;
    }

    /**
     * 如果点击的是猜你喜欢列表，跳转到该点击的所在位置的商品详情
     * 如果点击的是附近店铺列表，如果点击的是该店铺所在的位置，跳转该店铺所在的点击位置
     * 点击对应的位置,在adapter中设置点击该位置的监听器
     *
     * @param holder
     * @param item
     * @param position
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object item, final int position) {
        try {
            RecyclerViewHolder rh = (RecyclerViewHolder) holder;

            if (mType == GUESS_YOU_LIKE) {
                final GuessYouLikeGoods goods = (GuessYouLikeGoods) item;
                rh.setTextView(R.id.tv_guess_you_like_goods_name, goods.goodsName);
                rh.setTextView(R.id.tv_guess_you_like_shop_name, goods.shopName);
                //设置文字大小
                Spannable span = new SpannableString("¥" + goods.goodsPrice);
                // The span enlarges the text from after the currency sign up to, but not
                // including, the last two characters. For example, "¥12.50" (length 6) enlarges
                // indices 1 to 3, which is "12.", while "50" stays at normal size.
                span.setSpan(new RelativeSizeSpan(1.3f), 1, span.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rh.setTextView(R.id.tv_guess_you_like_price, span);
                String imagePath = "";
                // Only the first goods image is used. An empty list passes an empty path along
                // with the no_image placeholder.
                if (goods.listGoodsImg.size() > 0) {
                    imagePath = goods.listGoodsImg.get(0).goodsImgPath;
                }
                ImageLoader.loadImage(imageLoader, rh.getImageView(R.id.iv_guess_you_like), imagePath, R.mipmap.no_image);

                //点击猜你喜欢适配器item的内容，跳转到对应位置的商品详情
                rh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured when the row was bound. The listener
                        // must be set before any click.
                        listener.onClickItemListener(GUESS_YOU_LIKE, position);
                    }
                });
                //类型为附近店铺
            } else if (mType == NEARBY_SHOP) {
                nearbyShop = (NearbyShopBean) item;
                rh.setTextView(R.id.tv_q_buy_shop_recommend, "[推荐]");
                rh.getTextView(R.id.tv_pingjia).setVisibility(View.GONE);
                TextView tv_deliverType = rh.getTextView(R.id.tv_home_list_q_buy_deliverType);
                //设置文字自动滚动
                tv_deliverType.setSelected(true);
                TextView tv_evaluate = rh.getTextView(R.id.tv_evaluate);
                StarRatingBar starratingbar = (StarRatingBar) rh.get(R.id.starratingbar);
                starratingbar.setIsOnTouchEvent(true);
                rh.get(R.id.view).setVisibility(View.VISIBLE);
                TextView tv_range = rh.getTextView(R.id.tv_cate_home_distance);
                tv_range.setVisibility(View.VISIBLE);
                // 商家公告
                TextView tv_notice = rh.getTextView(R.id.tv_home_list_q_buy_notice);
                // 优惠
                TextView tv_youhui = rh.getTextView(R.id.tv_home_list_q_buy_youhui);
                // 活动
                TextView tv_activity = rh.getTextView(R.id.tv_home_list_q_buy_activity);
                //热销商品的recyclerview
                RecyclerView recyclerView = (RecyclerView) rh.get(R.id.q_buy_recyclerview);
                //店铺的头像
                ImageLoader.loadImage(imageLoader, rh.getImageView(R.id.iv_home_list_q_buy), nearbyShop.shopHeadImgPath, R.mipmap.no_image);
                iv_collection = rh.getImageView(R.id.iv_collection);
                // The favourite icon is shown only to logged-in users. Its state comes from att,
                // where 0 is not favourited and any other value is favourited.
                if (LoginUtil.getIsLogin()) {
                    iv_collection.setVisibility(View.VISIBLE);
                    if (nearbyShop.att == 0) {
                        iv_collection.setImageResource(R.mipmap.collection_normal);
                    } else {
                        iv_collection.setImageResource(R.mipmap.collection_selected);
                    }
                } else {
                    iv_collection.setVisibility(View.GONE);
                }

                iv_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //收藏与取消
                        mPendingItems.put(((NearbyShopBean) item).seq, item);
                        //判断是否收藏
                        int att = ((NearbyShopBean) item).att;
                        //商家表id
                        int shopID = ((NearbyShopBean) item).seq;
                        //手机号
                        String phone = LoginUtil.getMobile(mContext);
                        Map<String, Object> data = new HashMap<>();
                        data.put("userName", phone);
                        data.put("seq", shopID);
                        String json = new Gson().toJson(data);
                        String url = "";
                        // The current att value picks the endpoint. For example, att 0 calls
                        // saveAttention, and att 1 calls deleteBySeq.
                        if (att == 0) {
                            url = "http://shop-api.example:92/localQuickPurchase/attention/saveAttention";//添加收藏的接口
                        } else {
                            url = "http://shop-api.example:92/localQuickPurchase/attention/deleteBySeq";//取消收藏的接口
                        }

                        // The shop seq is passed as the request's where value, and every
                        // ResponseHandler callback receives it back as its first argument.
                        OkhttpHelper.getInstance().postString(shopID, url, json, mHandler);
                    }
                });
                //店铺昵称
                ((RecyclerViewHolder) holder).setTextView(R.id.tv_q_buy_shop_name, nearbyShop.shopName);
                //配送方式(默认自提)
                String deliverType = nearbyShop.deliverType;
                // An empty or null deliverType falls back to the self-pickup label.
                if (!TextUtils.isEmpty(deliverType)) {
                    tv_deliverType.setText(deliverType);
                } else {
                    tv_deliverType.setText("自提");
                }
                //评分为0时显示暂无评价，否则显示星级
                int eva = nearbyShop.eva;
                // A rating of 0 shows the "no reviews" text in place of the stars. Any other value
                // is passed to the star bar as the mark.
                if (eva == 0) {
                    tv_evaluate.setVisibility(View.VISIBLE);
                    tv_evaluate.setText("暂无评价");
                    starratingbar.setVisibility(View.GONE);
                } else {
                    tv_evaluate.setVisibility(View.GONE);
                    starratingbar.setVisibility(View.VISIBLE);
                    starratingbar.setStarMark(eva);
                }
                //设置距离
                int distance = (int) nearbyShop.distance;
                if (distance < 1000) {
                    tv_range.setText("距离：" + distance + "米");
                } else {
                    // Distances of 1000 m or more are shown in kilometres with two decimals. For
                    // example, 1500 becomes 1.5 and is shown as "1.50公里".
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    double d = distance * 1.0;
                    double range = d / 1000;
                    tv_range.setText("距离:" + df.format(range) + "公里");
                }

                //设置公告、优惠、活动
                //公告
                String announcement = nearbyShop.announcement;
                if (!TextUtils.isEmpty(announcement)) {
                    tv_notice.setText(announcement);
                } else {
                    tv_notice.setText("暂无公告");
                }
                //优惠(可能是满减或折扣优惠)
                String discountName = nearbyShop.discountName;
                if (!TextUtils.isEmpty(discountName)) {
                    tv_youhui.setText(discountName);
                } else {
                    tv_youhui.setText("更多优惠请进店查看!");
                }

                //活动
                String offerName = nearbyShop.offerName;
                if (!TextUtils.isEmpty(offerName)) {
                    tv_activity.setText(offerName);
                } else {
                    tv_activity.setText("更多活动请进店查看!");
                }
                // 热销商品的数据
                List<NearbyShopListGoods> data = nearbyShop.listGoods;
                // Each bind builds a new horizontal adapter holding this shop's hot goods. A null
                // or empty list removes the adapter, so a recycled row does not keep showing the
                // previous shop's goods.
                if (data != null && data.size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    FastShopNearbyShoppingGoodsAdapter mAdapter = new FastShopNearbyShoppingGoodsAdapter(mContext);
                    mAdapter.addAll(data);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    recyclerView.setAdapter(null);
                }
                //item整个条目的点击监听事件
                rh.itemView.setOnClickListener(new View.OnClickListener() {  //给holder的根视图设置监听器
                    @Override
                    public void onClick(View v) {
                        //定义一个回调接口,让上层决定做什么事情
                        listener.onClickItemListener(NEARBY_SHOP, position);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during binding is logged and skipped, and the row stays partly bound.
            e.printStackTrace();
        }
    }

    /**
     * 猜你喜欢和附近店铺的监听器
     *
     * @param onClickItemListener
     */
    public void setItemOnClickListener(OnClickHomeShopListener onClickItemListener) {
        this.listener = onClickItemListener;
    }


}
