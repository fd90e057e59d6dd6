/*
 * Shows the purchase history: a RecyclerView lists the records that VipCardPresenter returns for
 * the logged-in user, and the title-bar button opens BuyCardActivity. init wires the adapter to
 * datalist once. Every onResume empties that list and requests the records again, so returning
 * from a purchase shows a fresh list instead of appending duplicates. showResult appends the
 * reply's entries to the same list and notifies the adapter.
 */
package com.solrorel.shq.baiye.view.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.adapter.CardRecordAdapter;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.CardRecordBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.VipCardPresenter;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 购卡记录
 */
public class CardRecrodActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;
    @BindView(R.id.tv_buy_card)
    TextView tv_buy_card;
    @BindView(R.id.img_card_blank)
    ImageView img_card_blank;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private CardRecordAdapter madapter;
    /**
     * Shared with CardRecordAdapter by reference, so changes here show after a notify call; the
     * list is never replaced, only cleared and refilled.
     */
    private List<CardRecordBean.DataBean.ListBean> datalist = new ArrayList<>();
    /**
     * Created at field initialisation, before onResume issues the first request.
     */
    private VipCardPresenter vipCardPresenter = new VipCardPresenter(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card_record;
    }

    @Override
    protected void init() {
        tv_title.setText("购卡记录");
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
//     添加自定义分割线
        SpaceItemDecoration decoration = new SpaceItemDecoration(20,0);
        // Adds spacing between rows; the constructor arguments are passed as given.
        recyclerView.addItemDecoration(decoration);
        // The adapter receives datalist itself, which onResume and showResult later change.
        madapter = new CardRecordAdapter(this, datalist);
        recyclerView.setAdapter(madapter);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and notifying before the request means an empty list shows while loading, and
        // also when the reply brings no records.
        datalist.clear();
        madapter.notifyDataSetChanged();
        BaiyeLoginBean bean = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);
        // Assumes a login bean has been saved; its user id selects whose records are fetched.
        vipCardPresenter.getcardRecord(bean.getUserId());

    }

    @Override
    public void showResult(Object resultObj, String caseType) {
        switch (caseType) {
            case "get_card_record":
                CardRecordBean mbean = (CardRecordBean) resultObj;
                // A null reply, null data, null list or empty list adds nothing, leaving the list
                // that onResume cleared.
                if (mbean != null && mbean.getData() != null && mbean.getData().getList() != null && mbean.getData().getList().size() > 0) {
                    List<CardRecordBean.DataBean.ListBean> list = mbean.getData().getList();
                    if (list != null && list.size() > 0) {
                        // Entries are appended in reply order after whatever datalist already
                        // holds.
                        for (CardRecordBean.DataBean.ListBean listBean:list) {
                            datalist.add(listBean);
                        }
                        LogUtils.d("TAG","返回的记录是"+list.size());
                        madapter.notifyDataSetChanged();
                    }
                    madapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void showError(ApiException ex, String caseType) {

    }

    @OnClick({R.id.rl_return_back, R.id.tv_buy_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                finish();
                break;
            case R.id.tv_buy_card:
                // BuyCardActivity opens on top; coming back triggers onResume and a reload.
                startActivity(new Intent(this, BuyCardActivity.class));
                break;
        }
    }
}
