/*
 * Binds shop and discount rows for several list styles in a RecyclerView, where one integer type
 * picks the layout and the bind branch instead of per-item view types. onCreateDefaultViewHolder
 * and onBindDefaultViewHolder both read the type set by the constructor or setType: 0 and 2 show
 * shop summaries, 4 to 6 show discount shops with a favourite icon, and any other value falls into
 * the timed-goods and discount-goods branch. Tapping the favourite icon posts a save or delete
 * request tagged with the shop's seq. The shared response handler finds the shop in mPendingItems
 * by that seq, flips its att flag and refreshes the whole list. Row taps go to the registered
 * listener with the current type and the bound position.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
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
import com.solrorel.shq.bean.cate.newShopBean.DisCountDataBean;
import com.solrorel.shq.bean.cate.newShopBean.NewShopDataBean;
import com.solrorel.shq.bean.fastshopping.CancelCollectionRoot;
import com.solrorel.shq.bean.fastshopping.CollectionRoot;
import com.solrorel.shq.bean.fastshopping.NewShoppingDiscountBean;
import com.solrorel.shq.bean.fastshopping.TimeLimitDiscountBean;
import com.solrorel.shq.bean.fastshopping.TimeLimitDiscountGood;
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

public class ShoppingListAdapter extends BaseRecyclerAdapter {
    private LayoutInflater mInflater;
    private OnClickHomeShopListener listener;
    private RequestManager imageLoader;
    private int mType;
    private final int ITME_ONE = 0x1001;
    private final int ITME_TWO = 0x1002;

    /**
     * The context must be a BaseActivity. The constructor casts mContext, which the base
     * constructor sets, to get the Glide RequestManager that types 0, 2 and 4 to 6 reuse for their
     * image loads.
     */
    public ShoppingListAdapter(Context context, int type) {
        super(context, ONLY_FOOTER);
        this.mType = type;
        mInflater = LayoutInflater.from(context);
        imageLoader = ((BaseActivity) mContext).getImageLoader();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout follows mType and ignores viewType, so every row in the list is inflated from
        // the same layout.
        switch (mType) {
            case 1:
                view = mInflater.inflate(R.layout.item_shopping_list_time,
                        parent, false);
                return new RecyclerViewHolder(view);
            case 0:
            case 2:
                view = mInflater.inflate(R.layout.shopping_list_item, parent,
                        false);
                return new RecyclerViewHolder(view);
            case 4:
            case 5:
            case 6:
                view = mInflater.inflate(R.layout.big_famous_feature_shopping_list_item, parent,
                        false);
                return new RecyclerViewHolder(view);

        }
        // Type 3, values above 6 and negative types reach this point and get no holder.
        return null;
    }

    /**
     * Scratch fields shared by every type 0 and 2 bind. Each bean branch overwrites the ones it
     * reads before the common display code below uses them.
     */
    private String img = "";
    private String storeName = "";
    private String deliverType = "";
    private String announcement = "";
    private String eventContext = "";
    private int Distance;
    private float eva;
    private int monthsale;

    @Override
    public void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final Object item, final int position) {
        final RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
        // Shop summary branch. It accepts NewShopDataBean or NewShoppingDiscountBean and funnels
        // both into the scratch fields so the display code after the if/else is shared.
        if (2 == mType || mType == 0) {
            ImageView iv_shop_pic = mHolder.getImageView(R.id.iv_new_shop__new_pic);
            StarRatingBar mStar = (StarRatingBar) mHolder.get(R.id.starratingbar);
            mStar.setIsOnTouchEvent(true);
            TextView tv_notService = mHolder.getTextView(R.id.tv_notService);
            TextView tv_shopping_Type = mHolder.getTextView(R.id.tv_post_type);
            TextView tv_shopping_EventContext = mHolder.getTextView(R.id.tv_cate_eventContext);
            TextView tv_distance = mHolder.getTextView(R.id.tv_shopping_distance);
            TextView tv_notice = mHolder.getTextView(R.id.tv_shopping_notice);
            TextView tv_shopping_sales = mHolder.getTextView(R.id.tv_shopping_sales);
            if (item instanceof NewShopDataBean) {
                NewShopDataBean data = (NewShopDataBean) item;
                // This clears any announcement left from the previous bind, so the notice falls
                // back to the placeholder text.
                announcement = "";
                deliverType = data.getArriveTime();
                eva = data.getServicepoint();
                storeName = data.getStoreName();
                img = data.getImg();
                // The cast truncates toward zero, so 999.9 becomes 999 and still shows in metres.
                Distance = (int) data.getDistance();
                monthsale = data.getMonthsale();
                eventContext = data.getEventContext();
                if (!TextUtils.isEmpty(eventContext)) {
                    tv_shopping_EventContext.setText(eventContext);
                    tv_shopping_EventContext.setVisibility(View.VISIBLE);
                } else {
                    tv_shopping_EventContext.setVisibility(View.GONE);
                }
                mHolder.get(R.id.cut_view).setVisibility(View.VISIBLE);
                tv_shopping_sales.setText("月售:" + monthsale);

            } else if (item instanceof NewShoppingDiscountBean) {
                NewShoppingDiscountBean data = (NewShoppingDiscountBean) item;
                // This branch sets only the fields a discount bean has. Month sales and event text
                // are left unset and are not written to the views for it.
                Distance = (int) data.distance;
                storeName = data.shopName;
                eva = data.eva;
                img = data.shopHeadImgPath;
                deliverType = data.deliverType;

            }
            // The image loads into iv_new_shop_pic, while the type check below shows or hides
            // iv_new_shop__new_pic, which is a separate view.
            ImageLoader.loadImage(imageLoader, mHolder.getImageView(R.id.iv_new_shop_pic), img, R.mipmap.no_image);
            if (2 == mType) {
                iv_shop_pic.setVisibility(View.GONE);
            } else {
                iv_shop_pic.setVisibility(View.VISIBLE);
            }
            mHolder.setTextView(R.id.tv_shop_name, storeName);
            // A score below 1 counts as unrated. For example, 0.5 hides the stars and shows the
            // no-rating text instead.
            if (eva < 1) {
                mStar.setVisibility(View.GONE);
                tv_notService.setVisibility(View.VISIBLE);
                tv_notService.setText("还没有评分哦!");
            } else {
                mStar.setVisibility(View.VISIBLE);
                mStar.setStarMark(eva);
                tv_notService.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(deliverType)) {
                // An empty delivery type marks the label as selected and shows the pickup-only
                // text. Nothing on this path sets selected back to false.
                tv_shopping_Type.setSelected(true);
                tv_shopping_Type.setText("仅支持上门自提");
            } else {
                tv_shopping_Type.setText(deliverType);
            }
            if (TextUtils.isEmpty(announcement)) {
                tv_notice.setText("暂无公告");
            } else {
                tv_notice.setText(announcement);
            }
            // Example: 850 shows "距离：850米". 2500 becomes 2.5 and formats as "2.50公里". Note that
            // the metre text uses a full-width colon and the kilometre text an ASCII one.
            if (Distance < 1000)
                tv_distance.setText("距离：" + Distance + "米");
            else {
                DecimalFormat df = new DecimalFormat("0.00");
                tv_distance.setText("距离:" + df.format(Distance / 1000d) + "公里");
            }
        } else if (4 == mType || 5 == mType || 6 == mType) {
            ImageView iv_shop_pic = mHolder.getImageView(R.id.iv_shop_pic);
            TextView textView = mHolder.getTextView(R.id.tv_new_shop_name);
            TextView tv_notService = mHolder.getTextView(R.id.tv_notService);
            StarRatingBar mStar = (StarRatingBar) mHolder.get(R.id.starratingbar);
            mStar.setIsOnTouchEvent(true);
            TextView tv_shopping_Type = mHolder.getTextView(R.id.tv_shopping_post_type);
            // The field is overwritten on every type 4 to 6 bind, so it holds the icon of the most
            // recently bound row. The response handler sets its image on that view.
            iv_collect = mHolder.getImageView(R.id.iv_collect);
            // The collect icon is only offered on type 4 lists to logged-in users
            if (mType == 4) {
                if (LoginUtil.getIsLogin()) {
                    iv_collect.setVisibility(View.VISIBLE);
                } else {
                    iv_collect.setVisibility(View.GONE);
                }
            } else {
                iv_collect.setVisibility(View.GONE);
            }
            TextView tv_distance = mHolder.getTextView(R.id.tv_distance);
            TextView tv_detail = mHolder.getTextView(R.id.tv_details);
            // Types 4 to 6 cast the item directly, so their data must hold NewShoppingDiscountBean
            // items. A null item leaves the row's views as they were.
            NewShoppingDiscountBean newShoDiscountBeanBean = (NewShoppingDiscountBean) item;
            if (newShoDiscountBeanBean != null) {
                ImageLoader.loadImage(imageLoader, iv_shop_pic, newShoDiscountBeanBean.shopHeadImgPath, R.mipmap.no_image);
                textView.setText(newShoDiscountBeanBean.shopName);
                if (newShoDiscountBeanBean.eva < 1) {
                    tv_notService.setVisibility(View.VISIBLE);
                    mStar.setVisibility(View.GONE);
                } else {
                    tv_notService.setVisibility(View.GONE);
                    mStar.setVisibility(View.VISIBLE);
                    mStar.setStarMark(newShoDiscountBeanBean.eva);
                }
                if (TextUtils.isEmpty(newShoDiscountBeanBean.deliverType)) {
                    tv_shopping_Type.setText("仅支持上门自提");
                } else {
                    tv_shopping_Type.setText(newShoDiscountBeanBean.deliverType);
                }
                Distance = (int) newShoDiscountBeanBean.distance;
                if (Distance < 1000) {
                    tv_distance.setText("距离：" + Distance + "米");
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    tv_distance.setText("距离:" + df.format(Distance / 1000d) + "公里");
                }
                if (TextUtils.isEmpty(newShoDiscountBeanBean.announcement)) {
                    tv_detail.setText("暂无公告");
                } else {
                    tv_detail.setText(newShoDiscountBeanBean.announcement);
                }
                // An att of 0 means the shop is not a favourite. Any other value shows the
                // selected icon.
                if (newShoDiscountBeanBean.att == 0) {
                    iv_collect.setImageResource(R.mipmap.collection_normal);
                } else {
                    iv_collect.setImageResource(R.mipmap.collection_selected);
                }

                iv_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // att and seq are read from the bean when the icon is clicked, not when
                        // the row is bound. Once the handler flips att, the next click sends the
                        // opposite request even before a rebind.
                        int att = ((NewShoppingDiscountBean) item).att;
                        int seq = ((NewShoppingDiscountBean) item).seq;
                        // The bean is kept until its response arrives. The same seq goes out as
                        // the request id, so the handler can map the reply back to this bean.
                        mPendingItems.put(seq, item);
                        String userName = LoginUtil.getMobile(mContext);// 用户名
                        // 封装键值对
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("userName", userName);
                        map.put("seq", seq);// 对象seq
                        // 请求地址
                        String httpUrl;
                        // att decides the endpoint: 0 saves the shop as a favourite, anything else
                        // deletes it by seq.
                        if (att == 0) {
                            httpUrl = "http://api.shop.example:92/localQuickPurchase/attention/saveAttention";
                        } else {
                            httpUrl = "http://api.shop.example:92/localQuickPurchase/attention/deleteBySeq";
                        }
                        // The first argument is the seq, and the handler callbacks receive it as
                        // their what value.
                        OkhttpHelper.getInstance().postString(seq, httpUrl, new Gson().toJson(map), handler);
                    }
                });
            }
        } else {
            // Timed-discount and discount-goods branch, used for type 1 and any type not handled
            // above.
            mHolder.getTextView(R.id.tv_yue_xiao).setVisibility(View.GONE);
            TextView tv_hot_yuan_money = mHolder.getTextView(R.id.tv_hot_yuan_money);// 原价
            RequestManager imageLoader1 = ((BaseActivity) mContext).getImageLoader();
            TimeLimitDiscountBean discountBean = null;
            if (item instanceof TimeLimitDiscountBean) {
                discountBean = (TimeLimitDiscountBean) item;
                TimeLimitDiscountGood good = discountBean.good;
                String imgPath = "";
                // With an empty image list the path stays empty, and the loader falls back to the
                // no_image placeholder.
                if (good.listGoodsImg.size() > 0) {
                    imgPath = good.listGoodsImg.get(0).goodsImgPath;// 第一张图片路径
                }
                if (discountBean != null) {
                    // 原价
                    tv_hot_yuan_money.setText("¥" + good.goodsPrice);
                    // setFlags replaces the paint's flags rather than adding to them. That is why
                    // anti-aliasing is set again next to strike-through.
                    tv_hot_yuan_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    Spannable str = new SpannableString("¥" + good.promotionPrice);
                    // 促销价
                    str.setSpan(new RelativeSizeSpan(1.3f), 1, str.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mHolder.setTextView(R.id.tv_hot_money, str);
                    // 剩余时间
                    mHolder.setTextView(R.id.tv_timer_discount, "仅剩" + discountBean.hours + "小时");
                    mHolder.setTextView(R.id.tv_child_mane, discountBean.shopName);//店铺名称
                    mHolder.setTextView(R.id.tv_new_shop_name, good.goodsName);//商品名称
                }
                // 商品图片
                ImageLoader.loadImage(imageLoader1, mHolder.getImageView(R.id.iv_new_shop_pic), imgPath,
                        R.mipmap.no_image, R.mipmap.no_image);
            } else if (item instanceof DisCountDataBean) {
                DisCountDataBean discountData = (DisCountDataBean) item;
                // The discount rule text fills its own view. The timed branch above leaves that
                // view untouched.
                mHolder.setTextView(R.id.item_shopping_list_discount, discountData.getRule());

                mHolder.setTextView(R.id.tv_new_shop_name, discountData.getName());
                mHolder.setTextView(R.id.tv_child_mane, discountData.getStore_name());// 店铺名称

                ImageLoader.loadImage(imageLoader1, mHolder.getImageView(R.id.iv_new_shop_pic),
                        discountData.getImg_url(), R.mipmap.no_image);

                mHolder.setTextView(R.id.tv_hot_money, "¥" + discountData.getNet_price());// 现价

                double price = discountData.getPrice();// 原价
                tv_hot_yuan_money.setText("原价:¥" + price);
                // Same strike-through treatment as the timed branch, but here the text carries a
                // "原价:" prefix.
                tv_hot_yuan_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
        // listener is used without a null check, so setItemOnClickListener must be called before
        // rows can be tapped. position is captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickItemListener(mType, position);
            }
        });
    }

    /**
     * Both the layout choice and the bind branch read mType. A change only shows up on rows that
     * are created and bound after it.
     */
    public void setType(int type) {
        this.mType = type;
    }

    public void setItemOnClickListener(OnClickHomeShopListener listener) {
        this.listener = listener;
    }

    /**
     * Icon of the last bound type 4 to 6 row. The response handler repaints this view.
     */
    private ImageView iv_collect;
    //按店铺seq保存尚未返回结果的收藏请求对应的店铺
    private final Map<Integer, Object> mPendingItems = new HashMap<>();
    /**
     * One handler serves every favourite request from this adapter. Each reply is told apart only
     * by its what value, the shop seq.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {

        @Override
        public void onExecuteSSuccess(int what, String result) {
            Gson gson = new Gson();
            // Removing the entry here clears it as soon as the request completes, whatever result
            // the server gives.
            NewShoppingDiscountBean mItem1 = (NewShoppingDiscountBean) mPendingItems.remove(what);
            // att still holds its value from before the request, so it tells which request was
            // sent. In this file att changes only inside this handler.
            if (mItem1.att == 0) {
                CollectionRoot root = gson.fromJson(result, CollectionRoot.class);
                if (root != null) {
                    // Only code 200 flips att and the icon. Code 300 means the shop is already a
                    // favourite; it only shows a toast and leaves att at 0.
                    if (root.code == 200) {
                        mItem1.att = 1;
                        iv_collect.setImageResource(R.mipmap.collection_selected);
                        ToastUtils.makeText(mContext, "收藏成功!");
                    } else if (root.code == 300) {
                        ToastUtils.makeText(mContext, "已收藏!");
                    } else {
                        ToastUtils.makeText(mContext, "收藏失败!");
                    }
                }
            } else {
                CancelCollectionRoot root = gson.fromJson(result, CancelCollectionRoot.class);
                if (root != null) {
                    if (root.code == 200) {
                        mItem1.att = 0;
                        iv_collect.setImageResource(R.mipmap.collection_normal);
                        ToastUtils.makeText(mContext, "取消收藏成功!");
                    } else {
                        ToastUtils.makeText(mContext, "取消收藏失败!");
                    }
                }
            }
            // A static field on the fragment records the seq, as a string, of the shop whose
            // favourite state was last answered.
            FastShopHomePageFragment.collectionShopSeq = mItem1.seq + "";
            // Rebinding every row redraws each favourite icon from its own bean's att, not just
            // the single view held in iv_collect.
            notifyDataSetChanged();
        }

        @Override
        public void onExecuteFail(int what, String error) {
            // On failure the pending entry is dropped and att is left unchanged, so the icon keeps
            // its previous state.
            mPendingItems.remove(what);
            ToastUtils.makeText(mContext, "操作失败,请稍后重试!");
        }

        @Override
        public void onOkhttpFail(int what, String error) {
            mPendingItems.remove(what);
            ToastUtils.makeText(mContext, "网络连接失败,请检查网络状态!");
        }

        @Override
        public void onDownloading(int process) {

        }
    });


}
