/*
 * Shows the signed-in user's address list in a pull-to-refresh RecyclerView. initView prepares the
 * title, the refresh layout and the adapter, and initData makes the first GET request. Both that
 * first request and every pull to refresh go through getAdree. The asynchronous reply comes back
 * to onExecuteSSuccess or onExecuteFail, which stop the refresh spinner and either pass the parsed
 * list to the adapter or show an empty or error state. Tapping the bottom bar opens the edit
 * screen in create mode.
 */
package com.solrorel.shq.ui.activity.cate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateUserAddressManagerAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.cate.CateUserAdreeBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.List;

@Deprecated
public class CateUserAddressManager extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, CallBack {


    /**
     * These view fields are package-private because CateUserAddressManager_ViewBinding assigns
     * them directly.
     */
    ImageButton ibBack;
    TextView tvTitle;
    RecyclerView lvAddressManagement;
    RecyclerRefreshLayout srAddressRefresh;
    TextView tvNoAddressData;
    TextView tvAddAddress;
    RelativeLayout rlBottomAddAddress;
    ErrorLoadingView errorloadingview;
    private CateUserAddressManagerAdapter managerAdapter;
    private String username = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_address_manager;
    }

    @Override
    protected void initView() {
        tvTitle.setText("地址管理");

        // The username is read once, when the views are first set up.
        username = LoginUtil.getUsername(mContext);
        //设置刷新加载
        UIHelper.recyclerRefresh(srAddressRefresh);
        // The activity is its own refresh listener, so a pull gives onRefreshing and reaching the
        // end gives onLoadMore.
        srAddressRefresh.setSuperRefreshLayoutListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        lvAddressManagement.setLayoutManager(manager);
        managerAdapter = new CateUserAddressManagerAdapter(mContext);
        lvAddressManagement.setAdapter(managerAdapter);

    }

    @Override
    protected void initData() {
        getAdree();
    }

    private void getAdree() {
        // Request id 0 is what onExecuteSSuccess checks to recognise this call's reply. The user's
        // SEQ is appended as the only query parameter.
        HttpInfo info = getHttpInfo(0, "http://pubrest.example:90/rest/user/AdressManger.json?SEQ=" + LoginUtil.getSeq(mContext), RequestType.GET_URL)
                .setRequestTag(this)
                .build();
        OkHttpUtil okHttp = OkHttpUtil.Builder().build();
        // doAsync returns straight away, and the result comes back through the CallBack methods on
        // this activity.
        okHttp.doAsync(info, this);
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        String res = info.getRetDetail();
        int reqtype = info.getRequestId();
        // The spinner is stopped first, so it also stops when the status is not 200 or the list is
        // empty.
        srAddressRefresh.onComplete();
        Gson gson = getMyGson();
        if (reqtype == 0) {
            CateUserAdreeBean bean = gson.fromJson(res, CateUserAdreeBean.class);
            // Only status 200 counts as success. Any other status shows the same list-error view
            // as an empty list.
            if (200 == bean.getStatus()) {
                List<CateUserAdreeBean> data = bean.getData();
                // A null and an empty data list are treated the same way: the list-error message
                // is shown and the adapter is left as it is.
                if (data == null || data.size() == 0) {
                    errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                } else {
                    errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                    // The error overlay is hidden before the rows are handed to the adapter, so
                    // the list is visible underneath it.
                    managerAdapter.addAlls(data);
                }

            } else {
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
            }
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        srAddressRefresh.onComplete();
        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_Back:
                finish();
                break;
            case R.id.rl_bottom_add_address:
                // The extra "class" set to 1 tells CateUserEditAddressActivity to create a new
                // address instead of editing one.
                Intent intent = new Intent(this, CateUserEditAddressActivity.class);
                /**
                 * 判断是编辑还是新建
                 */
                intent.putExtra("class", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefreshing() {
        getAdree();

    }

    /**
     * Left empty, so scrolling to the end of the list never loads another page.
     */
    @Override
    public void onLoadMore() {

    }
}
