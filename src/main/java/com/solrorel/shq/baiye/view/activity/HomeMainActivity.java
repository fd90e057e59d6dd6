/*
 * Hosts the main tabbed screen. initView takes the NavigationHomeFragment from the layout, which
 * builds the tab fragments into main_container, and other code reaches this activity through the
 * static instance field. onActivityResult routes results by request code to the fragment behind a
 * tab: address picks go to HomeFragment, and amount with pay channel go to VIPFragment. A scanned
 * link is combined with the merchant data held by BusinessFragment into a request URL for
 * ConsumptiondetailsActivity. setBusinessManage and onclickMyFragment let callers drive the
 * navigation fragment from outside.
 */
package com.solrorel.shq.baiye.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.bean.MerchantInfoBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.utils.ByAPPConfig;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.view.fragment.home.BusinessFragment;
import com.solrorel.shq.baiye.view.fragment.home.HomeFragment;
import com.solrorel.shq.baiye.view.fragment.home.NavigationHomeFragment;
import com.solrorel.shq.baiye.view.fragment.vip.VIPFragment;

public class HomeMainActivity extends BaseFragmentActivity {
    public NavigationHomeFragment navigationHomeFragment;
    /**
     * Points at the latest activity that ran initView; onDestroy clears it only while it still
     * refers to the activity being destroyed.
     */
    public static HomeMainActivity instance = null;
    private static final int REQUEST_FINE_LOCATION = 100;
    private static final int REQUEST_COARSE_LOCATION = 200;
    public final int CHANGE_ADDRESS = 0x102;
    public String district;  //区域地址
    public boolean isTurntoMy = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_main;
    }

    /**
     * Puts isTurntoMy in the intent; initView reads it with a default of false and passes it to
     * initFragment.
     */
    public static void startActivity(Context context, boolean isTurntoMy) {
        Intent it = new Intent(context, HomeMainActivity.class);
        it.putExtra("isTurntoMy", isTurntoMy);
        context.startActivity(it);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older activity's late onDestroy from clearing the reference
        // a newer one has already set.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {


        FragmentManager fm = getSupportFragmentManager();
        instance = null;
        // Published before initFragment runs, so code reached during that call that reads instance
        // sees this activity.
        instance = this;
        // Looked up by id rather than created here; if the layout holds no such fragment this is
        // null and initFragment below throws.
        navigationHomeFragment = (NavigationHomeFragment) fm.findFragmentById(R.id.ng_table_home);
        isTurntoMy = getIntent().getBooleanExtra("isTurntoMy", false);
        navigationHomeFragment.initFragment(this, fm, R.id.main_container, isTurntoMy);
    }

    @Override
    public void showResult(Object object, String methodType) {

    }

    @Override
    public void showError(ApiException e, String methodType) {

    }


    public void onclickMyFragment() {
        if (navigationHomeFragment != null) {
            navigationHomeFragment.onclickMyFragment();
        }
    }

    /**
     * Relabels the business tab with ng_business_manage, optionally selects it through its click
     * handler, then calls hintNgQuery; it does nothing while navigationHomeFragment is null.
     */
    public void setBusinessManage(boolean onClickBusiness) {
        if (navigationHomeFragment != null) {
            navigationHomeFragment.setTitle(navigationHomeFragment.ngBusiness, getResources().getString(R.string.ng_business_manage));
            if (onClickBusiness) {
                navigationHomeFragment.onClick(navigationHomeFragment.ngBusiness);
            }
            navigationHomeFragment.hintNgQuery();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            try {
                /**
                 * 地区回调
                 * */
                if ((requestCode == HomeFragment.CHOOSEARESS || requestCode == CHANGE_ADDRESS) && data != null) {
                    String province = data.getExtras().getString("province");
                    String provice = data.getExtras().getString("city");
                    // This local district shadows the public field, which the branch leaves
                    // unchanged; provice holds the "city" extra.
                    String district = data.getExtras().getString("district");
                    ((HomeFragment) navigationHomeFragment.ngHome.getmFragment()).getdata(province, provice, district);

                } else if (requestCode == 0x02 && data != null) {

                    String amount = data.getExtras().getString("amount");
                    int payChannel = data.getExtras().getInt("payChannel");
                    ((VIPFragment) navigationHomeFragment.ngVip.getmFragment()).createQRImage(payChannel, amount);

                } else if (requestCode == 0x42) {
                    //Activity-Fragment 页面交互通讯回调
                    String url = data.getExtras().getString("result");

                    // With no "?" in the result, indexOf gives -1 and substring(0) keeps the whole
                    // string; for "a/b?id=5&t=9" it keeps "id=5&t=9". This branch has no null
                    // check on data, so a null intent throws into the catch below.
                    int index = url.indexOf("?");
                    String url_code = url.substring(index + 1);
                    LogUtils.d("TAG", url_code);
                    // The kept query string is reattached after the fixed saveAndGetCardUsedLog
                    // path on ByAPPConfig.BASE_URL.
                    String url_code_end = ByAPPConfig.BASE_URL + "/api/user/saveAndGetCardUsedLog?" + url_code;

                    if (!StringTools.isEmpty(url_code_end)) {
                        BusinessFragment businessFragment = (BusinessFragment) navigationHomeFragment.ngBusiness.getmFragment();
                        MerchantInfoBean merchantInfoBean = businessFragment.merchantInfoBean;
                        // The details screen opens only when BusinessFragment has loaded merchant
                        // data down to the merchant itself; otherwise the scan result is dropped.
                        if (merchantInfoBean != null && merchantInfoBean.getData() != null && merchantInfoBean.getData().getMerchant() != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(url_code_end);
                            // Merchant id, name and category are appended as raw values after the
                            // scanned query, giving for example
                            // "...?id=5&t=9&merId=12&mername=...&category=...".
                            stringBuilder.append("&merId=" + merchantInfoBean.getData().getMerchant().getId());
                            stringBuilder.append("&mername=" + merchantInfoBean.getData().getMerchant().getName());
                            stringBuilder.append("&category=" + merchantInfoBean.getData().getMerchant().getCategory());

                            Intent intent = new Intent(this, ConsumptiondetailsActivity.class);
                            intent.putExtra("url", stringBuilder.toString());
                            startActivity(intent);
                        }
                    }


                }
            } catch (Exception e) {
                // Any failure in the branches, such as a cast to the wrong fragment type or a
                // missing extra, is only printed.
                e.printStackTrace();
            }
        }
    }
}
