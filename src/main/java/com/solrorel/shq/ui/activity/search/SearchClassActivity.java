/*
 * Shows the user's past search terms in a list and starts a search for a typed or tapped term. For
 * the order type (CATE_ORDER), and for any type when the user is not logged in, history comes from
 * a local SearchDatabase. For a logged-in user with the FAST_SHOP type, history comes from a
 * server request whose reply mHandler parses. Both sources reach the list by sending a what=0
 * message to handler, which replaces the adapter's contents. The footer's clear-all action deletes
 * the history the same way: request code 1 on the server or deleteAll in the local store, then the
 * list is emptied or reloaded.
 */
package com.solrorel.shq.ui.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.SearchDatabean;
import com.solrorel.shq.bean.departmentstore.HistorySearchBean;
import com.solrorel.shq.bean.departmentstore.HistorySearchRoot;
import com.solrorel.shq.bean.departmentstore.SaveAndDeleteHistorySearchRoot;
import com.solrorel.shq.db.SearchDatabase;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.cate.CateOrderSeachActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SearchClassActivity extends BaseActivity implements TextWatcher, OnClickHomeShopListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Set in initBundle and cleared in onDestroy only while it still points at this instance, so a
     * newer instance stays referenced when an older one is destroyed.
     */
    public static Activity activity;
    private SearchClassAdapter classAdapter;

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;

    @BindView(R.id.iv_title_search_dimgray)
    ImageView ivTitleSearchDimgray;
    @BindView(R.id.edt_search_info)
    EditText edtSearchInfo;
    @BindView(R.id.iv_delete_text)
    ImageView ivDeleteText;

    @BindView(R.id.tv_title_search)
    TextView tvTitleSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initView with a different constructor argument for the order type than for the
     * other types, and released in onDestroy.
     */
    private SearchDatabase searchDatabase;
    /**
     * Holds the list most recently shown; in the server case this is the same object as
     * searchDatabeanList.
     */
    public List<SearchDatabean> databeen;
    private int mType;
    /**
     * Accumulates server history across responses; callers clear it before refetching so a reply
     * replaces the entries instead of appending to them.
     */
    private List<SearchDatabean> searchDatabeanList = new ArrayList<>();

    /**
     * Created with no explicit looper, so it is bound to the thread that builds the activity; the
     * runnable posted in getSearchInfo therefore also runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 carries a full replacement list: the adapter is cleared first, so rows
            // never accumulate across reloads.
            if (msg.what == 0) {
                classAdapter.clear();
                databeen = (List<SearchDatabean>) msg.obj;
                classAdapter.addAll(databeen);
            }
        }
    };

    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // The result goes straight to the handler as message 0, so every local reload redraws
            // the whole list.
            List<SearchDatabean> dataList = searchDatabase.query("");
            if (handler != null) {
                handler.obtainMessage(0, dataList).sendToTarget();
            }
        }
    };

    @Override
    public boolean initBundle(Bundle bundle) {
        activity = this;
        // initView and initData both branch on mType, so they depend on this being read first.
        mType = bundle.getInt(SeatchGoodsOrShopsListActivity.TYPE);
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {

        edtSearchInfo.addTextChangedListener(this);

        // The order type changes the hint and the database argument; every other type shares the
        // same local store.
        if (mType == SeatchGoodsOrShopsListActivity.CATE_ORDER) {
            edtSearchInfo.setHint("请输入订单号/商家名称/商品名称");
            searchDatabase = new SearchDatabase(mContext, 3);
        } else {
            searchDatabase = new SearchDatabase(mContext, 2);
        }

        // RecyclerView设置
        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(llm);

        // Footer clicks go to onClickItemListener and row clicks to onItemClick, both implemented
        // below.
        classAdapter = new SearchClassAdapter(mContext);
        recyclerview.setAdapter(classAdapter);

        // 设置底部和条目点击事件
        classAdapter.setOnClickFooterView(this);
        classAdapter.setOnItemClickListener(this);

        /**
         * 软键盘搜索
         */
        edtSearchInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches either the keyboard's send action or the Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter delivers both a down and an up event; searching only on the
                    // up event, or when no event comes with the action, makes one press search
                    // once, while returning true consumes both events.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        getSearch();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_class;
    }

    @Override
    protected void initData() {
        // 如果已登录且类型为20，从服务器加载历史搜索记录，否则，从数据库加载搜索记录
        if (LoginUtil.getIsLogin() && SeatchGoodsOrShopsListActivity.FAST_SHOP == mType) {
            getHistorySearch();
        } else {
            getSearchInfo();
        }
    }

    private void getSearchInfo() {
        handler.post(searchRunnable);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means whitespace-only text counts as empty and also hides the clear icon.
        if (TextUtils.isEmpty(s.toString().trim())) {
            ivDeleteText.setVisibility(View.GONE);
        } else {
            ivDeleteText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before super handles the back key, which finishes the activity.
            setResult(Activity.RESULT_OK);

        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.iv_title_back, R.id.iv_delete_text, R.id.tv_title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.iv_delete_text:
                edtSearchInfo.setText("");
                break;
            case R.id.tv_title_search:
                // In the logged-in FAST_SHOP case nothing is written to the local database; the
                // history list is cleared and refetched from the server before the result screen
                // opens.
                if (LoginUtil.getIsLogin() && mType == SeatchGoodsOrShopsListActivity.FAST_SHOP) {
                    String strSearch = edtSearchInfo.getText().toString().trim();
                    if (TextUtils.isEmpty(strSearch)) {
                        ToastUtils.makeText(mContext, "不能为空");
                    } else {
                        // getHistorySearch's reply adds to this list, so clearing it first stops
                        // the refetched entries being appended to the old ones.
                        searchDatabeanList.clear();
                        getHistorySearch();
                        goGoodsOrShopsList(strSearch);
                    }
                } else {
                    getSearch();
                }
                break;
        }
    }

    private void getSearch() {
        String strSearch = edtSearchInfo.getText().toString().trim();
        if (TextUtils.isEmpty(strSearch)) {
            ToastUtils.makeText(mContext, "不能为空");
        } else {
            // Deleting before inserting keeps a single stored entry per term, so searching "tea"
            // twice leaves one "tea" row.
            searchDatabase.delete(strSearch);
            SearchDatabean data = new SearchDatabean();
            data.setContext(strSearch);
            searchDatabase.insert(data);
            // Reloads the list so the new term appears after returning from the results screen.
            getSearchInfo();
            goGoodsOrShopsList(strSearch);
        }
    }

    private void goGoodsOrShopsList(String strSearch) {
        // The order screen receives only the term under "key"; the goods and shops list also
        // receives mType under TYPE.
        if (mType == SeatchGoodsOrShopsListActivity.CATE_ORDER) {
            Intent intent = new Intent(mContext, CateOrderSeachActivity.class);
            intent.putExtra("key", strSearch);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, SeatchGoodsOrShopsListActivity.class);
            intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, mType);
            intent.putExtra("key", strSearch);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(int position, long id) {
        // A tapped history entry is searched again without being re-saved to the database.
        goGoodsOrShopsList(classAdapter.getItem(position).getContext());


    }

    @Override
    public void onClickItemListener(int flag, int position) {

        // Both the flag and the position from the footer are ignored; the same rule as initData
        // decides which history store gets cleared.
        if (LoginUtil.getIsLogin() && mType == SeatchGoodsOrShopsListActivity.FAST_SHOP) {
            // 清除登录后历史搜索记录
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", LoginUtil.getMobile(mContext));
            // Request code 1 sends the reply to the delete branch of mHandler, which empties the
            // list on success.
            OkhttpHelper.getInstance().postString(1, "http://shop-api.example:92/localQuickPurchase/historySearchMongo/deleteHistorySearch", new Gson().toJson(params), mHandler);
        } else {
            searchDatabase.deleteAll();
            getSearchInfo();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
        // Null if initView never ran, so it is checked before being released.
        if (searchDatabase != null) {
            searchDatabase.destroy();
        }
    }


    /**
     * 获取登录后历史搜索记录
     */
    public void getHistorySearch() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", LoginUtil.getMobile(mContext));
        // Request code 0 sends the reply to the branch of mHandler that fills searchDatabeanList.
        OkhttpHelper.getInstance().postString(0, "http://shop-api.example:92/localQuickPurchase/historySearchMongo/getHistorySearch", new Gson().toJson(params), mHandler);
    }

    /**
     * The request code given to postString arrives as statefalg and selects how the reply is
     * parsed.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int statefalg, String data) throws Exception {
            Gson gson = new Gson();
            try {
                if (statefalg == 0) {
                    HistorySearchRoot historySearchRoot = gson.fromJson(data, HistorySearchRoot.class);
                    // Only a reply with code 200 and non-null data changes anything; otherwise the
                    // list on screen stays as it was.
                    if (historySearchRoot != null && historySearchRoot.code == 200) {
                        HistorySearchBean historySearchBean = historySearchRoot.data;
                        if (null != historySearchBean) {
                            List<String> search = historySearchBean.searchName;
                            if (null != search) {
                                for (int i = 0; i < search.size(); i++) {
                                    // Empty names are skipped, so a reply holding "", "a" and "b"
                                    // yields two rows.
                                    if (!search.get(i).isEmpty()) {
                                        SearchDatabean searchDatabean = new SearchDatabean();
                                        searchDatabean.setContext(search.get(i));
                                        searchDatabeanList.add(searchDatabean);
                                    }
                                }
                                // Reverses the server's order for display, so names a, b and c are
                                // listed as c, b, a.
                                Collections.reverse(searchDatabeanList);
                                handler.obtainMessage(0, searchDatabeanList).sendToTarget();
                            }
                        }
                    }
                } else if (statefalg == 1) {
                    SaveAndDeleteHistorySearchRoot saveAndDeleteHistorySearchRoot = gson.fromJson(data, SaveAndDeleteHistorySearchRoot.class);
                    if (saveAndDeleteHistorySearchRoot != null && saveAndDeleteHistorySearchRoot.code == 200) {
                        // On a successful delete the shared list is emptied and sent as message 0,
                        // which clears the adapter.
                        searchDatabeanList.clear();
                        handler.obtainMessage(0, searchDatabeanList).sendToTarget();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Server-reported failures, progress and network failures are all ignored, so the list
        // keeps its previous contents.
        @Override
        public void onExecuteFail(int type, String message) throws Exception {

        }

        @Override
        public void onDownloading(int type) throws Exception {

        }

        @Override
        public void onOkhttpFail(int type, String message) throws Exception {

        }
    });
}
