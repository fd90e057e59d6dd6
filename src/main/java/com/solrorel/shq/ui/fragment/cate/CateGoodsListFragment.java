/*
 * Shows one store's goods as two linked lists: a category list and a goods list with sticky
 * category headers. initData sends a GET request for the store's goods. On success, categories
 * without goods are dropped, the rest are flattened into goodsInfoBeen with running positions, and
 * titlePois records where each category starts. Cart quantities saved in the local database under
 * storeID and seq are then merged in by getDBData. Add and minus clicks write to that database,
 * after which getDBData recomputes totals and notifyDataView refreshes the host activity's cart
 * bar. A goodsId passed in the bundle makes the list scroll to that goods once the data has
 * loaded.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateShopsCategoryAdapter;
import com.solrorel.shq.adapter.cate.CateShopsCategoryHeaderAdapter;
import com.solrorel.shq.adapter.cate.CateShopsStickyCategoryGoodsAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.cate.CateGoodsInfoBean;
import com.solrorel.shq.bean.cate.CateShopGoodsDataBean;
import com.solrorel.shq.bean.cate.SqlGoodsBean;
import com.solrorel.shq.bean.cate.SqlGoodsCountbean;
import com.solrorel.shq.db.GoodsData;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsGoodsDetailsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.fastshop.stickyheaders.OnHeaderClickListener;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 美食商品列表
 */
