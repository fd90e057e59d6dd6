/*
 * Shows driver charge rules for a city as a list, starting from a preset city id, and lets the
 * user pick another city. initData builds the request from cityid with flag 0, and the handler
 * replaces the whole list with each successful reply. Refresh and load-more both just run that
 * same fetch again. Tapping the title or the city icon opens JobProvince_cityActivity with request
 * code 106. Its OK result updates the stored ids and names, retitles the screen and fetches again.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.MyRatesAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.MyRatesRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.MyListView;
import com.solrorel.shq.ui.activity.job.homepage.JobProvince_cityActivity;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FreightMyRates extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.per_top_title)
    TextView tvTitle;
    @BindView(R.id.Rffos)
    RecyclerRefreshLayout Rffos;
    @BindView(R.id.ListviewFindByCode)
    MyListView ListviewFindByCode;
    @BindView(R.id.freightratesimage_city)
    ImageView FreightRatesImageCity;
    @BindView(R.id.per_top_layout_return)
    ImageView ivBack;
    private List<MyRatesRoot.Data> data=new ArrayList<>();
    private MyRatesAdapter adapter;
    /**
     * The city id used for the first fetch, before any city has been picked.
     */
    private String cityid="124621";
    private String citys;
    private String town;
    private String Province;
    private String Provinceid;
    private String townid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_my_rates;
    }

    @Override
    protected void initView() {
        //设置状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        // The title keeps this fixed text until the picker returns a city.
        tvTitle.setText("收费标准—广州市");
        Rffos.setRefreshing(true);
        Rffos.setSuperRefreshLayoutListener(this);
    }

    @Override
    protected void initData() {
        // The city id is appended to a fixed rule-code prefix in the path. A null cityid becomes
        // the text "null" through concatenation.
        String url="http://api.freight.example:20881/trades/rule/findByCode/DRIVER_CHARGES_"+cityid;
        OkhttpHelper.getInstance().doGetRequest(0,url,mHandlrer);
        System.out.println("------2----------"+url );
    }

    @OnClick({R.id.per_top_layout_return,R.id.freightratesimage_city,R.id.per_top_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.per_top_layout_return:
                finish();
                break;
            case R.id.per_top_title:
                // The title and the city icon open the same picker under the same request code, so
                // both results go through one branch of onActivityResult.
                startActivityForResult(new Intent(mContext,
                        JobProvince_cityActivity.class), 106);
                break;
            case R.id.freightratesimage_city:

                startActivityForResult(new Intent(mContext,
                        JobProvince_cityActivity.class), 106);

                break;
            default:
                break;
        }
    }

    ResponseHandler mHandlrer=new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int flag, String body) throws Exception {
            // Every callback ends the refresh indicator, so a failed fetch does not leave it
            // spinning.
            Rffos.onComplete();
        }

        @Override
        public void onExecuteFail(int flag, String body) throws Exception {
            Rffos.onComplete();
        }

        @Override
        public void onExecuteSSuccess(int flag, String body) throws Exception {
            Rffos.onComplete();
            Gson gson=new Gson();
            System.out.println("----------"+body );
            if (flag==0){
                System.out.println("----------"+body );
                MyRatesRoot myRatesRoot = gson.fromJson(body, MyRatesRoot.class);
                if (myRatesRoot.getCode()==200){

                    // Each success replaces the data and builds a new adapter. A load-more
                    // therefore shows the same single list again rather than appending to it.
                    data=myRatesRoot.getData();
                    adapter = new MyRatesAdapter(FreightMyRates.this, data);
                    ListviewFindByCode.setAdapter(adapter);
                }else {
                    // A non-200 reply keeps the previous list and only shows a toast.
                    ToastUtils.makeText(mContext,"暂无数据");
                }


            }
        }

        @Override
        public void onDownloading(int flag) throws Exception {

        }
    });
    @Override
    public void onRefreshing() {
        initData();
    }

    @Override
    public void onLoadMore() {
        // There is no paging here: load-more repeats the same request.
        initData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 106:

                    // The picker may return the literal string "null" for a missing level, and
                    // such a level keeps its previous name. For example, if city comes back as
                    // "null", citys keeps the last picked name and the title still shows it.
                    if (!"null".equals(data.getStringExtra("Province"))) {
                        Province = data.getStringExtra("Province");
                    }
                    if (!"null".equals(data.getStringExtra("city"))) {
                        citys = data.getStringExtra("city");
                    }

                    if (!"null".equals(data.getStringExtra("town"))) {
                        town = data.getStringExtra("town");
                    }
                    // The ids are copied without that check, so the next URL uses whatever cityid
                    // the picker returned.
                    Provinceid = data.getStringExtra("Provinceid");
                    cityid = data.getStringExtra("cityid");
                    townid = data.getStringExtra("townid");
                    tvTitle.setText("收费标准—" + citys);
                    // Fetches again at once so the list matches the newly picked city.
                    initData();

                    System.out.println("-------" + Province + citys + town);

                    break;
            }
        }
    }
}
