/*
 * Drives a "my page" screen for a shopping section: a list of five fixed menu rows, plus a header
 * with the logged-in user's name, masked phone number and avatar. initView fills two parallel
 * lists for the adapter and maps row clicks, by position, to activities. Each time the fragment is
 * created, resumed or unhidden with a logged-in user, getImage refreshes the header and sends a
 * GET request whose reply reaches mHandler and loads the avatar. Login is requested with request
 * code 100, and onActivityResult either refreshes the header or switches the host's tab back to 0.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopMyPageAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.fastshopping.FriendsEntity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreMainActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentstoreAddressManagerActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopAddressManagerActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopCustomerServiceActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopHelpCenterActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopMyCollectionActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopMyEvaluatesActivity;
import com.solrorel.shq.ui.activity.my.MeaagePushActivity;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class FastShopMyPageFragment extends BaseFragment {


    @BindView(R.id.iv_currency_title_back)
    ImageView ivCurrencyTitleBack;
    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHeadPortrait;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_choice_shop)
    LinearLayout llChoiceShop;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.lv_item)
    ListView lvItem;
    /*
* 数据
* */
    private List<String> mData = new ArrayList<>();
    /**
     * Parallel to mData: the icon at index i belongs to row i, and both orders must match the
     * click positions in initView.
     */
    private List<Integer> mImage = new ArrayList<>();
    private FastShopMyPageAdapter mFastShopMyPageAdapter;
    /**
     * Stays null until the first successful avatar response, so opening the evaluations row
     * earlier passes a null extra.
     */
    private String imageUrl;//头像链接

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_page_fast_shop;
    }

    @Override
    protected void initView(View view) {
        // The lists are fields; initItemData clears them before adding the five rows, so repeated
        // calls keep a single set.
        initItemData();
        mFastShopMyPageAdapter = new FastShopMyPageAdapter(getActivity(), mData, mImage);
        lvItem.setAdapter(mFastShopMyPageAdapter);
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the insertion order in initItemData, so reordering those rows
                // means reordering these cases.
                switch (position) {
                    case 0://我的地址
                        Intent intent;
                        // A QUICKBUYTAG of 2 opens the department-store address manager; any other
                        // value opens the fast-shop one.
                        if (UIHelper.QUICKBUYTAG == 2) {
                            intent = new Intent(getActivity(), DepartmentstoreAddressManagerActivity.class);
                        } else {
                            intent = new Intent(getActivity(), FastShopAddressManagerActivity.class);
                        }
                        startActivity(intent);
                        break;
                    case 1://我的收藏
                        intent = new Intent(getActivity(), FastShopMyCollectionActivity.class);
                        startActivity(intent);
                        break;
                    case 2://我的评价
                        intent = new Intent(getActivity(), FastShopMyEvaluatesActivity.class);
                        intent.putExtra("imageUrl",imageUrl);
                        startActivity(intent);
                        break;
                    case 3://联系客服
                        // Customer service needs a login, but this login launch uses plain
                        // startActivity, so its outcome never reaches onActivityResult.
                        if (LoginUtil.getIsLogin()) {
                            intent = new Intent(getActivity(), FastShopCustomerServiceActivity.class);
                            startActivity(intent);
                        }else{
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                    case 4://帮助中心
                        intent = new Intent(getActivity(), FastShopHelpCenterActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        // Without a login, LoginActivity is started for a result with code 100, and its outcome is
        // handled in onActivityResult.
        if (LoginUtil.getIsLogin()) {
           getImage();
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 100);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Unlike onHiddenChanged, a resume without a login only skips the refresh and does not
        // push the login screen.
        if (LoginUtil.getIsLogin()) {
            getImage();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment becomes visible again after being hidden; hiding it does
        // nothing.
        if (!hidden) {
            if (LoginUtil.getIsLogin()) {
                getImage();
            } else {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 100);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3000 for request 100 is handled; every other result, including a plain
        // back press, is ignored.
        if (resultCode == 3000 && requestCode == 100) {
            boolean isLogin = data.getBooleanExtra("isLogin", false);
            if (isLogin) {
                FastShopHomePageFragment.isCollection = true;
                getImage();
            } else {
                //登陆取消,回到主页面
                if (UIHelper.QUICKBUYTAG == 1) {
                    FastShopIndexActivity fastShopIndexActivity = (FastShopIndexActivity) getActivity();
                    fastShopIndexActivity.mIndexTabHost.setCurrentTab(0);
                } else if (UIHelper.QUICKBUYTAG == 2) {
                    DepartmentStoreMainActivity mDepartmentStoreMainActivity = (DepartmentStoreMainActivity) getActivity();
                    DepartmentStoreMainActivity.mFragmentTabHost.setCurrentTab(0);
                }
            }
        }
    }


    //初始化listview数据
    private void initItemData() {
        // Clearing first keeps the rows from doubling when initView runs again on a recreated
        // view.
        mData.clear();
        mImage.clear();
        mData.add("我的地址");
        mData.add("我的收藏");
        mData.add("我的评价");
        mData.add("联系客服");
        mData.add("帮助中心");

        mImage.add(R.mipmap.cy_location);
        mImage.add(R.mipmap.cy_collection);
        mImage.add(R.mipmap.cy_evaluate);
        mImage.add(R.mipmap.cy_custom_service);
        mImage.add(R.mipmap.cy_help);
    }

    //加载头像
    private void getImage() {
        // Request flag 0 must match the responseFlag check in mHandler, or the reply is dropped;
        // the user's seq is appended as the strs query value.
        String url = "http://imq.example:60/rest/user/findBySeqs?strs=" + LoginUtil.getSeq(getActivity());
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandler);
        String username = LoginUtil.getUsername(getActivity());
        String mobile = LoginUtil.getMobile(getActivity());
        // The name is hidden when empty or identical to the mobile, so the number is not shown
        // twice; nothing here makes a hidden view visible again.
        if (TextUtils.isEmpty(username) || username.equals(mobile)) {
            tvShopName.setVisibility(View.GONE);
        } else {
            tvShopName.setTextSize(12f);
            tvShopName.setText(username);
        }
        if (TextUtils.isEmpty(mobile)) {
            tvPhone.setVisibility(View.GONE);
        }else{
            // Only non-empty numbers reach the masking step, which also leaves tvPhone unchanged
            // for numbers of six characters or fewer.
            isEmptyMobile(mobile);
        }
        // Each refresh sets a new click listener, which replaces the previous one rather than
        // adding to it.
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MeaagePushActivity.class));
            }
        });

    }
    /**
     * Masks the characters at indices 4 to 6 and prefixes "Tel:". For example, 12345678901 keeps
     * 1234, stars 567 and keeps 8901, which gives Tel:1234***8901.
     */
    private void isEmptyMobile(String mobile){
        if(!TextUtils.isEmpty(mobile)){
            if (mobile.length() > 6) {
                StringBuilder sb = new StringBuilder();
                char c;
                for (int i = 0; i < mobile.length(); i++) {
                    c = mobile.charAt(i);
                    if (i > 3 && i <= 6) {//手机号的第5到7位用*代替
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
                tvPhone.setTextSize(12f);
                tvPhone.setText("Tel:" + sb.toString());
            }
        }
    }

    /**
     * Created with the fragment instance, so getImage can pass it before any view callback runs.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int responseFlag, String response) {
            // A reply can arrive after the fragment has detached, and Glide and the toast both
            // need a live activity.
            if (getActivity() == null) {
                return;
            }
            if (responseFlag == 0) {
                FriendsEntity friendsEntity = new Gson().fromJson(response, FriendsEntity.class);
                if (friendsEntity.getStatus() == 200) {
                    // Only the first user in the reply is used; if the image fails to load, Glide
                    // shows the app logo instead.
                    imageUrl = friendsEntity.getData().getUsers().get(0).getUrl();
                    Glide.with(getActivity()).load(imageUrl).error(R.mipmap.logo).crossFade().into(ivHeadPortrait);
                } else {
                    ToastUtils.makeText(getActivity(), "网络异常，请稍后重试");
                }
            }
        }

        // Transport and execution failures are silently ignored, and the avatar keeps whatever it
        // last showed.
        @Override
        public void onOkhttpFail(int responseFlag, String response) {
        }

        @Override
        public void onDownloading(int responseFlag) {

        }

        @Override
        public void onExecuteFail(int responseFlag, String response) {
        }
    });

    class MyOnClickListener implements View.OnClickListener {//自定义按钮监听实现类

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    }

}