public class CateGoodsListFragment extends BaseFragment
        implements OnHeaderClickListener, OnClickHomeShopListener, CateShopsGoodsDetailsActivity.ShopsGoodsDetailsCallBack, CallBack {

    RecyclerView goodsCategoryList;
    RecyclerView goodsRecycleView;
    ErrorLoadingView mErrorLoadingView;
    public static final int CATE_GOODS_LIST = 18;
    /**
     * Flat index in goodsInfoBeen of the first goods of each kept category, in the same order as
     * shopGoodsDataBeen, so titlePois.get(i) pairs with shopGoodsDataBeen.get(i); for example,
     * categories holding 3 and 2 goods give [0, 3].
     */
    private List<Integer> titlePois = new ArrayList<>();
    private CateShopsCategoryAdapter categoryAdapter;
    private CateShopsStickyCategoryGoodsAdapter goodsAdapters;
    private CateShopsCategoryHeaderAdapter headerAdapter;
    /**
     * Holds only the categories that have at least one goods, so each entry has a start index in
     * titlePois.
     */
    private List<CateShopGoodsDataBean> shopGoodsDataBeen = new ArrayList<>();
    /**
     * All goods of all kept categories in display order; the goods adapter shows this list, and
     * the pay button also passes it on.
     */
    private List<CateGoodsInfoBean> goodsInfoBeen = new ArrayList<>();
    private CateShopsDetailsActivity activity;
    /**
     * Total quantity in the cart, summed over counts rather than distinct goods; getDBData
     * rebuilds it from the database.
     */
    private int mGoodsCount = 0;
    private GoodsData mSqlgoods;
    private double allPrice = 0;
    private int mLay32;
    private String storeName = "";
    private String shopSeq = "";
    private String storeID = "";
    /**
     * User key for database rows, together with storeID; it is refreshed on resume and again
     * before a cart change if it is empty.
     */
    private String seq;
    private LinearLayoutManager managers;
    /**
     * Flat index of the goods whose id equals mGoodsId; it stays 0 when nothing matches, and 0
     * also means no scroll is done.
     */
    private int isShowGoodPosition;
    private PromptDialog promptDialog = null;
    private String mGoodsId = "";
    /**
     * Set when the target lies below the visible rows, so the scroll listener can align it once,
     * after layout has happened.
     */
    private boolean mShouldScroll = false;
    /**
     * Sticky header view for the target position; its height is used as the scroll offset so the
     * target row starts just under the pinned header.
     */
    private View headerView = null;

    @Override
    public void initBundle(Bundle bundle) {
        // Absent keys make these fields null; mGoodsId being empty or null turns off scrolling to
        // a goods.
        storeID = bundle.getString("storeid");
        storeName = bundle.getString("storeName");
        mGoodsId = bundle.getString("goodsId");
        super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_goods_list;
    }

    @Override
    protected void initView(View views) {
        mLay32 = (int) getResources().getDimension(R.dimen.lay_32);
        // The host must be CateShopsDetailsActivity, since the cart bar views and the pay button
        // are read from it; any other host fails this cast.
        activity = (CateShopsDetailsActivity) mContext;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //设置分类列表的布局管理器。
        goodsCategoryList.setLayoutManager(layoutManager);
        //设置商品列表的布局管理器
        managers = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        goodsRecycleView.setLayoutManager(managers);
        //商品分类列表的适配器
        categoryAdapter = new CateShopsCategoryAdapter(mContext);
        //商品列表的适配器
        goodsAdapters = new CateShopsStickyCategoryGoodsAdapter(mContext);
        // The goods adapter reports detail, add and minus clicks back to onClickItemListener.
        goodsAdapters.setAddMinusOnClick(this);
        //设置分类的点击监听。在监听里目前执行的是点击分类后，让商品列表的对应商品是第一个显示，不管第一同类商品是可见还是不可见的时候。
        categoryAdapter.setOnSelectPosition(this);
        //调用本地数据库
        mSqlgoods = getSqlDataHelper();
        promptDialog = new PromptDialog(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading seq on every resume picks up a login made in another screen before the next
        // database query.
        seq = LoginUtil.getSeq(mContext);
    }

    @Override
    protected void initData() {
        /**
         * 进度圈
         */
        promptDialog.showLoading("数据加载中");
        // Request id 1 is how both result callbacks tell this request apart from others.
        HttpInfo info = getHttpInfo(1, "http://food.example:5202/services/toGoWaresDtl/get/" + storeID, RequestType.GET_URL).setRequestTag(this)
                .build();
        OkHttpUtil.Builder().build().doAsync(info, this);


        // The listener keeps the category selection in step with scrolling and finishes any
        // deferred alignment to the target goods.
        goodsRecycleView.addOnScrollListener(listener);

        activity.tvShopDetailsGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataView makes the button clickable only when the cart count is non-zero;
                // the count is checked again here before the order bundle is built.
                if (activity.tvShopDetailsGoPay.isClickable() && mGoodsCount != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("totalPrice", "" + allPrice);
                    bundle.putString("goodsCount", "" + mGoodsCount);
                    bundle.putSerializable("shopsBean", activity.getListBean());
                    bundle.putString("storeId", storeID);
                    bundle.putInt("CateShopsOrderPayActivity", 8);
                    UIHelper.goOrderPay(mContext, bundle, goodsInfoBeen);
                }
            }
        });
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        promptDialog.dismiss();
        int key = info.getRequestId();
        String retDetail = info.getRetDetail();//失败回调的信息
        // Only request id 1 switches the page to the list error view; the loading dialog is closed
        // for every failure.
        if (key == 1) {
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        int key = info.getRequestId();
        String retDetail = info.getRetDetail();//成功回调的信息
        Gson gson = getMyGson();
        promptDialog.dismiss();
        if (key == 1) {
            CateShopGoodsDataBean goodsDataBean = gson.fromJson(retDetail, CateShopGoodsDataBean.class);
            // Any status other than 200 shows an error prompt and leaves the lists unchanged.
            if (200 == goodsDataBean.getStatus()) {
                try {
                    List<CateShopGoodsDataBean> shopDataBeen = goodsDataBean.getData();//该店铺的商品总数据
                    if (shopDataBeen != null && shopDataBeen.size() != 0) {
                        // All three lists are cleared before the rebuild, so a repeated success
                        // does not add duplicate goods or start indexes.
                        shopGoodsDataBeen.clear();
                        titlePois.clear();
                        goodsInfoBeen.clear();
                        for (int i = 0; i < shopDataBeen.size(); i++) {
                            // A category with a null or empty goods list is skipped, so every kept
                            // category gets a header and a start index.
                            if (shopDataBeen.get(i).getGoodsMessage() == null || shopDataBeen.get(i).getGoodsMessage().size() == 0) {
                                continue;
                            } else {
                                shopGoodsDataBeen.add(shopDataBeen.get(i));
                            }
                        }
                        //判断是否有数据
                        if (shopGoodsDataBeen != null && shopGoodsDataBeen.size() != 0) {
                            mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                            // Running flat index shared across categories; each goods stores its
                            // own value, which is the adapter position it will have.
                            int goodsPosition = 0;
                            //外层for 循环 i 对应是分类的数量

                            for (int i = 0; i < shopGoodsDataBeen.size(); i++) {
                                //对应分类的有多少条数据
                                int size = shopGoodsDataBeen.get(i).getGoodsMessage().size();
                                //分类的名字
                                String categoryName = shopGoodsDataBeen.get(i).getName();
                                //用于判断是不是第一次，下面内层for循环中第一次加载的数据和开始的标题做个结果集
                                boolean titleFirst = true;
                                for (int j = 0; j < size; j++) {
                                    CateGoodsInfoBean goodsInfoBean = shopGoodsDataBeen.get(i).getGoodsMessage().get(j);
                                    // Only the first goods of a category records its start; for a
                                    // first category of 3 goods, positions 0 to 2 are assigned and
                                    // 0 is added to titlePois, then the next category starts at 3.
                                    if (titleFirst) {
                                        //设置开始的标题
                                        titlePois.add(goodsPosition);
                                        //设置标题开始
                                        titleFirst = false;
                                    }
                                    goodsInfoBean.setCategoryName(categoryName);
                                    goodsInfoBean.setStore_id(storeID);
                                    // Stores the kept-category index i, which is the same for
                                    // every goods in one category.
                                    goodsInfoBean.setId(i);
                                    goodsInfoBean.setGoodsPosition(goodsPosition);
                                    goodsInfoBean.setSelect(false);
                                    goodsInfoBeen.add(goodsInfoBean);
                                    goodsPosition++;
                                }
                            }

                            //商品分类的数据
                            categoryAdapter.addAll(shopGoodsDataBeen);
                            //给分类列表绑定适配器
                            goodsCategoryList.setAdapter(categoryAdapter);
                            // Saved cart quantities, and the target goods position, are merged
                            // into the goods before the adapter receives them.
                            if (goodsInfoBeen != null && goodsInfoBeen.size() != 0) {
                                getDBData();
                            }
                            goodsAdapters.setGoodsData(goodsInfoBeen);
                            //给商品列表绑定适配器。
                            goodsRecycleView.setAdapter(goodsAdapters);
                            //每一种分类下的商品统一布局，同一布局，所以本地引入一个分类的头布局。
                            StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(goodsAdapters);
                            //只有在商品里设置了这个修饰Decoration，才能产生粘性悬浮的效果
                            goodsRecycleView.addItemDecoration(headersDecoration);
                            // isShowGoodPosition is only set inside getDBData, so this check
                            // depends on that call having run just above.
                            if (!TextUtils.isEmpty(mGoodsId)) {
                                if (isShowGoodPosition != 0) {
                                    headerView = headersDecoration.getHeaderView(goodsRecycleView, isShowGoodPosition);
                                    smoothMoveToPosition(goodsRecycleView, isShowGoodPosition);
                                }
                            }
                        } else {
                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }
                    } else {
                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                promptDialog.showError("请求出错...", true);
            }
        }
    }

    /**
     * 定位到该商品
     *
     * @param rv       recycleview
     * @param position 该商品的位置
     */
    private void smoothMoveToPosition(RecyclerView rv, int position) {
        // 第一个可见位置
        int firstItem = managers.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = managers.findLastVisibleItemPosition();
        // 然后区分情况
        rv.stopScroll();
        // The header height becomes the offset, so the target row is placed below the sticky
        // header instead of under it.
        int hearderH = headerView.getHeight();
        // There are three cases: at or above the first visible row, jump there directly; on
        // screen, jump with the header offset; below the screen, jump and let the scroll listener
        // finish the alignment.
        if (position <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            rv.scrollToPosition(position);
        } else if (position <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int top = position - firstItem;
            if (top >= 0 && top < rv.getChildCount()) {
                // y is only logged; the scroll itself uses the header height as its offset.
                int y = rv.getChildAt(top).getTop();
                LogUtils.e("newState======smoothMoveToPosition========", "====================" + y);
                managers.scrollToPositionWithOffset(position, hearderH);
            }
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            managers.scrollToPositionWithOffset(position, hearderH);
            // 这里这个变量是用在RecyclerView滚动监听里面的
            mShouldScroll = true;
        }
    }

    @Override
    public int getDBData() {
        // Totals are reset so the values are always rebuilt from the database and never added to
        // the previous result.
        mGoodsCount = 0;
        allPrice = 0;
        try {
            List<SqlGoodsBean> sqlGoodsBeanList = getData();
            if (sqlGoodsBeanList != null && sqlGoodsBeanList.size() != 0) {
                for (int i = 0; i < goodsInfoBeen.size(); i++) {
                    for (int j = 0; j < sqlGoodsBeanList.size(); j++) {
                        String goodsId = goodsInfoBeen.get(i).getGoods_id();
                        String databaseID = sqlGoodsBeanList.get(j).getGoodsId();
                        // Called for every pair of goods and database row, which marks the target
                        // goods whatever the database holds.
                        getCommonGoods(i, goodsId);
                        if (goodsId.equals(databaseID)) {
                            int count = sqlGoodsBeanList.get(j).getCount();
                            //有折后价时优先使用折后价
                            double singlePrice;
                            // A non-zero net price wins over the list price; for example, a net
                            // price of 8.5, a price of 10 and a count of 2 pass 8.5 and 2 to
                            // getMulRule.
                            if (goodsInfoBeen.get(i).getNet_price() != 0) {
                                singlePrice = goodsInfoBeen.get(i).getNet_price();
                            } else {
                                singlePrice = goodsInfoBeen.get(i).getPrice();
                            }
                            allPrice = allPrice + UIHelper.getMulRule(goodsInfoBeen.get(i), singlePrice, count);
                            goodsInfoBeen.get(i).setCount(count);
                            goodsInfoBeen.get(i).setSelect(true);
                            // Quantities are summed, so rows with counts 2 and 3 give 5.
                            mGoodsCount = mGoodsCount + count;
                        }
                    }
                }
            } else {
                // With no saved rows, every goods is reset to count 0 and unselected, and the
                // target goods is still marked.
                for (int j = 0; j < goodsInfoBeen.size(); j++) {
                    CateGoodsInfoBean goods = goodsInfoBeen.get(j);
                    getCommonGoods(j, goods.getGoods_id());
                    goods.setCount(0);
                    goods.setSelect(false);
                }
            }
            // The cart bar and the list are refreshed in both branches, including when the cart is
            // empty.
            notifyDataView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The total quantity is returned; if an exception occurs, whatever was summed before it is
        // returned.
        return mGoodsCount;
    }

    @Override
    public List<SqlGoodsBean> getData() {
        // Rows are limited to this store and this user's seq.
        List<SqlGoodsBean> sqlGoodsBeanList = mSqlgoods.queryGoods(storeID, seq);
        return sqlGoodsBeanList;
    }

    /**
     * 点击事件监听
     *
     * @param viewtype 条目类型，以便区分加减和分类ID，便于做出不同的操作
     * @param position
     */
    @Override
    public void onClickItemListener(int viewtype, int position) {
        // Viewtype 3 opens the detail screen; this fragment is registered as its static callback
        // first, then the activity starts it with request code 0.
        if (viewtype == 3) {
            CateShopsGoodsDetailsActivity.setShopsGoodsContent(this);
            CateGoodsInfoBean item = goodsAdapters.getItem(position);
            Intent intent = new Intent(mContext, CateShopsGoodsDetailsActivity.class);
            intent.putExtra("CateShopsGoodsDetailsActivity", 18);
            intent.putExtra("good", item);
            intent.putExtra("position", position);
            intent.putExtra("shopsBean", activity.getListBean());
            intent.putExtra("StoreID", storeID);
            intent.putExtra("goodsId", item.getGoods_id());
            activity.startActivityForResult(intent, 0);
        } else if (viewtype == 18) {
            //选择分类的回调，折叠分类menu
            categoryAdapter.setCheckPosition(shopGoodsDataBeen.get(position).getMenuId());
            //让商品列表滚动到对应位置即这个分类的第一个商品。
            goodsRecycleView.scrollToPosition(titlePois.get(position));
        } else {
            // All other viewtypes are passed on as the add or minus operation code, together with
            // the adapter position.
            getAddMinGoods(viewtype, position);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 增加或减少购物车中的商品数量
     *
     * @param widget 操作类型
     * @param pos    position
     * @return 返回SqlGoodsCountbean对象
     */
    @Override
    public SqlGoodsCountbean getAddMinGoods(int widget, int pos) {
        // A logged-out user is sent to login and null is returned, so callers must handle a null
        // result.
        if (!LoginUtil.getIsLogin()) {
            UIHelper.goLoginActivity(mContext);
            return null;
        }
        if (TextUtils.isEmpty(seq)) {
            seq = LoginUtil.getSeq(mContext);
        }
        // Cart changes are refused with a toast, and null is returned, when the store's status is
        // not a business state.
        if (!UIHelper.isBusuness(activity.store_statu)) {
            ToastUtils.makeText(mContext, getString(R.string.cate_shoping_time));
            return null;
        }
        SqlGoodsCountbean sqlGoodsCountbean = null;
        try {
            CateGoodsInfoBean goodsInfoBean = goodsAdapters.getItem(pos);
            SqlGoodsBean sqlGoodsBean = new SqlGoodsBean();
            sqlGoodsBean.setGoodsId(goodsInfoBean.getGoods_id());
            sqlGoodsBean.setShopSeq(storeID);
            sqlGoodsBean.setUserSeq(seq);
            // Operation 1 adds to the saved row and 2 subtracts from it or deletes it; in both, a
            // zero line count from the database means nothing changed and a toast is shown.
            if (widget == 1) {
                sqlGoodsBean.setState(true);
                sqlGoodsBean.setCount(goodsInfoBean.getCount());
                sqlGoodsCountbean = mSqlgoods.insertOrUpDateGoods(sqlGoodsBean);
                if (sqlGoodsCountbean.getLine() != 0) {
                    // The quantity shown comes from the database result, not from adding one to
                    // the old value.
                    count = sqlGoodsCountbean.getCount();
                    mGoodsCount++;
                    goodsInfoBean.setSelect(true);
                    goodsInfoBean.setCount(count);
                } else {
                    ToastUtils.makeText(mContext, "操作失败......");
                }
            } else if (widget == 2) {
                sqlGoodsBean.setState(false);
                sqlGoodsBean.setCount(goodsInfoBean.getCount());
                sqlGoodsCountbean = mSqlgoods.upDateOrDeleteGoods(sqlGoodsBean);
                if (sqlGoodsCountbean.getLine() != 0) {
                    count = sqlGoodsCountbean.getCount();
                    mGoodsCount--;
                    goodsInfoBean.setCount(count);
                    // When the count drops to 0 the goods is unselected, so it no longer shows as
                    // in the cart.
                    if (goodsAdapters.getItem(pos).getCount() == 0) {
                        goodsInfoBean.setSelect(false);
                    } else {
                        count = sqlGoodsCountbean.getCount();
                    }
                } else {
                    ToastUtils.makeText(mContext, "操作失败......");
                }
            }
            // getDBData re-reads the whole cart, so the count and price copied into the result
            // reflect the stored rows and not only the changes made just above.
            getDBData();
            sqlGoodsCountbean.setmGoodsCount(mGoodsCount);
            sqlGoodsCountbean.setAllPrice(allPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sqlGoodsCountbean;
    }

    /**
     * 每次加购后更新商品列表记录
     */
    private void notifyDataView() {
        // Two cart-bar states: a non-empty cart shows the price, a quantity badge and an enabled
        // pay button; an empty one shows the empty-cart text and a grey, unclickable button.
        if (mGoodsCount != 0) {
            Spannable spannable = UIHelper.setPriceText(allPrice);
            // Only the characters of the spannable reach the view, because the text is set through
            // toString.
            activity.tvAllPtice.setText(spannable.toString());
            activity.tvShoppingCartNumber.setText("" + mGoodsCount);
            activity.tvShoppingCartNumber.setVisibility(View.VISIBLE);
            activity.ivShoppingCart.setSelected(true);
            activity.tvShopDetailsGoPay.setClickable(true);
            activity.tvShopDetailsGoPay.setBackgroundResource(R.color.main_color);
        } else {
            activity.tvAllPtice.setText(mContext.getResources().getString(R.string.cate_shop_goods_cart_null));
            activity.ivShoppingCart.setSelected(false);
            activity.tvShoppingCartNumber.setVisibility(View.GONE);
            activity.tvShopDetailsGoPay.setClickable(false);
            activity.tvShopDetailsGoPay.setBackgroundResource(R.color.color_666666);
        }
        // The whole list is redrawn because counts may have changed on many rows.
        goodsAdapters.notifyDataSetChanged();
    }

    @Override
    public void onHeaderClick(View headerView, long headerId) {

    }

    @Override
    public void onDestroyView() {
        try {
            if (mSqlgoods != null) {
                // The database helper is released together with the view.
                mSqlgoods.destroy();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public List<CateGoodsInfoBean> getGoodsData() {
        return goodsInfoBeen;
    }

    public List<SqlGoodsBean> getSqlGoodsData() {
        return getData();
    }

    @Override
    public GoodsData getSqlDataHelper() {
        // A new helper is returned only while the field is null; otherwise the same instance is
        // reused.
        if (mSqlgoods == null) {
            return new GoodsData(mContext);
        }
        return mSqlgoods;
    }

    /**
     * Holds the quantity from the most recent database result in getAddMinGoods.
     */
    int count = 0;//当前添加了多少个数量

    /**
     * 标记需要定位显示的商品
     *
     * @param i
     * @param goodId
     */
    private void getCommonGoods(int i, String goodId) {
        // i is a flat index into goodsInfoBeen; when several goods match, the last one checked
        // wins.
        if (!TextUtils.isEmpty(mGoodsId)) {
            if (goodId.equals(mGoodsId)) {
                isShowGoodPosition = i;
                goodsInfoBeen.get(i).setShowGood(true);
            }
        }
    }

    RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // This alignment runs once; n is the target's index among the visible children, for
            // example target 12 with first visible 9 gives n = 3, and the list jumps so the target
            // sits one header height from the top.
            if (mShouldScroll) {
                mShouldScroll = false;
                int n = isShowGoodPosition - managers.findFirstVisibleItemPosition();
                if (0 <= n && n < goodsRecycleView.getChildCount()) {
                    int top = goodsRecycleView.getChildAt(n).getTop();
                    int measuredHeight = headerView.getHeight();
                    LogUtils.e("newState======onScrolled===", "getHeight==" + measuredHeight + "=dy=" + dy);
                    //此处单位像素，不能传入dy这个容易出现跳位置的情况
                    managers.scrollToPositionWithOffset(isShowGoodPosition, measuredHeight);
                }
            }
            // Later categories overwrite earlier ones, so the last category whose start is at or
            // above the first visible row is selected; with starts [0, 3, 7] and first visible 5,
            // category 1 is checked.
            for (int i = 0; i < titlePois.size(); i++) {
                if (managers.findFirstVisibleItemPosition() >= titlePois.get(i)) {
                    categoryAdapter.setCheckPosition(shopGoodsDataBeen.get(i).getMenuId());
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When idle, the list scrolls by the target child's top edge to bring it to the top;
            // whichever callback clears the flag first is the only one that aligns.
            if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                mShouldScroll = false;
                int n = isShowGoodPosition - managers.findFirstVisibleItemPosition();
                LogUtils.e("newState======onScrollStateChanged========", "====================" + n);
                if (0 <= n && n < goodsRecycleView.getChildCount()) {
                    int top = goodsRecycleView.getChildAt(n).getTop();
                    goodsRecycleView.scrollBy(0, top);
                }
            }
        }
    };
}
