/*
 * Binds a list of shop goods to RecyclerView rows showing name, price, stock, sales, rating and
 * the quantity already in the cart, and lets the user add or remove one unit per tap. Cart
 * quantities live in the static map keyed by goods id. initData seeds that map from
 * FastShoppingShopDetailsActivity.shoppingData, and the network callbacks keep it up to date. A
 * plus or minus tap sends a GET to the local cart add or sub endpoint; the matching callback, on
 * the UI thread, adjusts the map, the shared local item list and the per-category buy counts, then
 * fetches the whole cart again. The cart response handler replaces shoppingData and reports the
 * new total amount and piece count through the FastShopChangeTotalprice given to setData.
 * setActivity must be called before any request returns, because every callback posts its UI work
 * through that activity.
 */
package com.solrorel.shq.adapter.departmentstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.solrorel.shq.bean.departmentstore.FastShoppingCarBean;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarLocalItems;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarRoot;
import com.solrorel.shq.bean.fastshopping.AddRoot;
import com.solrorel.shq.bean.fastshopping.CustomTypes;
import com.solrorel.shq.bean.fastshopping.FastShopChangeTotalprice;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingShopDetailsActivity;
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

public class FastShoppingPersonAdapter extends RecyclerView.Adapter<FastShoppingPersonAdapter.MyViewHolder> {



    private RequestManager imageLoader = null;
    private TextView shopCart;
    private ImageView buyImg;
    private FastShopChangeTotalprice mChangeTotalprice;
    private List<CustomTypes> mCustomTypes;
    private String mSeq;
    private List<CustomTypes.CustomTypeOne.ShopGoods> mShopGoodsList;//全部商品信息
    private int[] mGoodsCategoryBuyNums; //某些商品的种类的购买数
    private int[] mSectionIndices;//每组第一项商品在集合中的索引值
    private String[] mSectionLetters;//用来接受商品种类的
    private List<CustomTypes.CustomTypeOne.ShopGoods> mSeclectGoods = new ArrayList<>();//一个集合用来接受那些被选中的结果
    private View mFooterView;
    /**
     * One slot per goods item, recreated at the size of the goods list on every setData.
     */
    private int[] goodsNum;
    private boolean isHasFooter = false;

    private Context mContext;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Time of the last accepted plus tap. It is shared by every row, so a second tap on any row
     * within 200 ms of the previous accepted one is dropped.
     */
    private long oldTime = 0;
    /**
     * Cart state keyed by goodsId. Being static, it is shared by all instances of this adapter and
     * outlives any one of them. onBindViewHolder reads each row's quantity from it.
     */
    public static Map<String,FastShoppingCarLocalItems> map = new HashMap<>();




    /**
     * Stable ids are turned on here, and getItemId returns the position as the id, so a goods
     * item's id depends on where it sits in the list.
     */
    public FastShoppingPersonAdapter(Context context) {
        this.mContext = context;
        this.setHasStableIds(true);
    }

    /**
     * Replaces the goods and category lists and the total-price listener, then rebuilds the
     * section indices, the per-category buy counts and the per-item counters before redrawing.
     * Both lists must be non-null because each is sized here.
     */
    public void setData(List<CustomTypes.CustomTypeOne.ShopGoods> shopGoods, List<CustomTypes> customTypes, FastShopChangeTotalprice changeTotalprice, String seq) {
        this.mShopGoodsList = shopGoods;
        this.mCustomTypes = customTypes;
        this.mChangeTotalprice = changeTotalprice;
        this.mSeq = seq;
        mSectionIndices = getSectionIndices();
        mGoodsCategoryBuyNums = getBuyNums();
        initGoodsNum();
        notifyDataSetChanged();
    }
    /**
     * Copies every local cart item from the activity's shoppingData into the static map,
     * overwriting entries with the same goodsId. The map is not cleared first, so entries missing
     * from shoppingData are kept. When shoppingData is null, only a redraw happens.
     */
    public void initData(){

        if(FastShoppingShopDetailsActivity.shoppingData != null){
            for (FastShoppingCarLocalItems item : FastShoppingShopDetailsActivity.shoppingData.localItems){
                map.put(item.goodsId,item);
            }
        }
        notifyDataSetChanged();
    }
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * A new int array is already zero-filled in Java, so after this each of the size slots starts
     * at 0.
     */
    private void initGoodsNum() {
        int size = mShopGoodsList.size();
        goodsNum = new int[size];
        for (int i = 0; i < size; i++) {
            goodsNum[i] = 0;
        }
    }

