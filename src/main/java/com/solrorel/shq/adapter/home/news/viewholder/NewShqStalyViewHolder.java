/*
 * Binds a shop module of the home feed: an optional title bar above a two-column grid of shops
 * from the bean's shop list. When the item wraps a ListBean, showModuleName decides whether the
 * title row and lines appear, and the module name and subhead fill the title. A fresh
 * NewShqStalyAdapter is then given the inherited listener, loaded and attached. A tap on the
 * inherited view reports the bean with code 2.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.adapter.home.news.NewShqStalyAdapter;
import com.solrorel.shq.adapter.home.news.NewTwoShqHomeAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewTowShqHomeModel;

public class NewShqStalyViewHolder extends MyBaseNewViewHolder {
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_name_small)
    TextView tvTitleNameSmall;
    @BindView(R.id.tv_name_more)
    TextView tvNameMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.home_rlv_hot_shop)
    RecyclerView homeRlvHotShop;

    public NewShqStalyViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void onBindViewHolder(Context context, HomeListBean contexts) {
        // A null item, or a payload that is not a ListBean, leaves all views untouched.
        if (contexts != null) {
            if (contexts.getContexts() instanceof NewTowShqHomeModel.ResultBean.ListBean) {
                NewTowShqHomeModel.ResultBean.ListBean dataBean = (NewTowShqHomeModel.ResultBean.ListBean) contexts.getContexts();
                // The title row and both lines show only for the value 1. Other values hide them
                // with GONE.
                if (dataBean.getShowModuleName() == 1) {//是否显示标题栏
                    rlTitle.setVisibility(View.VISIBLE);
                    tvLine.setVisibility(View.VISIBLE);
                    tvLine2.setVisibility(View.VISIBLE);
                } else {
                    rlTitle.setVisibility(View.GONE);
                    tvLine.setVisibility(View.GONE);
                    tvLine2.setVisibility(View.GONE);
                }
                tvTitleName.setText(dataBean.getModuleName());//模块名称
                tvTitleNameSmall.setText(dataBean.getSubhead());//模块副标题
                // Two columns, so five shops take three rows and the last row is half full.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
                homeRlvHotShop.setLayoutManager(linearLayoutManager);
                homeRlvHotShop.setNestedScrollingEnabled(true);
                NewShqStalyAdapter adapter = new NewShqStalyAdapter(context);
                // The adapter receives the listener only when it has the expected type. Otherwise
                // no listener is set on it here.
                if (setItemListener instanceof NewTwoShqHomeAdapter.OnClickItemListener) {
                    adapter.setOnClickItemListener((NewTwoShqHomeAdapter.OnClickItemListener) setItemListener);
                }
                // The list is added before the adapter is attached.
                adapter.addAll(dataBean.getListShop(), true);
                homeRlvHotShop.setAdapter(adapter);
                // Code 2 is the same value the goods module reports for its bean.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (setItemListener instanceof NewTwoShqHomeAdapter.OnClickItemListener) {
                            ((NewTwoShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean, 2);
                        }
                    }
                });
            }
        }
    }
}
