/*
 * Runs keyword searches from the home page and keeps a search history in SearchDatabase. The title
 * button, the keyboard action and a tap on a history row all go through search(). It validates the
 * keyword, moves it to the top of the history, redraws the list and opens
 * SeatchGoodsOrShopsListActivity. The history list and the adapter are refilled together from the
 * same query, so row positions index into history.
 */
package com.solrorel.shq.ui.activity.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.SearchDatabean;
import com.solrorel.shq.db.SearchDatabase;
import com.solrorel.shq.utils.ToastUtils;

import java.util.List;

/**
 * Search from the home title bar: a keyword (typed, or picked from this screen's search history)
 * opens the list of nearby shops that match it. Each search is kept at the top of the history.
 */
public class SearchMainActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    private EditText edtSearchInfo;
    private SearchMainAdapter searchMainAdapter;
    private SearchDatabase searchDatabase;
    /**
     * Last result of showHistory, in the same order as the adapter rows, so a click position is an
     * index into it.
     */
    private List<SearchDatabean> history;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_main;
    }

    @Override
    protected void initView() {
        edtSearchInfo = findViewById(R.id.edt_search_info);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        findViewById(R.id.iv_title_back).setOnClickListener(clickListener);
        findViewById(R.id.tv_title_search).setOnClickListener(clickListener);
        findViewById(R.id.tv_clear_history).setOnClickListener(clickListener);

        searchDatabase = new SearchDatabase(mContext, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        searchMainAdapter = new SearchMainAdapter(mContext);
        searchMainAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(searchMainAdapter);

        edtSearchInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The software search key arrives as IME_ACTION_SEARCH, usually with no event. A
                // hardware Enter arrives as a key event, once for down and once for up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Only the null-event or key-up call searches, so one Enter press searches
                    // once; returning true also consumes the down event.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        search(edtSearchInfo.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        showHistory();
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_search:
                search(edtSearchInfo.getText().toString().trim());
                break;
            case R.id.tv_clear_history:
                searchDatabase.deleteAll();
                showHistory();
                break;
        }
    }

    @Override
    public void onItemClick(int position, long id) {
        // Positions outside the current history list are ignored.
        if (history != null && position >= 0 && position < history.size()) {
            search(history.get(position).getContext());
        }
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.makeText(mContext, "不能为空");
            return;
        }
        // Deleting the keyword before inserting it keeps one entry per keyword. For example,
        // searching "tea" when it is already stored removes the old row and adds a new one.
        searchDatabase.delete(keyword);
        SearchDatabean data = new SearchDatabean();
        data.setContext(keyword);
        searchDatabase.insert(data);
        // History is redrawn before the result screen opens, so it is current when the user comes
        // back.
        showHistory();

        Intent intent = new Intent(mContext, SeatchGoodsOrShopsListActivity.class);
        // HOME_PAGE tells the list screen which kind of search this is; the keyword goes in as
        // "key".
        intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.HOME_PAGE);
        intent.putExtra("key", keyword);
        startActivity(intent);
    }

    private void showHistory() {
        // Called at start, after each search and after clearing, so the list never shows rows the
        // table no longer holds.
        history = searchDatabase.query("");
        searchMainAdapter.clear();
        searchMainAdapter.addAll(history);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchDatabase != null) {
            searchDatabase.destroy();
        }
    }
}
