/*
 * Binds a goods module of the home feed: an optional title bar above a three-column grid of goods
 * served by NewPFStalyAdapter. When the item wraps a ListBean, the bean's showModuleName flag
 * decides whether the title row and both divider lines appear. The module name and subhead fill
 * the title, and a new layout manager and adapter are built and loaded with the bean's goods list.
 * Taps on the grid and on the inherited view both report the same bean with code 2 to the
 * inherited listener, but only when it is a NewTwoShqHomeAdapter.OnClickItemListener.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.adapter.home.news.NewPFStalyAdapter;
import com.solrorel.shq.adapter.home.news.NewTwoShqHomeAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewTowShqHomeModel;

public class NewPFStalyViewHolder extends MyBaseNewViewHolder {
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

    public NewPFStalyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean contexts) {
        // A null item, or one that does not wrap a ListBean, leaves every view as a previous bind
        // left it.
        if (contexts != null) {
            if (contexts.getContexts() instanceof NewTowShqHomeModel.ResultBean.ListBean) {
                NewTowShqHomeModel.ResultBean.ListBean dataBean = (NewTowShqHomeModel.ResultBean.ListBean) contexts.getContexts();
                // Only the value 1 shows the title row and lines. Any other value, such as 0 or 2,
                // hides them with GONE so they take no space.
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
                // Three columns, so six goods fill two rows.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
                homeRlvHotShop.setLayoutManager(linearLayoutManager);
                homeRlvHotShop.setNestedScrollingEnabled(true);
                NewPFStalyAdapter adapter = new NewPFStalyAdapter(context);
                // Goods are loaded into the adapter before it is attached to the grid.
                adapter.addAll(dataBean.getListGoods(), true);
                homeRlvHotShop.setAdapter(adapter);
                // Reports the module on a finger up that ends no scroll, then returns false. The RecyclerView therefore
                // still receives the event for scrolling and child clicks.
                homeRlvHotShop.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                                && homeRlvHotShop.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                                && setItemListener instanceof NewTwoShqHomeAdapter.OnClickItemListener) {
                            ((NewTwoShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean, 2);
                        }
                        return false;
                    }
                });
                // Reports a tap on the inherited view with the same bean and code 2 as the grid's
                // touch listener, again only when the listener has the expected type.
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
