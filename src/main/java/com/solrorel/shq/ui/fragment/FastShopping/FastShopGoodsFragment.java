/*
 * Shows a two-pane shop screen: a category list on the left and, on the right, one flat goods list
 * with sticky category headers. setCustomType stores the categories, price object and sequence
 * number, then initViewData flattens the goods into mShopGoodsList and the per-category start
 * indices into mTitlePois before posting message 1 to mHandler. That message rebuilds the category
 * adapter, feeds the shared goods adapter, and swaps in a fresh sticky-header decoration and
 * scroll listener. A category click scrolls the goods list to that category, scrolling moves the
 * category highlight, and a goods click opens the detail activity. The click and scroll code use
 * the layout manager that initView creates and attaches, so initView has to run first.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopBigramHeaderAdapter;
import com.solrorel.shq.adapter.fastshopping.FastShopGoodsCategoryAdapter;
import com.solrorel.shq.adapter.fastshopping.FastShopPersonAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.fastshopping.CustomTypes;
import com.solrorel.shq.bean.fastshopping.FastShopChangeTotalprice;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopDeatilsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.fastshop.stickyheaders.OnHeaderClickListener;
import com.solrorel.shq.utils.fastshop.stickyheaders.StickyHeadersBuilder;
import com.solrorel.shq.utils.fastshop.stickyheaders.StickyHeadersItemDecoration;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 快超商品列表
 */
