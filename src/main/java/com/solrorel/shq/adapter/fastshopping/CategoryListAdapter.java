/*
 * Binds nearby shop rows in a RecyclerView list and lets a logged-in user toggle each shop's
 * collected state from the row. Binding fills the name, announcement, delivery type, distance,
 * rating and image from a CategoryData item, with fallback text when a field is empty. A tap on
 * the collect icon posts either a save or a delete request, chosen by the item's att value. It
 * also parks the item in mPendingItems under a fresh request id. mHandler receives the reply with
 * that id, takes the item back out, updates att on success, records the shop's seq in
 * FastShopHomePageFragment and rebinds the list, while row taps go to the listener set through
 * setItemOnClickListener.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.fastshopping.CancelCollectionRoot;
import com.solrorel.shq.bean.fastshopping.CategoryData;
import com.solrorel.shq.bean.fastshopping.CollectionRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.StarRatingBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class CategoryListAdapter extends BaseRecyclerAdapter<CategoryData> implements OnClickHomeShopListener {
    private Context mContext;
    private OnClickHomeShopListener mOnClickHomeShopListener;
    /**
     * Last request id handed out. It is pre-incremented on each tap, so the first request uses 1
     * and each later tap gets the next number while the adapter lives.
     */
    private int mRequestId;
    /**
     * The rows whose collect icon was tapped and whose reply has not arrived. mHandler finds the
     * row for each reply here, keyed by the type sent with its request.
     */
    private Map<Integer, CategoryData> mPendingItems = new HashMap<>();

    public CategoryListAdapter(Context context) {
        super(context, ONLY_FOOTER);
        this.mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fast_shop_category_list_item, parent, false);
        return new ViewHolders(view);
    }

    /**
     * Fills one row from item; a null item leaves the holder's views as they were. Holders are
     * reused, so each visibility and text set here is set on both sides of its check, and no
     * earlier row's state carries over.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CategoryData item, final int position) {
        final ViewHolders holders = (ViewHolders) holder;
        if (item != null) {
            System.out.println("------------getAtt-----------------" + item.getAtt());
            // The collect icon is shown only to a logged-in user. Its image is the normal icon
            // when att is 0 and the selected icon for any other value.
            if (LoginUtil.getIsLogin()) {
                holders.iv_collect.setVisibility(View.VISIBLE);
                if (item.getAtt() == 0) {
                    holders.iv_collect.setImageResource(R.mipmap.collection_normal);
                } else {
                    holders.iv_collect.setImageResource(R.mipmap.collection_selected);
                }
            } else {
                holders.iv_collect.setVisibility(View.GONE);
            }

            // The listener reads att when tapped, not when bound, so it sends whichever request
            // matches the item's current att.
            holders.iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //1.已收藏，请求取消收藏
                    //2.没有收藏，请求收藏
                    int att = item.getAtt();
                    int seq = (int) item.getSeq();
                    //获取用户登录名
                    String userName = LoginUtil.getMobile(mContext);
                    Map<String, Object> params = new HashMap<>();
                    params.put("userName", userName);
                    params.put("seq", seq);
                    System.out.println("------------collection-----------------" + params);
                    String url;
                    // att 0 means the shop is not yet collected, so a save is sent; any other
                    // value sends the delete-by-seq request.
                    if (att == 0) {
                        url = "http://shop-api.example:92/localQuickPurchase/attention/saveAttention";
                    } else {
                        url = "http://shop-api.example:92/localQuickPurchase/attention/deleteBySeq";
                    }
                    // The request id comes back as type in every callback; mHandler uses it to find this row.
                    int requestId = ++mRequestId;
                    mPendingItems.put(requestId, item);
                    // The params map goes out as a JSON string body, and the reply reaches
                    // mHandler rather than this listener.
                    OkhttpHelper.getInstance().postString(requestId, url, new Gson().toJson(params), mHandler);
                }
            });

            String shopName = item.getShopName();
            int eva = item.getEva();
            String deliverType = item.getDeliverType();
            String shopAnnouncement = item.getAnnouncement();
            int att = item.getAtt();

            String shopHeadImgPath = item.getShopHeadImgPath();
            // Distance is truncated to whole metres before it is shown, e.g. 999.8 becomes 999.
            int distance = (int) item.getDistance();

            //服务
            if (eva > 0) {
                // A positive eva shows the star bar, and zero or a negative value shows the
                // not-service text instead. The star mark below is still set while the bar is
                // hidden.
                holders.ratingBar.setVisibility(View.VISIBLE);
                holders.tv_notService.setVisibility(View.GONE);
            } else {
                holders.ratingBar.setVisibility(View.GONE);
                holders.tv_notService.setVisibility(View.VISIBLE);
            }
            holders.ratingBar.setIntegerMark(true);
            holders.ratingBar.setIsOnTouchEvent(true);
            holders.ratingBar.setStarMark(eva);

            //商店名称
            holders.tv_new_shop_name.setText(shopName);
            //商店公告简介
            if (!TextUtils.isEmpty(shopAnnouncement)) {
                holders.tv_fujin_shop_details.setText(shopAnnouncement);
            } else {
                holders.tv_fujin_shop_details.setText("暂无公告");
            }
            //配送类型
            if (!TextUtils.isEmpty(deliverType)) {
                holders.tv_shangmen.setText(deliverType);
            } else {
                holders.tv_shangmen.setText("自提");
            }
            //距离
            if (distance < 1000) {
                // Under 1000 the value is shown in metres, e.g. 850 gives 距离:850米.
                holders.tv_fujin_juli_fanwei.setText("距离:" + distance + "米");
            } else {
                // From 1000 up it is shown in kilometres to one decimal: 1530 becomes 1.53,
                // formats as 1.5 and gives 距离:1.5公里.
                DecimalFormat df = new DecimalFormat("0.0");
                //按照新的格式进行格式化
                String kilometres = df.format(distance / 1000.0);

                holders.tv_fujin_juli_fanwei.setText("距离:" + kilometres + "公里");
            }

            // mContext must be a BaseActivity here, or the cast throws ClassCastException.
            ImageLoader.loadImage(((BaseActivity) mContext).getImageLoader(), holders.iv_new_shop_pic, shopHeadImgPath, R.mipmap.no_image);

            holders.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is passed as both the position and the
                    // type argument. setItemOnClickListener must have been called before any row
                    // is tapped.
                    mOnClickHomeShopListener.onClickItemListener(position,position);
                }
            });
        }
    }

    @Override
    public void onClickItemListener(int position, int type) {
        mOnClickHomeShopListener.onClickItemListener(position, type);
    }

    public void setItemOnClickListener(OnClickHomeShopListener onShopClickListener) {
        this.mOnClickHomeShopListener = onShopClickListener;
    }

    /**
     * Holds one row's views, looked up once per inflated row so that rebinding skips findViewById.
     */
    class ViewHolders extends RecyclerView.ViewHolder {
        private ImageView iv_new_shop_pic;//店铺头像
        private ImageView iv_collect;//收藏
        private StarRatingBar ratingBar;//服务
        private TextView tv_new_shop_name;//店铺名
        private TextView tv_notService;//无服务
        private TextView tv_fujin_juli_fanwei;//店铺距离范围
        private TextView tv_fujin_shop_details;//店铺详情
        private TextView tv_shangmen;//上门类型

        public ViewHolders(View itemView) {
            super(itemView);

            iv_new_shop_pic = (ImageView) itemView.findViewById(R.id.iv_new_shop_pic);
            iv_collect = (ImageView) itemView.findViewById(R.id.iv_collect);
            ratingBar = (StarRatingBar) itemView.findViewById(R.id.starratingbar);
            tv_new_shop_name = (TextView) itemView.findViewById(R.id.tv_new_shop_name);
            tv_notService = (TextView) itemView.findViewById(R.id.tv_notService);
            tv_fujin_juli_fanwei = (TextView) itemView.findViewById(R.id.tv_fujin_juli_fanwei);
            tv_fujin_shop_details = (TextView) itemView.findViewById(R.id.tv_fujin_shop_details);
            tv_shangmen = (TextView) itemView.findViewById(R.id.tv_shangmen);
        }
    }

    //回调方法
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) {

        }

        // Drops the pending row for this request id so the map does not keep it. att is left
        // unchanged, so the icon keeps its old state.
        @Override
        public void onOkhttpFail(int type, String exception) {
            mPendingItems.remove(type);
            ToastUtils.makeText(mContext, "网络连接失败,请检查网络状态!");
        }

        // att is read again from the item, which this adapter changes only in this method after a
        // success. So att 0 still means the request sent was a save.
        @Override
        public void onExecuteSSuccess(int type, String result) {
            Gson gson = new Gson();
            try {
                // This uses the item saved when this request was sent.
                CategoryData item = mPendingItems.remove(type);
                if (item == null) {
                    return;
                }
                int att = item.getAtt();
                if (att == 0) {
                    CollectionRoot root = gson.fromJson(result, CollectionRoot.class);
                    if (root != null) {
                        // 200 marks the shop collected, 300 reports it as already collected
                        // without changing att, and any other code counts as a failure.
                        if (root.code == 200) {
                            item.setAtt(1);
                            ToastUtils.makeText(mContext, "收藏成功!");
                        } else if (root.code == 300) {
                            //已经收藏
                            ToastUtils.makeText(mContext, "已收藏!");
                        } else {
                            ToastUtils.makeText(mContext, "收藏失败!");
                        }
                    }
                } else {
                    // For a delete, only 200 clears att back to 0; any other code leaves it set.
                    CancelCollectionRoot root = gson.fromJson(result, CancelCollectionRoot.class);
                    if (root != null) {
                        if (root.code == 200) {
                            item.setAtt(0);
                            ToastUtils.makeText(mContext, "取消收藏成功!");
                        } else {
                            ToastUtils.makeText(mContext, "取消收藏失败!");
                        }
                    }
                }
                // Runs after every parsed reply, success or not, and also when parsing gives null.
                // The shop's seq is stored as a string in the fragment's static field, and all
                // rows rebind so the icons match att.
                FastShopHomePageFragment.collectionShopSeq = "" + item.getSeq();
                notifyDataSetChanged();
            } catch (JsonSyntaxException e) {
                // A malformed reply is only logged. Its item has already left mPendingItems, so no
                // row changes.
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int type, String msg) {
            // As with a network failure, the request's row is dropped and att is left as it was,
            // but no toast is shown.
            mPendingItems.remove(type);
        }
    });
}
