/*
 * Shows a RecyclerView list of shop goods and lets a logged-in user add each good to a server-side
 * cart or remove it. setData supplies the goods, the category data and the totals listener, and it
 * must run before the list binds. initData copies the current cart entries from
 * CommodityDetailsActivity.shoppingData into the static map keyed by goods id, and
 * onBindViewHolder reads that map to show each row's quantity. Add and minus taps send OkHttp GET
 * requests. Their callbacks switch to the UI thread through the activity given to setActivity,
 * update the map, the shared shoppingData items list and the per-category counts, send the new
 * totals to the FastShopChangeTotalprice listener and refresh the list.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.AddRoot;
import com.solrorel.shq.bean.fastshopping.CustomTypes;
import com.solrorel.shq.bean.fastshopping.FastShopChangeTotalprice;
import com.solrorel.shq.bean.fastshopping.FastShopItemsList;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopOrderEttlementActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.StarRatingBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FastShopPersonAdapter extends RecyclerView.Adapter<FastShopPersonAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Rows of the list, in display order. Consecutive goods with the same getId() form one
     * section, and getId() is also used as an index into mGoodsCategoryBuyNums.
     */
    private List<CustomTypes.CustomTypeOne.ShopGoods> mShopGoodsList;
    private List<CustomTypes> mCustomTypes;
    /**
     * Start position of each run of equal getId() values, filled by getSectionIndices in setData.
     */
    private int[] mSectionIndices;
    private View mFooterView;
    private String[] mSectionLetters;
    /**
     * Per-category purchase counts, indexed by a good's getId(). Successful add and minus calls
     * raise and lower them.
     */
    private int[] mGoodsCategoryBuyNums;
    /**
     * One zeroed slot per good, rebuilt on every setData call.
     */
    private int[] goodsNum;
    /**
     * Every successful add appends the good and every successful minus removes one occurrence of
     * it, so a good can appear here more than once.
     */
    private List<CustomTypes.CustomTypeOne.ShopGoods> mSeclectGoods = new ArrayList<>();
    private boolean isHasFooter = false;
    private RequestManager imageLoader;
    private FastShopChangeTotalprice mChangeTotalprice;
    /**
     * Static, so it is shared by all instances of this adapter and outlives any one of them. It
     * maps goods id to cart entry, and the entries are the same objects held in shoppingData's
     * items list, so changing a quantity here also changes the data that the totals are computed
     * from.
     */
    public static Map<String, FastShopItemsList> map = new HashMap<>();
    public Map<String, FastShopItemsList> mMap = new HashMap<>();
    /**
     * Sent unchanged as the seq query parameter of both cart requests.
     */
    private String mSeq;
    /**
     * Time of the last add tap that was accepted, used for the 200 ms tap filter.
     */
    private long oldTime = 0;
    private Activity mActivity;
    /**
     * Taken from shoppingData in initData and sent as the shoppingCartId parameter. It stays null
     * until initData finds cart data.
     */
    private String shoppingCartId;
    /**
     * Put into the login Intent under the key "gwc" when an add tap arrives while the user is
     * logged out.
     */
    private int gwc=10;
    private ImageView buyImg;
    private TextView shopCart;

    public FastShopPersonAdapter(Context context) {
        this.mContext = context;
        // Stable ids are enabled, and getItemId returns the position, so an item's id is simply
        // its row index.
        setHasStableIds(true);
    }

    /**
     * Replaces the goods and category data and rebuilds every derived array. The categories list
     * must be large enough for any getId() value among the goods, because add and minus index
     * mGoodsCategoryBuyNums with it.
     */
    public void setData(List<CustomTypes.CustomTypeOne.ShopGoods> shopGoodsList, List<CustomTypes> customTypes, FastShopChangeTotalprice changeTotalprice, String seq) {
        this.mShopGoodsList = shopGoodsList;
        this.mCustomTypes = customTypes;
        this.mChangeTotalprice = changeTotalprice;
        this.mSeq = seq;
        mSectionIndices = getSectionIndices();
        mGoodsCategoryBuyNums = getBuyNums();
        initGoodsNum();
        notifyDataSetChanged();
    }
    /**
     * Loads the cart that CommodityDetailsActivity already holds. When shoppingData is null, the
     * map and shoppingCartId are left unchanged and the list is only redrawn.
     */
    public void initData(){
        if (CommodityDetailsActivity.shoppingData != null){
            for (FastShopItemsList itemsList: CommodityDetailsActivity.shoppingData.getShoppingCarts().getItemsList()) {
                // Goods ids are map keys, so if the items list holds two entries with the same
                // goods id, the later one replaces the earlier.
                map.put(itemsList.getGoodsId(),itemsList);
            }
            shoppingCartId = CommodityDetailsActivity.shoppingData.getShoppingCartId();
        }
        notifyDataSetChanged();
    }

    /**
     * Must be called before any add or minus tap. Every network callback posts its work through
     * this activity, and startAnim casts it to CommodityDetailsActivity.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    private void initGoodsNum() {
        int count = mShopGoodsList.size();
        goodsNum = new int[count];
        for (int i = 0; i < count; i++) {
            goodsNum[i] = 0;
        }
    }

    /**
     * Reads one starting purchase count for each custom type, in list order. Slot i belongs to
     * category i.
     */
    private int[] getBuyNums() {
        int[] result = new int[mCustomTypes.size()];
        for (int i = 0; i < mCustomTypes.size(); i++) {
            result[i] = mCustomTypes.get(i).getCustomTypeOne().getBugNum();
        }
        return result;
    }

    /**
     * Walks the goods once and records each index where getId() differs from the previous good.
     * For example, ids 0,0,1,1,1,2 give 0,2,5. An empty goods list gives an empty array.
     */
    private int[] getSectionIndices() {
        ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
        int lastFirstLetterID = -1;
        for (int i = 0; i < mShopGoodsList.size(); i++) {
            if (mShopGoodsList.get(i).getId() != lastFirstLetterID) {
                lastFirstLetterID = mShopGoodsList.get(i).getId();
                sectionIndices.add(i);
            }
        }
        int[] sections = new int[sectionIndices.size()];
        for (int i = 0; i < sectionIndices.size(); i++) {
            sections[i] = sectionIndices.get(i);
        }
        return sections;
    }


    /**
     * Inflates one row and attaches a single click listener to it. The listener reads the position
     * that onBindViewHolder stores in the view's tag, so it always reports the row's latest bound
     * position.
     */
    @Override
    public FastShopPersonAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fast_shop_item_goods_list, parent, false);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,(int)v.getTag());
                }
            }
        });
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.itemView.setTag(position);//为ItemView设置标签，在其他地方可以获取这个标签的内容。
        // When the name is empty, the text view keeps whatever a recycled holder last showed.
        if (!TextUtils.isEmpty(mShopGoodsList.get(position).getGoodsName())){
            holder.goodsCategoryName.setText(mShopGoodsList.get(position).getGoodsName());
        }
        String unit = "";
        if (!TextUtils.isEmpty(mShopGoodsList.get(position).getUnit())) {
            unit = mShopGoodsList.get(position).getUnit();
        }
        // Stock and unit are joined with no space, so stock 25 with unit "kg" shows "25kg". A
        // missing unit adds nothing.
        holder.tv_stock.setText(mShopGoodsList.get(position).getStock()+unit);
        LogUtils.e("----库存-----", "库存="+mShopGoodsList.get(position).getStock()+unit);
        holder.tv_stock.setVisibility(View.VISIBLE);
        holder.tv_sales.setText(mShopGoodsList.get(position).getSales() + unit);
        // A non-empty promotion price takes the main price slot. The regular price is then shown
        // struck through beside it. Both strings must parse as numbers, or Double.valueOf throws.
        if (!TextUtils.isEmpty(mShopGoodsList.get(position).getPromotionPrice())) {
            holder.tvFavorablePrice.setVisibility(View.VISIBLE);
            String price = String.format("%.2f", Double.valueOf(mShopGoodsList.get(position).getPromotionPrice()));
            holder.tvGoodsPrice.setText(setPriceText(price));
            holder.tvFavorablePrice.setText("¥"+String.format("%.2f", Double.valueOf(mShopGoodsList.get(position).getGoodsPrice())));
            holder.tvFavorablePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|TextPaint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
        } else {
            String price = String.format("%.2f", Double.valueOf(mShopGoodsList.get(position).getGoodsPrice()));
            holder.tvGoodsPrice.setText(setPriceText(price));
            holder.tvFavorablePrice.setVisibility(View.GONE);
        }
        // Loads the first image of the good, or the placeholder when the list is empty. The list
        // itself must not be null.
        if (mShopGoodsList.get(position).getListGoodsImg().size()> 0)  {
            Glide.with(mContext)
                    .load(mShopGoodsList.get(position).getListGoodsImg().get(0).getGoodsImgPath())
                    .centerCrop()
                    .placeholder(R.mipmap.no_image)
                    .crossFade()
                    .into(holder.ivGoodsImage);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.no_image)
                    .centerCrop()
                    .placeholder(R.mipmap.no_image)
                    .crossFade()
                    .into(holder.ivGoodsImage);
        }
        int starratingbar = mShopGoodsList.get(position).getQuality();
        // Quality below 1 counts as unrated and shows the text message instead of stars. Otherwise
        // the quality value is shown as whole stars.
        if (starratingbar<1){
            holder.mRatingBar.setVisibility(View.GONE);
            holder.tv_mNot_service.setVisibility(View.VISIBLE);
            holder.tv_mNot_service.setText("还没有评分哦");
        }else {
            holder.tv_mNot_service.setVisibility(View.GONE);
            holder.mRatingBar.setVisibility(View.VISIBLE);
            holder.mRatingBar.setIntegerMark(true);
            holder.mRatingBar.setIsOnTouchEvent(true); //是否设置触摸
            holder.mRatingBar.setStarMark(starratingbar); //设置星星评分
        }
        //刷新单个适配器数量
        final FastShopItemsList grocery = map.get(mShopGoodsList.get(position).getGoodsId());

        if (grocery!=null&&grocery.getQuantity()>0){
            holder.tvGoodsSelectNum.setText("" + grocery.getQuantity());
            holder.ivGoodsMinus.setVisibility(View.VISIBLE);
            holder.tvGoodsSelectNum.setVisibility(View.VISIBLE);
            //设置折扣价隐藏
            holder.tvFavorablePrice.setVisibility(View.GONE);
        } else {
            holder.tvGoodsSelectNum.setText("0");
            holder.ivGoodsMinus.setVisibility(View.GONE);
            holder.tvGoodsSelectNum.setVisibility(View.GONE);
        }
        holder.ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive less than 200 ms after the last accepted one are dropped. Only
                // accepted taps update oldTime, so a steady stream of fast taps still gets through
                // about every 200 ms.
                if (System.currentTimeMillis()-oldTime<200){
                    System.gc();
                    return;
                }else{
                    oldTime = System.currentTimeMillis();
                }
                // A logged-out user is sent to LoginActivity instead, and
                // CommodityDetailsActivity.Login is set to 10. No request is made.
                if (!LoginUtil.getIsLogin()) {
                    Intent it = new Intent(mContext, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("gwc",gwc);
                    it.putExtras(bundle);
                    mContext.startActivity(it);
                    CommodityDetailsActivity.Login=10;
                } else {
                    // The stock checks use the grocery entry captured when the row was bound. A
                    // stock of 0 blocks the add, and so does a cart quantity that has already
                    // reached the stock. With stock 3 and quantity 3, the limit message is shown.
                    if (mShopGoodsList.get(position).getStock()==0){
                        ToastUtils.makeText(mContext, "该商品库存已经没货了");
                        return;
                    }
                    if (grocery!=null&&mShopGoodsList.get(position).getStock()<=grocery.getQuantity()){
                        ToastUtils.makeText(mContext, "购买数量已经达到最大数量！");
                        return;
                    }
                    // NO_POSITION means the holder is no longer tied to a row, for example during
                    // a data change, so the tap is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    httpGetData(pos, holder);
                }
            }
        });
        holder.ivGoodsMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus tap has no login check and no tap filter. It only needs a valid
                // adapter position.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                httpMinusData(pos,holder);
            }
        });
    }
    //减数量
    private void httpMinusData(int position, final MyViewHolder holder) {
        // Builds the reduce request from the good's id, mSeq and shoppingCartId, then sends it
        // asynchronously on a new client. MinusDataCallback handles the reply off the UI thread.
        String url ="http://api.example:92/localQuickPurchase/shoppingCartMongo/reduce?goodsId="+mShopGoodsList.get(position).getGoodsId()+"&seq="+mSeq+"&shoppingCartId="+shoppingCartId;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new MinusDataCallback(position,holder));
    }

    /**
     * Applies a successful reduce to the local cart state. It keeps the position and holder from
     * tap time, so the row data used is the row data as it was at that moment.
     */
    class MinusDataCallback implements Callback {
        private int position;
        private MyViewHolder holder;

        public MinusDataCallback(int position, MyViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // OkHttp calls back on a worker thread, so the toast is posted to the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(mContext,"减少失败");
                }
            });

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                // The body is read before the status check. A body that does not parse as AddRoot
                // JSON throws, and the catch block below only prints the stack trace, with no
                // toast.
                String result = response.body().string();
                AddRoot addroot = new Gson().fromJson(result, AddRoot.class);
                // Non-2xx responses, an empty parse result and any code other than 200 are all
                // treated as failure.
                if (!response.isSuccessful() || addroot == null || addroot.getCode() != 200) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.makeText(mContext,"减少失败");
                        }
                    });
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //减少数据刷新
                        final FastShopItemsList grocery = map.get(mShopGoodsList.get(position).getGoodsId());
                        // Quantities above 1 are lowered in place. A quantity of 1 or less removes
                        // the entry from both the map and shoppingData's items list, and the
                        // counter and minus button animate out. With no entry at all, neither
                        // branch runs.
                        if(grocery!=null&&grocery.getQuantity()>1) {
                            grocery.setQuantity(grocery.getQuantity() - 1);
                            map.put(mShopGoodsList.get(position).getGoodsId(), grocery);
                        }
                        else if (grocery!=null){
                            //移除购物车
                            holder.ivGoodsMinus.setAnimation(getHiddenAnimation());
                            holder.tvGoodsSelectNum.setAnimation(getHiddenAnimation());
                            holder.ivGoodsMinus.setVisibility(View.GONE);
                            holder.tvGoodsSelectNum.setVisibility(View.GONE);

                            map.remove(mShopGoodsList.get(position).getGoodsId());
                            CommodityDetailsActivity.shoppingData.getShoppingCarts().getItemsList().remove(grocery);
                        }
                        // These lines run even when no cart entry was found. They remove one
                        // occurrence of the good and lower its category count by one.
                        mSeclectGoods.remove(mShopGoodsList.get(position));
                        mGoodsCategoryBuyNums[mShopGoodsList.get(position).getId()]--;
                        // The totals are recomputed from shoppingData rather than from the map.
                        // This works because both hold the same entry objects.
                        mChangeTotalprice.shopChangeTotalPrice(CommodityDetailsActivity.shoppingData.getShoppingCarts().getTotalPrice(CommodityDetailsActivity.shoppingData), CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData));
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the add request in the same way as httpMinusData, and UpDataCallback handles the
     * reply.
     */
    private void httpGetData(int position, final MyViewHolder holder) {
        String url ="http://api.example:92/localQuickPurchase/shoppingCartMongo/add?goodsId="+mShopGoodsList.get(position).getGoodsId()+"&seq="+mSeq+"&shoppingCartId="+shoppingCartId;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new UpDataCallback(position,holder));
    }
    //加数量
    class UpDataCallback implements Callback {
        /**
         * Applies a successful add. It runs only when the parsed code is 200. A parse or
         * processing exception shows the failure toast on the UI thread.
         */
        private int position;
        private MyViewHolder holder;

        public UpDataCallback(int position, MyViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(mContext,"添加失败");
                }
            });

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                String result = response.body().string();
                AddRoot addroot = new Gson().fromJson(result, AddRoot.class);
                if (addroot.getCode()==200){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After an order succeeds, the settlement screen raises this flag. The
                            // first add after that clears the whole cart map and lowers the flag,
                            // so counting starts fresh.
                            if (FastShopOrderEttlementActivity.ORDER_SUCCESS){
                                map.clear();
                                FastShopOrderEttlementActivity.ORDER_SUCCESS = false;
                            }
                            //添加数据刷新
                            FastShopItemsList grocery = map.get(mShopGoodsList.get(position).getGoodsId());
                            // An existing entry is raised by one. Its counter text is refreshed by
                            // notifyDataSetChanged below, not set directly.
                            if(grocery!=null) {
                                grocery.setQuantity(grocery.getQuantity() + 1);
                                map.put(mShopGoodsList.get(position).getGoodsId(), grocery);
                            }else {
                                // A new entry starts at quantity 1. It stores the promotion price
                                // when there is one and the regular price otherwise, along with
                                // the first image path when there is one. The same object is added
                                // to both the map and shoppingData's items list.
                                grocery = new FastShopItemsList();
                                grocery.setQuantity(1);
                                grocery.setGoodsId(mShopGoodsList.get(position).getGoodsId());
                                grocery.setGoodsName(mShopGoodsList.get(position).getGoodsName());
                                grocery.setStock(mShopGoodsList.get(position).getStock());
                                if (!TextUtils.isEmpty(mShopGoodsList.get(position).getPromotionPrice())){
                                    grocery.setGoodsPirce(Double.valueOf(mShopGoodsList.get(position).getPromotionPrice()));
                                } else {
                                    grocery.setGoodsPirce(mShopGoodsList.get(position).getGoodsPrice());
                                }

                                if (mShopGoodsList.get(position).getListGoodsImg().size()> 0){
                                    grocery.setImgUrl(mShopGoodsList.get(position).getListGoodsImg().get(0).getGoodsImgPath());
                                }
                                map.put(mShopGoodsList.get(position).getGoodsId(), grocery);
                                CommodityDetailsActivity.shoppingData.getShoppingCarts().getItemsList().add(grocery);
                                holder.tvGoodsSelectNum.setText(""+grocery.getQuantity());
                                holder.ivGoodsMinus.setAnimation(getShowAnimation());
                                holder.tvGoodsSelectNum.setAnimation(getShowAnimation());
                                holder.ivGoodsMinus.setVisibility(View.VISIBLE);
                                holder.tvGoodsSelectNum.setVisibility(View.VISIBLE);

                            }
                            // Each successful add records the good once more and raises its
                            // category count. The row's add button is also used as the start point
                            // of the fly-to-cart animation.
                            mSeclectGoods.add(mShopGoodsList.get(position));
                            mGoodsCategoryBuyNums[mShopGoodsList.get(position).getId()]++;
                            startAnim(holder.ivGoodsAdd);
                            mChangeTotalprice.shopChangeTotalPrice(CommodityDetailsActivity.shoppingData.getShoppingCarts().getTotalPrice(CommodityDetailsActivity.shoppingData), CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData));
                            notifyDataSetChanged();

                        }
                    });
                }else{
                    // This path runs on the OkHttp worker thread, unlike the other failure toasts,
                    // which are posted to the UI thread.
                    ToastUtils.makeText(mContext,"添加失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeText(mContext,"添加失败");
                    }
                });
            }
        }
    }

    /**
     * Item动画
     * @param view
     */
    private void startAnim(View view) {
        // Creates a new image on each call and passes it, with the add button's position in the
        // window, to CommodityDetailsActivity.setAnim. mActivity must be that activity or the cast
        // throws.
        buyImg = new ImageView(mActivity);
        buyImg.setBackgroundResource(R.mipmap.fast_shop_yi);// 设置buyImg的图片
        int[] start = new int[2];
        view.getLocationInWindow(start);
        ((CommodityDetailsActivity)mActivity).setAnim(buyImg, start);// 开始执行动画
    }
    /**
     * Hides a control over 500 ms. It spins twice around the control's centre, slides four of the
     * control's own widths to the right and fades out, all at once with a shared interpolator.
     */
    private Animation getHiddenAnimation() {
        AnimationSet tranAnim = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0f, 720f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        tranAnim.addAnimation(rotate);
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                4f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f);
        tranAnim.addAnimation(translate);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        tranAnim.addAnimation(alpha);
        tranAnim.setDuration(500);
        return tranAnim;
    }
    /**
     * Mirrors the hidden animation over 500 ms. It spins twice, slides in from two of its own
     * widths to the right and fades in.
     */
    private Animation getShowAnimation() {
        AnimationSet tranAnim = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0f, 720f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        tranAnim.addAnimation(rotate);
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f);
        tranAnim.addAnimation(translate);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        tranAnim.addAnimation(alpha);
        tranAnim.setDuration(500);
        return tranAnim;
    }

    /**
     * Shows the counter and minus button with the given count. A count of 0 leaves the views as
     * they are.
     */
    private void isSelected(int buyNum, MyViewHolder holder) {
        if (buyNum != 0) {
            holder.tvGoodsSelectNum.setVisibility(View.VISIBLE);
            holder.tvGoodsSelectNum.setText(buyNum + "");
            holder.ivGoodsMinus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prefixes a space and the yuan sign, then enlarges the text from index 2 to two characters
     * before the end. For example, "12.50" becomes " ¥12.50", and "12." is drawn at 1.3x while
     * "50" stays normal size. The price needs at least one character before its last two, or the
     * span range is invalid.
     */
    private Spannable setPriceText(String price) {
        price = " ¥" + price;
        Spannable span = new SpannableString(price);//修改字体大小
        span.setSpan(new RelativeSizeSpan(1.3f), 2, span.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第二个参数是开始的位置，从0开始，第三个是结束的位置
        return span;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, so the adapter reports no rows.
        if (mShopGoodsList == null)//当商品为空时，返回数量0
            return 0;
        return mShopGoodsList.size();
    }

    /**
     * Looks up each row view once, when the holder is created. The ids must exist in
     * fast_shop_item_goods_list, or the matching field is null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView goodsCategoryName;
        public LinearLayout goodsInfo;
        public ImageView ivGoodsImage;
        public TextView tvGoodsPrice;
        public ImageView ivGoodsMinus;
        public TextView tvGoodsSelectNum;
        public ImageView ivGoodsAdd;
        public TextView tv_sales;
        public TextView tv_stock;
        public TextView inventory;
        public StarRatingBar mRatingBar;
        public TextView tv_mNot_service;
        public TextView tvFavorablePrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivGoodsImage = (ImageView) itemView.findViewById(R.id.ivGoodsImage);
            goodsCategoryName = (TextView) itemView.findViewById(R.id.goodsCategoryName);
            goodsInfo = (LinearLayout) itemView.findViewById(R.id.goodsInfo);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tvGoodsPrice);
            ivGoodsMinus = (ImageView) itemView.findViewById(R.id.ivGoodsMinus);
            tvGoodsSelectNum = (TextView) itemView.findViewById(R.id.tvGoodsSelectNum);
            ivGoodsAdd = (ImageView) itemView.findViewById(R.id.ivGoodsAdd);
            tv_sales = (TextView) itemView.findViewById(R.id.tv_sales);
            tv_stock = (TextView) itemView.findViewById(R.id.tv_stock);
            inventory = (TextView) itemView.findViewById(R.id.inventory);
            mRatingBar = (StarRatingBar) itemView.findViewById(R.id.starratingbar);
            tv_mNot_service = (TextView) itemView.findViewById(R.id.tv_mNot_service);
            tvFavorablePrice = (TextView) itemView.findViewById(R.id.tvFavorablePrice);
            root = itemView;
        }
    }

    /**
     * Null until setOnItemClickListener is called, and row taps are ignored while it is null.
     */
    private FastShopPersonAdapter.OnItemClickListener onItemClickListener;  //声明监听

    public void setOnItemClickListener(FastShopPersonAdapter.OnItemClickListener onItemClickListener) {    //设置监听
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row taps call onItemClick with the position from the row's tag. Nothing in this adapter
     * calls onItemLongClick.
     */
    public interface OnItemClickListener {
        //点击事件，参数：view——被点击的view，position——被点击的item在列表中的位置
        void onItemClick(View view, int position);
        //长按事件，参数：view——被点击的view，position——被点击的item在列表中的位置
        void onItemLongClick(View view, int position);
    }


}
