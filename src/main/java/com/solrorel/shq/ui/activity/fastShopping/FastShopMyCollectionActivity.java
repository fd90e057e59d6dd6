/*
 * Shows the signed-in user's collected shops in an expandable list with two groups, nearby shops
 * and other shops, and reloads it from the server. initView wires the back button, the refresh
 * layout and the list listeners, and initData then calls getDataFromNet. That method posts the
 * user name and the current latitude and longitude as JSON, and mHandler parses the reply into the
 * two list fields and hands them to the adapter. Tapping a shop opens a details screen for its seq
 * with request code 100, and onActivityResult reloads when that screen returns att 0.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopMyCollectAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.CollerData;
import com.solrorel.shq.bean.fastshopping.CollerRoot;
import com.solrorel.shq.bean.fastshopping.NearShop;
import com.solrorel.shq.bean.fastshopping.OtherShop;
import com.solrorel.shq.bean.fastshopping.PostColler;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingShopDetailsActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.List;

//快购我的收藏
public class FastShopMyCollectionActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, View.OnClickListener {

    /**
     * Found with findViewById in initView instead of being bound with the other views, so the
     * binding class neither sets nor clears it.
     */
    ImageButton ivCurrencyTitleBack;
    @BindView(R.id.tv_currency_title)
    TextView tvCurrencyTitle;
    @BindView(R.id.ex_expListView)
    ExpandableListView exExpListView;

    @BindView(R.id.sr_refresh)
    RecyclerRefreshLayout srRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Footer row inflated from item_collect_footer and shown below all groups.
     */
    private View footView;

    private FastShopMyCollectAdapter mFastShopMyCollectAdapter;
    /**
     * Seq of the shop tapped last, sent to the details screen as the "seq" extra.
     */
    private int seq;
    /**
     * Only recorded on click and printed in onActivityResult.
     */
    private int mChildPosition;
    private String userName;
    /**
     * Children of group 0 and group 1, replaced on every successful load; they stay null until the
     * first load succeeds, and child clicks index into them.
     */
    private List<NearShop> newarShopList;
    private List<OtherShop> otherShopList;
    /**
     * Data payload of the last successful reply, passed to the adapter with the two lists and
     * cleared before a pull-to-refresh reload.
     */
    private CollerData mCollerData;
    /**
     * Coordinates kept as strings, rebuilt by concatenation on each request.
     */
    private String lat;
    private String lng;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection_fast_shop;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivCurrencyTitleBack = (ImageButton) findViewById(R.id.iv_currency_title_back);
        ivCurrencyTitleBack.setOnClickListener(this);
        srRefresh.setSuperRefreshLayoutListener(this);
        //为刷新旋转进度条设置颜色。
        srRefresh.setColorSchemeResources(R.color.colorAccent, R.color.blue, R.color.yellow, R.color.back_pink);
        // The spinner starts at once because initData begins the first load right after initView,
        // and each mHandler callback stops it.
        srRefresh.setRefreshing(true);
        footView = View.inflate(this, R.layout.item_collect_footer, null);
        // The footer is added before setAdapter, which ListView on older Android versions
        // requires.
        exExpListView.addFooterView(footView);
        mFastShopMyCollectAdapter = new FastShopMyCollectAdapter(this);
        exExpListView.setAdapter(mFastShopMyCollectAdapter);

        exExpListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so groups cannot be collapsed; the handler
                // expands every group after each load.
                return true;
            }
        });
        //子项的点击事件
        exExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                mChildPosition = childPosition;
                // Group 0 reads newarShopList and group 1 reads otherShopList, the same order
                // passed to setData; any other group leaves seq at its previous value.
                if (groupPosition == 0) {
                    seq = newarShopList.get(childPosition).getShop().getSeq();
                } else if (groupPosition == 1) {
                    seq = otherShopList.get(childPosition).getShop().getSeq();
                }
                Intent intent;
                // A QUICKBUYTAG of 2 opens FastShoppingShopDetailsActivity; any other value sets
                // FastShopHomePageFragment.isCollection and opens CommodityDetailsActivity
                // instead.
                if (UIHelper.QUICKBUYTAG == 2) {
                    intent = new Intent(mContext, FastShoppingShopDetailsActivity.class);
                } else {
                    FastShopHomePageFragment.isCollection = true;
                    intent = new Intent(FastShopMyCollectionActivity.this, CommodityDetailsActivity.class);
                }
                intent.putExtra("isFrom", "BH");
                intent.putExtra("seq", seq);
                // Request code 100 is the only one onActivityResult acts on.
                startActivityForResult(intent, 100);
                return true;
            }
        });

        // Pull-to-refresh waits 1000 ms, clears mCollerData and reloads, and the spinner keeps
        // turning until mHandler calls onComplete.
        srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //延时重新加载数据
                srRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCollerData=null;
                        getDataFromNet();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Uses the stored user name, or the mobile number when the name is empty, and reads the
     * location on each call so a reload sends current coordinates.
     */
    private void getDataFromNet() {
        if (!TextUtils.isEmpty(LoginUtil.getUsername(this))) {
            userName = LoginUtil.getUsername(this);
        } else {
            userName = LoginUtil.getMobile(this);
        }
        PostColler mPostColler=new PostColler();
        lat = "" + LocationDataUtil.getLatitude(this);
        lng = "" + LocationDataUtil.getLongitude(this);
        /**请求收藏接口*/
        mPostColler.setUserName(userName);
        mPostColler.setLng(lng);
        mPostColler.setLat(lat);

        // Request type 0 is the only type onExecuteSSuccess parses.
        OkhttpHelper.getInstance().postString(0, "http://shop-api.example:92/localQuickPurchase/attention/getAttentionByMobile", new Gson().toJson(mPostColler), mHandler);
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    /**
     * Left empty because pull-to-refresh is handled by the OnRefreshListener set in initView.
     */
    @Override
    public void onRefreshing() {

    }

    @Override
    public void onLoadMore() {

    }

    //关于收藏的解析
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String url) {
            srRefresh.onComplete();
            ToastUtils.makeText(FastShopMyCollectionActivity.this, "网络连接超时,请稍后重试");
        }

        @Override
        public void onExecuteFail(int requestType, String url) {
            srRefresh.onComplete();
            ToastUtils.makeText(FastShopMyCollectionActivity.this, "网络连接失败,请稍后重试");
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteSSuccess(int requestType, String response) {
            srRefresh.onComplete();
            if (requestType == 0) {
                try {
                    Gson gson = new Gson();
                    CollerRoot mCollerRoot = gson.fromJson(response, CollerRoot.class);
                    // Only code 200 updates the lists; any other code keeps the previous rows with
                    // no message.
                    if (mCollerRoot.getCode() == 200) {

                        mCollerData =mCollerRoot.getData();
                        newarShopList = mCollerRoot.getData().getNearShop();
                        otherShopList = mCollerRoot.getData().getOtherShop();
                        mFastShopMyCollectAdapter.setData(mCollerData,newarShopList,otherShopList);
                        System.out.println("----------newarShopList -----------" + newarShopList);
                        System.out.println("----------otherShopList-----------" + otherShopList);
                        // Expands every group after setData so all shops stay visible, since group
                        // clicks are consumed.
                        for (int i = 0; i < mFastShopMyCollectAdapter.getGroupCount(); i++) {
                            exExpListView.expandGroup(i);
                        }
                        mFastShopMyCollectAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.makeText(FastShopMyCollectionActivity.this, "网络连接失败,请稍后重试");
                }

            }
        }
    });

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_currency_title_back:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("----------newarShopList-----------" + (newarShopList == null ? 0 : newarShopList.size()));
        System.out.println("----------mChildPosition-----------" + mChildPosition);
        //商铺详情带回来的结果
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //判断是否取消收藏商铺
            int att = data.getIntExtra("att", -1);
            // An att of 0 triggers a full reload; a missing extra gives -1, and that or any other
            // value leaves the list as it is.
            if (att == 0) {
                getDataFromNet();
            }
        }
    }
}
