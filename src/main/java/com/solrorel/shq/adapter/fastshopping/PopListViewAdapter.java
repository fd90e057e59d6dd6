/*
 * Backs the cart popup list: each row shows an item's price, name, quantity and image, with plus
 * and minus buttons that send add or reduce GET requests through OkhttpHelper for that item and
 * cart. Rows come from initData, which reads the static CommodityDetailsActivity.shoppingData and
 * fills the static FastShopPersonAdapter.map by goods id, or from setShoppingCartsList. After a
 * successful add (response code 200) or reduce, the map entry's quantity moves by one, both
 * FastShopChangeTotalprice listeners get totals recomputed from shoppingData, and this adapter and
 * the goods fragment's adapter refresh. Adds share one handler fed by a queue of rows in send
 * order, while each reduce gets its own callback holding the row it was sent for.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.util.Log;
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
import com.solrorel.shq.bean.fastshopping.AddRoot;
import com.solrorel.shq.bean.fastshopping.FastShopChangeTotalprice;
import com.solrorel.shq.bean.fastshopping.FastShopItemsList;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopCartDialog;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopGoodsFragment;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PopListViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<FastShopItemsList> mShoppingCartsList =
            new ArrayList<>();
    private LayoutInflater mInflater;
    private FastShopChangeTotalprice mChangeTotalprice;
    private FastShopShopCartDialog shopCatDialog;
    /**
     * Position of the last plus tap, set by the listener just before getDataFromNet reads it to
     * build the request and queue the row.
     */
    private int mAddPosition;//点击的是哪个
    /**
     * Consumed only by the shared add handler; each callback with code 0 removes at most one row
     * from the head.
     */
    private final List<FastShopItemsList> mPendingAdds = new ArrayList<>();
    /**
     * Position of the last minus tap; getMiusData reads it once before sending, and its callback
     * works on the row captured then.
     */
    private int mMinusPositior;//点击的哪个
    private String shoppingCartId;
    public double totalPrice = 0.0;
    /**
     * Second listener; both receive the same total price and buy count after every successful add
     * or reduce.
     */
    private FastShopChangeTotalprice mChangeTotalprice2;

    public PopListViewAdapter(Context mContext, String shoppingCartId,
                              FastShopShopCartDialog shopCatDialog,
                              FastShopChangeTotalprice changeTotalprice,
                              FastShopChangeTotalprice changeTotalprice2) {
        this.mContext = mContext;
        this.shoppingCartId = shoppingCartId;
        this.shopCatDialog = shopCatDialog;
        this.mChangeTotalprice = changeTotalprice;
        this.mChangeTotalprice2 = changeTotalprice2;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Does nothing while shoppingData is null. Otherwise rows come from its item list, and each
     * item is put into the shared map under its goods id, replacing any earlier entry for that id,
     * before the list view refreshes.
     */
    public void initData() {
        if (CommodityDetailsActivity.shoppingData != null) {
            mShoppingCartsList = CommodityDetailsActivity.shoppingData
                    .getShoppingCarts().getItemsList();
            for (FastShopItemsList item : CommodityDetailsActivity.shoppingData
                    .getShoppingCarts().getItemsList()) {
                FastShopPersonAdapter.map.put(item.getGoodsId(), item);
            }
            notifyDataSetChanged();

            System.out.println("-----------" +
                    "CommodityDetailsActivity.shoppingData.getShoppingCarts()" +
                    ".getItemsList()-- " +
                    CommodityDetailsActivity.shoppingData
                            .getShoppingCarts()
                            .getItemsList().size());
            Log.e("-----shoppingCartId--", "" + shoppingCartId);
        }
    }

    /**
     * Only swaps the row source; the caller has to call notifyDataSetChanged for the list view to
     * show it.
     */
    public void setShoppingCartsList(List<FastShopItemsList>
                                             shoppingCartsList) {
        mShoppingCartsList = shoppingCartsList;
        Log.e("--mShoppingCartsList2", shoppingCartsList.toString());
    }

    /**
     * 总条目
     */
    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mShoppingCartsList == null ? 0 : mShoppingCartsList.size();
    }

    @Override
    public Object getItem(int i) {
        return mShoppingCartsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 返回每条item
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A view is inflated and its child views looked up only when no recycled view is offered;
        // recycled views return their holder from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate
                    (R.layout.fast_shop_item_poplistview, null);
            holder = new ViewHolder();
            holder.iv_goodsImage = (ImageView) convertView.findViewById
                    (R.id.iv_goodsImage);
            holder.ivGoodsMinus = (ImageView) convertView
                    .findViewById(R.id.ivGoodsMinus);
            holder.ivGoodsAdd = (ImageView) convertView.findViewById
                    (R.id.ivGoodsAdd);
            holder.goodsCategoryName = (TextView) convertView
                    .findViewById(R.id.goodsCategoryName);
            holder.tvGoodsPrice = (TextView) convertView.findViewById
                    (R.id.tvGoodsPrice);
            holder.tvGoodsSelectNum = (TextView) convertView.findViewById
                    (R.id.tvGoodsSelectNum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Records which item this recycled holder now shows, so a later reduce response can tell
        // whether the holder still belongs to its row.
        holder.boundItem = mShoppingCartsList.get(position);
        holder.tvGoodsPrice.setText("¥" + String.format("%.2f",
                Double.valueOf(mShoppingCartsList
                        .get(position).getGoodsPirce())));

        holder.tvGoodsSelectNum.setText("" + mShoppingCartsList.get(position)
                .getQuantity());//点菜数量
        holder.goodsCategoryName.setText(mShoppingCartsList.get
                (position).getGoodsName());
        // Minus button and count show only for a positive quantity, e.g. quantity 2 shows 2 with a
        // minus button and quantity 0 hides both; both branches set visibility because views are
        // recycled.
        if (mShoppingCartsList.get(position).getQuantity() > 0) {
            holder.ivGoodsMinus.setVisibility(View.VISIBLE);
            holder.tvGoodsSelectNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsSelectNum.setVisibility(View.GONE);
            holder.ivGoodsMinus.setVisibility(View.GONE);
        }
        // The no_image placeholder stays up until the image loads, center-cropped into the view.
        Glide.with(mContext)
                .load(mShoppingCartsList.get(position).getImgUrl())
                .centerCrop()
                .placeholder(R.mipmap.no_image)
                .crossFade()
                .into(holder.iv_goodsImage);
        holder.ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add is refused when stock is at or below the current quantity, e.g. stock 5
                // with quantity 5 shows a toast and sends no request.
                mAddPosition = position;
                if (mShoppingCartsList != null) {
                    if (mShoppingCartsList
                            .get(position).getStock() <= mShoppingCartsList
                            .get(mAddPosition).getQuantity()) {
                        ToastUtils.makeText(mContext, "购买数量已经达到最大数量！");
                        return;
                    }
                }
                getDataFromNet();
            }
        });
        holder.ivGoodsMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder goes along so the reduce callback can hide this row's controls at
                // once when the quantity falls below 1.
                mMinusPositior = position;
                getMiusData(holder);
            }
        });
        return convertView;
    }

    /*
    * 减一
    * */
    private void getMiusData(final ViewHolder holder) {
        // The query carries the goods id and seq of the row at mMinusPositior and the cart id
        // given to the constructor.
        String path = "http://shop-api" +
                ".example:92/localQuickPurchase/shoppingCartMongo/reduce?"
                + "goodsId=" + mShoppingCartsList
                .get(mMinusPositior).getGoodsId() + "&seq="
                + mShoppingCartsList.get(mMinusPositior).getSeq() + "&shoppingCartId=" + shoppingCartId;
        // Captured now so the callback acts on this row even if later taps change mMinusPositior.
        final FastShopItemsList row = mShoppingCartsList.get(mMinusPositior);
        // Each reduce builds its own callback and uses request code 1, which the success branch
        // checks.
        OkhttpHelper.getInstance().doGetRequest(1, path, new ResponseHandler
                (new CallBack() {
            @Override
            public void onOkhttpFail(int requestCode, String errorMessage) {
                // On failure nothing local changes; only a toast is shown, and any exception from
                // it is printed.
                try {
                    ToastUtils.makeText(mContext, "网络连接失败,请稍后重试");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExecuteFail(int requestCode, String errorMessage) {
                try {
                    ToastUtils.makeText(mContext, "网络连接失败,请稍后重试");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExecuteSSuccess(int requestCode, String reponse) {
                if (requestCode == 1) {
                    try {
                        // The quantity drops on the map entry for the row's goods id; if there is
                        // none, item is null and the catch below absorbs the exception, skipping
                        // every step after it.
                        FastShopItemsList item = FastShopPersonAdapter
                                .map.get(row.getGoodsId());
                        item.setQuantity(item.getQuantity() - 1);

                        row.setQuantity(row.getQuantity());
                        FastShopPersonAdapter.map.put(row.getGoodsId(), item);
                        // Below 1, the item leaves both the map and the list. The holder views are
                        // hidden at once, before the refresh, if they still show this item.
                        if (item.getQuantity() < 1) {//数量小于1，移除
                            if (holder.boundItem == row) {
                                holder.ivGoodsMinus.setVisibility(View.GONE);
                                holder.tvGoodsSelectNum.setVisibility(View.GONE);
                            }
                            FastShopPersonAdapter.map.remove(row.getGoodsId());
                            mShoppingCartsList.remove(row);
                        }
                        // Both listeners get the same total price and buy count, computed by
                        // getShoppingCarts from shoppingData; if shoppingData is null the call
                        // throws and the catch skips the refreshes below.
                        mChangeTotalprice2.shopChangeTotalPrice(
                                CommodityDetailsActivity.shoppingData
                                        .getShoppingCarts().getTotalPrice
                                        (CommodityDetailsActivity.shoppingData),
                                CommodityDetailsActivity.shoppingData
                                        .getShoppingCarts().getBuyNum
                                        (CommodityDetailsActivity.shoppingData));
                        mChangeTotalprice.shopChangeTotalPrice(
                                CommodityDetailsActivity.shoppingData
                                        .getShoppingCarts().getTotalPrice
                                        (CommodityDetailsActivity.shoppingData),
                                CommodityDetailsActivity.shoppingData
                                        .getShoppingCarts().getBuyNum
                                        (CommodityDetailsActivity.shoppingData));
                        // The goods fragment's static adapter is refreshed only when it is set, so
                        // the goods list rebinds as well.
                        if (FastShopGoodsFragment.mPersonAdapter != null) {
                            FastShopGoodsFragment.mPersonAdapter.notifyDataSetChanged();
                        }
                        notifyDataSetChanged();
                        // Removing the last row closes the dialog, e.g. reducing the only item
                        // from 1 to 0 empties the list and dismisses it.
                        if (mShoppingCartsList.size() < 1) {
                            shopCatDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onDownloading(int progress) {

            }
        }));
    }

    /*
    * 加一，添加进购物车
    * */
    private void getDataFromNet() {
        // The query carries the goods id and seq of the row at mAddPosition and the cart id given
        // to the constructor.
        String path = "http://shop-api" +
                ".example:92/localQuickPurchase/shoppingCartMongo/add?" +
                "goodsId=" + mShoppingCartsList.get(mAddPosition)
                .getGoodsId() + "&seq="
                + mShoppingCartsList.get(mAddPosition).getSeq() +
                "&shoppingCartId=" + shoppingCartId;
        // All add requests share one handler and request code 0. Rows are queued in send order
        // and one is taken per response.
        mPendingAdds.add(mShoppingCartsList.get(mAddPosition));
        OkhttpHelper.getInstance().doGetRequest(0, path, handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String errorMessage) {
            // Failure pops the oldest queued row, keeping one queue entry per outstanding add, as
            // success does.
            if (requestCode == 0 && !mPendingAdds.isEmpty()) {
                mPendingAdds.remove(0);
            }
            ToastUtils.makeText(mContext, "网络连接失败,请稍后重试");
        }

        @Override
        public void onExecuteFail(int requestCode, String errorMessage) {
            if (requestCode == 0 && !mPendingAdds.isEmpty()) {
                mPendingAdds.remove(0);
            }
            ToastUtils.makeText(mContext, "网络连接异常,请稍后重试");
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String reponse) {
            try {
                if (requestCode == 0) {
                    // With an empty queue row is null, and the code 200 branch then throws on
                    // row.getGoodsId(), which the catch absorbs.
                    FastShopItemsList row = mPendingAdds.isEmpty() ? null : mPendingAdds.remove(0);
                    Gson gson = new Gson();
                    AddRoot root = gson.fromJson(reponse, AddRoot.class);
                    // Local state changes only on code 200. Other codes do nothing. A null parse
                    // result throws NullPointerException, which the catch below absorbs.
                    int code = root.getCode();
                    if (code == 200) {
                        // The map entry for the goods id gains one; the stock check happened at
                        // tap time, not here.
                        FastShopItemsList item = FastShopPersonAdapter.map
                                .get(row.getGoodsId());
                        item.setQuantity(item.getQuantity() + 1);
                        FastShopPersonAdapter.map.put(row.getGoodsId(), item);
                        row.setQuantity(row.getQuantity());
                        mChangeTotalprice2.shopChangeTotalPrice(
                                CommodityDetailsActivity.shoppingData
                                        .getShoppingCarts()
                                        .getTotalPrice
                                                (CommodityDetailsActivity
                                                        .shoppingData),
                                CommodityDetailsActivity.shoppingData
                                        .getShoppingCarts()
                                        .getBuyNum
                                                (CommodityDetailsActivity.shoppingData));
                        mChangeTotalprice.shopChangeTotalPrice(
                                CommodityDetailsActivity.shoppingData
                                        .getShoppingCarts()
                                        .getTotalPrice
                                                (CommodityDetailsActivity
                                                        .shoppingData),
                                CommodityDetailsActivity.shoppingData
                                        .getShoppingCarts()
                                        .getBuyNum
                                                (CommodityDetailsActivity
                                                        .shoppingData));
                        // Refreshes the goods fragment's adapter when it is set, then this list.
                        if (FastShopGoodsFragment.mPersonAdapter != null) {
                            FastShopGoodsFragment.mPersonAdapter.notifyDataSetChanged();
                        }
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    /**
     * Cached in each row view's tag by getView, with boundItem updated on every bind.
     */
    private class ViewHolder {
        ImageView iv_goodsImage;//菜品图片
        ImageView ivGoodsMinus;//减
        ImageView ivGoodsAdd;//加
        TextView goodsCategoryName;//菜品name
        TextView tvGoodsPrice;//菜品单价
        TextView tvGoodsSelectNum;//点菜数量
        FastShopItemsList boundItem;
    }

    /**
     * 创建隐藏动画
     */
    private Animation getHiddenAnimation() {
        RotateAnimation ra = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 4,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        AnimationSet set = new AnimationSet(true);//true:子动画共用插值器
        set.addAnimation(ra);//添加子动画
        set.addAnimation(ta);//添加子动画
        set.addAnimation(aa);//添加子动画
        set.setDuration(500);//设置动画执行时长
        return set;
    }
}
