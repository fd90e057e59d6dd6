/*
 * Renders a shopping cart as one flat list of rows: a shop header row, a goods row for each cart
 * item, and a footer row, picked by each row item's type. Header and goods check icons flip check
 * flags on the shop and goods lists that the row items share. They keep idAndSeqs in step with the
 * checked goods, then report the selection and whether every shop is checked, and redraw. Each
 * goods row bind sums the checked goods across all shops and reports the total and count. The
 * plus, minus and quantity-dialog controls send a GET request and, on code 200, update that item's
 * quantity and amount and redraw.
 */
package com.solrorel.shq.adapter.departmentstore;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.bean.departmentstore.ShoppingCartBean;
import com.solrorel.shq.bean.departmentstore.ShoppingCartBeans;
import com.solrorel.shq.bean.departmentstore.ShoppingSucceed;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.ArithUtil;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** 购物车适配器 */
public class ShoppingCartAdapter extends BaseRecyclerAdapter<ShoppingCartBeans> {


    /**
     * Row type codes, matched against each row item's type field in getItemViewType and
     * onCreateDefaultViewHolder.
     */
    public static final int HEADER = 1;
    public static final int CONTENT = 2;
    public static final int FOOT = 3;
    private OnClickCarsListener listener;
    private OnClickGoodsListener goodsListener;
    /**
     * Row item most recently bound; overwritten on every bind.
     */
    private ShoppingCartBeans mItem;

    /**
     * Goods currently checked, each entry holding goods id, shop seq and user name. Checking a
     * goods or a shop adds entries, and unchecking removes every entry whose goods id matches. For
     * example, unchecking goods A drops all entries with A's id, whichever click added them. The
     * same list object is handed to the delete listener.
     */
    public List<GoodsDeleteBean> idAndSeqs = new ArrayList<>();
    private OnCheckAllListener onCheckAllListener;
    private OnTotalListener onTotalListener;
    /**
     * Check icons of the header and goods row being bound; each bind reassigns them before setting
     * their image.
     */
    ImageView pImageView, cImageView;
    /**
     * Formats money with exactly two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private OnDeleteListener onDeleteListener;
    private RequestManager imageLoader;
    /**
     * Quantity dialog most recently opened. The input success branch reads its quantity field and
     * dismisses it, so the reply applies whatever that dialog holds when it arrives.
     */
    private Dialog dialog;
    /**
     * Logged-in mobile number, refreshed on each bind only when non-empty, so it keeps its earlier
     * value otherwise. It is sent in every request URL and stored in each GoodsDeleteBean.
     */
    private String userName;

    public ShoppingCartAdapter(Context context) {
        super(context, CONTENT);
        // The context must be a BaseActivity, or this cast throws ClassCastException; its image
        // loader is reused for every goods picture.
        imageLoader = ((BaseActivity) mContext).getImageLoader();
    }

