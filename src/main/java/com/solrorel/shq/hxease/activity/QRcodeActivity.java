/*
 * Shows the user's QR code card. The constructor builds the text to encode from the stored mobile
 * number when logged in and one is stored, otherwise from the current chat user id, with a fixed
 * suffix appended. initView binds the views and draws that text as a 300 by 300 black-and-white
 * bitmap; initData requests the user's profile over HTTP. The shared ResponseHandler matches the
 * reply by request id 0 and, on status 200, loads the avatar with Glide and shows the name.
 */
package com.solrorel.shq.hxease.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.hyphenate.chat.EMClient;

import java.util.Hashtable;

/**
 * 我的二维码
 */
public class QRcodeActivity extends BaseActivity {

    ImageView ivHxQrCode;
    TextView tvTitle;
    ImageView ivHxUserQaitvue;
    TextView tvHxUserName;
    private RequestManager requestManager;
    /**
     * Filled from the first user in the profile reply and also stored in AppContext.
     */
    private String mImagerUrl = "";
    private String name = "";
    /**
     * The text drawn as the QR code; it is fixed in the constructor and differs from the local url
     * used for the profile request.
     */
    private String url;

    public QRcodeActivity() {
        // Because the suffix is always appended, the encoded text is never empty, even when no
        // user id is available.
        url = (LoginUtil.getIsLogin() && LoginUtil.getMobile(mContext) != null ? LoginUtil.getMobile(mContext) : EMClient.getInstance().getCurrentUser()) + "hxl+ydp+xlq+cyr";
    }

    @Override
    protected void initView() {
        ivHxQrCode = (ImageView) findViewById(R.id.iv_hx_qr_code);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivHxUserQaitvue = (ImageView) findViewById(R.id.iv_hx_user_qaitvue);
        tvHxUserName = (TextView) findViewById(R.id.tv_hx_user_name);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        tvTitle.setText("二维码名片");
        // Kept for the avatar load that happens when the profile reply arrives.
        requestManager = Glide.with(mContext);
        createQRImage(url, ivHxQrCode);
    }

    @Override
    protected void initData() {
        loadHeadPortrait();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void createQRImage(String data, ImageView img) {
        try {
            // With no text to encode, the method returns and the image view keeps its current
            // content.
            if (data == null || "".equals(data) || data.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // The UTF-8 hint makes non-ASCII characters encode as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 300, 300, hints);
            int[] pixels = new int[300 * 300];
            // Pixels are stored row by row, so module (x, y) goes to index y * 300 + x; for
            // example (5, 2) goes to 605.
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    // A set module becomes opaque black and an unset one opaque white.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * 300 + x] = 0xff000000;
                    } else {
                        pixels[y * 300 + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(300, 300,
                    Bitmap.Config.ARGB_8888);
            // The stride of 300 equals the width, so each row of the array fills one bitmap row.
            bitmap.setPixels(pixels, 0, 300, 0, 0, 300, 300);
            img.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    /**
     * One callback serves this screen's requests and tells them apart by request id.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestId) {

        }

        @Override
        public void onOkhttpFail(int requestId, String msg) {
            try {
                ToastUtils.makeText(mContext, "网络数据出错！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String msg) {
            try {
                ToastUtils.makeText(mContext, "获取头像失败！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String data) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + data);
                switch (requestId) {
                    case 0:
                        try {
                            Gson gson = new Gson();
                            HeadPortraitBean headPortraitBean = gson.fromJson(data, HeadPortraitBean.class);
                            // Only status 200 is used; an empty user list throws inside the inner
                            // try and is caught, so nothing on screen changes.
                            if (headPortraitBean.getStatus() == 200) {
                                mImagerUrl = headPortraitBean.getData().getUsers().get(0).getUrl();
                                AppContext.setmImagerUrl(mImagerUrl);
                                name = headPortraitBean.getData().getUsers().get(0).getName();
                                // The logo resource is the placeholder while the avatar loads or
                                // when it fails.
                                ImageLoader.loadImage(requestManager, ivHxUserQaitvue, mImagerUrl, R.mipmap.logo);
                                // An empty name leaves the layout's default text in place.
                                if (!TextUtils.isEmpty(name)) {
                                    tvHxUserName.setText(name);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });

    private void loadHeadPortrait() {
        String url = "http://im.example:60/rest/user/findBySeqs?strs=" + LoginUtil.getSeq(mContext);
        // Request id 0 matches case 0 in the handler; the user's seq value is sent as the strs
        // query parameter.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.em_activity_qrcode;
    }
}
