/*
 * Shows a list of food orders, where each order is flattened into header, goods and footer rows,
 * each backed by a CateOrderListTypeBean whose type picks the layout. Binding goes through
 * getItemViewType and then onBindDefaultViewHolder, which fills the shop name and status label,
 * the goods details, or the total, countdown and action buttons. Footer buttons get
 * MyOnClickListener instances that forward to the listener from setBtnOnClickListener, and a click
 * on any row forwards its view type and dataPosition to the listener from setItemOnClickListener.
 * Both listeners must be set before the user taps, since neither callback checks for null.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateOrderGoodInfo;
import com.solrorel.shq.bean.cate.CateOrderListTypeBean;
import com.solrorel.shq.bean.cate.OrderInfo;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.inters.OnClickOrderListener;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.UIHelper;

/**
 * Its row view types are the bean type codes, so a bean whose getType returns HEAD, ITEM or FOOT
 * is drawn with the matching layout.
 */
public class CateOrderClassAdapter extends BaseRecyclerAdapter<CateOrderListTypeBean> {
    public static final int HEAD = 1;
    public static final int ITEM = 2;
    public static final int FOOT = 3;
    private OnClickHomeShopListener itemOnClickListener;
    private OnClickOrderListener listener;
    /**
     * Holds the status code of the last bound header row; a header whose bean has no OrderInfo
     * keeps the previous value.
     */
    private String orderStatus = "";
    private RequestManager imageLoader;
    private OrderInfo orderInfo;
    /**
     * Holds the label from the last header bind; a status code matching no case leaves it as that
     * earlier label.
     */
    private String status = "";
    private int goodsCount;
    private SpannableString price;
    /**
     * One span instance is handed to every price string this adapter builds.
     */
    private AbsoluteSizeSpan sizeSpan=new AbsoluteSizeSpan(10);


    public CateOrderClassAdapter(Context context) {
        // The ONLY_FOOTER mode is passed through to the base adapter, which handles any rows
        // outside these three types.
        super(context, ONLY_FOOTER);


    }