public class FastShopGoodsFragment extends BaseFragment implements OnHeaderClickListener {


    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by unbinder in onDestroyView; this
     * pane lists one row per category.
     */
    @BindView(R.id.goods_category_list)
    RecyclerView goodsCategoryList;
    /**
     * Lists the goods of all categories in one flat list, in category order, under sticky headers.
     */
    @BindView(R.id.goods_recycleView)
    RecyclerView goodsRecycleView;
    /**
     * Made visible with a data-list error when an update brings an empty category list.
     */
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    /**
     * Categories from the last setCustomType call, kept by reference rather than copied.
     */
    private List<CustomTypes> customTypes = new ArrayList<>();
    private FastShopGoodsCategoryAdapter mGoodsCategoryAdapter;
    /**
     * Static, so every instance of this fragment shares it; initView and notyfyHeaderAdapter can
     * both create it, and the handler hands it the flat goods list.
     */
    public static FastShopPersonAdapter mPersonAdapter;
    /**
     * Kept so the next update can remove the old decoration before adding its own.
     */
    private StickyHeadersItemDecoration top;
    /**
     * Kept for the same reason as top, so listeners do not pile up across updates.
     */
    private RecyclerView.OnScrollListener mGoodsScrollListener;
    private FastShopBigramHeaderAdapter mBigramHeaderAdapter;
    /**
     * Adapter positions index into this list, so the goods click handler reads the goods id by
     * position.
     */
    private List<CustomTypes.CustomTypeOne.ShopGoods> mShopGoodsList = new ArrayList<>();
    /**
     * Flat index of the first goods of each category, filled by initViewData. An empty category
     * gets the index of the next goods.
     */
    private List<Integer> mTitlePois = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private long seq;
    /**
     * Category index picked by a click, held until scrolling reaches it; 0 means nothing is
     * pending, and a click on category 0 also leaves it at 0.
     */
    private int mPosition = 0;
    /**
     * String form of seq, handed to the goods adapter and to the detail activity.
     */
    private String mSeq;
    private FastShopChangeTotalprice mChangeTotalprice;
    /**
     * Created without a Looper argument, so it runs messages on the thread that constructs the
     * fragment; initViewData posts the view work here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Any exception while rebuilding the views is printed and the rest of the
                    // update is dropped.
                    try {
                        if (customTypes != null && customTypes.size() == 0) {
                            errorloadingview.setVisibility(View.VISIBLE);
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            // A new category adapter is built on every update, so an earlier
                            // highlight is lost.
                            mGoodsCategoryAdapter = new FastShopGoodsCategoryAdapter(getActivity(), customTypes);
                            goodsCategoryList.setLayoutManager(new LinearLayoutManager(getContext()));
                            goodsCategoryList.setAdapter(mGoodsCategoryAdapter);

                            mGoodsCategoryAdapter.setOnItemClickListener(new FastShopGoodsCategoryAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, final int position) {
                                    LogUtils.e("FastShopGoodsFragment", "position111:" + position);
                                    mPosition = position;
                                    // With no start indices, the click only records mPosition;
                                    // position indexes mTitlePois, which has one entry per
                                    // category.
                                    if (mTitlePois.size() > 0) {
                                        LogUtils.e("FastShopGoodsFragment", "position222:" + position);
                                        mPosition = position;
                                        // Scrolls the category's first goods to the top of the list.
                                        mLinearLayoutManager.scrollToPositionWithOffset(mTitlePois.get(position), 0);
                                        // Highlights at once; mPosition stays set so onScrolled
                                        // can confirm the category and then reset it.
                                        mGoodsCategoryAdapter.setCheckPosition(position);
                                    }
                                }
                            });
                            LogUtils.e("-----mShopGoodsList----", "mShopGoodsList=" + mShopGoodsList);
                            // The goods adapter gets the same flat list and categories that
                            // mTitlePois was built from, so the indices match its positions.
                            mPersonAdapter.setData(mShopGoodsList, customTypes, mChangeTotalprice, mSeq);

                            mPersonAdapter.setActivity(getActivity());
                            goodsRecycleView.setAdapter(mPersonAdapter);


                            // The header adapter is created once and then only given new data.
                            if (mBigramHeaderAdapter == null) {
                                mBigramHeaderAdapter = new FastShopBigramHeaderAdapter(getActivity(), mShopGoodsList, customTypes);
                            } else {
                                mBigramHeaderAdapter.setData(mShopGoodsList, customTypes);
                            }

                            // Removing the old decoration first keeps each update to a single
                            // header layer.
                            if (top != null) {
                                goodsRecycleView.removeItemDecoration(top);
                            }
                            // Use this instead of DividerItemDecoration
                            top = new StickyHeadersBuilder()
                                    .setAdapter(mPersonAdapter)
                                    .setRecyclerView(goodsRecycleView)
                                    .setStickyHeadersAdapter(mBigramHeaderAdapter, false)
                                    .build();


                            // Each handled message replaces the decoration and scroll listener
                            // of the previous one.
                            goodsRecycleView.addItemDecoration(top);


                            if (mGoodsScrollListener != null) {
                                goodsRecycleView.removeOnScrollListener(mGoodsScrollListener);
                            }
                            // Runs after each scroll step to move the category highlight to match
                            // the goods list.
                            mGoodsScrollListener = new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                                    if (layoutManager instanceof LinearLayoutManager) {
                                        ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                                    }

                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    final int dayu = 0;
                                    int i = 0;
                                    // Walks every category start index, one pass per scroll event.
                                    for (i = 0; i < mTitlePois.size(); i++) {
                                        if (mPosition != 0) {

                                            // 点击分类后，滚动到该分类时选中它并复位
                                            if ((mLinearLayoutManager.findFirstVisibleItemPosition() + mPosition + 3) >= mTitlePois.get(mPosition)) {
                                                mGoodsCategoryAdapter.setCheckPosition(mPosition);
                                                // Back to 0, so later scrolls use the first-visible
                                                // rule below.
                                                mPosition = dayu;
                                            }
                                        } else {

                                            // Every category whose start is at or above the first
                                            // visible item gets selected in turn, so the last one
                                            // wins; with [0, 10, 25] and first visible 12,
                                            // category 1 ends up selected.
                                            if ((mLinearLayoutManager.findFirstVisibleItemPosition()) >= mTitlePois.get(i)) {

                                                mGoodsCategoryAdapter.setCheckPosition(i);
                                            }
                                        }
                                    }


                                }
                            };
                            goodsRecycleView.addOnScrollListener(mGoodsScrollListener);
                            mPersonAdapter.setOnItemClickListener(new FastShopPersonAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The clicked position maps straight into mShopGoodsList
                                    // because the adapter shows that list in the same order.
                                    String goodsId = mShopGoodsList.get(position).getGoodsId();
                                    Intent intent = new Intent(getActivity(), FastShopShopDeatilsActivity.class);
                                    // The detail activity gets a source tag, the goods id and the
                                    // sequence number as string extras.
                                    intent.putExtra("isFrom", "BH");
                                    intent.putExtra("goodsId", goodsId);
                                    intent.putExtra("mSeq", mSeq);
                                    startActivity(intent);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

    };
    /**
     * Genre id last selected by MyOnGoodsScrollListener, so the highlight changes only when the
     * genre changes.
     */
    private int lastTitlePoi;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fast_shop_goods;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView(View view) {
        // Replaces the shared goods adapter and builds the vertical layout manager that category
        // clicks and scroll checks read.
        mPersonAdapter = new FastShopPersonAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        goodsRecycleView.setLayoutManager(mLinearLayoutManager);

    }