    /**
     * 获取商品种类的购买数量
     */
    private int[] getBuyNums() {
        // One slot per category, in the same order as mCustomTypes. The callbacks later index this
        // array by a goods item's getId(), so those ids must fall inside 0 to size minus 1.
        int[] buyNums = new int[mCustomTypes.size()];
        for (int i = 0; i < mCustomTypes.size(); i++) {
            buyNums[i] = mCustomTypes.get(i).getCustomTypeOne().getBugNum();
        }
        return buyNums;
    }

    /**
     * 获取每组第一项商品的索引值
     */
    private int[] getSectionIndices() {
        // Records the index wherever getId() differs from the item just before it, so only
        // consecutive runs form a group: ids 3,3,5,5,5,3 give sections 0, 2 and 5. An empty goods
        // list gives an empty array, and starting from -1 makes index 0 a section start unless the
        // first id is itself -1.
        ArrayList<Integer> sectionIndices = new ArrayList<>();
        int lastFirstId = -1;
        for (int i = 0; i < mShopGoodsList.size(); i++) {
            if (mShopGoodsList.get(i).getId() != lastFirstId) {
                lastFirstId = mShopGoodsList.get(i).getId();
                sectionIndices.add(i);
            }
        }
        int[] sections = new int[sectionIndices.size()];
        for (int i = 0; i < sectionIndices.size(); i++) {
            sections[i] = sectionIndices.get(i);
        }
        return sections;
    }

    @Override
    public FastShoppingPersonAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click handler reads the row position from the view tag that onBindViewHolder sets,
        // so it sees the position from the latest bind.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.fast_shop_item_goods_list, parent, false);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {

