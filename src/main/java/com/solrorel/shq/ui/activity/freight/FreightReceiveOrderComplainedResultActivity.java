/*
 * Shows the outcome of a complaint made against a freight order. initData reads the order id and
 * an order-detail object from the intent, then starts a GET request for the complaint record. The
 * response comes back through mHandler, whose success callback parses it with Gson and calls
 * setData for request type 110. setData fills the screen from both the complaint record and the
 * order detail, and stores the complaint and appeal image URL arrays. onViewClicked later hands
 * those arrays to showBigImage, which opens a full-screen viewer at the tapped position.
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

/**
 * 货运接单投诉结果
 */
public class FreightReceiveOrderComplainedResultActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlTitle;


    RelativeLayout rlComplainResult;
    TextView tvComplainResult;
    TextView tvExplain;
    LinearLayout llComplainResult;

    TextView tvContent;
    TextView tvGoodsMessage;
    ImageView ivIamge1;
    ImageView ivIamge2;
    ImageView ivIamge3;
    RelativeLayout rlIamge1;
    RelativeLayout rlIamge2;
    RelativeLayout rlIamge3;
    /**
     * Complaint proof URLs, split from a semicolon-separated string in setData. It stays null
     * until a response carrying proofs arrives, and showBigImage treats null as nothing to show.
     */
    private String[] imageUrls;
    LinearLayout llComplain;

    TextView tvState;
    ImageView ivStateIamge1;
    ImageView ivStateIamge2;
    ImageView ivStateIamge3;
    RelativeLayout rlStateIamge1;
    RelativeLayout rlStateIamge2;
    RelativeLayout rlStateIamge3;
    LinearLayout llState;
    /**
     * Appeal proof URLs filled the same way, backing the three state image slots.
     */
    private String[] imageStateUrls;

    private String orderId;
    /**
     * Read from the intent in initData and dereferenced in setData without a null check, so the
     * caller must always pass it under the "detail" key.
     */
    private FreightOrderDetail orderDetail;

    TextView tvMoney;
    TextView tvMoney2;
    TextView tvSerialNumber;
    TextView tvPayWay;
    TextView tvCarCategory;
    TextView tvDriver;
    TextView tvTime;

    private FreightOrderComplainDetail detail;

    /**
     * A single reusable list, created in initData and refilled on each image tap before it is
     * handed to the viewer.
     */
    ArrayList<String> imgPathList;      //保存图片路径


    /**
     * Only the success callback acts. The download, failure and network-failure callbacks are
     * empty, so a failed request leaves the screen unfilled and shows no message.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestType) throws Exception {

        }

        @Override
        public void onExecuteFail(int requestType, String exception) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int requestType, String result) throws Exception {
            Gson gson = new Gson();
            Log.e("tag", "result=" + result);
            // 110 is the request type that getBaseData sends, so responses to any other request
            // are ignored here.
            if (requestType == 110) {
                detail = gson.fromJson(result, FreightOrderComplainDetail.class);
                if (detail != null) {
                    // A parsed body with any code other than 200 is dropped silently. Only a null
                    // parse result, such as from an empty body, shows the busy toast.
                    if (detail.getCode() == 200) {
                        setData();
                    }
                } else {
                    Toast.makeText(mContext, "服务器繁忙", Toast.LENGTH_SHORT).show();
                }

            }
        }

        @Override
        public void onOkhttpFail(int requestType, String exception) throws Exception {

        }
    });


    @Override
    protected void initView() {
        // Sets up only the title bar; the content arrives later from the network response.
        initHeader();
    }

    private void initHeader() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("被投诉详情");
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        orderDetail = (FreightOrderDetail) getIntent().getSerializableExtra("detail");
        // Must exist before any image tap, because showBigImage clears it unconditionally.
        imgPathList = new ArrayList<>(3);
        getBaseData();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_freigt_receive_order_complain_iamge1:
                // The index is the tapped slot (0 to 2). The viewer receives the whole URL array,
                // so it opens at that image and can page to the others.
                showBigImage(0, imageUrls);
                break;
            case R.id.rl_freigt_receive_order_complain_iamge2:
                showBigImage(1, imageUrls);
                break;
            case R.id.rl_freigt_receive_order_complain_iamge3:
                showBigImage(2, imageUrls);
                break;
            case R.id.rl_freigt_receive_order_state_iamge1:
                showBigImage(0, imageStateUrls);
                break;
            case R.id.rl_freigt_receive_order_state_iamge2:
                showBigImage(1, imageStateUrls);

                break;
            case R.id.rl_freigt_receive_order_state_iamge3:
                showBigImage(2, imageStateUrls);
                break;

        }
    }


    private void getBaseData() {
        String path = "http://freight.example:21881/back/report?orderId=" + orderId;
        Log.i("tag", "url==================" + path);
        // Tagged with request type 110 so the success callback above recognises the reply; the
        // result arrives asynchronously through mHandler.
        OkhttpHelper.getInstance().doGetRequest(110, path, mHandler);
    }

    private void setData() {
        FreightOrderComplainDetail.Data data = detail.getData();
        tvTime.setText(TimeUtil.getTime(data.getComplaintTime(), "yyyy-MM-dd HH:mm:ss"));
        // The address may hold several semicolon-separated parts and only the first is shown; for
        // example "A;B" shows "A", and a value without a semicolon shows whole.
        tvGoodsMessage.setText(data.getReceiveAddress().split(";")[0]);
        tvContent.setText(data.getComplaintTypeDesc() + "\n" + data.getComplaintRemarks());

        tvSerialNumber.setText(orderDetail.getData().getOrderCode());
        tvPayWay.setText(orderDetail.getData().getPaymentMethodVal());
        tvCarCategory.setText(orderDetail.getData().getSellerCarType());
        tvDriver.setText(orderDetail.getData().getSellerName());
        // The same order amount, formatted once per call, is shown in two places.
        tvMoney.setText(DataFormatUtil.formatDouble(orderDetail.getData().getOrderAmount()));
        tvMoney2.setText(DataFormatUtil.formatDouble(orderDetail.getData().getOrderAmount()));


        // An appeal counts as made when either its remarks or its sequence field is non-empty. For
        // example, a set sequence with empty remarks still takes this branch and shows empty text
        // instead of the not-appealed label.
        if (!TextUtils.isEmpty(data.getAppealRemarks()) || !TextUtils.isEmpty(data.getAppealBySeq())) {
            tvState.setText(data.getAppealRemarks());
        } else {
            tvState.setText("未申诉");
        }

        tvExplain.setText(data.getHandleRemarks());
        // Status 0 hides the whole result block; every other status shows it.
        if (data.getStatus() == 0) {
            llComplainResult.setVisibility(View.GONE);
        } else {
            llComplainResult.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getAppealRemarks()) && TextUtils.isEmpty(data.getAppealBySeq())) {
                // The handle-result value reads in opposite ways. Without an appeal, "0" means the
                // user's complaint failed; with an appeal, "0" means the appeal succeeded. Values
                // other than "0" or "1" leave the result text unchanged.
                if ("0".equals(data.getHandleResultDesc())) {
                    tvComplainResult.setText("用户投诉失败");
                } else if ("1".equals(data.getHandleResultDesc())) {
                    tvComplainResult.setText("用户投诉成功");
                }
            } else {
                tvState.setText(data.getAppealRemarks());
                if ("0".equals(data.getHandleResultDesc())) {
                    tvComplainResult.setText("申诉成功");
                } else if ("1".equals(data.getHandleResultDesc())) {
                    tvComplainResult.setText("申诉失败");
                }
            }
        }


        //投诉图片凭证,多张以英文分号";"分割
        //显示图片
        String complaintProofs = data.getComplaintProofs();
        // A null or empty proof string hides the whole complaint image row.
        if (!TextUtils.isEmpty(complaintProofs)) {
            String[] image = complaintProofs.split(";");
            this.imageUrls = image;
            // Only lengths 0 to 3 have cases. ";" alone splits to an empty array and lands in case
            // 0, and trailing separators are dropped, so "a;b;" gives two. Four or more match no
            // case and leave the row as laid out. Unused slots become INVISIBLE rather than GONE,
            // so the filled ones keep their positions.
            switch (image.length) {
                case 0:
                    llComplain.setVisibility(View.GONE);
                    break;
                case 1:
                    ImageLoader.loadImage(getImageLoader(), ivIamge1, image[0], R.mipmap.no_image);
                    llComplain.setVisibility(View.VISIBLE);
                    rlIamge1.setVisibility(View.VISIBLE);
                    rlIamge2.setVisibility(View.INVISIBLE);
                    rlIamge3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    ImageLoader.loadImage(getImageLoader(), ivIamge1, image[0], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivIamge2, image[1], R.mipmap.no_image);
                    llComplain.setVisibility(View.VISIBLE);
                    rlIamge1.setVisibility(View.VISIBLE);
                    rlIamge2.setVisibility(View.VISIBLE);
                    rlIamge3.setVisibility(View.INVISIBLE);

                    break;
                case 3:
                    ImageLoader.loadImage(getImageLoader(), ivIamge1, image[0], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivIamge2, image[1], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivIamge3, image[2], R.mipmap.no_image);
                    llComplain.setVisibility(View.VISIBLE);
                    rlIamge1.setVisibility(View.VISIBLE);
                    rlIamge2.setVisibility(View.VISIBLE);
                    rlIamge3.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            llComplain.setVisibility(View.GONE);
        }


        //申诉图片凭证,多张以英文分号";"分割
        String appealProofs = data.getAppealProofs();
        // Mirrors the complaint-image handling above, for the appeal images in the state row.
        if (!TextUtils.isEmpty(appealProofs)) {
            String[] image = appealProofs.split(";");
            this.imageStateUrls = image;
            switch (image.length) {
                case 0:
                    llState.setVisibility(View.GONE);
                    break;
                case 1:
                    Log.e("tag", "imageStateUrls[0]================" + imageStateUrls[0]);
                    ImageLoader.loadImage(getImageLoader(), ivStateIamge1, imageStateUrls[0], R.mipmap.logo);
                    llState.setVisibility(View.VISIBLE);
                    rlStateIamge1.setVisibility(View.VISIBLE);
                    rlStateIamge2.setVisibility(View.INVISIBLE);
                    rlStateIamge3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    ImageLoader.loadImage(getImageLoader(), ivStateIamge1, image[0], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivStateIamge2, image[1], R.mipmap.no_image);
                    llState.setVisibility(View.VISIBLE);
                    rlStateIamge1.setVisibility(View.VISIBLE);
                    rlStateIamge2.setVisibility(View.VISIBLE);
                    rlStateIamge3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    ImageLoader.loadImage(getImageLoader(), ivStateIamge1, image[0], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivStateIamge2, image[1], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivStateIamge3, image[2], R.mipmap.no_image);
                    llState.setVisibility(View.VISIBLE);
                    rlStateIamge1.setVisibility(View.VISIBLE);
                    rlStateIamge2.setVisibility(View.VISIBLE);
                    rlStateIamge3.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            llState.setVisibility(View.GONE);
        }
    }

    private void showBigImage(int position, String[] imageUrls) {
        // Returns quietly when no URL array exists yet, for example on a tap that comes before the
        // response has arrived.
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }
        imgPathList.clear();
        imgPathList.addAll(Arrays.asList(imageUrls));
        Intent intent = new Intent(mContext, BigImageActivity.class);
        // The extra keys "imgPathList" and "position" must match what BigImageActivity reads.
        intent.putStringArrayListExtra("imgPathList", imgPathList);
        intent.putExtra("position", position);
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_receive_order_complained_result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }
}
