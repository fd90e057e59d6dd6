/*
 * Shows the signed-in IM user's own page: ID, avatar and name from a profile lookup, plus rows
 * that open the card screen, settings, or a popup with a QR code. loadHeadPortrait runs from
 * initData and from onResume and sends request id 0. The shared handler parses the reply, stores
 * the avatar URL and name in fields and in AppContext, and fills the views. showPopupWindow reuses
 * those fields and the url string built during construction, so the popup shows whatever the last
 * successful lookup returned, or an empty name before any reply.
 */
package com.solrorel.shq.hxease.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.hxease.RingLetterMainActivty;
import com.solrorel.shq.hxease.activity.SettingsFragment;
import com.solrorel.shq.hxease.activity.UserProfileActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.hyphenate.chat.EMClient;

import java.util.Hashtable;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 即时通讯个人信息页
 */
public class ChatUserFragment extends BaseFragment{

    /**
     * Popup views, re-found from a freshly inflated layout each time the popup opens.
     */
    ImageView qr_my_Head_portrait;
    private PopupWindow popupWindow;
    LinearLayout ll_hx_small_qr_code_popupwindow_head;
    ImageView iv_hx_small_qr_code;
    TextView tv_hx_name_qr;
    private RequestManager requestManager;
    private PromptDialog promptDialog;
    private RingLetterMainActivty context;
    /**
     * Stays empty until a lookup succeeds; showPopupWindow passes it to the avatar loader.
     */
    private String mImagerUrl = "";
    private String name = "";
    /**
     * Text encoded into the QR code, set once by the instance initializer.
     */
    private String url;
    @Override
    protected void initView(View rootView) {
        promptDialog = new PromptDialog(getActivity());
        // mContext comes from BaseFragment, and the cast requires the host to be
        // RingLetterMainActivty.
        context = (RingLetterMainActivty) mContext;
        requestManager = Glide.with(mContext);
        tvMyId.setText("ID：" + EMClient.getInstance().getCurrentUser());
    }

    @Override
    public void onResume() {
        super.onResume();
        context.titleBar.setTitle(mContext.getResources().getString(R.string.IM_setting));
        // The profile is fetched again on every resume, so returning from another screen reloads
        // the avatar and name.
        loadHeadPortrait();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_user;
    }
    {
         // Runs during construction. When getIsLogin is true and getMobile is non-null, the QR
         // text is that mobile value; otherwise it is the current IM user name. Both get the same
         // fixed suffix appended.
         url = (LoginUtil.getIsLogin() && LoginUtil.getMobile(mContext) != null) ? (LoginUtil.getMobile(mContext)+"hxl+ydp+xlq+cyr") :
                (EMClient.getInstance().getCurrentUser() + "hxl+ydp+xlq+cyr");
    }

    @Override
    protected void initData() {
        // The loading prompt is dismissed by the handler on failure, or on a success reply
        // carrying request id 0.
        promptDialog.showLoading("加载中...");
        loadHeadPortrait();
    }

    @BindView(R.id.iv_my_avatar)
    ImageView ivMyAvatar;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_id)
    TextView tvMyId;

    /**
     * A single handler serves all three rows and switches on the clicked view id.
     */
    @OnClick({R.id.rl_business_card, R.id.rl_set_up, R.id.rl_small_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_business_card:
                /*名片*/
                startActivity(new Intent(getActivity(), UserProfileActivity.class));
                break;
            case R.id.rl_small_qr_code:
                /*个人二维码*/
                showPopupWindow();
                break;
            case R.id.rl_set_up:
                /*设置*/
                startActivity(new Intent(context, SettingsFragment.class));
                break;
        }
    }

    /**
     * showPopupWindow 显示小二维码popupWindow
     */
    private void showPopupWindow() {
        // A new layout is inflated on every call, so the popup views and the QR bitmap are rebuilt
        // each time it opens.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.hx_popupwindow_qr_code_layout, null);
        ll_hx_small_qr_code_popupwindow_head = (LinearLayout) inflate.findViewById(R.id.ll_hx_small_qr_code_popupwindow_head);
        iv_hx_small_qr_code = (ImageView) inflate.findViewById(R.id.iv_hx_small_qr_code);
        tv_hx_name_qr = (TextView) inflate.findViewById(R.id.tv_hx_name_qr);
        qr_my_Head_portrait = (ImageView) inflate.findViewById(R.id.qr_my_Head_portrait);
        ImageLoader.loadImage(requestManager, qr_my_Head_portrait, mImagerUrl, R.mipmap.logo);
        tv_hx_name_qr.setText(name);
        // Draws the QR code straight into the popup's ImageView before the popup is shown.
        createQRImage(url, iv_hx_small_qr_code);
		/*对于popupWindow 的参数设置*/
        popupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

		/*点击外部可以消失*/
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A non-null background together with outside-touchable lets a tap outside dismiss the
        // popup, and focusable lets it receive key events such as Back.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Tapping the popup's header area also closes it.
        ll_hx_small_qr_code_popupwindow_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // The BitmapDrawable set on the next line replaces this background, so the empty drawable
        // is the one that stays.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_cab_done_holo_dark));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // A PopupWindow created just above is not yet showing, so this takes the show branch and
        // centres the popup over the window's decor view.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /*生成二维码*/
    public void createQRImage(String url, ImageView mImageView) {
        try {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // UTF-8 is set as the character set so that non-ASCII characters in the text can be
            // encoded.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            int QR_WIDTH = 300;
            int QR_HEIGHT = 300;

            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);

            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored in row-major order, so x=5, y=2 lands at 2*300+5=605.
                        // Set modules become opaque black and the rest opaque white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap qr_code = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the pixel array holds exactly one full row per
            // 300 entries.
            qr_code.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            //显示到一个ImageView上面
            mImageView.setImageBitmap(qr_code);

        } catch (WriterException e) {
            // An encoding failure is only printed, and the ImageView keeps its previous image.
            e.printStackTrace();
        }
    }

    /**
     * Shared callback for the profile request; only request id 0 is handled on success.
     */
    ResponseHandler handler=new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onOkhttpFail(int requestId, String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext,"网络数据出错！");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext,"获取头像失败！");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG,"requestId == "+requestId+", result == "+result);
                if (requestId==0){
                    promptDialog.dismiss();
                    Gson gson=new Gson();
                    HeadPortraitBean headPortraitBean = gson.fromJson(result, HeadPortraitBean.class);
                    int status = headPortraitBean.getStatus();
                    if (status == 200) {
                        // Takes the first user in the reply, since the request sends only the
                        // signed-in user's seq; an empty list throws and is caught below.
                        mImagerUrl = headPortraitBean.getData().getUsers().get(0).getUrl();
                        // The avatar URL is also stored app-wide in AppContext.
                        AppContext.setmImagerUrl(mImagerUrl);
                        name = headPortraitBean.getData().getUsers().get(0).getName();
                        ImageLoader.loadImage(requestManager,ivMyAvatar,mImagerUrl,R.mipmap.logo);
                        // An empty name leaves the previously shown name in place.
                        if (!TextUtils.isEmpty(name)){
                            tvMyName.setText(name);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
    /*加载头像*/
    private void loadHeadPortrait(){
        // The signed-in user's seq is the only value sent in strs.
        String userName = LoginUtil.getSeq(mContext);
        String httpUrl = "http://imq.example:60/rest/user/findBySeqs?strs="+userName;
        OkhttpHelper.getInstance().doGetRequest(0, httpUrl, handler);
    }

}
