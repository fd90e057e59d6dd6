/*
 * Lists withdrawal records in pages, filtered by one of four status tabs numbered 0 to 3. Each tab
 * tap, pull-to-refresh and onResume resets the shared state and asks ConnectionPresenter for the
 * first page: page goes back to 1, the list is emptied, and the adapter is told the status.
 * Load-more asks for the current page instead. Results come back through showResult under the
 * method name "getWithdraw", are appended to the list the adapter holds, and advance page.
 * setTextviewBackground keeps the tab styling in step with status, so it must run whenever status
 * changes.
 */
package com.solrorel.shq.baiye.view.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.adapter.CashwithdrawalAdapter;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.CashwithdrawalBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.ConnectionPresenter;
import com.solrorel.shq.baiye.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CashwithdrawalActivity extends BaseActivity {
    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_applyed)
    TextView tv_applyed;
    @BindView(R.id.tv_daidakuan)
    TextView tv_daidakuan;
    @BindView(R.id.tv_yidakuan)
    TextView tv_yidakuan;
    @BindView(R.id.tv_dispass)
    TextView tv_dispass;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Receives this activity twice; replies arrive in showResult or showError tagged with the
     * request's method name.
     */
    private ConnectionPresenter mPresenter = new ConnectionPresenter(this, this);
    /**
     * The current tab, 0 to 3. It is sent with every request and given to the adapter so rows
     * match the tab.
     */
    private int status;
    private int userId;
    /**
     * The same list instance the adapter was built with, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<CashwithdrawalBean.PageBean.ListBean> datalist= new ArrayList<>();
    private static final int PAGE_SIZE = 10;
    /**
     * The next page to fetch, counted from 1; it is raised only after a non-empty page arrives.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private CashwithdrawalAdapter madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_cashwithdrawal;
    }

    @Override
    protected void init() {
        tv_title.setText("提现记录");
        // This starting tab is overridden by onResume, which sets status 1 before the first
        // request.
        status = 0;
        setTextviewBackground();

        madapter = new CashwithdrawalAdapter(this,datalist);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(madapter);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20, 0));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and empties the list first, so the response
                // replaces the old rows instead of adding to them.
                page = 1;
                datalist.clear();
                madapter.setStatus(status);
                madapter.notifyDataSetChanged();
                mPresenter.getWithdraw(userId, status, page, PAGE_SIZE);
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Nothing is reset here because page already points past the last loaded page;
                // after pages 1 and 2 it is 3.
                mPresenter.getWithdraw(userId, status, page, PAGE_SIZE);
            }
        });

    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = 11307;
        // Every resume, including the first and any return from another screen, switches to tab 1
        // and reloads page 1, dropping the previous tab and loaded rows.
        status = 1;
        setTextviewBackground();
        page = 1;
        datalist.clear();
        madapter.setStatus(status);
        madapter.notifyDataSetChanged();
        mPresenter.getWithdraw(userId, status, page, PAGE_SIZE);
    }

    @Override
    public void showResult(Object reponse, String method) {
        switch (method) {
            case "getWithdraw":
                CashwithdrawalBean cashwithdrawalBean = (CashwithdrawalBean)reponse;
                if (cashwithdrawalBean !=null){
                    List<CashwithdrawalBean.PageBean.ListBean> list = cashwithdrawalBean.getPage().getList();
                    // A null or empty list means no more rows. page is left unchanged, so a later
                    // load-more asks for the same page again.
                    if (list != null && list.size() > 0) {
                        for (CashwithdrawalBean.PageBean.ListBean talkActionBean : list) {
                            datalist.add(talkActionBean);
                            madapter.notifyDataSetChanged();
                        }
                        // Example: after page 1 loads, page becomes 2, so with PAGE_SIZE 10 the
                        // next load-more fetches the second block of ten rows.
                        page = page + 1;
                        // Both indicators are stopped whichever gesture started the request, since
                        // the code does not track which one is active.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadmore();
                        }
                    } else {
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadmore();
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void showError(ApiException e, String method) {
        // On failure only the indicators are stopped, and page and the list stay as they were, so
        // another load-more retries the same page.
        switch (method) {
            case "getWithdraw":
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadmore();
                }
                break;
                default:
                    break;
        }
    }

    @OnClick({R.id.rl_return_back, R.id.tv_applyed, R.id.tv_daidakuan, R.id.tv_yidakuan, R.id.tv_dispass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                finish();
                break;
            // Each tab case repeats the same reset-and-load steps with its own status: 0 here,
            // then 1, 2 and 3 for the next three tabs.
            case R.id.tv_applyed:
                status = 0;
                setTextviewBackground();
                page = 1;
                // Clearing before the request keeps rows of the old tab from mixing with the new
                // one, and notifying at once empties the view while the request runs.
                datalist.clear();
                madapter.setStatus(status);
                madapter.notifyDataSetChanged();
                mPresenter.getWithdraw(userId, status, page, PAGE_SIZE);
                break;
            case R.id.tv_daidakuan:
                status = 1;
                setTextviewBackground();
                page = 1;
                datalist.clear();
                madapter.setStatus(status);
                madapter.notifyDataSetChanged();
                mPresenter.getWithdraw(userId, status, page, PAGE_SIZE);
                break;
            case R.id.tv_yidakuan:
                status = 2;
                setTextviewBackground();
                page = 1;
                datalist.clear();
                madapter.setStatus(status);
                madapter.notifyDataSetChanged();
                mPresenter.getWithdraw(userId, status, page, PAGE_SIZE);
                break;
            case R.id.tv_dispass:
                status = 3;
                setTextviewBackground();
                page = 1;
                datalist.clear();
                madapter.setStatus(status);
                madapter.notifyDataSetChanged();
                mPresenter.getWithdraw(userId, status, page, PAGE_SIZE);
                break;
            default:
                break;

        }
    }

    /**
     * Highlights only the tab that matches status, giving it white text and the #EC0746 or
     * selected-shape background; the others get #333333 text and the #ECECEC or deselected-shape
     * background. The two outer tabs use drawable shapes in both states, while the two middle tabs
     * use plain colors. A status outside 0 to 3 leaves the styling untouched.
     */
    private void setTextviewBackground() {
        switch (status) {
            case 0:
                tv_applyed.setTextColor(Color.parseColor("#FFFFFF"));
                tv_daidakuan.setTextColor(Color.parseColor("#333333"));
                tv_yidakuan.setTextColor(Color.parseColor("#333333"));
                tv_dispass.setTextColor(Color.parseColor("#333333"));
                tv_applyed.setBackgroundResource(R.drawable.shape_connection);
                tv_daidakuan.setBackgroundColor(Color.parseColor("#ECECEC"));
                tv_yidakuan.setBackgroundColor(Color.parseColor("#ECECEC"));
                tv_dispass.setBackgroundResource(R.drawable.shape_connection1_diselect);
                break;
            case 1:
                tv_applyed.setTextColor(Color.parseColor("#333333"));
                tv_daidakuan.setTextColor(Color.parseColor("#FFFFFF"));
                tv_yidakuan.setTextColor(Color.parseColor("#333333"));
                tv_dispass.setTextColor(Color.parseColor("#333333"));
                tv_applyed.setBackgroundResource(R.drawable.shape_connection_diselect);
                tv_daidakuan.setBackgroundColor(Color.parseColor("#EC0746"));
                tv_yidakuan.setBackgroundColor(Color.parseColor("#ECECEC"));
                tv_dispass.setBackgroundResource(R.drawable.shape_connection1_diselect);
                break;
            case 2:
                tv_applyed.setTextColor(Color.parseColor("#333333"));
                tv_daidakuan.setTextColor(Color.parseColor("#333333"));
                tv_yidakuan.setTextColor(Color.parseColor("#FFFFFF"));
                tv_dispass.setTextColor(Color.parseColor("#333333"));
                tv_applyed.setBackgroundResource(R.drawable.shape_connection_diselect);
                tv_daidakuan.setBackgroundColor(Color.parseColor("#ECECEC"));
                tv_yidakuan.setBackgroundColor(Color.parseColor("#EC0746"));
                tv_dispass.setBackgroundResource(R.drawable.shape_connection1_diselect);
                break;

            case 3:
                tv_applyed.setTextColor(Color.parseColor("#333333"));
                tv_daidakuan.setTextColor(Color.parseColor("#333333"));
                tv_yidakuan.setTextColor(Color.parseColor("#333333"));
                tv_dispass.setTextColor(Color.parseColor("#FFFFFF"));
                tv_applyed.setBackgroundResource(R.drawable.shape_connection_diselect);
                tv_daidakuan.setBackgroundColor(Color.parseColor("#ECECEC"));
                tv_yidakuan.setBackgroundColor(Color.parseColor("#ECECEC"));
                tv_dispass.setBackgroundResource(R.drawable.shape_connection1);
                break;
        }
    }
}