    @Override
    public int getItemViewType(int position) {
        // A null item, or a bean type other than 1, 2 or 3, falls to the base type, so none of the
        // three branches in onBindDefaultViewHolder binds it.
        int type = getItem(position) != null ? getItem(position).getType() : 0;
        switch (type) {
            case HEAD:
                return HEAD;
            case ITEM:
                return ITEM;
            case FOOT:
                return FOOT;
            default:
                return super.getItemViewType(position);

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // For a view type outside HEAD, ITEM and FOOT this returns null; those types are expected
        // to be served by the base adapter instead.
        RecyclerViewHolder viewHolder = null;
        switch (viewType) {
            case HEAD:
                viewHolder = new RecyclerViewHolder(
                        mInflater.inflate(R.layout.item_cate_order_header, parent, false));
                break;
            case ITEM:
                viewHolder = new RecyclerViewHolder(
                        mInflater.inflate(R.layout.item_cate_order_content, parent, false));
                break;
            case FOOT:
                viewHolder = new RecyclerViewHolder(
                        mInflater.inflate(R.layout.item_cate_oreder_foot, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder1, CateOrderListTypeBean data,
                                           final int position) {
        try {

            // Every row here is created as a RecyclerViewHolder, so the cast matches the holders
            // from onCreateDefaultViewHolder.
            final RecyclerViewHolder viewHolder = (RecyclerViewHolder) viewHolder1;
            // dataPosition is carried by the bean and is what the listeners receive; position is
            // only the adapter row.
            final int dataPosition = data.getDataPosition();
            int viewType=getItemViewType(position);
            if (viewType==HEAD) {
                String storName = "";
                if (data.getOrderInfo() != null) {
                    orderInfo = data.getOrderInfo();
                    orderStatus = orderInfo.getOrder_status();
                    storName = orderInfo.getStore_name();
                }
                viewHolder.setTextView(R.id.tv_shopper_name, storName);
                // Maps the order status code to a display label, for example "0" gives the
                // pending-payment text and "5" the completed text.
                switch (orderStatus) {
                    case "0":
                        status = "待支付";
                        break;
                    case "1":
                        status = "已下单";
                        break;
                    case "4":
                        status = "已接单";
                        break;
                    case "5":
                        status = "已完成";
                        break;
                    case "7":
                        status = "已退款";
                        break;
                    case "9":
                        status = "申请退款";
                        break;
                    case "6":
                        status = "已拒绝";
                        break;
                    case "2":
                        status = "已取消";
                        break;
                    case "3":
                        status = "待退款";
                        break;
                    default:
                        break;
                }
                viewHolder.setTextView(R.id.tv_pay_state, status);
            } else if (getItemViewType(position) == ITEM) {
                // A goods row needs a non-null CateOrderGoodInfo; if it is null the exception is
                // caught below and the row is left partly bound.
                CateOrderGoodInfo cateOrderGoodInfo = data.getCateOrderGoodInfo();
                String create_time = data.getCreate_time();
                goodsCount = data.getGoodsCount();
                String name = cateOrderGoodInfo.getName();
                String imgUrl = cateOrderGoodInfo.getImg_url();
                ImageView imageView = viewHolder.getImageView(R.id.iv_my_order_icon);
                viewHolder.setTextView(R.id.tv_my_order_foods_name, name);
                viewHolder.setTextView(R.id.tv_my_order_order_time, create_time);
                // The net price wins when it is non-zero, for example net 0 and price 18.5 shows
                // "¥ 18.5".
                if (cateOrderGoodInfo.getNet_price()!=0) {
                    price = UIHelper.toSpannableString("" + cateOrderGoodInfo.getNet_price(),sizeSpan);

                }else {
                    price = UIHelper.toSpannableString("" + cateOrderGoodInfo.getPrice(),sizeSpan);

                }
                viewHolder.setTextView(R.id.tv_my_order_price, TextUtils.concat("¥ ", price));
                viewHolder.setTextView(R.id.tv_my_order_number, "数量：" + cateOrderGoodInfo.getCount());
                // RestaurantActivity is tested before BaseActivity; if the context is neither, the
                // loader from an earlier bind is reused.
                if (mContext instanceof RestaurantActivity) {
                    imageLoader = ((RestaurantActivity) mContext).getImageLoader();
                }else if ((mContext instanceof BaseActivity)) {
                    imageLoader = ((BaseActivity) mContext).getImageLoader();
                }
                // The no_image mipmap is given both as placeholder and as error image.
                ImageLoader.loadImage(imageLoader,imageView, imgUrl, R.mipmap.no_image, R.mipmap.no_image);
            } else if (getItemViewType(position) == FOOT) {
                // The row position is stored as the tag so the evaluate label below is tied to
                // this bind.
                viewHolder.itemView.setTag(position);
                final Button pay = viewHolder.getButton(R.id.btn_my_order_item_foot_view_pay);
                final Button evaluate = viewHolder.getButton(R.id.btn_my_order_item_foot_view_evaluate);
                Button delete = viewHolder.getButton(R.id.btn_my_order_details_delete_order);
                Button again = viewHolder.getButton(R.id.btn_my_order_item_foot_view_buy_again);
                Button urge = viewHolder.getButton(R.id.btn_my_order_item_foot_view_urge);
                final TextView countdown = viewHolder.getTextView(R.id.tv_countdown);
                final TextView countdowntext = viewHolder.getTextView(R.id.tv_countdown_text);
                OrderInfo bean = null;
                if (data.getOrderInfo() != null) {
                    bean = data.getOrderInfo();
                    viewHolder.setTextView(R.id.tv_my_order_item_foot_view_total, TextUtils.concat("¥ ", UIHelper.toSpannableString("" + bean.getTotalprice(),sizeSpan)));
                    // Only status "0" or "1" shows the countdown, written as minutes and seconds,
                    // for example 125 gives 2 minutes 5 seconds.
                    if ("1".equals(bean.getOrder_status()) || "0".equals(bean.getOrder_status())) {
                        countdowntext.setVisibility(View.VISIBLE);
                        long countDown = bean.getCountDown();
                        countdown.setText((countDown / 60) + "分" + (countDown % 60) + "秒");
                    } else {
                        countdowntext.setVisibility(View.GONE);
                        countdown.setText("");
                    }
                }
                int goodsCounts = data.getGoodsCounts();
                int reminder_num = bean != null ? bean.getReminderNum() : 0;
                viewHolder.setTextView(R.id.tv_my_order_item_foot_view_shop_count, "共 " + goodsCounts + " 件商品");
                // A footer without OrderInfo switches on "" and falls to the default case, which
                // hides all five buttons.
                switch (bean != null ? bean.getOrder_status() : "") {
                    case "1":
                    case "4":
                        // For status "4" the evaluate button is reused as the urge button with
                        // type 5; for "1" it is hidden.
                        if ("4".equals(bean.getOrder_status())) {
                            evaluate.setVisibility(View.VISIBLE);
                            evaluate.setText("催单");
                            evaluate.setSelected(false);
                            evaluate.setOnClickListener(new MyOnClickListener(5, position, dataPosition));
                        } else {
                            evaluate.setVisibility(View.GONE);
                        }
                        pay.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        again.setVisibility(View.GONE);
                        urge.setVisibility(View.GONE);
                        break;
                    // Status "2" shows only delete, which reports type 3.
                    case "2":
                        pay.setVisibility(View.GONE);
                        evaluate.setVisibility(View.GONE);
                        delete.setVisibility(View.VISIBLE);
                        again.setVisibility(View.GONE);
                        urge.setVisibility(View.GONE);
                        delete.setOnClickListener(new MyOnClickListener(3, position, dataPosition));
                        break;

                    case "5":
                        pay.setVisibility(View.GONE);
                        evaluate.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.GONE);
                        again.setVisibility(View.GONE);
                        urge.setVisibility(View.GONE);
                        // The tag was set to this position at the top of the footer branch, so the
                        // evaluate label is refreshed on each bind.
                        if (position == (int) viewHolder.itemView.getTag()) {
                            // Remark status 1 or 2 shows the evaluated label in the selected
                            // state; any other value shows the go-evaluate label unselected.
                            if (bean.getRemark_status() == 1 || bean.getRemark_status() == 2) {
                                evaluate.setText("已评价");
                                evaluate.setSelected(true);
                            } else {
                                evaluate.setText("去评价");
                                evaluate.setSelected(false);
                            }
                        }

                        evaluate.setOnClickListener(new MyOnClickListener(2, position, dataPosition));
                        // Both buttons share type 2; MyOnClickListener tells them apart by view
                        // id.
                        again.setOnClickListener(new MyOnClickListener(2, position, dataPosition));
                        break;
                    // Status "6" also shows only delete, but reports type 4 so the handler can
                    // tell it apart from the status "2" case.
                    case "6":
                        pay.setVisibility(View.GONE);
                        evaluate.setVisibility(View.GONE);
                        delete.setVisibility(View.VISIBLE);
                        again.setVisibility(View.GONE);
                        urge.setVisibility(View.GONE);
                        delete.setOnClickListener(new MyOnClickListener(4, position, dataPosition));
                        break;
                    default:
                        pay.setVisibility(View.GONE);
                        evaluate.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        again.setVisibility(View.GONE);
                        urge.setVisibility(View.GONE);
                        break;
                }

            }
            // Set on every successfully bound row; it reports the view type looked up at click
            // time, not at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    itemOnClickListener.onClickItemListener(getItemViewType(position), dataPosition);
                }
            });
        } catch (Exception e) {
            // Any failure while binding is printed and swallowed, so the row keeps whatever views
            // were already set and gets no row click listener.
            e.printStackTrace();
        }

    }

    public void setItemOnClickListener(OnClickHomeShopListener listener) {
        this.itemOnClickListener = listener;
    }

    public void setBtnOnClickListener(OnClickOrderListener listener) {
        this.listener = listener;
    }
    /**
     * Carries the action type plus both positions from bind time, so a click reports the row as it
     * was when bound.
     */
    private class MyOnClickListener implements View.OnClickListener {

        private int type;
        private int position;
        private int dataPosition;

        public MyOnClickListener(int type, int position, int dataPosition) {
            this.type = type;
            this.position = position;
            this.dataPosition = dataPosition;
        }

        @Override
        public void onClick(View v) {
            // Type 1 does nothing; types 3, 4 and 5 are forwarded unchanged.
            switch (type) {
                case 1:
                    break;
                case 2:
                    // The evaluate button reports 4097 and any other view sharing type 2 reports
                    // 4098.
                    if (v.getId() == R.id.btn_my_order_item_foot_view_evaluate) {
                        listener.onClickItemListener(4097, position, dataPosition);
                    } else {
                        listener.onClickItemListener(4098, position, dataPosition);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                    listener.onClickItemListener(type, position, dataPosition);
                    break;
            }
        }
    }

}
