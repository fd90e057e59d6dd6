/*
 * Backs the list inside the shopping-cart popup dialog, where each cart line shows its image,
 * price and quantity with add and minus buttons. Tapping add or minus stores the row position in a
 * field and sends a GET request to the cart service. On success the callback changes the quantity
 * on the item in the statically imported map, redraws this list and mPersonAdapter, and calls
 * requestCatData to fetch the whole cart again. That fetch replaces the shared static
 * shoppingData, redraws the footer views passed to the constructor (count badge, total, pay
 * button, cart icon) and feeds both FastShopChangeTotalprice callbacks. Because map, shoppingData
 * and mPersonAdapter are static state shared with other screens, initData should run once
 * shoppingData is loaded so that the rows and the map hold the same items.
 */
package com.solrorel.shq.adapter.departmentstore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopPersonAdapter;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarBean;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarLocalItems;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarRoot;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.bean.fastshopping.AddRoot;
import com.solrorel.shq.bean.fastshopping.FastShopChangeTotalprice;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreOrderEttlementActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingShopCartDialog;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import static com.solrorel.shq.adapter.departmentstore.FastShoppingPersonAdapter.map;
import static com.solrorel.shq.ui.activity.departmentstore.FastShoppingShopDetailsActivity.shoppingData;
import static com.solrorel.shq.ui.fragment.departmentstore.FastShoppingGoodsFragment.mPersonAdapter;

/**
 * Description：购物车的PopAdapter Listview
 */