    /**
     * Flattens categories into mShopGoodsList. Example: goods counts 3, 0, 2 give mTitlePois [0,
     * 3, 3] and goods ids 0, 0, 0, 2, 2. Empty categories take the next goods' index as their
     * title entry and still advance the id.
     */
    private void initViewData() {
        // Clearing both lists keeps a repeated setCustomType from adding to the previous data.
        mShopGoodsList.clear();
        mTitlePois.clear();
        int position = 0;
        int piao2 = 0;
        for (CustomTypes customType : customTypes) {
            // 记录每个分类第一个商品在列表中的位置
            boolean flag = true;
            // The order of each goods set fixes the order of the flat list.
            for (CustomTypes.CustomTypeOne.ShopGoods mGoods : customType.getCustomTypeOne().getGoodsSet()) {
                if (flag) {
                    mTitlePois.add(position);
                    flag = false;
                }
                mGoods.setId(piao2);
                mShopGoodsList.add(mGoods);
                position++;
            }
            if (flag) {
                mTitlePois.add(position);
            }
            piao2++;
        }
        // The views are rebuilt in the handler instead of here, after the current call returns.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Redraws the goods rows when paused; the null check covers a fragment whose adapter was
        // never created.
        if (mPersonAdapter != null) {
            mPersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same redraw when the fragment comes back to the foreground.
        if (mPersonAdapter != null) {
            mPersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPersonAdapter != null) {
            mPersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound views; a message handled after this throws inside the handler's
        // try and is only printed.
        unbinder.unbind();
    }

    /**
     * Creates the shared goods adapter if none exists, otherwise asks it to reinitialise its data;
     * neither the recycler views nor the lists here change.
     */
    public void notyfyHeaderAdapter() {
        if (mPersonAdapter == null) {
            mPersonAdapter = new FastShopPersonAdapter(getActivity());
        } else {
            mPersonAdapter.initData();
        }
    }

    /**
     * Main entry point for new data: it stores the inputs, rebuilds the flat lists and queues the
     * view update.
     */
    public void setCustomType(long seq, List<CustomTypes> customTypes, FastShopChangeTotalprice mChangeTotalprice) {
        this.customTypes = customTypes;
        this.mChangeTotalprice = mChangeTotalprice;
        this.seq = seq;
        mSeq = String.valueOf(seq);
        LogUtils.e("---标记xyz---", "customTypes=" + customTypes);
        initViewData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the root view, then ButterKnife fills the bound fields and
        // returns the Unbinder that onDestroyView uses.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Gives every item a 1-pixel gap below it and no offset on the other sides.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 设置list item的偏移量
            outRect.set(0, 0, 0, 1);
        }
    }

    /**
     * Clicks on sticky headers do nothing.
     */
    @Override
    public void onHeaderClick(View view, long headerId) {

    }

    /**
     * Follows an AbsListView scroll: when the first visible goods has a genre id different from
     * lastTitlePoi, that id is used as the category index to highlight and the category list is
     * refreshed.
     */
    private class MyOnGoodsScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: scrolling from goods of genre 0 onto goods of genre 2 stores 2 and checks
            // category 2; further scrolling inside genre 2 changes nothing.
            if (lastTitlePoi != mShopGoodsList.get(firstVisibleItem).getGenreId()) {

                lastTitlePoi = mShopGoodsList.get(firstVisibleItem).getGenreId();

                mGoodsCategoryAdapter.setCheckPosition(mShopGoodsList.get(firstVisibleItem).getGenreId());
                mGoodsCategoryAdapter.notifyDataSetChanged();

            }
        }
    }
}
