/*
 * Adapter whose default item is a two-tab header ("find good store" / "guess you like") over a
 * nested RecyclerView. The selected tab is read from and written to the static
 * HomePageActivity.DataType. On bind, setUI styles the tabs and fills one shared
 * HomePageDiscountAdapter with the item's nearby-shop or guess-you-like list. A tab click sets
 * DataType and reports it through HomePageHeaderListener, and isChoice lets only one click through
 * per bind.
 */
package com.solrorel.shq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.HomePageTypeBean;
import com.solrorel.shq.ui.HomePageActivity;

public class HomePageAdapter extends BaseRecyclerAdapter<HomePageTypeBean> {
    /**
     * Set true on every bind and false after one accepted tab click. For example: bind, then
     * tapping tab 1 sets DataType = 1 and calls back; tapping tab 2 afterwards does nothing until
     * the next bind.
     */
    private boolean isChoice = false;//记录是否已经点击过

    /**
     * Set through setItemOnClickListener; the tab clicks call it and setUI passes it on to the
     * nested adapter.
     */
    public HomePageHeaderListener mHomePageHeaderListener;
    /**
     * One nested adapter shared by every bound holder and by both tabs, created once with NEITHER
     * mode.
     */
    private HomePageDiscountAdapter homePageDiscountAdapter;

    public HomePageAdapter(Context context) {
        super(context, BOTH_HEADER_FOOTER);
        homePageDiscountAdapter = new HomePageDiscountAdapter(mContext, NEITHER);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_page_discount, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomePageTypeBean item, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        //刷新界面
        setUI(myViewHolder, item);
        // Re-arms the tab clicks each time this item is bound.
        isChoice = true;

        myViewHolder.tvFindGoodStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is expected to refresh the data and cause a rebind, which re-arms
                // isChoice.
                if (isChoice) {
                    HomePageActivity.DataType = 1;
                    //回调接口
                    if (mHomePageHeaderListener != null) {
                        mHomePageHeaderListener.onClickItemListener(HomePageActivity.DataType);
                    }
                    isChoice = false;
                }
            }
        });

        myViewHolder.tvGuessYouLikeTt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isChoice) {
                    HomePageActivity.DataType = 2;
                    //回调接口
                    if (mHomePageHeaderListener != null) {
                        mHomePageHeaderListener.onClickItemListener(HomePageActivity.DataType);
                    }
                    isChoice = false;
                }
            }
        });

    }

    /**
     * Clears the nested adapter only when item.isRefreshing() is true; otherwise addAll appends to
     * what it already holds.
     */
    private void setUI(MyViewHolder myViewHolder, HomePageTypeBean item) { //1找好店 2猜你喜欢
        //判断是否可刷新
        if (item.isRefreshing()) {
            homePageDiscountAdapter.clear();
        }
        // A DataType other than 1 or 2 leaves the tab styles and the nested list untouched.
        switch (HomePageActivity.DataType) {
            case 1:
                //找好店
                myViewHolder.tvFindGoodStore.setTextColor(Color.parseColor("#333333"));
                myViewHolder.ivFindGoodStoreLine.setVisibility(View.VISIBLE);
                myViewHolder.tvGuessYouLikeTt.setTextColor(Color.parseColor("#999999"));
                myViewHolder.ivGuessYouLikeTtLine.setVisibility(View.INVISIBLE);

                //布局
                LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                // A new LayoutManager is created on each bind, since a RecyclerView owns its
                // manager.
                myViewHolder.rvShop.setLayoutManager(manager);
                myViewHolder.rvShop.setAdapter(homePageDiscountAdapter);
                homePageDiscountAdapter.setListener(mHomePageHeaderListener);
                homePageDiscountAdapter.addAll(item.getNearbyShopBean());

                break;

            case 2:
                //猜你喜欢
                myViewHolder.tvFindGoodStore.setTextColor(Color.parseColor("#999999"));
                myViewHolder.ivFindGoodStoreLine.setVisibility(View.INVISIBLE);
                myViewHolder.tvGuessYouLikeTt.setTextColor(Color.parseColor("#333333"));
                myViewHolder.ivGuessYouLikeTtLine.setVisibility(View.VISIBLE);

                //布局
                GridLayoutManager mManager = new GridLayoutManager(mContext, 2);
                myViewHolder.rvShop.setLayoutManager(mManager);
                myViewHolder.rvShop.setAdapter(homePageDiscountAdapter);
                homePageDiscountAdapter.setListener(mHomePageHeaderListener);
                homePageDiscountAdapter.addAll(item.getGuessYouLikeBeen());
                break;
        }

    }

    /**
     * Should be set before the header is bound, because setUI forwards the current value to the
     * nested adapter.
     */
    public void setItemOnClickListener(HomePageHeaderListener mHomePageHeaderListener) {
        this.mHomePageHeaderListener = mHomePageHeaderListener;
    }

    public class MyViewHolder extends RecyclerViewHolder {
        @BindView(R.id.tv_FindGoodStore)
        TextView tvFindGoodStore;
        @BindView(R.id.iv_FindGoodStore_line)
        ImageView ivFindGoodStoreLine;
        @BindView(R.id.tv_GuessYouLikeTt)
        TextView tvGuessYouLikeTt;
        @BindView(R.id.iv_GuessYouLikeTt_line)
        ImageView ivGuessYouLikeTtLine;
        @BindView(R.id.rv_shop)
        RecyclerView rvShop;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 外部监听回调接口
     */

    public interface HomePageHeaderListener {
        /**
         * The tab clicks pass the new DataType (1 or 2) here, not a list position.
         */
        void onClickItemListener(int position); //切换列表类型

        void onItemListener(int posi, int dataType); //item点击监听
    }
}