    /**
     * Maps a row item's type field to a view type; a null item gives 0, which, like any code other
     * than the three, falls back to the base adapter.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (getItem(position) != null) {
            viewType = getItem(position).type;
        }
        switch (viewType) {
            case HEADER:
                return HEADER;
            case CONTENT:
                return CONTENT;
            case FOOT:
                return FOOT;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than HEADER, CONTENT or FOOT.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEADER:
                holder = new RecyclerViewHolder(mInflater.inflate(R.layout.item_shopcartfather, parent, false));
                break;
            case CONTENT:
                holder = new RecyclerViewHolder(mInflater.inflate(R.layout.item_shopcart, parent, false));
                break;
            case FOOT:
                holder = new RecyclerViewHolder(mInflater.inflate(R.layout.item_shop_foot, parent, false));
                break;
        }
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ShoppingCartBeans item, final int position) {
        final RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
        mItem = item;
        // Each row carries its own bean plus the shared shopCarts list, its shop index pPosition,
        // its goods index position and its shop's localItems. The click handlers mutate these
        // shared lists, so every row sees the new check state after notifyDataSetChanged.
        final ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean.LocalItemsBean localItemsBean = item.localItemsBean;
        final ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean shopCartsBean = item.shopCartsBean;
        final int mGroupPosition = item.pPosition;
        final List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean> shopCarts = item.shopCarts;
        final int mChildPosition = item.position;
        final List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean.LocalItemsBean> localItems = item.localItems;
        // LoginUtil is called twice; the second call supplies the stored value once the first
        // shows it is non-empty.
        if (!TextUtils.isEmpty(LoginUtil.getMobile(mContext)))
            userName = LoginUtil.getMobile(mContext);

        // Shop header row: shop name, shop check icon and row tap.
        if (getItemViewType(position) == HEADER) {
            LogUtils.e("----------", "shop=" + shopCartsBean.toString());
            //店铺名
            mHolder.setTextView(R.id.tv_ShopName, shopCartsBean.getShopName());
            pImageView = mHolder.get(R.id.imageView);
            RelativeLayout mRelativeLayout = mHolder.get(R.id.rl_ShopName);
            // Toggles this shop and all its goods together. For example, with an unchecked shop
            // holding goods A and B, one click checks the shop, A and B and adds two entries; the
            // next click unchecks all three and removes the entries with A's and B's ids.
            pImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("mGroupPosition", "mGroupPosition==" + mGroupPosition);
                    LogUtils.e("position", "position2==" + position);

                    // allCheck starts true and turns false on any unchecked shop. The toggle runs
                    // inside the same loop when j reaches this shop, before that shop's flag is
                    // read, so the new state counts.
                    boolean allCheck = true;
                    for (int j = 0; j < shopCarts.size(); j++) {
                        if (mGroupPosition == j) {

                            if (shopCarts.get(mGroupPosition).isCheck()) {
                                shopCarts.get(mGroupPosition).setCheck(false);
                                for (int h = 0; h < shopCarts.get(mGroupPosition).getLocalItems().size(); h++) {
                                    shopCarts.get(mGroupPosition).getLocalItems().get(h).setCheck(false);
                                    if (idAndSeqs != null) {
                                        // Stepping i back after a removal keeps the next entry,
                                        // which slides into index i, from being skipped.
                                        for (int i = 0; i < idAndSeqs.size(); i++) {
                                            if (idAndSeqs.get(i).getGoodsId().equals(shopCarts.get(mGroupPosition).getLocalItems().get(h).getGoodsId())) {
                                                idAndSeqs.remove(i);
                                                i--;
                                            }
                                        }
                                    }
                                }
                            } else {
                                shopCarts.get(mGroupPosition).setCheck(true);
                                for (int h = 0; h < shopCarts.get(mGroupPosition).getLocalItems().size(); h++) {
                                    shopCarts.get(mGroupPosition).getLocalItems().get(h).setCheck(true);
                                    idAndSeqs.add(new GoodsDeleteBean(shopCarts.get(mGroupPosition).getLocalItems().get(h).getGoodsId(), shopCarts.get(mGroupPosition).getLocalItems().get(h).getShopSeq(), userName));
                                }
                            }


                        }
                        if (!shopCarts.get(j).isCheck()) {
                            allCheck = false;
                        }
                    }

                    // Reports the whole selection and the all-checked flag, then redraws so every
                    // check icon and the total follow the shared state.
                    onDeleteListener.onClickItemListener(idAndSeqs);
                    onCheckAllListener.onClickItemListener(allCheck);
                    notifyDataSetChanged();

                }


            });


            // The icon reads the shop's flag through shopCarts at the group index.
            if (shopCarts.get(mGroupPosition).isCheck()) {
                pImageView.setImageResource(R.drawable.check);

            } else {
                pImageView.setImageResource(R.drawable.checknull);
            }
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the header row reports this shop's seq.
                    listener.onClickItemListener(shopCartsBean.getShopSeq());
                }
            });
        } else if (getItemViewType(position) == CONTENT) {

            // Goods row: name, unit price, amount, quantity, picture, check icon and quantity
            // controls.
            LogUtils.e("mChildPosition", "mChildPosition==" + mChildPosition);

            cImageView = mHolder.get(R.id.imageView);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the goods row reports its shop seq and goods id.
                    goodsListener.onClickItemListener(localItemsBean.getShopSeq(), localItemsBean.getGoodsId());
                }
            });
            final TextView mTextView = mHolder.getTextView(R.id.tv_totalPrices);
            final TextView mSubtract = mHolder.getTextView(R.id.tv_subtract);
            final TextView mAdd = mHolder.getTextView(R.id.tv_add);
            final TextView mQuantity = mHolder.get(R.id.tv_quantity);
            mHolder.setTextView(R.id.tv_goodName, localItemsBean.getGoodsName());
            mHolder.setTextView(R.id.tv_unitPrice, "单价：" + localItemsBean.getGoodsPirce() + "元");
            // The amount is shown unformatted here; after a quantity change it is formatted to two
            // decimals.
            mTextView.setText("¥" + localItemsBean.getGoodsAmount());
            mQuantity.setText("" + localItemsBean.getQuantity());
            ImageLoader.loadImage(imageLoader, mHolder.getImageView(R.id.iv_picture), localItemsBean.getImgUrl(), R.mipmap.no_image);

            // Toggles only this goods, then derives the shop flag and allCheck. For example, with
            // A checked and B unchecked in one shop, clicking B checks it, marks the shop checked,
            // and allCheck is true if every other shop is already checked.
            cImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean allCheck = true;

                    for (int i = 0; i < localItems.size(); i++) {
                        if (mChildPosition == i) {
                            if (localItems.get(mChildPosition).isCheck()) {
                                localItems.get(mChildPosition).setCheck(false);
                                if (idAndSeqs != null) {
                                    for (int a = 0; a < idAndSeqs.size(); a++) {
                                        if (idAndSeqs.get(a).getGoodsId().equals(localItems.get(mChildPosition).getGoodsId())) {
                                            idAndSeqs.remove(a);
                                            a--;
                                        }
                                    }
                                }
                            } else {
                                localItems.get(mChildPosition).setCheck(true);
                                idAndSeqs.add(new GoodsDeleteBean(localItems.get(mChildPosition).getGoodsId(), localItems.get(mChildPosition).getShopSeq(), userName));
                            }

                        }

                    }
                    // The shop starts checked and is cleared at the first unchecked goods, so it
                    // ends checked only if every goods in localItems is checked; an empty list
                    // leaves it checked.
                    shopCarts.get(mGroupPosition).setCheck(true);
                    for (ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean.LocalItemsBean localItemsBean : localItems) {
                        if (!localItemsBean.isCheck()) {
                            shopCarts.get(mGroupPosition).setCheck(false);
                            break;
                        }
                    }

                    // allCheck stays true only if every shop is checked; the loop stops at the
                    // first unchecked one.
                    for (int i = 0; i < shopCarts.size(); i++) {
                        if (!shopCarts.get(i).isCheck()) {
                            allCheck = false;
                            break;
                        }
                    }


                    onDeleteListener.onClickItemListener(idAndSeqs);
                    onCheckAllListener.onClickItemListener(allCheck);
                    notifyDataSetChanged();
                }
            });


            // Every goods row bind sums the amounts of all checked goods in every shop with
            // ArithUtil.add and counts them, so the reported figures cover the whole cart, not
            // just this row. For example, checked amounts 12.5 and 3.25 give 15.75 and a count of
            // 2, sent as "15.75".
            double mTotalPrices = 0.00;
            int mGoodsQuantity = 0;


            for (int i = 0; i < shopCarts.size(); i++) {
                for (int j = 0; j < shopCarts.get(i).getLocalItems().size(); j++) {
                    if (shopCarts.get(i).getLocalItems().get(j).isCheck()) {
                        mTotalPrices = ArithUtil.add(mTotalPrices, shopCarts.get(i).getLocalItems().get(j).getGoodsAmount());
                        mGoodsQuantity++;
                    }
                }
            }
            LogUtils.e("----------", "---------mGoodsQuantity----" + mGoodsQuantity);
            LogUtils.e("----------", "---------mTotalPrices----" + mTotalPrices);
            String s = df.format(mTotalPrices);
            onTotalListener.onClickItemListener(s, mGoodsQuantity);
            // The icon reads this goods' flag through shopCarts using both the shop and goods
            // index.
            if (shopCarts.get(mGroupPosition).getLocalItems().get(mChildPosition).isCheck()) {
                cImageView.setImageResource(R.drawable.check);

            } else {
                cImageView.setImageResource(R.drawable.checknull);
            }
            // Tapping the quantity opens a dialog prefilled with the current quantity; cancel just
            // dismisses it.
            mQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("-----s-----", "----------v");
                    dialog = new Dialog(mContext, R.style.MyDialogStyle);
                    dialog.setContentView(R.layout.dialog_input_modifies);
                    final EditText et_quantity = (EditText) dialog.findViewById(R.id.et_quantity);
                    TextView tv_abolish = (TextView) dialog.findViewById(R.id.tv_abolish);
                    TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);

                    et_quantity.setText("" + localItemsBean.getQuantity());
                    tv_abolish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the exact trimmed text "0" is rejected with a toast; other text
                            // is sent as goodsNum under request type 2.
                            if (!et_quantity.getText().toString().trim().equals("0")) {
                                String url = "http://shop.example:92/localQuickPurchase/localCart/importNum?shopSeq=" + localItemsBean.getShopSeq() + "&goodsId=" + localItemsBean.getGoodsId() + "&userName=" + userName + "&goodsNum=" + et_quantity.getText().toString().trim();
                                LogUtils.e("-----输入url--------", "url=" + url);
                                handleRequre(mQuantity, mTextView, localItemsBean, 2, url);
                            } else {
                                ToastUtils.makeText(mContext, "数量不能为0");
                            }


                        }
                    });
                    // Tapping outside the dialog also closes it without sending anything.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();


                }
            });

            //添加
            mAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests one more unit as request type 0; the shown quantity changes only
                    // after the server replies with code 200.
                    String url = "http://shop.example:92/localQuickPurchase/localCart/add?shopSeq=" + localItemsBean.getShopSeq() + "&goodsId=" + localItemsBean.getGoodsId() + "&userName=" + userName + "&goodsNum=1";
                    LogUtils.e("-----加url--------", "url=" + url);
                    handleRequre(mQuantity, mTextView, localItemsBean, 0, url);
                }
            });

            //减少
            mSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "http://shop.example:92/localQuickPurchase/localCart/sub?shopSeq=" + localItemsBean.getShopSeq() + "&goodsId=" + localItemsBean.getGoodsId() + "&userName=" + userName;
                    LogUtils.e("-----减url--------", "url=" + url);
                    // The request is sent only while the quantity is above 1, so at 1 a tap does
                    // nothing and this button never takes the quantity below 1.
                    if (localItemsBean.getQuantity() > 1) {


                        handleRequre(mQuantity, mTextView, localItemsBean, 1, url);

                    }
                }
            });
        } else if (getItemViewType(position) == FOOT) {

        }

    }

    /**
     * @param mQuantity
     * @param mTextView
     * @param requestType 0:add 1 :sub 2:input
     */
    private void handleRequre(final TextView mQuantity, final TextView mTextView, final ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean.LocalItemsBean localItemsBean, final int requestType, String url) {

        // requestType is passed as the request code and comes back in the callbacks, where it
        // chooses how the quantity changes (0 add, 1 subtract, 2 dialog input). Connection or
        // execution failures only toast and leave the row unchanged.
        OkhttpHelper.getInstance().doGetRequest(requestType, url, new ResponseHandler(new CallBack() {
            @Override
            public void onOkhttpFail(int requestCode, String errorMsg) throws Exception {
                try {
                    ToastUtils.makeText(mContext, "网络连接失败，请检查网络！");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onExecuteFail(int requestCode, String errorMsg) throws Exception {
                try {
                    ToastUtils.makeText(mContext, "请求数据失败，请重试！");

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onDownloading(int progress) throws Exception {
                //无需实现该方法
            }

            @Override
            public void onExecuteSSuccess(int requestCode, String result) throws Exception {
                // The result is parsed before the try block, so a parse exception leaves this
                // callback rather than being caught below.
                ShoppingSucceed shoppingSucceed = new Gson().fromJson(result, ShoppingSucceed.class);

                try {
                    // Code 200 means success; any other code keeps the local quantity and shows a
                    // message for the request type.
                    if (shoppingSucceed.getCode() == 200) {
                        switch (requestCode) {
                            case 0:
                                LogUtils.e("-----result添加--------", "result=" + result);
                                // Add and subtract change the local quantity by one, matching the
                                // single unit each request asks for.
                                localItemsBean.setQuantity(localItemsBean.getQuantity() + 1);
                                break;
                            case 1:
                                localItemsBean.setQuantity(localItemsBean.getQuantity() - 1);
                                LogUtils.e("-----result减少--------", "result=" + result);
                                break;
                            case 2:
                                LogUtils.e("-----输入result--------", "result=" + result);

                                // The new quantity is read back from the dialog's field at reply
                                // time and the dialog is then dismissed. If no dialog exists, the
                                // quantity stays unchanged but the amount is still recomputed.
                                if (dialog != null) {
                                    EditText et_quantity = (EditText) dialog.findViewById(R.id.et_quantity);
                                    localItemsBean.setQuantity(Integer.parseInt(et_quantity.getText().toString().trim()));

                                    dialog.dismiss();
                                }
                                break;
                        }

                        mQuantity.setText("" + localItemsBean.getQuantity());
                        // Amount is unit price times quantity through ArithUtil.mul; for example,
                        // price 6.5 and quantity 3 give 19.5, shown as "¥19.50".
                        localItemsBean.setGoodsAmount(ArithUtil.mul(localItemsBean.getGoodsPirce(), localItemsBean.getQuantity()));

                        String v = df.format(localItemsBean.getGoodsAmount());
                        mTextView.setText("¥" + v);
                        LogUtils.e("--------", "localItemsBean.getQuantity()=" + localItemsBean.getQuantity());

                        // Redrawing makes every goods row rebind, so the checked total and count
                        // are recomputed with the new amount.
                        notifyDataSetChanged();


                    } else {
                        // Failure toasts: 0 is add, 1 is subtract, 2 is input.
                        switch (requestCode) {
                            case 0:
                                ToastUtils.makeText(mContext, "添加失败");
                                break;
                            case 1:
                                ToastUtils.makeText(mContext, "减少失败");
                                break;
                            case 2:
                                ToastUtils.makeText(mContext, "修改失败");
                                break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }));
    }


    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setOnCarsClickListener(OnClickCarsListener listener) {
        // Receives header row taps; it is called without a null check, so it must be set before a
        // header row is tapped.
        this.listener = listener;
    }

    public void setOnGoodsClickListener(OnClickGoodsListener listener) {
        // Receives goods row taps; it must be set before a goods row is tapped.
        this.goodsListener = listener;
    }

    public void setOnCheckAllListener(OnCheckAllListener onCheckAllListener) {
        // Called after every check icon click, so it must be set before any click.
        this.onCheckAllListener = onCheckAllListener;
    }

    public void setOnTotalListener(OnTotalListener onTotalListener) {
        // Called on every goods row bind, so it must be set before the first goods row is bound.
        this.onTotalListener = onTotalListener;
    }

    public void setDeleteListener(OnDeleteListener onDeleteListener) {
        // Called after every check icon click with the idAndSeqs list itself.
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnClickCarsListener {
        /**
         * Receives the tapped shop's seq.
         */
        void onClickItemListener(int position);
    }

    public interface OnClickGoodsListener {
        /**
         * Receives the tapped goods' shop seq and goods id.
         */
        void onClickItemListener(int position, String shopGoodsId);
    }

    public interface OnCheckAllListener {
        /**
         * Receives true when every shop is checked.
         */
        void onClickItemListener(Boolean isOk);
    }

    public interface OnTotalListener {
        /**
         * Receives the checked total formatted with two decimals and the number of checked goods.
         */
        void onClickItemListener(String isOk, int goodsQuantity);
    }

    public interface OnDeleteListener {
        /**
         * Receives the current list of checked goods entries.
         */
        void onClickItemListener(List<GoodsDeleteBean> goodsIds);
    }
}