public class FastShoppingPopListViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Rows shown by the adapter; after initData this is the very list object held in
     * shoppingData.localItems, so getMiusData's removals act on that list too.
     */
    private List<FastShoppingCarLocalItems> mShoppingCartsList = new ArrayList<FastShoppingCarLocalItems>();// 购物车数据
    private Context mContext;
    public double totalPrice = 0.00;
    /**
     * Row index of the last add tap, set in the click listener and read by getDataFromNet and the
     * shared handler, since the response callback carries no position of its own.
     */
    private int mAddPosition;
    /**
     * Row index of the last minus tap, read by getMiusData and its response callback in the same
     * way.
     */
    private int mMinusPositior;

    private TextView tvShopDetailsGoPay;
    private ImageView ivShoppingCart;
    private TextView tvClassesCound;
    private TextView tvTotalPrice;
    private FastShoppingShopCartDialog shopCatDialog;
    /**
     * Both callbacks receive the cart's total amount and piece count after each successful add and
     * each cart refresh.
     */
    private FastShopChangeTotalprice mChangeTotalprice;
    private FastShopChangeTotalprice mChangeTotalprice2;
    /**
     * Reused buffer for the checkout intent; it is filled on each pay tap and cleared once the
     * activity is started.
     */
    private List<GoodsDeleteBean> goodsDeleteBeanList = new ArrayList<>();
    private String mTotalPrice;

    /**
     * Keeps the dialog's footer views so that cart refreshes can redraw them; tapping the cart
     * icon closes the dialog.
     */
    public FastShoppingPopListViewAdapter(TextView tvShopDetailsGoPay,
                                          ImageView ivShoppingCart, TextView tvClassesCound,
                                          TextView tvTotalPrice, Context context, final FastShoppingShopCartDialog shopCatDialog,
                                          FastShopChangeTotalprice changeTotalprice, FastShopChangeTotalprice changeTotalprice2) {
        this.tvShopDetailsGoPay = tvShopDetailsGoPay;
        this.ivShoppingCart = ivShoppingCart;
        this.tvClassesCound = tvClassesCound;
        this.tvTotalPrice = tvTotalPrice;
        this.mContext = context;
        this.shopCatDialog = shopCatDialog;
        mChangeTotalprice = changeTotalprice;
        mChangeTotalprice2 = changeTotalprice2;
        mInflater = LayoutInflater.from(context);
        ivShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopCatDialog.dismiss();
            }
        });
    }

    /**
     * Points the list at shoppingData.localItems and indexes each item by goodsId in the shared
     * map, so quantity changes made through the map land on the same row objects. Nothing happens
     * when shoppingData is null.
     */
    public void initData() {
        if (shoppingData != null) {
            mShoppingCartsList = shoppingData.localItems;

            for (FastShoppingCarLocalItems carLocalItems : shoppingData.localItems) {
                map.put(carLocalItems.goodsId, carLocalItems);
            }
            notifyDataSetChanged();
        }
    }

    public void setTotalPriceData(String mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }

    /**
     * Replaces the rows without calling notifyDataSetChanged, so the caller has to refresh the
     * view.
     */
    public void setShoppingCartsList(List<FastShoppingCarLocalItems> shoppingCartsList) {
        mShoppingCartsList = shoppingCartsList;
    }

    @Override
    public int getCount() {

        // A null list counts as empty.
        return mShoppingCartsList == null ? 0 : mShoppingCartsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mShoppingCartsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled; ViewHolder caches its child views on the
        // row's tag.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.fast_shop_item_poplistview, null);
            holder = new ViewHolder();
            holder.iv_goodsImage = (ImageView) convertView
                    .findViewById(R.id.iv_goodsImage);
            holder.ivGoodsMinus = (ImageView) convertView
                    .findViewById(R.id.ivGoodsMinus);
            holder.ivGoodsAdd = (ImageView) convertView
                    .findViewById(R.id.ivGoodsAdd);
            holder.goodsCategoryName = (TextView) convertView
                    .findViewById(R.id.goodsCategoryName);
            holder.tvGoodsPrice = (TextView) convertView
                    .findViewById(R.id.tvGoodsPrice);
            holder.tvGoodsSelectNum = (TextView) convertView.findViewById(R.id.tvGoodsSelectNum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // goodsPirce is parsed as a double and shown with two decimals, e.g. "5" becomes ¥5.00.
        holder.tvGoodsPrice.setText("¥" + String.format("%.2f", Double.valueOf(mShoppingCartsList.get(position).goodsPirce)));
        holder.tvGoodsSelectNum.setText(mShoppingCartsList.get(position).quantity + "");
        holder.goodsCategoryName.setText((mShoppingCartsList.get(position).goodsName));
        // The minus button and the count are shown only for a positive quantity.
        if (mShoppingCartsList.get(position).quantity > 0) {
            holder.ivGoodsMinus.setVisibility(View.VISIBLE);
            holder.tvGoodsSelectNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsSelectNum.setVisibility(View.GONE);
            holder.ivGoodsMinus.setVisibility(View.GONE);
        }
        // Image load errors are caught so that one bad row does not stop the list from drawing;
        // no_image shows while loading.
        try {
            Glide.with(mContext).load(mShoppingCartsList.get(position).imgUrl).centerCrop().placeholder(R.mipmap.no_image).crossFade().into(holder.iv_goodsImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are set again on every bind so that a recycled row reports its current
        // position.
        holder.ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddPosition = position;
                getDataFromNet();
            }
        });
        holder.ivGoodsMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMinusPositior = position;
                getMiusData(holder);
            }
        });

        return convertView;
    }

    /**
     * Asks the server to take one unit of the row at mMinusPositior off the user's cart (request
     * id 1) and then updates local state. On network or server failure a toast is shown and
     * quantities stay unchanged.
     */
    private void getMiusData(final ViewHolder holder) {
        String url = "http://shop.example:92/localQuickPurchase/localCart/sub?goodsId=" + mShoppingCartsList.get(mMinusPositior).goodsId +
                "&shopSeq=" + mShoppingCartsList.get(mMinusPositior).shopSeq +
                "&userName=" + LoginUtil.getMobile(mContext);
        OkhttpHelper.getInstance().doGetRequest(1, url, new ResponseHandler(new CallBack() {
            @Override
            public void onOkhttpFail(int what, String err) {
                try {
                    ToastUtils.makeText(mContext, "网络连接失败,请稍后重试")
                    ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExecuteFail(int what, String err) {
                try {
                    ToastUtils.makeText(mContext, "网络连接失败,请稍后重试");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExecuteSSuccess(int what, String str) {
                // Only request id 1 is handled here. The body is not parsed, so any success
                // callback counts as one unit removed.
                if (what == 1) {
                    try {
                        // The map item is decremented in place; when it came from initData it is
                        // the same object as the row, so the row's count changes too.
                        FastShoppingCarLocalItems items = map.get(mShoppingCartsList.get(mMinusPositior).goodsId);
                        items.quantity--;
                        mShoppingCartsList.get(mMinusPositior).quantity = mShoppingCartsList.get(mMinusPositior).quantity;
                        map.put(mShoppingCartsList.get(mMinusPositior).goodsId, items);
                        // At zero the row's controls are hidden, its goodsId is dropped from
                        // FastShopPersonAdapter.map and the row is removed, e.g. quantity 1 goes
                        // to 0 and the line disappears.
                        if (items.quantity < 1) {
                            holder.ivGoodsMinus.setVisibility(View.GONE);
                            holder.tvGoodsSelectNum.setVisibility(View.GONE);
                            FastShopPersonAdapter.map.remove(mShoppingCartsList.get(mMinusPositior).goodsId);
                            mShoppingCartsList.remove(mMinusPositior);
                        }
                        if (mPersonAdapter != null) {
                            mPersonAdapter.notifyDataSetChanged();
                        }
                        notifyDataSetChanged();
                        // An emptied cart closes the popup.
                        if (mShoppingCartsList.size() < 1) {
                            shopCatDialog.dismiss();
                        }
                        // The cart is fetched again so that totals and the footer come from the
                        // server.
                        requestCatData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onDownloading(int what) {

            }
        }));

    }

    /**
     * Shared callback for request id 0 (add one unit, from getDataFromNet) and id 2 (full cart,
     * from requestCatData). Any exception while handling a response is printed and otherwise
     * ignored.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int what, String err) {
            ToastUtils.makeText(mContext, "网络连接失败,请稍后重试");
        }

        @Override
        public void onExecuteFail(int what, String err) {
            ToastUtils.makeText(mContext, "网络连接异常,请稍后重试");
        }

        @Override
        public void onExecuteSSuccess(int what, String str) {
            try {

                if (what == 0) {
                    Gson gson = new Gson();
                    AddRoot data = gson.fromJson(str, AddRoot.class);
                    int code = data.getCode();
                    // Only code 200 changes local state; other codes leave the cart as it was.
                    if (code == 200) {

                        FastShoppingCarLocalItems items = map.get(mShoppingCartsList.get(mAddPosition).goodsId);
                        items.quantity++;
                        map.put(mShoppingCartsList.get(mAddPosition).goodsId, items);
                        mShoppingCartsList.get(mAddPosition).quantity = mShoppingCartsList.get(mAddPosition).quantity;
                        // These calls pass the totals still held in shoppingData from before this
                        // addition; requestCatData then delivers the server's updated values
                        // through the what == 2 branch.
                        mChangeTotalprice2.shopChangeTotalPrice(shoppingData.totalAmount,
                                shoppingData.goodsPiece);
                        mChangeTotalprice.shopChangeTotalPrice(shoppingData.totalAmount,
                                shoppingData.goodsPiece);
                        if (mPersonAdapter != null) {
                            mPersonAdapter.notifyDataSetChanged();
                        }
                        notifyDataSetChanged();
                        requestCatData();
                    }

                } else if (what == 2) {
                    Gson gson = new Gson();
                    FastShoppingCarRoot root = gson.fromJson(str, FastShoppingCarRoot.class);
                    if (root != null && root.code == 200) {
                        FastShoppingCarBean data = root.data;
                        if (data != null) {
                            // A non-empty cart turns the icon red here; setSomeData or
                            // setSomeNoData below then sets the final footer state.
                            if (data.localItems.size() > 0) {
                                ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
                            }
                            // The fetched cart becomes the shared shoppingData seen by other
                            // screens, while mShoppingCartsList keeps its current list until
                            // initData or setShoppingCartsList runs.
                            shoppingData = null;
                            shoppingData = data;
                            if (shoppingData != null) {
                                // goodsPiece picks the footer state; a total such as 12.5 is
                                // formatted as "12.50" before display.
                                if (shoppingData.goodsPiece > 0) {
                                    DecimalFormat format = new DecimalFormat("0.00");
                                    String format1 = format.format(shoppingData.totalAmount);
                                    setSomeData(format1);
                                } else {
                                    setSomeNoData();
                                }
                                mChangeTotalprice2.shopChangeTotalPrice(shoppingData.totalAmount,
                                        shoppingData.goodsPiece);
                                mChangeTotalprice.shopChangeTotalPrice(shoppingData.totalAmount,
                                        shoppingData.goodsPiece);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int what) {

        }
    });

    /**
     * Request id 0 adds one unit (goodsNum=1) of the row at mAddPosition for the logged-in mobile
     * number; the result goes to handler.
     */
    private void getDataFromNet() {
        String url = "http://shop.example:92/localQuickPurchase/localCart/add?goodsId=" +
                mShoppingCartsList.get(mAddPosition).goodsId + "&shopSeq=" + mShoppingCartsList.get(mAddPosition).shopSeq +
                "&goodsNum=1" + "&userName=" + LoginUtil.getMobile(mContext);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    /**
     * Request id 2 fetches the user's whole cart; handler uses it to replace shoppingData and
     * redraw the footer.
     */
    private void requestCatData() {
        String url = "http://shop.example:92/localQuickPurchase/localCart/findCart?userName=" + LoginUtil.getMobile(mContext) + "&comefrom=1";
        OkhttpHelper.getInstance().doGetRequest(2, url, handler);
    }

    /**
     * Empty-cart footer: the count is hidden, the pay button is greyed, placeholder text is shown
     * and the grey icon stops taking taps.
     */
    private void setSomeNoData() {
        tvClassesCound.setVisibility(View.GONE);
        tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#666666"));
        tvTotalPrice.setText("未选购商品");
        tvTotalPrice.setTextColor(Color.parseColor("#CCCCCC"));
        ivShoppingCart.setImageResource(R.mipmap.fast_shopping_cart);
        ivShoppingCart.setClickable(false);
    }

    /**
     * Filled-cart footer: shows the piece count, the formatted total, a red pay button and a red
     * icon that can be tapped.
     */
    private void setSomeData(String totalPrice) {
        tvClassesCound.setText(String.valueOf(shoppingData.goodsPiece));
        tvClassesCound.setVisibility(View.VISIBLE);
        tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#E43A3D"));
        tvTotalPrice.setText(setPriceText(totalPrice));
        tvTotalPrice.setTextColor(Color.parseColor("#ffffff"));
        ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
        ivShoppingCart.setClickable(true);
        // The listener is set on every refresh, and each tap reads shoppingData at tap time, so
        // checkout gets the latest fetched cart.
        tvShopDetailsGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shoppingData != null && shoppingData.localItems != null) {
                    List<FastShoppingCarLocalItems> localItems = shoppingData.localItems;
                    for (int i = 0; i < localItems.size(); i++) {
                        // One entry per cart line, holding goodsId, shopSeq and the user's mobile
                        // number; checkout receives the whole list under the key shoppingData.
                        GoodsDeleteBean data = new GoodsDeleteBean(localItems.get(i).goodsId, localItems.get(i).shopSeq, LoginUtil.getMobile(mContext));
                        goodsDeleteBeanList.add(data);
                    }
                }
                Intent intent = new Intent(mContext, DepartmentStoreOrderEttlementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shoppingData", (Serializable) goodsDeleteBeanList);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // Cleared so that the next tap does not add the same lines twice.
                goodsDeleteBeanList.clear();
            }
        });
    }

    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    private static class ViewHolder {
        ImageView iv_goodsImage;// 商品图片
        ImageView ivGoodsMinus;// 商品减少
        ImageView ivGoodsAdd;// 商品添加
        TextView goodsCategoryName;// 商品类别名称
        TextView tvGoodsPrice;// 商品价格
        TextView tvGoodsSelectNum;// 选购数量
    }

    /**
     * 设置价格TextView显示不同大小的字体
     */
    private Spannable setPriceText(String totalPrice) {
        // A space and ¥ are prefixed, then the text from index 2 up to two characters before the
        // end is enlarged. For " ¥12.50" (length 7), "12." is drawn at 1.3x while the symbol and
        // "50" keep the normal size.
        Spannable span = new SpannableString(" " + "¥" + totalPrice);
        span.setSpan(new RelativeSizeSpan(1.3f), 2, span.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 隐藏动画
     */
    private Animation getHiddenAnimation() {
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.000f, Animation.RELATIVE_TO_SELF,
                4f, Animation.RELATIVE_TO_SELF, 0.000f,
                Animation.RELATIVE_TO_SELF, 0.000f);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);
        set.setDuration(500);
        return set;
    }
}
