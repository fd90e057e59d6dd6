/*
 * Shows a paged list of rows for the stored login user, fetched through
 * ConnectionPresenter.getBenefit ten at a time. onResume reads the login bean, clears the list and
 * asks for page 1. Pull-to-refresh does the same, while load-more asks for the current page
 * without clearing. showResult appends each non-empty reply and moves page on. Both listeners and
 * onResume skip the request when no login bean is stored.
 */
package com.solrorel.shq.baiye.view.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.adapter.IncomeDetaileAdapter;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.IncomeBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.ConnectionPresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */
public class IncomeDetailsActivity extends BaseActivity {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefresh;
    TextView tv_title;
    RelativeLayout rl_return_back;

    /**
     * Holds 0 until onResume sets it to 1; each non-empty reply then adds one.
     */
    private int page;
    private ConnectionPresenter connectionPresenter=new ConnectionPresenter(this,this);
    private IncomeDetaileAdapter madapter;
    private LinearLayoutManager linearLayoutManager;
    private static final int PAGE_SIZE=10;
    private List<IncomeBean.PageBean.ListBean> datalist=new ArrayList<>();
    /**
     * Login bean read in onResume; while it is null no request is made.
     */
    private BaiyeLoginBean load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_incomedetails;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        tv_title.setText("收益明细");
        linearLayoutManager =new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        madapter=new IncomeDetaileAdapter(this, datalist);
        recyclerView.setAdapter(madapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no stored login there is no request to wait for, so the spinner is stopped
                // here.
                if (load==null){
                    smartRefresh.finishRefresh();
                    return;
                }
                // The list is cleared before page 1 is requested, so a refresh replaces the rows
                // instead of adding to them.
                datalist.clear();
                madapter.notifyDataSetChanged();

                page=1;
                connectionPresenter.getBenefit(load.getUserId(), page, PAGE_SIZE);
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (load==null){
                    smartRefresh.finishLoadmore();
                    return;
                }

                // Keeps the existing rows and asks for the page left by the last non-empty reply.
                connectionPresenter.getBenefit(load.getUserId(), page, PAGE_SIZE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // page is reset even without a login bean, but the list is only cleared and refetched when
        // the bean exists.
        page=1;
        load = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);

        if (load!=null){
            datalist.clear();
            madapter.notifyDataSetChanged();
            connectionPresenter.getBenefit(load.getUserId(), page, PAGE_SIZE);
        }

    }

    @Override
    public void showResult(Object result, String methodName) {
        switch (methodName) {
            case "getBenefit":
                IncomeBean incomeBean = (IncomeBean) result;
                if (incomeBean!=null){
                    //列表
                    List<IncomeBean.PageBean.ListBean> list = incomeBean.getPage().getList();
                    if (list!=null && list.size()>0){
                        for (IncomeBean.PageBean.ListBean listBean:list){
                            datalist.add(listBean);
                            madapter.notifyDataSetChanged();
                        }
                        // page moves on before the spinners stop: after the first reply it is 2,
                        // so the next load-more asks for page 2.
                        page++;
                        if (smartRefresh!=null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadmore();
                        }
                    } else {
                        if (smartRefresh!=null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadmore();
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void showError(ApiException ex, String methodName) {
        // Any failed call, whatever its method name, stops both the refresh and load-more
        // spinners.
        if (smartRefresh!=null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadmore();
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                finish();
                break;
        }
    }
}
