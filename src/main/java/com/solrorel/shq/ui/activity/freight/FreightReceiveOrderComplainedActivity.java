/*
 * Shows the complaint filed against a freight order and lets the driver start an appeal. initData
 * reads the order id and sends a request tagged 110. The success callback parses the reply into
 * detail and, on code 200, setData fills in the complaint category, the remarks, up to three proof
 * images and the appeal button. Once the data is in, tapping an image tile opens the image viewer
 * at that index. Tapping the button opens FreightReceiveOrderStateActivity only while no appeal is
 * recorded; otherwise it shows a toast.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderComplainDetail;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

public class FreightReceiveOrderComplainedActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_freigt_receive_order_complain_category_value)
    TextView tvCategoryValue;
    @BindView(R.id.tv_freigt_receive_order_complain_reason)
    TextView tvReason;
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
    @BindView(R.id.tv_freigt_receive_order_detai_commit)
    TextView tvCommit;
    /**
     * Read from the "orderId" intent extra. It is used both in the request query and as the extra
     * handed to FreightReceiveOrderStateActivity.
     */
    private String orderId;
    /**
     * Last parsed response. It stays null until a reply parses, and the commit click does nothing
     * while it is null or its code is not 200.
     */
    private FreightOrderComplainDetail detail;
    /**
     * Set only when the reply carries a non-empty proof string. While it is null or empty,
     * showBigImage returns without opening anything.
     */
    private String[] imageUrls;
    /**
     * One list reused across taps: it is cleared and refilled from imageUrls each time an image is
     * opened.
     */
    ArrayList<String> imgPathList;

    /**
     * Only the success callback acts. The two failure callbacks are empty, so a failed request
     * leaves the views as the layout defines them, with no message.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int what, String result) throws Exception {

        }

        @Override
        public void onExecuteFail(int what, String result) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int what, String result) throws Exception {
            Gson gson = new Gson();
            Log.e("tag","result="+result);
            // 110 is the request code passed in getBaseData, so only the reply to that request is
            // parsed here.
            if (what == 110) {
                detail = gson.fromJson(result, FreightOrderComplainDetail.class);
                if (detail != null) {
                    // A parsed reply with a code other than 200 is stored but not shown. The
                    // commit click checks the code again before acting.
                    if (detail.getCode() == 200) {
                        setData();
                    }
                } else {
                    Toast.makeText(mContext,"服务器繁忙", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onDownloading(int what) throws Exception {

        }
    });

    @Override
    protected void initView() {
        initHeader();
    }

    private void initHeader() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("投诉详情");
        // The "type" extra defaults to 0. When the caller passes 1, the appeal button is removed
        // from the layout.
        int type = getIntent().getIntExtra("type", 0);
        if (type==1){
            tvCommit.setVisibility(View.GONE);
        }

    }


    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        getBaseData();
        imgPathList = new ArrayList<>(3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_receive_order_complained;
    }

    @OnClick({R.id.iv_back, R.id.rl_freigt_receive_order_complain_iamge1,R.id.rl_freigt_receive_order_complain_iamge2,
            R.id.rl_freigt_receive_order_complain_iamge3,R.id.tv_freigt_receive_order_detai_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_freigt_receive_order_complain_iamge1:
                showBigImage(0);
                break;
            case R.id.rl_freigt_receive_order_complain_iamge2:
                showBigImage(1);
                break;
            case R.id.rl_freigt_receive_order_complain_iamge3:
                showBigImage(2);
                break;
            case R.id.tv_freigt_receive_order_detai_commit:
                if (detail!=null&&detail.getCode() == 200){
                    // Both appeal fields empty means no appeal is recorded yet. setData uses the
                    // same test to choose the button label and colour, so the label and this
                    // action agree.
                    if (TextUtils.isEmpty(detail.getData().getAppealBy())&&TextUtils.isEmpty(detail.getData().getAppealBySeq())){
                        Intent intent = new Intent(this, FreightReceiveOrderStateActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        // Finishing here means that going back from the state screen skips this
                        // screen.
                        finish();
                    }else {
                        Toast.makeText(mContext,"已申诉",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void showBigImage(int position) {
        // A tap that arrives before data is loaded, or after an empty proof string, opens nothing.
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }
        imgPathList.clear();
        // The array is copied into imgPathList because putStringArrayListExtra takes an ArrayList.
        imgPathList.addAll(Arrays.asList(imageUrls));
        Intent intent = new Intent(this, BigImageActivity.class);
        intent.putStringArrayListExtra("imgPathList", imgPathList);
        // position is the index of the tapped tile (0, 1 or 2), matching its index in imageUrls.
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void getBaseData() {
        StringBuilder url = new StringBuilder();
        // The order id is appended as a query parameter; the 110 tag routes the reply to the
        // branch in onExecuteSSuccess.
        url.append("http://freight.example:21881/back/report").append("?orderId=").append(orderId);
        Log.e("tag", "url==================" + url.toString());
        OkhttpHelper.getInstance().doGetRequest(110, url.toString(), mHandler);
    }

    private void setData() {
        FreightOrderComplainDetail.Data data = detail.getData();
        tvCategoryValue.setText(data.getComplaintTypeDesc());
        tvReason.setText(data.getComplaintRemarks());
        String complaintProofs = data.getComplaintProofs();
        if (TextUtils.isEmpty(complaintProofs)) {
            rlIamge1.setVisibility(View.INVISIBLE);
            rlIamge2.setVisibility(View.INVISIBLE);
            rlIamge3.setVisibility(View.INVISIBLE);
        } else {
            // Proofs are separated by ';' and trailing empty pieces are dropped: "a;b;" gives 2
            // URLs, and ";" alone gives 0, which hits case 0.
            imageUrls = complaintProofs.split(";");
            // Four or more URLs match no case, so no tile is loaded and each tile keeps its layout
            // visibility.
            switch (imageUrls.length) {
                case 0:
                    rlIamge1.setVisibility(View.INVISIBLE);
                    rlIamge2.setVisibility(View.INVISIBLE);
                    rlIamge3.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    ImageLoader.loadImage(getImageLoader(), ivIamge1, imageUrls[0], R.mipmap.no_image);
                    rlIamge1.setVisibility(View.VISIBLE);
                    rlIamge2.setVisibility(View.INVISIBLE);
                    rlIamge3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    ImageLoader.loadImage(getImageLoader(), ivIamge1, imageUrls[0], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivIamge2, imageUrls[1], R.mipmap.no_image);
                    rlIamge1.setVisibility(View.VISIBLE);
                    rlIamge2.setVisibility(View.VISIBLE);
                    rlIamge3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    ImageLoader.loadImage(getImageLoader(), ivIamge1, imageUrls[0], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivIamge2, imageUrls[1], R.mipmap.no_image);
                    ImageLoader.loadImage(getImageLoader(), ivIamge3, imageUrls[2], R.mipmap.no_image);
                    rlIamge1.setVisibility(View.VISIBLE);
                    rlIamge2.setVisibility(View.VISIBLE);
                    rlIamge3.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Label and colour show whether an appeal already exists, using the same test as the
        // commit click.
        if (TextUtils.isEmpty(data.getAppealBy())&&TextUtils.isEmpty(data.getAppealBySeq())){
            tvCommit.setText("我要申诉");
            tvCommit.setBackgroundColor(getResources().getColor(R.color.color_e43a3d));
        }else {
            tvCommit.setText("已申诉");
            tvCommit.setBackgroundColor(getResources().getColor(R.color.freight_font_text_BEBEBE ));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }
}