                    onItemClickListener.onItemClick(view, (Integer) view.getTag());

                }
            }
        });
        return new MyViewHolder(item);
    }
    /**
     * Passed to LoginActivity under the key gwc when a guest taps the plus button.
     */
    private int gwc = 10;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        //给holder绑定数据
        holder.itemView.setTag(position);
        if (!TextUtils.isEmpty(mShopGoodsList.get(position).getGoodsName())) {
            holder.goodsCategoryName.setText(mShopGoodsList.get(position).getGoodsName());
        }
        // TextUtils treats null and empty alike, so a missing unit leaves the bare stock and sales
        // numbers, e.g. 12 instead of 12 plus a unit.
        String danwei;
        if (!TextUtils.isEmpty(mShopGoodsList.get(position).getUnit())) {
            danwei = mShopGoodsList.get(position).getUnit();
        }else {
            danwei = "";
        }

        //加入库存和销量
        holder.tv_stock.setText(mShopGoodsList.get(position).getStock() + danwei);
        LogUtils.e("----库存-----", "库存=" + mShopGoodsList.get(0).getStock());
        holder.tv_stock.setVisibility(View.VISIBLE);
        holder.tv_sales.setText(mShopGoodsList.get(position).getSales() + danwei);

        //是否显示原价，促销价的显示
        if (!TextUtils.isEmpty(mShopGoodsList.get(position).getPromotionPrice())) {
            //有促销价显示促销价
            holder.tvFavorablePrice.setVisibility(View.VISIBLE);
            // Prices are parsed as doubles and shown with two decimals, so 9.5 becomes 9.50. The
            // promotion price becomes the large price, and the regular price is shown struck
            // through beside it.
            double istext = Double.valueOf(mShopGoodsList.get(position).getPromotionPrice());
            String tip = String.format("%.2f", istext);
            holder.tvGoodsPrice.setText(setPriceText(tip));
            double ishaveistext = Double.valueOf(mShopGoodsList.get(position).getGoodsPrice());
            String ishavetip = String.format("%.2f", ishaveistext);
            holder.tvFavorablePrice.setText("¥" + ishavetip);
            holder.tvFavorablePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            double istext = Double.valueOf(mShopGoodsList.get(position).getGoodsPrice());
            String tip = String.format("%.2f", istext);
            holder.tvGoodsPrice.setText(setPriceText(tip));
            holder.tvFavorablePrice.setVisibility(View.GONE);
        }
        // Uses the first image in the list, or loads the placeholder resource itself when the list
        // is empty.
        if (mShopGoodsList.get(position).getListGoodsImg().size() > 0) {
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
        //判断是否显示评价
        int x = mShopGoodsList.get(position).getQuality();
        // A quality below 1 counts as no rating and swaps the star bar for a text label. Otherwise
        // the integer quality is shown as stars.
        if (x < 1) {
            holder.mRatingBar.setVisibility(View.GONE);
            holder.tv_mNot_service.setVisibility(View.VISIBLE);
            holder.tv_mNot_service.setText("还没有评分哦");
        } else {
            holder.tv_mNot_service.setVisibility(View.GONE);
            holder.mRatingBar.setVisibility(View.VISIBLE);
            holder.mRatingBar.setIntegerMark(true);
            holder.mRatingBar.setIsOnTouchEvent(true);
            holder.mRatingBar.setStarMark(x);
        }
        // Quantities come from the static map, not from the goods item, so a row shows what the
        // cart held after the last add, minus or cart sync. When the count is positive, the
        // struck-through original price is hidden.
        FastShoppingCarLocalItems item = map.get(mShopGoodsList.get(position).getGoodsId());
        if (item != null && item.quantity>0) {
            holder.tvGoodsSelectNum.setText(item.quantity + "");
            holder.ivGoodsMinus.setVisibility(View.VISIBLE);
            holder.tvGoodsSelectNum.setVisibility(View.VISIBLE);
            holder.tvFavorablePrice.setVisibility(View.GONE);
        } else {
            holder.tvGoodsSelectNum.setText("0");
            holder.ivGoodsMinus.setVisibility(View.GONE);
            holder.tvGoodsSelectNum.setVisibility(View.GONE);
        }
        //为加号按钮设置点击事件
        holder.ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long newTime = System.currentTimeMillis();
                if (newTime - oldTime < 200) {
                    System.gc();
                    return;
                }
                oldTime = newTime;
                // Guests are sent to the login screen and no cart request is made. The static
                // Login field on the details activity is set to 10 before returning.
                if(!LoginUtil.getIsLogin()){
                    Intent intent = new Intent(mContext,LoginActivity.class);
                    Bundle bn = new Bundle();
                    bn.putInt("gwc", gwc);
                    intent.putExtras(bn);
                    mContext.startActivity(intent);
                    FastShoppingShopDetailsActivity.Login = 10;
                    return;
                }
                // The stock check uses the position captured at bind time. The request below uses
                // the holder's current adapter position.
                if (mShopGoodsList.get(position).getStock() == 0) {
                    ToastUtils.makeText(mContext,"该商品库存已经没货了");
                    return;
                }
                // NO_POSITION means the holder is no longer tied to an item, so the tap is
                // dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                httpGetData(pos,holder);
            }

        });

        //为减号按钮设定点击事件
        holder.ivGoodsMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus taps have no debounce, login or stock check. They go straight to the sub
                // request for the holder's current position.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                httpMinusData(pos,holder);
            }
        });

    }

    private void httpMinusData(final int position, final MyViewHolder holder) {
        // Asks the server to subtract one unit of this goods item from the user's cart for the
        // item's shop. MinusDataCallback handles the result on an OkHttp worker thread.
        String url =
                "http://shop.example:92/localQuickPurchase/localCart/sub?" +
                        "goodsId=" + mShopGoodsList.get(position).getGoodsId() +
                        "&shopSeq=" + mShopGoodsList.get(position).getSeq() +
                        "&userName=" + LoginUtil.getMobile(mContext);
        // A new OkHttpClient is built for each tap.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new MinusDataCallback(position,holder));
    }

    private void httpGetData(final int position,final MyViewHolder holder) {
        // Same request shape as httpMinusData, but to the add endpoint with goodsNum fixed at 1,
        // handled by UpDataCallback.
        String url =
                "http://shop.example:92/localQuickPurchase/localCart/add?" +
                        "goodsId=" + mShopGoodsList.get(position).getGoodsId() +
                        "&shopSeq=" + mShopGoodsList.get(position).getSeq() +
                        "&goodsNum=1" +
                        "&userName=" + LoginUtil.getMobile(mContext);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new UpDataCallback(position, holder));
    }



    /**
     * Builds a fresh image for the flying animation and hands it, with the plus button's window
     * coordinates, to the activity's setAnim. mActivity must be a FastShoppingShopDetailsActivity
     * or the cast throws.
     */
    private void startAnim(View v) {
        buyImg = new ImageView(mActivity);// buyImg是动画的图片
        buyImg.setBackgroundResource(R.mipmap.fast_shop_yi);// 设置buyImg的图片
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        v.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）

        ((FastShoppingShopDetailsActivity) mActivity).setAnim(buyImg, start_location);// 开始执行动画
    }


    /**
     * Plays over 500 ms with one shared interpolator: two full turns about the view's center, a
     * slide right by four of its own widths, and a fade from opaque to clear. Used when a row's
     * count drops out of the cart.
     */
    private Animation getHiddenAnimation() {//隐藏动画
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f); //旋转动画
        set.addAnimation(rotateAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 4,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0); //平移动画
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0); //透明度动画
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

    /**
     * Mirror of getHiddenAnimation: the view starts two of its widths to the right, fully
     * transparent, and spins back into place over 500 ms. Used when a goods item first enters the
     * cart.
     */
    private Animation getShowAnimation() {//显示动画
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

    /**
     * Shows the count and minus button only for a non-zero num. A zero leaves their visibility as
     * it was.
     */
    private void isSelected(int num, MyViewHolder holder) {
        if (num != 0) {
            holder.tvGoodsSelectNum.setVisibility(View.VISIBLE);
            holder.tvGoodsSelectNum.setText(num + "");
            holder.ivGoodsMinus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The ¥ sits at index 1 after a leading space, and the span runs from index 2 to length minus
     * 2. For 12.50 the text " ¥12.50" enlarges "12." by 1.3 while the last two decimals stay
     * normal size.
     */
    private Spannable setPriceText(String goodsPrice) {
        Spannable spannable = new SpannableString(" ¥" + goodsPrice);
        spannable.setSpan(new RelativeSizeSpan(1.3f), 2, spannable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list, so no row is bound before then.
        return mShopGoodsList == null ? 0 : mShopGoodsList.size();
    }

    /**
     * Holds the row's views, looked up once from fast_shop_item_goods_list when the holder is
     * created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivGoodsImage;//商品图片
        public TextView goodsCategoryName;//商品分类
        public LinearLayout goodsInfo;//商品信息
        public TextView tvGoodsPrice;//商品价格
        public ImageView ivGoodsMinus;//减号
        public TextView tvGoodsSelectNum;//选择的数量
        public ImageView ivGoodsAdd;//加号
        public View root;
        public TextView tv_sales;//销量
        public TextView tv_stock;//库存
        public StarRatingBar mRatingBar;
        public TextView tv_mNot_service;
        public TextView tvFavorablePrice;

        public MyViewHolder(View rootView) {
            super(rootView);
            this.ivGoodsImage = (ImageView) rootView.findViewById(R.id.ivGoodsImage);
            this.goodsCategoryName = (TextView) rootView.findViewById(R.id.goodsCategoryName);
            this.goodsInfo = (LinearLayout) rootView.findViewById(R.id.goodsInfo);
            this.tvGoodsPrice = (TextView) rootView.findViewById(R.id.tvGoodsPrice);
            this.ivGoodsMinus = (ImageView) rootView.findViewById(R.id.ivGoodsMinus);
            this.tvGoodsSelectNum = (TextView) rootView.findViewById(R.id.tvGoodsSelectNum);
            this.ivGoodsAdd = (ImageView) rootView.findViewById(R.id.ivGoodsAdd);
            this.tv_sales = (TextView) rootView.findViewById(R.id.tv_sales);
            this.tv_stock = (TextView) rootView.findViewById(R.id.tv_stock);
            this.mRatingBar = (StarRatingBar) rootView.findViewById(R.id.starratingbar);
            this.tv_mNot_service = (TextView) rootView.findViewById(R.id.tv_mNot_service);
            this.tvFavorablePrice = (TextView) rootView.findViewById(R.id.tvFavorablePrice);
            root = rootView;
        }
    }

    //构造监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    //接受监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //减少商品数量的异步请求类
    class MinusDataCallback implements  Callback{
        private int position;
        private MyViewHolder holder;
        public MinusDataCallback(int position, MyViewHolder holder){
            super();
            this.position = position;
            this.holder = holder;
        }
        @Override
        public void onFailure(Call call, IOException e) {

            // OkHttp runs callbacks on a worker thread, so the toast is posted to the UI thread
            // through mActivity.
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
                String strResult = response.body().string();
                AddRoot root = new Gson().fromJson(strResult, AddRoot.class);
                // A body that parses to null, or a code other than 200, counts as failure and
                // leaves the cart state untouched.
                if (root == null || root.getCode() != 200) {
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
                        // Above one, the quantity just drops by one. At one or below, the count
                        // and minus button fade out, and the item leaves both the map and the
                        // shared local item list.
                        FastShoppingCarLocalItems item = map.get(mShopGoodsList.get(position).getGoodsId());
                        if(item != null && item.quantity>1){
                            item.quantity = item.quantity-1;
                            map.put(mShopGoodsList.get(position).getGoodsId(),item);
                        }else if(item != null){
                            holder.ivGoodsMinus.setAnimation(getHiddenAnimation());
                            holder.tvGoodsSelectNum.setAnimation(getHiddenAnimation());
                            holder.ivGoodsMinus.setVisibility(View.GONE);
                            holder.tvGoodsSelectNum.setVisibility(View.GONE);
                            map.remove(mShopGoodsList.get(position).getGoodsId());
                            FastShoppingShopDetailsActivity.shoppingData.localItems.remove(item);
                        }

                        // These two steps run even when the map held no entry for the goods.
                        // remove drops only the first equal entry from mSeclectGoods, and the
                        // category count is indexed by the item's getId().
                        mSeclectGoods.remove(mShopGoodsList.get(position));
                        mGoodsCategoryBuyNums[mShopGoodsList.get(position).getId()]--;

                        // After each change the whole cart is fetched again with request id 1, and
                        // mHandler uses the reply to refresh the total price display.
                        String findCartUrl = "http://shop.example:92/localQuickPurchase/localCart/findCart?" +
                                "userName=" + LoginUtil.getMobile(mContext)+
                                "&comefrom=1";
                        OkhttpHelper.getInstance().doGetRequest(1, findCartUrl, mHandler);
                        //更新adapter
                        notifyDataSetChanged();
                    }

                });
            } catch (Exception e) {
                // Any exception while reading or parsing the body is only printed, so the user
                // sees no message in that case.
                e.printStackTrace();
            }
        }
    }

    //更新自己商品信息的异步请求类
    class UpDataCallback implements  Callback{
        private int position;
        private MyViewHolder holder;
        public UpDataCallback(int position,MyViewHolder holder){
            super();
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
                String strResult = response.body().string();
                Gson gson = new Gson();
                AddRoot root = gson.fromJson(strResult, AddRoot.class);
                // A null parse result makes getCode throw, and the catch below turns that into the
                // add-failed toast.
                if(root.getCode() == 200){

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When an order was placed since the last add, the map is cleared
                            // first and the flag reset, so counting restarts from this add.
                            if(FastShopOrderEttlementActivity.ORDER_SUCCESS){
                                map.clear();
                                FastShopOrderEttlementActivity.ORDER_SUCCESS = false;
                            }
                            // An existing entry gains one. A new goods item gets an entry with
                            // quantity 1, the promotion price when one exists or else the regular
                            // price, and the first image path if any. That entry is also appended
                            // to the shared local item list when that list exists.
                            FastShoppingCarLocalItems item = map.get(mShopGoodsList.get(position).getGoodsId());
                            if(item != null){
                                item.quantity = item.quantity+1;
                                map.put(mShopGoodsList.get(position).getGoodsId(),item);
                            }else{
                                FastShoppingCarLocalItems item1 = new FastShoppingCarLocalItems();
                                item1.quantity = 1;
                                item1.goodsId= mShopGoodsList.get(position).getGoodsId();
                                item1.goodsName = mShopGoodsList.get(position).getGoodsName();
                                if(!TextUtils.isEmpty(mShopGoodsList.get(position).getPromotionPrice())){
                                    item1.goodsPirce = Double.valueOf(mShopGoodsList.get(position).getPromotionPrice());
                                }else {
                                    item1.goodsPirce = mShopGoodsList.get(position).getGoodsPrice();
                                }
                                if (mShopGoodsList.get(position).getListGoodsImg().size() > 0){
                                    item1.imgUrl = mShopGoodsList.get(position).getListGoodsImg().get(0).getGoodsImgPath();
                                }
                                map.put(mShopGoodsList.get(position).getGoodsId(),item1);
                                if(FastShoppingShopDetailsActivity.shoppingData != null && FastShoppingShopDetailsActivity.shoppingData.localItems != null){
                                    FastShoppingShopDetailsActivity.shoppingData.localItems.add(item1);
                                }
                                // Only a newly added item animates its count and minus button into
                                // view. Later adds change the number through the redraw below.
                                holder.tvGoodsSelectNum.setText("" + item1.quantity);
                                holder.ivGoodsMinus.setAnimation(getShowAnimation());
                                holder.tvGoodsSelectNum.setAnimation(getShowAnimation());
                                holder.ivGoodsMinus.setVisibility(View.VISIBLE);
                                holder.tvGoodsSelectNum.setVisibility(View.VISIBLE);
                            }

                            // Every successful add records the goods in mSeclectGoods and raises
                            // its category count, then plays the fly-to-cart animation from the
                            // plus button.
                            mSeclectGoods.add(mShopGoodsList.get(position));
                            mGoodsCategoryBuyNums[mShopGoodsList.get(position).getId()]++;

                            startAnim(holder.ivGoodsAdd);

                            String findCartUrl = "http://shop.example:92/localQuickPurchase/localCart/findCart?" +
                                    "userName=" + LoginUtil.getMobile(mContext)+
                                    "&comefrom=1";
                            OkhttpHelper.getInstance().doGetRequest(1, findCartUrl, mHandler);

                            notifyDataSetChanged();
                        }
                    });

                }else {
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
     * Handles the findCart reply from both callbacks. A 200 code with non-null data replaces the
     * activity's static shoppingData and passes its totalAmount and goodsPiece to the listener
     * from setData. Any other code or null data changes nothing, and the failure callbacks do
     * nothing.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestId, String result) throws Exception {
            Gson gson = new Gson();
            FastShoppingCarRoot root = gson.fromJson(result, FastShoppingCarRoot.class);
            if(root != null){
                if (root.code == 200) {
                    FastShoppingCarBean bean = root.data;

                    if(bean == null){
                        return;
                    }
                    FastShoppingShopDetailsActivity.shoppingData = null;
                    FastShoppingShopDetailsActivity.shoppingData = bean;

                    mChangeTotalprice.shopChangeTotalPrice(FastShoppingShopDetailsActivity.shoppingData.totalAmount,FastShoppingShopDetailsActivity.shoppingData.goodsPiece);

                }

            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {
        }


        @Override
        public void onExecuteFail(int requestId, String errorMessage) throws Exception {
        }

        @Override
        public void onOkhttpFail(int requestId, String errorMessage) throws Exception {
        }
    });


}
