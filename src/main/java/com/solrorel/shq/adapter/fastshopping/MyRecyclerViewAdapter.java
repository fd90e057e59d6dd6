/*
 * Lists shopping cart entries in a RecyclerView, binding each ShopCart's price, name, quantity and
 * image into a row whose image opens FastShopShopDeatilsActivity. Unless isFirst is true, each row
 * also shows a delete button. A delete tap takes a fresh request code from mNextRequestCode,
 * records the tapped item under it in mPendingDeletes and sends a GET request through OkhttpHelper
 * with mResponseHandler. That handler looks the item up by the returned code: on success it
 * removes the item from the list given to the constructor and refreshes, and on failure it drops
 * the entry and shows a toast.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.ShopCart;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopDeatilsActivity;
import com.solrorel.shq.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: getItemViewType returns one of these and onCreateViewHolder picks the row
     * layout from it, the bottom type using item_shop_cart_buttom.
     */
    private static final int ITEM_TYPE_CONTENT = 1;
    private static final int ITEM_TYPE_BOTTOM = 2;
    private List<ShopCart> mShopCarts;
    private Context mContext;

    private int mBottomCount = 1;//底部view个数
    /**
     * When true, onBindViewHolder hides every row's delete button and attaches no delete listener.
     */
    private Boolean isFirst;//是否是第一次加入购物车服务器返回的购物车id为空
    private String ShoppingCartId;//购物车Id
    private FastShopShopCartAdapter mFastShopShopCartAdapter;

    public MyRecyclerViewAdapter(Context context, List<ShopCart> shopCarts,
                                 String shoppingCartId, Boolean isFirst,
                                 FastShopShopCartAdapter fastShopShopCartAdapter) {
        mContext = context;
        mShopCarts = shopCarts;
        this.ShoppingCartId = shoppingCartId;
        this.isFirst = isFirst;
        this.mFastShopShopCartAdapter = fastShopShopCartAdapter;
        mInflater = LayoutInflater.from(context);
    }

    private LayoutInflater mInflater;
    /**
     * Request code to the item captured when its delete was tapped; each callback carrying a code
     * removes its entry, so finished requests leave nothing behind.
     */
    private final Map<Integer, ShopCart> mPendingDeletes = new HashMap<>();
    /**
     * Starts at 0 and grows by one per delete tap, so two quick taps send codes 0 and 1 and each
     * response finds its own item.
     */
    private int mNextRequestCode;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types are wrapped in ContentViewHolder; any other type returns null.
        if (viewType == ITEM_TYPE_BOTTOM) {
            return new ContentViewHolder(mInflater.inflate(R.layout.item_shop_cart_buttom, parent, false));
        } else if (viewType == ITEM_TYPE_CONTENT) {
            return new ContentViewHolder(mInflater.inflate(R.layout.item_mygridview_adapter, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contextViewHolder = (ContentViewHolder) holder;
            // The price is turned into a Double and printed with two decimals, e.g. 12.5 becomes
            // ¥12.50.
            contextViewHolder.Pirce.setText("¥" + String.format("%.2f", Double.valueOf(mShopCarts.get(position).getGoodsPirce())));
            contextViewHolder.shop_name.setText(mShopCarts.get(position).getGoodsName());
            contextViewHolder.quantity.setText("×" + mShopCarts.get(position).getQuantity());
            Glide.with(mContext)
                    .load(mShopCarts.get(position).getImgUrl())
                    .error(R.mipmap.no_image)
                    .crossFade()
                    .into(contextViewHolder.shop_icon);
            // The listener reads mShopCarts at the position captured at bind time and passes the
            // goods id, the seq as a string and the fixed marker BH as extras.
            contextViewHolder.shop_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FastShopShopDeatilsActivity.class);
                    String goodsSeq = String.valueOf(mShopCarts.get(position).getSeq());
                    intent.putExtra("isFrom", "BH");
                    intent.putExtra("goodsId", mShopCarts.get(position).getGoodsId());
                    intent.putExtra("mSeq", goodsSeq);
                    mContext.startActivity(intent);
                }
            });
            // Rows are recycled, so both branches set the delete button's visibility explicitly
            // rather than relying on its previous state.
            if (isFirst) {
                contextViewHolder.iv_delete.setVisibility(View.GONE);
            } else {
                contextViewHolder.iv_delete.setVisibility(View.VISIBLE);
                contextViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each request gets its own request code, mapped to the tapped row's item,
                        // so the response removes that item even if other taps happen meanwhile.
                        int requestCode = mNextRequestCode++;
                        mPendingDeletes.put(requestCode, mShopCarts.get(position));
                        // The query carries the tapped item's goods id and the cart id given to
                        // the constructor.
                        String path = "http://shop-api.example:92/localQuickPurchase/shoppingCartMongo/deleteShoppingCartShop?"
                                + "goodsId=" + mShopCarts.get(position).getGoodsId() + "&shoppingCartId=" + ShoppingCartId;
                        OkhttpHelper.getInstance().doGetRequest(requestCode, path, mResponseHandler);
                    }
                });
            }
        }
    }

    /*
    * 从购物车删除商品的回调
    * */
    ResponseHandler mResponseHandler = new ResponseHandler(new CallBack() {
        // Both failure callbacks only drop the pending entry and show a toast; the list is left as
        // it was.
        @Override
        public void onOkhttpFail(int requestCode, String errorMessage) {
            mPendingDeletes.remove(requestCode);
            ToastUtils.makeText(mContext, "删除失败");
        }

        @Override
        public void onExecuteFail(int requestCode, String errorMessage) {
            mPendingDeletes.remove(requestCode);
            ToastUtils.makeText(mContext, "删除失败");
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String reponseMessage) {
            // Map.remove hands back the captured item, which List.remove(Object) takes out by
            // equality; a full refresh follows because every later row shifts up by one.
            mShopCarts.remove(mPendingDeletes.remove(requestCode));
            notifyDataSetChanged();

        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    @Override
    public int getItemCount() {//返回Item总条数
        // Counts content rows only; a null list gives zero rows.
        return getContentItemCount();
    }

    @Override
    public int getItemViewType(int position) {//返回 position 位置的数据的类型
        //先判断position是否等于itemcount
        int contentItemCount = getContentItemCount();
        // With 3 items, positions 0 to 2 are content and position 3 or later would be the bottom
        // type while mBottomCount is non-zero.
        if (mBottomCount != 0 && position >= contentItemCount) {
            return ITEM_TYPE_BOTTOM;
        }
        return ITEM_TYPE_CONTENT;
    }

    /**
     * 获取item总数
     */
    private int getContentItemCount() {
        return mShopCarts == null ? 0 : mShopCarts.size();
    }


    /**
     * Looks up every row view once by id; an id absent from the inflated layout leaves its field
     * null.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView shop_icon;//菜品图标
        private ImageView iv_delete;//删除按钮
        private TextView shop_name;//菜品名
        private TextView quantity;//点菜数
        private TextView Pirce;//菜品单价

        public ContentViewHolder(View itemView) {
            super(itemView);
            shop_icon = (ImageView) itemView.findViewById(R.id.shop_icon);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            Pirce = (TextView) itemView.findViewById(R.id.Pirce);
            quantity = (TextView) itemView.findViewById(R.id.quantity);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when an earlier item is deleted.
        return position;
    }

    /**
     * 底部刷新 FootViewHolder
     */
    private class BottomViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_more;

        public BottomViewHolder(View itemView) {
            super(itemView);
            rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);

        }
    }
}
