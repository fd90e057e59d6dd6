/*
 * Shows one catering order's details as a single item in a list and turns the adapter's button
 * taps into either a jump to the shop page or a cancel/delete confirmation. initBundle reads the
 * serialized order and its status string. initView then copies the first order record into fields
 * and packs them, with the goods list, into one bean for the adapter. Confirming the dialog hands
 * the order number, a status code and the action word to a callback, then closes the screen. That
 * callback comes from a static slot that setShopsGoodsContent fills before launch.
 */
package com.solrorel.shq.ui.activity.cate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateOrderDetailsAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.cate.CateOrderBean;
import com.solrorel.shq.bean.cate.CateOrderDetailsTypeBean;
import com.solrorel.shq.bean.cate.CateOrderGoodInfo;
import com.solrorel.shq.bean.cate.OrderInfo;
import com.solrorel.shq.utils.DividerItemDecoration;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.map.LocationDataUtil;

import java.util.List;
import java.util.Objects;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单详情
 */

public class CateOrderDetailsActivity extends BaseActivity implements CateOrderDetailsAdapter.OnClickButtonListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private CateOrderDetailsAdapter orderDetailsAdapter;
    /**
     * Defaults are empty strings, so when the order carries no order record the user line built in
     * initView becomes "()".
     */
    private String mSeq = "", orderNum = "", storeId = "", consignee = "", con_mobile = "", s_address = "",
            store_name = "", img = "", create_time = "", order_desc = "",
            mStoretel = "", orderStatus = "";
    private double discount, totalprice;
    private static final int CALL_PERMISSION = 1;
    private CateOrderBean orderBean;
    private String status, orderId, shopSeq;
    private String s_cost;
    private long s_time;
    /**
     * Only a hand-off slot: it holds a callback from setShopsGoodsContent until the next
     * constructor run moves it into mBtnCallBack.
     */
    private static BtnCallBack mCallBack;
    private BtnCallBack mBtnCallBack;

    /**
     * The creator must call setShopsGoodsContent before each launch, because the constructor takes
     * the static callback. Clearing the static afterwards ties each callback to one instance, so an
     * instance created without a new call (for example after recreation) has no callback, and
     * confirming the dialog then only closes the screen.
     */
    public CateOrderDetailsActivity() {
        super();
        mBtnCallBack = mCallBack;
        mCallBack = null;
    }


    @Override
    public boolean initBundle(Bundle parms) {
        if (parms != null) {
            // If the bundle lacks "orderBean", this stays null and initView's first use of it
            // throws inside its try, leaving the list empty.
            orderBean = (CateOrderBean) parms.getSerializable("orderBean");
            status = parms.getString("status");
        }
        return super.initBundle(parms);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_order_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Any exception here is only printed, so a bad order shows an empty screen instead of
        // crashing.
        try {
            tv_title.setText("订单详情");
            mSeq = LoginUtil.getSeq(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(layoutManager);
            int divider = mContext.getResources().getColor(R.color.job_simple_text_cutline);
            recyclerview.addItemDecoration(new DividerItemDecoration(mContext,
                    0, 2, divider));
            orderDetailsAdapter = new CateOrderDetailsAdapter(mContext);
            recyclerview.setAdapter(orderDetailsAdapter);
            orderDetailsAdapter.setButtonOnClickListener(this);
            List<CateOrderGoodInfo> orderGoodInfoList = orderBean.getGoodsMessage();
            // Only the first OrderInfo is read; with a null or empty list the ids, contact data,
            // prices and s_cost keep their defaults (empty string, 0 or null).
            if (orderBean.getOrderMessage() != null && orderBean.getOrderMessage().size() != 0) {
                OrderInfo orderInfo = orderBean.getOrderMessage().get(0);
                shopSeq = orderInfo.getShop_seq();
                orderId = orderInfo.getOrder_id();
                storeId = orderInfo.getStore_id();
                consignee = orderInfo.getConsignee();//姓名
                con_mobile = orderInfo.getCon_mobile();//电话
                mStoretel = orderInfo.getStore_tel();
                s_address = orderInfo.getS_address();
                store_name = orderInfo.getStore_name();
                img = orderInfo.getImg();
                discount = orderInfo.getDiscount();
                totalprice = orderInfo.getTotalprice();
                create_time = orderInfo.getCreate_time();
                order_desc = orderInfo.getOrder_desc();
                s_cost = orderInfo.getS_cost();
                s_time = orderInfo.getS_time();
            }
            orderNum = orderBean.getOrderNum();
            CateOrderDetailsTypeBean detailsTypeBean = CateOrderDetailsTypeBean.getTypeBean();
            detailsTypeBean.setOrderNumder(orderNum);
            detailsTypeBean.setOrderState(status);
            // For example, consignee "A" and mobile "123" give "A(123)".
            detailsTypeBean.setUser(consignee + "(" + con_mobile + ")");
            detailsTypeBean.setMobile(mStoretel);
            detailsTypeBean.setUserAddre(s_address);
            detailsTypeBean.setShopName(store_name);
            detailsTypeBean.setShopImg(img);
            detailsTypeBean.setOrderGoodInfoList(orderGoodInfoList);
            detailsTypeBean.setDiscount(discount);
            detailsTypeBean.setAllPrice(totalprice);
            detailsTypeBean.setOrderTime(create_time);
            detailsTypeBean.setMark(order_desc);
            detailsTypeBean.setScost(s_cost);
            detailsTypeBean.setS_time(s_time);
            // All details go to the adapter as this one bean, so the screen is built from a single
            // item.
            orderDetailsAdapter.addData(detailsTypeBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickView(View view) {
        finish();
    }

    @Override
    public void onClickListener(String status, int position) {
        // The checks run in a fixed order. Position 18 comes first, because there the string is a
        // goods id, not a status. Status "0" or "1" asks to cancel with tag "2". Status "4" or "5"
        // does nothing. Otherwise position 1 asks to delete with tag "8". Any other tap opens the
        // shop page with the user's location. For example, status "3" at position 1 opens the
        // delete dialog.
        try {
            if (position == 18) {
                if (!TextUtils.isEmpty(status)) {
                    Intent intent = new Intent(mContext, CateShopsDetailsActivity.class);
                    intent.putExtra("goodsId", status);
                    intent.putExtra("StoreID", storeId);
                    startActivity(intent);
                }
            } else if (status.equals("0")) {
                //改变订单状态的东西
                showCancelDialog("2", "取消");
            } else if (status.equals("1")) {
                showCancelDialog("2", "取消");
            } else if (status.equals("5") || status.equals("4")) {
                // no action for these states
            } else if (position == 1) {
                showCancelDialog("8", "删除");
            } else {
                // A null status at any position except 18 throws on the equals calls above and is
                // only printed.
                Intent intent = new Intent();
                intent.setClass(mContext, CateShopsDetailsActivity.class);
                intent.putExtra("StoreID", storeId);
                intent.putExtra("userLat", LocationDataUtil.getLatitude(mContext));
                intent.putExtra("userLng", LocationDataUtil.getLongitude(mContext));
                startActivityForResult(intent, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //取消或删除订单的提示框
    public void showCancelDialog(final String tag, final String text) {
        // tag and text are captured for the confirm button, where they reach deleteOrder
        // unchanged; text also fills the question, e.g. "删除" gives "你确定要删除吗？".
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("提示");
            alertDialog.setMessage("你确定要" + text + "吗？");
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Null when no callback was registered before this instance was built; the
                    // screen still closes.
                    if (mBtnCallBack != null) {
                        mBtnCallBack.deleteOrder(orderNum, tag, text);
                    }
                    CateOrderDetailsActivity.this.finish();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * index receives the dialog tag, "2" for cancel or "8" for delete, and text the matching
     * action word.
     */
    public interface BtnCallBack {
        void deleteOrder(String orderNum, String index, String text);
    }

    /**
     * Must run before each launch so the next constructed instance picks the callback up.
     */
    public static void setShopsGoodsContent(BtnCallBack shopContent) {
        mCallBack = shopContent;
    }
}
