/*
 * Shows the personal center. Each time the screen resumes, it fetches the user record for the
 * stored seq and fills in the nickname and avatar, or shows a placeholder nickname when no seq is
 * stored. The handler keeps the returned avatar URL and name in fields. The two profile rows pass
 * these to PersonalDataActivity when logged in, or open LoginActivity otherwise. A third row opens
 * the authentication menu.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.my.PersonalDataActivity;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;

public class Per_Shop_Personal_CenterActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mTop_Layout;
    private RelativeLayout mImagelayout;
    private RelativeLayout mTextlayout;
    private CircleImageView per_shop_personal_cv;
    private TextView per_shop_name;
    private String mSeq;
    private String name;
    private String mImagerUrl;
    private RelativeLayout per_shop_authenticationlayout;

    /**
     * Only request code 110 is handled. A JSON parse error is printed and the views are left
     * unchanged; a failed request is only logged.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {

        @Override
        public void onExecuteSSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 110://HeadPortrait
                    try {
                        LogUtils.e("-----获取用户头像result----", "result=" + result);
                        HeadPortraitBean bean = new Gson().fromJson(result, HeadPortraitBean.class);
                        // Fields and views change only for status 200 with at least one user, and
                        // only the first user in the list is used.
                        if (bean.getStatus() == 200 && !bean.getData().getUsers().isEmpty()) {
                            mImagerUrl = bean.getData().getUsers().get(0).getUrl();
                            name = bean.getData().getUsers().get(0).getName();
                            // An empty or null nickname shows the "暂无昵称" placeholder instead.
                            if (TextUtils.isEmpty(name)) {
                                per_shop_name.setText("暂无昵称");
                            } else {
                                per_shop_name.setText(name);
                            }
                            ImageLoader.loadImage(getImageLoader(), per_shop_personal_cv, mImagerUrl, R.mipmap.no_image);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onExecuteFail(int requestCode, String result) {
            LogUtils.e("-----获取用户头像s失败----", "result=" + result);
        }

        @Override
        public void onOkhttpFail(int requestCode, String result) {
        }

        @Override
        public void onDownloading(int progress) {
        }
    });

    @Override
    protected int getLayoutId() {

        return R.layout.activity_per_shop_personal_center;
    }

    @Override
    protected void initView() {
        per_shop_name = (TextView) findViewById(R.id.per_shop_name);
        per_shop_personal_cv = (CircleImageView) findViewById(R.id.per_shop_personal_cv);
        mTop_Layout = (RelativeLayout) findViewById(R.id.per_shop_personal);
        TextView tv_title = (TextView) mTop_Layout.findViewById(R.id.tv_title);
        tv_title.setText("个人中心");
        ImageView iv_back = (ImageView) mTop_Layout.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mImagelayout = (RelativeLayout) findViewById(R.id.per_shop_personal_imagelayout);
        mImagelayout.setOnClickListener(this);
        mTextlayout = (RelativeLayout) findViewById(R.id.per_shop_personal_textlayout);
        mTextlayout.setOnClickListener(this);
        per_shop_authenticationlayout = (RelativeLayout) findViewById(R.id.per_shop_authenticationlayout);
        per_shop_authenticationlayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The request is made here rather than in initData, so the header is fetched again every time
     * this screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))) {
            mSeq = LoginUtil.getSeq(mContext);
            LogUtils.e("-----mSeq-----", "mSeq=" + mSeq);
            // The stored seq becomes the strs query parameter.
            String headPortraitUrl = "http://api.portal.example:60/rest/user/findBySeqs?strs=" + mSeq; // 获取用户头像的接口
            LogUtils.e("-----获取用户头像url----", "headPortraitUrl=" + headPortraitUrl);
            // Code 110 is the value the handler switches on to recognise this reply.
            OkhttpHelper.getInstance().doGetRequest(110, headPortraitUrl, handler);

        } else {
            per_shop_name.setText("暂无昵称");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The image row and the text row behave the same way; mImagerUrl and name are still
            // null in the extras if no successful response has arrived yet.
            case R.id.per_shop_personal_imagelayout:
                // Login state is read from LoginUtil.getIsLogin, separately from the seq check in
                // onResume.
                if (LoginUtil.getIsLogin()) {
                    Intent intent = new Intent(mContext, PersonalDataActivity.class);
                    intent.putExtra("mImagerUrl", mImagerUrl);
                    intent.putExtra("name", name);
                    intent.putExtra("seq", mSeq);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.per_shop_personal_textlayout:
                if (LoginUtil.getIsLogin()) {
                    Intent intent = new Intent(mContext, PersonalDataActivity.class);
                    intent.putExtra("mImagerUrl", mImagerUrl);
                    intent.putExtra("name", name);
                    intent.putExtra("seq", mSeq);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.per_shop_authenticationlayout:
                startActivity(new Intent(this, Per_Shop_authenticationActivity.class));
                break;

        }

    }
}
