/*
 * Hosts three freight screens as tabs and, when it starts, fetches the user's avatar and name and
 * a list of vehicle types over HTTP. initView binds the tab host to the fragment manager and calls
 * setConfig. setConfig builds one tab per entry of fragmentArray, using the icon and label at the
 * same index, then picks the starting tab from the "type" intent extra. initData sends GET
 * requests tagged with task ids, and the shared handler routes each reply by that id. Task 1 saves
 * the avatar URL and name into AppContext, and task 0 caches the raw vehicle-type JSON in
 * SharedPreferences.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightVehicleRoot;
import com.solrorel.shq.bean.freight.MyRatesRoot;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.fragment.freight.FreightMyFragment;
import com.solrorel.shq.ui.fragment.freight.FreightOrderManagementFragment;
import com.solrorel.shq.ui.fragment.freight.FreightPlaceAnOrderFragment;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

import butterknife.BindView;

public class FreightOrderActivity extends BaseActivity {
    @BindView(R.id.index_tabHost)
    TabFragmentHost mTabHost;


    private LayoutInflater layoutInflater;

    /**
     * These instances only supply their classes to fragmentArray. Field initializers run in
     * declaration order, so these fields must stay above that array or getClass would be called on
     * null.
     */
    private FreightPlaceAnOrderFragment freightPlaceAnOrderFragment = new FreightPlaceAnOrderFragment();
    private FreightOrderManagementFragment freightOrderManagementFragment = new FreightOrderManagementFragment();

    private FreightMyFragment freightMyFragment = new FreightMyFragment();
    /**
     * Fragment数组
     */
    private Class fragmentArray[] = {freightPlaceAnOrderFragment.getClass(),
            freightOrderManagementFragment.getClass(),
            freightMyFragment.getClass()};

    /**
     * 选中图片数组
     */
    private int[] mImageViewArray = {
            R.drawable.freight_selector_btn_order,
            R.drawable.freight_selector_btn_order_management,
            R.drawable.freight_selector_btn_my,
    };
    /**
     * 选中文本数组
     */
    private String[] mTextViewArray;
    /**
     * Holds the "type" intent extra that chooses the starting tab in setConfig.
     */
    private int type;
    private Gson gson = new Gson();
    /**
     * Filled by the task 1 reply and also pushed into AppContext.
     */
    private String mImagerUrl;
    private String mobile;
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_an_order;
    }

    @Override
    protected void initView() {
        // This must run before setConfig, because getTabItemView inflates each tab indicator with
        // this inflater.
        layoutInflater = LayoutInflater.from(this);
        // The host must be set up with its container id before any addTab call in setConfig.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        setConfig();

    }

    /**
     * Set back to true whenever task 2 fails, in either failure callback.
     */
    private boolean isOnClicking = true;


    @Override
    protected void initData() {
        // A logged-in user gets an avatar lookup by seq as task 1. Otherwise LoginActivity is
        // opened, but the method carries on, so the task 0 vehicle-type request is sent either
        // way.
        if (LoginUtil.getIsLogin()) {
            mobile = LoginUtil.getMobile(mContext);
            //  seq 获取头像地址
            String headPortraitUrl = "http://user.example:60/rest/user/findBySeqs?strs=" + LoginUtil.getSeq(mContext);
            LogUtils.e("-----获取用户头像url----", "headPortraitUrl=" + headPortraitUrl);
            OkhttpHelper.getInstance().doGetRequest(1, headPortraitUrl, handler);

        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        String url = "http://freight.example:21881/carTypes/types?cityCode=";
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);

        Log.e("tag", "action----------------------" + "获取用户头像url");
        Log.e("tag", "url=" + url);
    }

    /**
     * Every request from this activity uses this handler, so each callback switches on the taskId
     * passed to doGetRequest. Ids without a case are ignored.
     */
    private ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int taskId, String result) {
            Log.e("tag", "onOkhttpFail---------result=" + result);
            switch (taskId) {
                case 2:
                    isOnClicking = true;
                    ToastUtils.makeText(mContext, "网络连接出错！");
                    break;
                case 3:
                case 4:
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext, "网络连接出错！");
                    break;

            }
        }

        @Override
        public void onExecuteFail(int taskId, String result) {
            Log.e("tag", "onExecuteFail---------result=" + result);
            switch (taskId) {
                case 1:
                    ToastUtils.makeText(mContext, "获取头像失败！");
                    break;
                case 2:
                    isOnClicking = true;
                    ToastUtils.makeText(mContext, "网络连接出错！");
                    break;
                case 3:
                case 4:
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext, "网络连接出错！");
                    break;
                case 99:
                    ToastUtils.makeText(mContext, "暂未开放");
                    break;
            }
        }

        @Override
        public void onExecuteSSuccess(int taskId, String result) {
            Log.e("tag", "result=" + result);
            switch (taskId) {
                case 1:
                    // A failed parse, a null data field or an empty users list throws, is caught
                    // and printed here. mImagerUrl and name then keep their previous values.
                    try {
                        LogUtils.e("-----获取用户头像result----", "result=" + result);
                        HeadPortraitBean headPortraitBean = gson.fromJson(result, HeadPortraitBean.class);
                        if (headPortraitBean.getStatus() == 200) {
                            // Only the first user in the reply is used, matching the single seq
                            // sent in the query.
                            mImagerUrl = headPortraitBean.getData().getUsers().get(0).getUrl();
                            AppContext.setmImagerUrl(mImagerUrl);

                            name = headPortraitBean.getData().getUsers().get(0).getName();
                            // The URL is stored even when empty, but the name is stored only when
                            // it is non-empty, so an empty name leaves the earlier AppContext
                            // value in place.
                            if (!TextUtils.isEmpty(name)) {
                                AppContext.setName(name);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                case 0:
                    System.out.println("----------" + result);

                    // Unlike case 1, this parse has no try/catch, so a malformed body throws out
                    // of the callback.
                    FreightVehicleRoot freightVehicleRoot = gson.fromJson(result, FreightVehicleRoot.class);
                    if (freightVehicleRoot.getCode() == 200) {
                        if (freightVehicleRoot.getData() != null) {

                            // The raw JSON string is cached rather than the parsed object, under
                            // key "result" in the "VEHICLE" preferences. It is saved only when
                            // code is 200 and data is present. commit writes synchronously on this
                            // thread.
                            SharedPreferences sp = FreightOrderActivity.this.getSharedPreferences("VEHICLE", FreightOrderActivity.this.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("result", result);
                            editor.commit();
                        }
                    }
                    break;
                case 2:
                    MyRatesRoot myRatesRoot = gson.fromJson(result, MyRatesRoot.class);
                    if (myRatesRoot.getCode() == 200) {
                        System.out.println("------2----" + result);
                        // Task 2 replies go to a separate preferences file named "result", also
                        // under key "result".
                        SharedPreferences sp = FreightOrderActivity.this.getSharedPreferences("result", FreightOrderActivity.this.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("result", result);
                        editor.commit();


                    }
                    break;
            }
        }

        @Override
        public void onDownloading(int taskId) {

        }


    });


    /**
     * 配置Tab
     */
    private void setConfig() {
        // The label array is indexed in step with fragmentArray and mImageViewArray. It needs at
        // least as many entries as fragmentArray, or the loop throws
        // ArrayIndexOutOfBoundsException.
        mTextViewArray = getResources().getStringArray(R.array.freight);


        for (int i = 0, size = fragmentArray.length; i < size; i++) {
            TabHost.TabSpec spec = mTabHost.newTabSpec(mTextViewArray[i]).setIndicator(getTabItemView(i));

            mTabHost.addTab(spec, fragmentArray[i], null);

        }
        // 根据传入的type参数选择初始Tab
        type = getIntent().getIntExtra("type", -9999);

        // Example: type 2 calls setCurrentTab(1), the order-management tab. Type 0 selects tab 0.
        // Any other value leaves the current tab unchanged.
        switch (type) {
            case 0:
                mTabHost.setCurrentTab(0);
                break;
            case 2:
                mTabHost.setCurrentTab(1);
                break;
            default:
                break;
        }


    }

    /**
     * 获取Tab显示的内容
     *
     * @param index
     * @return
     */
    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.fast_shop_index_meun_button_view, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.main_menu_en_iv);
        imageView.setImageResource(mImageViewArray[index]);

        TextView textView = (TextView) view.findViewById(R.id.main_menu_zh_tv);

        textView.setText(mTextViewArray[index]);
        // Only the first tab's label starts selected, whatever tab the type extra picks.
        if (index == 0) {
            textView.setSelected(true);
        }
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("tag", "FreightOrderActivity--------------------onDestroy");
    }

}
