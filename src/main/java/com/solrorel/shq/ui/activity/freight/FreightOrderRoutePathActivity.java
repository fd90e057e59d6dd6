/*
 * Shows a selectable list of trip timestamps with a "select all" toggle and a summary line that
 * counts the selected trips. initView hands the adapter a shared position-to-selected map and
 * fills the list from a fixed set of timestamps, oldest first. It then renders the summary. Row
 * taps come back through the adapter listener, which sets hasClick and the all-icon. A tap on the
 * all-icon writes every position into the shared map and resets the adapter's count. Every change
 * is followed by setData, so the summary stays in step with the adapter's count.
 */
package com.solrorel.shq.ui.activity.freight;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightOrderRoutePathAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.freight.TimeUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单行程单
 */

public class FreightOrderRoutePathActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.error_loading_view)
    ErrorLoadingView errorloadingview;
    @BindView(R.id.iv_freight_order_route_path_all)
    ImageView ivAll;
    @BindView(R.id.tv_freight_order_route_path_all)
    TextView tvAll;
    @BindView(R.id.tv_freight_order_route_path_summary)
    TextView tvSummary;
    @BindView(R.id.tv_freight_order_route_path_next)
    TextView tvNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private RecyclerView recyclerView;
    private RecyclerRefreshLayout recyclerRefreshLayout; // 刷新
    private FreightOrderRoutePathAdapter adapter;
    /**
     * Mirrors whether "select all" is on. The all-icon click flips it, and the adapter listener
     * overwrites it with whatever flag a row change reports.
     */
    private boolean hasClick;
    /**
     * Rows handed to the adapter. selectAll uses this list's order and size for map keys and the
     * count, so it must match the adapter's rows.
     */
    List<String> list;
    /**
     * The same map instance is given to the adapter, so writes made here by selectAll reach the
     * rows once notifyDataSetChanged runs. Keys are row positions and values are the selected
     * state.
     */
    Map<Integer, Boolean> forClickMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_route_path;
    }

    @Override
    protected void initView() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("获取行程单");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.rrv_freight_order_route_path);
        // The spinner is switched on here and off at the end of initView, because the rows are
        // filled synchronously in between.
        recyclerRefreshLayout.setRefreshing(true);
        recyclerRefreshLayout.setSuperRefreshLayoutListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        forClickMap = new HashMap<>();
        adapter = new FreightOrderRoutePathAdapter(mContext, forClickMap);
        recyclerView.setAdapter(adapter);
        // A true flag lights the all-icon. A false flag only clears the icon and leaves the map as
        // the adapter set it. Both paths redraw the summary.
        adapter.setOnItemSelectChangeListener(new FreightOrderRoutePathAdapter.OnItemSelectChangeListener() {
            @Override
            public void onItemSelectChangeListener(boolean flag) {
                hasClick = flag;
                if (flag) {
                    changShow(flag);
                } else {
                    ivAll.setImageResource(R.drawable.checkf);
                }
                setData();
            }
        });
        test();
        setData();
        recyclerRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds the summary as HTML font tags so that Html.fromHtml can colour the count red and the
     * rest grey. The count comes from the adapter, so it must be updated there before this is
     * called.
     */
    private void setData() {
        String txt = "<font color = '#666666'>已选</font>" +
                "<font color = '#E43A3D'>" + adapter.getCountClick() + "</font>" +
                "<font color = '#666666'>个行程</font>" +
                "<font color = '#666666'>      共</font>" +
                "<font color = '#E43A3D'>0</font>" +
                "<font color = '#666666'>元</font>";
        tvSummary.setText(Html.fromHtml(txt));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onLoadMore() {

    }

    private void changShow(boolean flga) {
        if (flga) {
            ivAll.setImageResource(R.drawable.check);
        } else {
            ivAll.setImageResource(R.drawable.checkf);
        }
    }

    /**
     * Adds nine fixed timestamp strings and sorts them ascending. Each comparison parses both
     * strings with the same pattern and compares the resulting longs, so an earlier year sorts
     * first even when its month and day are later.
     */
    private void test() {
        list = new ArrayList<>(10);
        for (int i = 0; i < 5; i++) {
        }
        list.add("2018-01-24 11:02:17");
        list.add("2018-01-23 11:02:17");
        list.add("2018-01-26 11:02:17");
        list.add("2017-12-27 11:02:17");
        list.add("2017-12-22 11:02:17");
        list.add("2017-12-29 11:02:17");
        list.add("2017-11-12 11:02:17");
        list.add("2017-11-13 11:02:17");
        list.add("2017-11-14 11:02:17");
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                String format = "yyyy-MM-dd HH:mm:ss";
                return Long.compare(TimeUtil.string2Long(o1, format), TimeUtil.string2Long(o2, format));
            }
        });
        adapter.addAll(list);
    }

    @OnClick({R.id.iv_back, R.id.tv_freight_order_route_path_next, R.id.iv_freight_order_route_path_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_freight_order_route_path_next:
                test2();
                break;
            // Both calls use !hasClick before the flag flips. Flipping first would make the icon
            // and the map show the opposite state.
            case R.id.iv_freight_order_route_path_all:
                changShow(!hasClick);
                selectAll(!hasClick);
                hasClick = !hasClick;
                adapter.notifyDataSetChanged();
                setData();

                break;
        }
    }

    /**
     * Marks keys 0 to n-1 in list order and sets the adapter count to n or 0. For example, nine
     * rows selected give keys 0 to 8 set true and a count of 9.
     */
    private void selectAll(boolean b) {
        int i = 0;
        for (String s : list) {
            forClickMap.put(i, b);
            i++;
        }
        if (b) {
            adapter.setCountClick(list.size());
        } else {
            adapter.setCountClick(0);
        }
    }

    /**
     * Logs each entry of the map. Positions never written by a row tap or selectAll have no key
     * and are not printed.
     */
    private void test2() {
        Set<Integer> integers = forClickMap.keySet();
        for (Integer index : integers) {
            Log.e("tag", "position:" + index + "-----------value:" + forClickMap.get(index));
        }
    }
}
