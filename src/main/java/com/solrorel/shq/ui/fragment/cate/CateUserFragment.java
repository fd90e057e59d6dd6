/*
 * Shows the user page: a header with avatar, user name or masked phone number, and a message icon,
 * followed by rows built from the cate_user string array and three icons. initData fills the rows
 * and, if a login seq is stored, requests the user's profile with request id 1. The handler reads
 * the first user's image URL and name, stores the URL in AppContext as well, and calls
 * notifyDataSetChanged so the header binds again with them. Row clicks and the message icon act
 * only when LoginUtil reports a login.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateUserAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.cate.CateUserMassageActivity;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;

import butterknife.BindView;

public class CateUserFragment extends BaseFragment implements CateUserAdapter.OnCreateViewHeaderHolderCallBuck,
        CateUserAdapter.OnUserClickListener {
    private CateUserAdapter userAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Filled from the profile reply; until then they are null, so the header first binds with the
     * placeholder logo and no name.
     */
    private String mImagerUrl;
    private String name;
    private String mobile;
    private ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requstId, String retDetail) {
            try {
                Gson gson = getMyGson();

                switch (requstId) {
                    case 1:
                        HeadPortraitBean headPortraitBean = gson.fromJson(retDetail, HeadPortraitBean.class);

                        if (headPortraitBean.getStatus() == 200) {
                            // Reads the first entry of the users list; an empty list throws, the
                            // catch below prints it, and the header keeps its earlier state.
                            mImagerUrl = headPortraitBean.getData().getUsers().get(0).getUrl();
                            AppContext.setmImagerUrl(mImagerUrl);
                            name = headPortraitBean.getData().getUsers().get(0).getName();
                            // Rebinding runs onBindViewHolderHeaderHolderCallBuck again, which now
                            // sees the new image URL and name.
                            userAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requstId, String error_msg) {

        }

        @Override
        public void onDownloading(int downloadProgress) {

        }

        @Override
        public void onOkhttpFail(int requstId, String errer_meg) {

        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_user;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(mLayoutManager);
        userAdapter = new CateUserAdapter(mContext);
        mRecyclerview.setAdapter(userAdapter);
        userAdapter.setOnCreateViewHeaderHolderCallBuck(this);
        userAdapter.setSelfOnClickListener(this);
    }

    @Override
    protected void initData() {
        String[] stringArray = mContext.getResources().getStringArray(R.array.cate_user);
        // The three icons are paired with the string-array entries, so the cate_user array has to
        // match them in count and order.
        userAdapter.addDate(stringArray, new int[]{R.mipmap.icon_cate_user_addre, R.mipmap.icon_cate_user_collection,
                R.mipmap.icon_cate_user_evaluation});
        //请求用户信息
        if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))) {
            String seq = LoginUtil.getSeq(mContext);
            mobile = LoginUtil.getMobile(mContext);

            String url = "http://imq.example:60/rest/user/findBySeqs?strs=" + seq;
            OkhttpHelper.getInstance().doGetRequest(1, url, handler);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHeaderHolderCallBuck(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_cate_user_header, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolderHeaderHolderCallBuck(RecyclerViewHolder holder, int position) {
        ImageView higerImage = holder.getImageView(R.id.tv_circleimageview);
        TextView tv_username = holder.getTextView(R.id.tv_userName);
        TextView tv_login_phone = holder.getTextView(R.id.tv_tel_phone);
        ImageView iv_user_message = holder.getImageView(R.id.iv_user_message);
        //显示图片
        ImageLoader.loadImage(((RestaurantActivity) mContext).getImageLoader(),
                higerImage, mImagerUrl, R.mipmap.logo);
        //显示用户名，没有用户名时显示手机号
        if (!TextUtils.isEmpty(name)) {
            tv_username.setText(name);
        } else {
            isEmptyMobile(mobile, tv_login_phone);
        }
        iv_user_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While logged out, tapping the message icon does nothing.
                if (LoginUtil.getIsLogin()) {
                    //查看用户消息
                    Intent intent = new Intent(mContext, CateUserMassageActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void isEmptyMobile(String mobile, TextView tv_login_phone) {
        String phone = null;
        // Only numbers longer than 6 characters are shown; shorter or empty ones leave the phone
        // view unchanged.
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                // Characters at indices 3 to 6 become '*', so "12345678901" becomes "123****8901".
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            phone = sb.toString();
            //显示
            tv_login_phone.setText("Tel:" + phone);
        }
    }

    @Override
    public void onSelfClickListener(int position) {
        // Logged-out users get a toast; otherwise the clicked row position is passed on to choose
        // the screen to open.
        if (!LoginUtil.getIsLogin()) {
            ToastUtils.makeText(mContext, "您还没有登录!");
        } else {
            UIHelper.goCateUserClassify(mContext, position);
        }
    }
}
