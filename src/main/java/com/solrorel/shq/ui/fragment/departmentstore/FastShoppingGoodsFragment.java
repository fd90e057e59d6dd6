/*
 * Shows a shop's goods as a category list beside one flat goods list with sticky category headers,
 * and keeps the two in step. setCustomType stores the categories and calls initViewData, which
 * flattens them into mShopGoodsList and mTitlePois and posts message 1. The handler then builds
 * the category adapter, fills the static goods adapter, and swaps in a fresh sticky-header
 * decoration and scroll listener. A category tap scrolls the goods list to that category's start,
 * scrolling moves the category highlight, and a goods tap opens the detail screen. The views must
 * already be bound when data arrives, since the handler and the empty case use them.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.departmentstore.FastShoppingPersonAdapter;
import com.solrorel.shq.adapter.fastshopping.FastShopBigramHeaderAdapter;
import com.solrorel.shq.adapter.fastshopping.FastShopGoodsCategoryAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.fastshopping.CustomTypes;
import com.solrorel.shq.bean.fastshopping.FastShopChangeTotalprice;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.fastshop.stickyheaders.OnHeaderClickListener;
import com.solrorel.shq.utils.fastshop.stickyheaders.StickyHeadersBuilder;
import com.solrorel.shq.utils.fastshop.stickyheaders.StickyHeadersItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FastShoppingGoodsFragment extends BaseFragment implements OnHeaderClickListener {
    /**
     * Bound by FastShoppingGoodsFragment_ViewBinding, which assigns these package-access fields
     * directly and sets them back to null on unbind.
     */
    TextView tvWuShop;
    RecyclerView goodsCategoryList;
    RecyclerView goodsRecycleView;
    /**
     * Sticky-header decoration now on goodsRecycleView; it is kept so each reload can remove it
     * before adding its replacement, otherwise every load would stack another set of headers.
     */
    private StickyHeadersItemDecoration top;
    /**
     * Kept for the same reason as top: the handler removes this listener before adding a new one,
     * so only one listener moves the highlight.
     */
    private RecyclerView.OnScrollListener mGoodsScrollListener;
    private FastShopGoodsCategoryAdapter mGoodsCategoryAdapter;//类别

    /**
     * Layout manager of goodsRecycleView; the category tap also uses it to scroll, and the scroll
     * listener uses it to read the first visible position.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private List<CustomTypes> customTypes = new ArrayList<>();
    /**
     * Flat goods list rebuilt by initViewData; the goods click indexes it with the goods adapter's
     * position to fetch goodsId.
     */
    private List<CustomTypes.CustomTypeOne.ShopGoods> mShopGoodsList = new ArrayList<>();
    private FastShopBigramHeaderAdapter mBigramHeaderAdapter;
    private FastShopChangeTotalprice mChangeTotalprice;
    private long seq;
    /**
     * Category id last seen by MyOnGoodsScrollListener, so that listener only changes the
     * highlight when the top item's category changes.
     */
    private int lastTitlePoi;
    /**
     * Index in mShopGoodsList of the first goods of each category, in category order. A category
     * with an empty goods set gets the index of the next goods.
     */
    private List<Integer> mTitlePois = new ArrayList<>();
    /**
     * Category index picked by the last tap while the list scrolls toward it. A non-zero value
     * makes the scroll listener hold that highlight until the list is near, and then it resets to
     * 0. Because 0 also means no pending tap, a tap on the first category goes straight to
     * ordinary tracking.
     */
    private int mPosition = 0;
    /**
     * Static, so it is shared by every instance of this class; it is created in initView and
     * notyfyHeaderAdapter and set to null in onDestroyView, hence the null checks in the lifecycle
     * methods.
     */
    public static FastShoppingPersonAdapter mPersonAdapter;//内容
    /**
     * Decimal string of seq, passed to the goods adapter and to the detail screen under the key
     * mSeq.
     */
    private String mSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fast_shop_goods;
    }

    @Override
    protected void initView(View view) {

        // Created empty; the handler later gives it data through setData.
        mPersonAdapter = new FastShoppingPersonAdapter(getActivity());//需要数据

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        goodsRecycleView.setLayoutManager(mLinearLayoutManager);//内容
    }

    @Override
    protected void initData() {
    }

    /**
     * Handles message 1 from initViewData and builds all list wiring after the data is flattened.
     * Any exception is printed and swallowed, so a failure part way leaves the lists as far as
     * they got.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    mGoodsCategoryAdapter = new FastShopGoodsCategoryAdapter(getActivity(), customTypes);
                    goodsCategoryList.setLayoutManager(new LinearLayoutManager(getContext()));
                    goodsCategoryList.setAdapter(mGoodsCategoryAdapter);
                    //设置分类的点击事件
                    mGoodsCategoryAdapter.setOnItemClickListener(new FastShopGoodsCategoryAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            LogUtils.e("FastShopGoodsFragment", "position111:" + position);
                            mPosition = position;
                            // mTitlePois has one entry per category, so the tapped position
                            // indexes it directly; while it is empty, a tap only records
                            // mPosition.
                            if (mTitlePois.size() > 0) {
                                LogUtils.e("FastShopGoodsFragment", "position222:" + position);
                                mPosition = position;
                                // Scrolls the category's first goods to the top of the list.
                                mLinearLayoutManager.scrollToPositionWithOffset(mTitlePois.get(position), 0);
                                mGoodsCategoryAdapter.setCheckPosition(position);
                            }
                        }
                    });
                    LogUtils.e("-----mShopGoodsList----", "mShopGoodsList=" + mShopGoodsList);
                    mPersonAdapter.setData(mShopGoodsList, customTypes, mChangeTotalprice, mSeq);
                    mPersonAdapter.setActivity(getActivity());
                    goodsRecycleView.setAdapter(mPersonAdapter);
                    // The header adapter is built once and reloaded with setData on later loads.
                    if (mBigramHeaderAdapter == null) {
                        mBigramHeaderAdapter = new FastShopBigramHeaderAdapter(getActivity(), mShopGoodsList, customTypes);
                    } else {

                        mBigramHeaderAdapter.setData(mShopGoodsList, customTypes);
                    }
                    if (top != null) {
                        goodsRecycleView.removeItemDecoration(top);
                    }
                    top = new StickyHeadersBuilder()
                            .setAdapter(mPersonAdapter)
                            .setRecyclerView(goodsRecycleView)
                            .setStickyHeadersAdapter(mBigramHeaderAdapter, false)
                            .build();

                    goodsRecycleView.addItemDecoration(top);
                    if (mGoodsScrollListener != null) {
                        goodsRecycleView.removeOnScrollListener(mGoodsScrollListener);
                    }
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

                            // Runs once per category. While a tap is pending, the check passes
                            // when the first visible position plus mPosition plus 3 reaches the
                            // tapped category's start. For example, tapping category 2 of [0, 5,
                            // 12] holds its highlight until the first visible position is 7 or
                            // more, then clears mPosition so the remaining passes track normally.
                            // Otherwise each category starting at or before the first visible item
                            // is checked in ascending order: first visible 6 with [0, 5, 12]
                            // checks 0 and then 1, so the last call is for category 1.
                            for (int i = 0; i < mTitlePois.size(); i++) {
                                if (mPosition != 0) {
                                    if (mLinearLayoutManager.findFirstVisibleItemPosition() + mPosition + 3 >= mTitlePois.get(mPosition)) {
                                        mGoodsCategoryAdapter.setCheckPosition(mPosition);
                                        mPosition = 0;
                                    }
                                } else {
                                    if (mLinearLayoutManager.findFirstVisibleItemPosition() >= mTitlePois.get(i)) {
                                        mGoodsCategoryAdapter.setCheckPosition(i);
                                    }
                                }
                            }

                        }
                    };
                    goodsRecycleView.addOnScrollListener(mGoodsScrollListener);

                    mPersonAdapter.setOnItemClickListener(new FastShoppingPersonAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Finishes any detail screen still referenced by that activity's
                            // static field before opening a new one.
                            if (FastShoppingGoodsDeatilsActivity.activity != null) {
                                FastShoppingGoodsDeatilsActivity.activity.finish();
                            }
                            String goodsId = mShopGoodsList.get(position).getGoodsId();
                            Intent intent = new Intent(getActivity(), FastShoppingGoodsDeatilsActivity.class);
                            // The detail screen receives the goods id, mSeq and a fastShop marker
                            // under these keys.
                            intent.putExtra("goodsId", goodsId);

                            intent.putExtra("mSeq", mSeq);
                            intent.putExtra("fastShop", "fastShop");
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Flattens customTypes into mShopGoodsList, records where each category starts, and tags each
     * goods with its category index. Categories with 3, 0 and 4 goods give 7 items, mTitlePois [0,
     * 3, 3] and ids 0,0,0,2,2,2,2.
     */
    private void initViewData() {

        mShopGoodsList.clear();
        mTitlePois.clear();
        if (customTypes != null && customTypes.size() == 0) {
            tvWuShop.setVisibility(View.VISIBLE);
        } else if (tvWuShop != null) {          // unbound on the shop page's first load
            tvWuShop.setVisibility(View.GONE);
        }
        // index is the next position in mShopGoodsList; genreId counts categories, empty ones
        // included, and is written onto each goods with setId.
        int index = 0;
        boolean first;

        int genreId = 0;
        for (CustomTypes bean : customTypes) {
            first = true;
            for (CustomTypes.CustomTypeOne.ShopGoods goods : bean.getCustomTypeOne().getGoodsSet()) {
                if (first) {
                    mTitlePois.add(index);
                    first = false;
                }

                goods.setId(genreId);
                mShopGoodsList.add(goods);
                index++;
            }
            // No goods were seen, but the current index is still recorded, so mTitlePois keeps one
            // entry per category as the category tap expects.
            if (first) {
                mTitlePois.add(index);
            }
            genreId++;
        }
        // Hands the rest to mHandler; the adapters are only rebuilt when this message is handled.
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Refreshes the goods rows on pause, resume and stop; the null check is needed because
     * onDestroyView clears the static adapter.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPersonAdapter!=null){
            mPersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPersonAdapter!=null){
            mPersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPersonAdapter!=null){
            mPersonAdapter.notifyDataSetChanged();
        }
    }

    //class内部类Decoration
    class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Leaves a 1 px gap below every item.
            outRect.set(0, 0, 0, 1);
        }

    }


    /**
     * For AbsListView lists: i is the first visible position, used as an index into
     * mShopGoodsList. When that item's category id differs from lastTitlePoi, the listener records
     * the id, then highlights and refreshes that category.
     */
    private class MyOnGoodsScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            //如果第一个可见Item的类别发生变化则更新选中的类别
            if (lastTitlePoi != mShopGoodsList.get(i).getGenreId()) {
                lastTitlePoi = mShopGoodsList.get(i).getGenreId();
                mGoodsCategoryAdapter.setCheckPosition(mShopGoodsList.get(i).getGenreId());
                mGoodsCategoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next initView or notyfyHeaderAdapter call creates a new adapter.
        mPersonAdapter = null;
    }

    /**
     * Creates the goods adapter if onDestroyView cleared it; otherwise the existing one reloads
     * through initData.
     */
    public void notyfyHeaderAdapter() {
        if (mPersonAdapter == null) {
            {
                mPersonAdapter = new FastShoppingPersonAdapter(getActivity());
            }
        } else
            mPersonAdapter.initData();
    }

    /**
     * Entry point for data. An empty list needs the views already bound, because tvWuShop is then
     * shown, and the message handler uses them. Only the string form of seq reaches the adapter and
     * the detail intent.
     */
    public void setCustomType(long seq, List<CustomTypes> customTypes, FastShopChangeTotalprice changeTotalprice) {
        this.customTypes = customTypes;
        this.mChangeTotalprice = changeTotalprice;
        this.seq = seq;
        mSeq = String.valueOf(seq);
        LogUtils.e("---标记xyz---", "customTypes=" + customTypes);
        initViewData();
    }

    @Override
    public void onHeaderClick(View headerView, long headerId) {

    }

}
