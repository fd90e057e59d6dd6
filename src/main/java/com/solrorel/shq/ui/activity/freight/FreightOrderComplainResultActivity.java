/*
 * Shows the outcome of a complaint about a freight order by combining order details passed in by
 * the caller with complaint details fetched over HTTP. initView sets up the header and creates the
 * loading dialog. initData reads the order id and order detail from the Intent, shows the dialog
 * and issues a GET request whose response reaches mHandler's callback under request code 110. A
 * parse that returns code 200 runs setData, which fills the text views, shows or hides the result
 * block by status and lays out up to three proof images. Tapping an image slot opens a full-screen
 * viewer through showBigImage with the parsed URLs.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderComplainDetail;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.freight.DataFormatUtil;
import com.solrorel.shq.utils.freight.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

public class FreightOrderComplainResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_freight_order_complain_result_time)
    TextView tvTime;
    @BindView(R.id.tv_freight_order_complain_result_money)
    TextView tvMoney;
    @BindView(R.id.tv_freight_order_complain_result_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_freight_order_complain_result_explain)
    TextView tvExplain;
    @BindView(R.id.tv_freight_order_complain_result_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_freight_order_complain_result_goods_message)
    TextView tvGoodsMessage;
    @BindView(R.id.tv_freight_order_complain_result_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_freight_order_complain_result_driver)
    TextView tvDriver;
    @BindView(R.id.tv_freight_order_complain_result_car_category)
    TextView tvCarCategory;
    @BindView(R.id.tv_freigt_order_complain_result_content)
    TextView tvContent;
    @BindView(R.id.ll_freight_order_complain_result)
    LinearLayout llComplainResult;
    @BindView(R.id.rl_freight_order_complain_result)
    RelativeLayout rlComplainResult;
    @BindView(R.id.tv_freight_order_complain_result)
    TextView tvComplainResult;
    @BindView(R.id.iv_freigt_receive_order_complain_iamge1)
    ImageView ivIamge1;
    @BindView(R.id.rl_freigt_receive_order_complain_iamge1)
    RelativeLayout rlIamge1;
    @BindView(R.id.iv_freigt_receive_order_complain_iamge2)
    ImageView ivIamge2;
    @BindView(R.id.rl_freigt_receive_order_complain_iamge2)
    RelativeLayout rlIamge2;
    @BindView(R.id.iv_freigt_receive_order_complain_iamge3)
    ImageView ivIamge3;
    @BindView(R.id.rl_freigt_receive_order_complain_iamge3)
    RelativeLayout rlIamge3;
    @BindView(R.id.ll_freigt_receive_order_complain)
    LinearLayout llComplain;
    private PromptDialog promptDialog;
    /**
     * Order id from the Intent extra orderId, appended to the request query. A missing extra is
     * concatenated as the text null.
     */
    private String orderId;
    /**
     * Order detail passed as the Serializable extra detail. setData reads the order code, payment
     * method, car type, seller name and amount from it without a null check, so callers must
     * supply it.
     */
    private FreightOrderDetail orderDetail;
    private FreightOrderComplainDetail detail;
    /**
     * Proof image URLs split from the response. This stays null until setData finds a non-empty
     * proofs string, and showBigImage returns early while it is null.
     */
    private String[] imageUrls;
    /**
     * Reused list that is handed to the image viewer. It is allocated in initData with room for
     * the three image slots.
     */
    ArrayList<String> imgPathList;

    @Override
    protected void initView() {
        initHeader();
    }

    private void initHeader() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("投诉结果");
        // initData and every callback branch use this dialog, so initView must run before
        // initData.
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        orderDetail = (FreightOrderDetail) getIntent().getSerializableExtra("detail");
        promptDialog.showLoading("正在获取数据...");
        getBaseData();
        // Allocated after the request has started. An image tap only gets past the guard in
        // showBigImage once setData has filled imageUrls.
        imgPathList = new ArrayList<>(3);
    }

    private void getBaseData() {
        String url = "http://freight.example:21881/back/report?orderId=" + orderId;
        Log.i("tag", "url==================" + url);
        // Request code 110 tags this request. onExecuteSSuccess only handles results that carry
        // the same code, so the two numbers must change together.
        OkhttpHelper.getInstance().doGetRequest(110, url, mHandler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_complain_result;
    }

    /**
     * Back finishes the activity. Each image slot passes its fixed index 0, 1 or 2 together with
     * the whole URL array, so the viewer opens on the tapped image.
     */
    @OnClick({R.id.iv_back, R.id.tv_freight_order_complain_result_explain, R.id.rl_freigt_receive_order_complain_iamge1, R.id.rl_freigt_receive_order_complain_iamge2, R.id.rl_freigt_receive_order_complain_iamge3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_freigt_receive_order_complain_iamge1:
                showBigImage(0, imageUrls);
                break;
            case R.id.rl_freigt_receive_order_complain_iamge2:
                showBigImage(1, imageUrls);
                break;
            case R.id.rl_freigt_receive_order_complain_iamge3:
                showBigImage(2, imageUrls);
                break;
        }
    }

    /**
     * Both failure callbacks and the success callback dismiss the loading dialog, so the spinner
     * does not stay up after a request ends.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int resultCode, String ret) throws Exception {
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteFail(int code, String message) throws Exception {
            promptDialog.dismiss();
        }

        @Override
        public void onDownloading(int progress) throws Exception {
        }

        @Override
        public void onExecuteSSuccess(int resultCode, String result)
                throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();
            Log.e("tag", "result=" + result);
            switch (resultCode) {
                case 110:
                    // Gson returns null for an empty body, which leads to the toast. A parsed
                    // object with a code other than 200 is dropped without any message, and the
                    // views keep their layout defaults.
                    detail = gson.fromJson(result, FreightOrderComplainDetail.class);
                    if (detail != null) {
                        if (detail.getCode() == 200) {
                            setData();
                        }
                    } else {
                        Toast.makeText(mContext, "服务器繁忙", Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    });

    private void setData() {
        // getData is dereferenced without a check, so a response with code 200 must carry data.
        FreightOrderComplainDetail.Data data = detail.getData();
        tvTime.setText(TimeUtil.getTime(data.getComplaintTime(), "yyyy-MM-dd HH:mm:ss"));
        tvGoodsMessage.setText(data.getDiscription());
        // The type description and the remarks are joined by a newline. A null part is
        // concatenated as the text null.
        tvContent.setText((data.getComplaintTypeDesc()) + "\n" + (data.getComplaintRemarks()));
        tvSerialNumber.setText(orderDetail.getData().getOrderCode());
        tvPayWay.setText(orderDetail.getData().getPaymentMethodVal());
        tvCarCategory.setText(orderDetail.getData().getSellerCarType());
        tvDriver.setText(orderDetail.getData().getSellerName());
        // Both money views show the same order amount, formatted by DataFormatUtil.formatDouble.
        tvMoney.setText(DataFormatUtil.formatDouble(orderDetail.getData().getOrderAmount()));
        tvMoney2.setText(DataFormatUtil.formatDouble(orderDetail.getData().getOrderAmount()));
        // This second write to tvGoodsMessage replaces the description set above, so the view ends
        // up showing the receive address.
        tvGoodsMessage.setText(data.getReceiveAddress());
        // Status 0 hides the whole result block. Any other status shows the block with the
        // handling remarks and a verdict.
        if (data.getStatus() == 0) {
            llComplainResult.setVisibility(View.GONE);
        } else {
            llComplainResult.setVisibility(View.VISIBLE);
            tvExplain.setText(data.getHandleRemarks());
            // The verdict compares the description against the strings 0 and 1. Any other value
            // leaves tvComplainResult with its previous text.
            if ("0".equals(data.getHandleResultDesc())) {
                tvComplainResult.setText("投诉失败");
            } else if ("1".equals(data.getHandleResultDesc())) {
                tvComplainResult.setText("投诉成功");
            }
        }
        // Proofs are a list of URLs separated by semicolons. String.split drops trailing empty
        // strings, so "a;b;" gives two entries and a lone ";" gives none, which is why case 0 can
        // still be reached after the emptiness check.
        String imagePath = data.getComplaintProofs();
        if (TextUtils.isEmpty(imagePath)) {
            llComplain.setVisibility(View.GONE);
        } else {
            imageUrls = imagePath.split(";");
            // Slots past the URL count are set INVISIBLE rather than GONE, so the filled slots
            // keep their positions in the row. More than three URLs match no case and leave the
            // block's visibility unchanged, though imageUrls still holds every URL for the viewer.
            switch (imageUrls.length) {
                case 0:
                    llComplain.setVisibility(View.GONE);
                    break;
                case 1:
                    ImageLoader.loadImage(getImageLoader(), ivIamge1, imageUrls[0], R.mipmap.no_image);
                    llComplain.setVisibility(View.VISIBLE);
                    rlIamge1.setVisibility(View.VISIBLE);
                    rlIamge2.setVisibility(View.INVISIBLE);
                    rlIamge3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    ImageLoader.loadImage(getImageLoader(), ivIamge1, imageUrls[0], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivIamge2, imageUrls[1], R.mipmap.no_image);
                    llComplain.setVisibility(View.VISIBLE);
                    rlIamge1.setVisibility(View.VISIBLE);
                    rlIamge2.setVisibility(View.VISIBLE);
                    rlIamge3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    ImageLoader.loadImage(getImageLoader(), ivIamge1, imageUrls[0], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivIamge2, imageUrls[1], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivIamge3, imageUrls[2], R.mipmap.no_image);
                    llComplain.setVisibility(View.VISIBLE);
                    rlIamge1.setVisibility(View.VISIBLE);
                    rlIamge2.setVisibility(View.VISIBLE);
                    rlIamge3.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }
    /**
     * 显示大图
     */
    private void showBigImage(int position, String[] bigPath) {
        // Returns when the data has not arrived yet or when there are no proofs.
        if (bigPath == null || bigPath.length == 0) {
            return;
        }
        // The list is cleared before it is refilled, so repeated taps do not append duplicates to
        // the list sent to the viewer.
        imgPathList.clear();
        imgPathList.addAll(Arrays.asList(bigPath));
        Intent intent = new Intent(mContext, BigImageActivity.class);
        // The viewer receives the full list under the key imgPathList and the tapped index under
        // position, so both keys must match the ones BigImageActivity reads.
        intent.putStringArrayListExtra("imgPathList", imgPathList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }
}
