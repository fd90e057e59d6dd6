/*
 * Binds one home module of type ListBean as a three-column grid of shops. The title bar
 * visibility, the title and the subtitle come from the module, and the inner grid is filled from
 * its shop list. A tap on the item and a touch release on the grid both report the module to the
 * adapter's listener with code 2.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.adapter.home.news.NewByStalyAdapter;
import com.solrorel.shq.adapter.home.news.NewTwoShqHomeAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewTowShqHomeModel;

public class NewBYStalyViewHolder extends MyBaseNewViewHolder {


    TextView tvLine;
    TextView tvLine2;
    TextView tvTitleName;
    TextView tvTitleNameSmall;
    TextView tvNameMore;
    RelativeLayout rlTitle;
    RecyclerView homeRlvHotShop;

    public NewBYStalyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean bean) {
        // A null bean, or a payload of another type, skips all binding, so a recycled holder keeps
        // its previous content.
        if (bean != null && bean.getContexts() instanceof NewTowShqHomeModel.ResultBean.ListBean) {
            final NewTowShqHomeModel.ResultBean.ListBean dataBean = (NewTowShqHomeModel.ResultBean.ListBean) bean.getContexts();
            // The value 1 shows the title bar and both divider lines. Any other value hides all
            // three with GONE, so they take up no space.
            if (dataBean.getShowModuleName() == 1) {
                rlTitle.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.VISIBLE);
            } else {
                rlTitle.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
            }
            tvTitleName.setText(dataBean.getModuleName());
            tvTitleNameSmall.setText(dataBean.getSubhead());

            // Three columns here, against two in the goods module. A new manager and adapter are
            // built on each bind, so no shops are carried over from an earlier module.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            homeRlvHotShop.setLayoutManager(manager);
            homeRlvHotShop.setNestedScrollingEnabled(true);
            NewByStalyAdapter adapter = new NewByStalyAdapter(context);
            adapter.addAll(dataBean.getListShop(), true);
            homeRlvHotShop.setAdapter(adapter);

            // The listener field is read when the touch happens, so the one most recently handed
            // over by the outer adapter is used.
            homeRlvHotShop.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (setItemListener instanceof NewTwoShqHomeAdapter.OnClickItemListener) {
                            ((NewTwoShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean, 2);
                        }
                    }
                    // Not consuming the event lets the inner grid keep scrolling and handling its
                    // own touches.
                    return false;
                }
            });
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
