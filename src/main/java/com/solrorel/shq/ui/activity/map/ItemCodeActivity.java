/*
 * Fetches a list of entries for the item code passed in the intent and shows them in a wrapping
 * flexbox grid; tapping one returns its CN text as the "typeName" result. initView builds the
 * dialog, layout manager and adapter, and initData then starts the GET request. The
 * ResponseHandler's callback hides the overlay view and the loading dialog, then shows an error
 * state or fills the adapter. The error view's retry click simply runs initData again.
 */
package com.solrorel.shq.ui.activity.map;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.map.ItemCodeAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.map.ItemCodeRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class ItemCodeActivity extends BaseActivity {

    ErrorLoadingView loadingView;
    RecyclerView recyclerView;
    View my_view;

    private ItemCodeAdapter itemCodeAdapter;
    private int item_code;
    /**
     * Holds the list from the most recent successful response; the item click indexes into it by
     * position.
     */
    private List<ItemCodeRoot.DataBean> itemCodeList;
    private PromptDialog promptDialog;

    /**
     * Both failure paths do the same thing: hide the overlay, close the loading dialog and show
     * the data-error state.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int progress, String errorMsg) {
            try {
                my_view.setVisibility(View.GONE);
                promptDialog.dismiss();
                loadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int progress, String errorMsg) {
            try {
                my_view.setVisibility(View.GONE);
                promptDialog.dismiss();
                loadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int progress, String msg) {
            try {
                my_view.setVisibility(View.GONE);
                promptDialog.dismiss();
                // The error layout is hidden first, and is shown again below only if the list
                // turns out to be empty.
                loadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                ItemCodeRoot root = new Gson().fromJson(msg, ItemCodeRoot.class);
                // If the JSON does not parse or has no data list, the exception lands in the catch
                // below and shows the data-error state instead.
                itemCodeList = root.getData();

                if (itemCodeList.size() == 0) {
                    loadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                } else {
                    itemCodeAdapter.addAll(itemCodeList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_item_code;
    }

    @Override
    protected void initView() {
        try {
            promptDialog = new PromptDialog(this);
            Intent intent = getIntent();
            // With no "item_code" extra, the request is sent with item code 0.
            item_code = intent.getIntExtra("item_code", 0);
            itemCodeList = new ArrayList<>();
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            recyclerView.setLayoutManager(flexboxLayoutManager);
            itemCodeAdapter = new ItemCodeAdapter(mContext);
            recyclerView.setAdapter(itemCodeAdapter);
            loadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
                @Override
                public void OnClickListener() {
                    initData();
                }
            });
            itemCodeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    String typeName = itemCodeList.get(position).getCN();
                    Intent intent = new Intent();
                    intent.putExtra("typeName", typeName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        try {
            // The overlay view and loading dialog stay visible until one of the handler's
            // callbacks hides them.
            my_view.setVisibility(View.VISIBLE);
            loadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
            promptDialog.showLoading("加载中...");
            // The item code is appended as the only query parameter of the request URL.
            String url = "http://menu-service.example:90/rest/menu/smaMenu.json?ITEM_CODE=" + item_code;
            OkhttpHelper.getInstance().doGetRequest(0, url, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
