/*
 * Shows the signed-in user's collected products as a paged list, and lets them remove products
 * from the collection one by one or in bulk. initData loads page 1 through getCollectData. Every
 * server reply reaches the shared mHandlrer, which uses the request id to tell list pages (111)
 * from delete replies (112). The list state (pageNumber, pages and isClean) is shared by the
 * refresh, load-more and response code. Deleting works as a chain: each successful delete reply
 * removes one checked item and sends the request for the next checked one, until none remain.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerCollectAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.resume.JIhuoBean;
import com.solrorel.shq.bean.perimeter.CollectDataRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

public class PerMyCollectActivity extends BaseActivity implements View.OnClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.per_collect_list)
    RecyclerView perCollectList;
    @BindView(R.id.error_loading_view)
    ErrorLoadingView errorLoadingView;
    @BindView(R.id.recyclerrefreshlayout)
    RecyclerRefreshLayout mRecyclerrefreshlayout;
    private PromptDialog promptDialog;
    private AlertDialog.Builder dialog;
    /**
     * One-based page index sent with each list request. onRefreshing resets it to 1, and
     * onLoadMore increments it while it is below pages.
     */
    private int pageNumber = 1;
    private PerCollectAdapter adapter;
    /**
     * Product id of the item whose delete request is in flight. The delete button scan and
     * deleteNextSelected set it, and removeSelectedItem matches against it when the reply arrives.
     */
    private String product_id = "";
    /**
     * Holds only the most recent page parsed from the server and is replaced on each successful
     * reply; the accumulated rows live in the adapter.
     */
    private List<CollectDataRoot.CollectList> list = new ArrayList<>();
    private TextView per_coll_cancel;
    public RelativeLayout rl_collect;
    private ImageView per_collect_imageview;
    private RelativeLayout mPer_my_collect;
    /**
     * Total page count reported by the last successful list reply; onLoadMore stops requesting
     * once pageNumber reaches it.
     */
    private int pages;
    /**
     * Only the select-all click changes this value; refreshing or deleting leaves it as it was.
     */
    private int flag = 1;//1：点击后全选，0：点击后取消全选
    /**
     * Starts true so the first reply clears the adapter. It is set false after one clear, and only
     * onRefreshing sets it true again, so load-more pages are appended.
     */
    private boolean isClean = true;//是否清空
    /**
     * One handler serves both request kinds; the id passed to doGetRequest comes back here and
     * picks the branch.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int id, String msg) throws Exception {
            try {
                if (mDialog != null) {

                    mDialog.dismiss();
                }
                // Only list requests (or id 0) show the error view; a failed delete (112) just
                // closes the loading dialog and leaves the selection as it was.
                if (id == 0 || id == 111) {

                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    mRecyclerrefreshlayout.setRefreshing(false);
                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    mRecyclerrefreshlayout.setRefreshing(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int id, String msg) throws Exception {
            // Failures while running the request are treated the same as network failures.
            onOkhttpFail(id, msg);
        }

        @Override
        public void onExecuteSSuccess(int id, String body) throws Exception {
            // Closes the loading dialog opened in initView, whichever request answered.
            if (mDialog != null) {

                mDialog.dismiss();
            }
            Gson gson = new Gson();
            switch (id) {//对返回的结果进行解析
                case 111://获取商家收藏列表
                    errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                    if (mRecyclerrefreshlayout != null) {

                        mRecyclerrefreshlayout.onComplete();
                    }
                    // Clearing happens before parsing, so a refresh replaces the rows instead of
                    // appending to them.
                    if (isClean) {//首次加载或刷新时清空旧数据

                        adapter.clear();
                        isClean = false;
                    }
                    CollectDataRoot collectRoot = gson.fromJson(body, CollectDataRoot.class);
                    if (collectRoot != null) {
                        if (collectRoot.getStatus() == 200) {
                            pages = collectRoot.getData().getPages();
                            list = collectRoot.getData().getList();
                            // An empty page hides the list and shows zanwushuju_tv instead.
                            if (list.size() > 0) {
                                errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                                adapter.addAll(list);
                                zanwushuju_tv.setVisibility(View.GONE);
                                perCollectList.setVisibility(View.VISIBLE);
                                shujujiazaishibai_tv.setVisibility(View.GONE);
                                // The page size is 10, matching pageSize=10 in getCollectData, so
                                // a short page is the last one; for example, 7 rows mark the
                                // footer STATE_NO_MORE.
                                if (list.size()<10){
                                    adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                                }

                            } else {
                                perCollectList.setVisibility(View.GONE);
                                zanwushuju_tv.setVisibility(View.VISIBLE);
                                shujujiazaishibai_tv.setVisibility(View.GONE);

                            }
                        } else if (collectRoot.getStatus() == 400) {//请求到末尾了
                            if (pages / (10) > 1) {
                                adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);

                            } else {
                                adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                            }
                        } else {
                            adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                        }

                    }
                    break;
                case 112:
                    JIhuoBean jIhuoBean = gson.fromJson(body, JIhuoBean.class);
                    // Success is detected only by an exact match on the reply's message text, not
                    // by a status code.
                    boolean deleted = "取消成功".equals(jIhuoBean.getMsg());
                    if (deleted) {
                        // Removal must happen before deleteNextSelected below; otherwise that scan
                        // would find the same checked item and request it again.
                        removeSelectedItem();
                    }
                    adapter.notifyDataSetChanged();
                    // This continues the chain: with three checked items, three requests go out in
                    // turn, and the success toast appears only after the third reply, when no
                    // checked item is left.
                    if (deleted) {
                        if (!deleteNextSelected()) {
                            Toast.makeText(PerMyCollectActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A failed reply stops the chain, and the remaining checked items stay
                        // checked.
                        Toast.makeText(PerMyCollectActivity.this, "删除失败", Toast.LENGTH_SHORT).show();

                    }
                    break;

            }

        }

        @Override
        public void onDownloading(int progress) throws Exception {

            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    });
    private PromptDialog mDialog;
    private TextView zanwushuju_tv;
    private TextView shujujiazaishibai_tv;

    @Override
    protected void initView() {
        try {

            ivBack.setImageResource(R.drawable.per_back_left);
            ivBack.setBackground(null);
            tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
            rlTitle.setBackgroundColor(Color.WHITE);
            tvTitle.setText("收藏");
            // The loading dialog opens straight away and is closed by the first reply or failure
            // from mHandlrer.
            mDialog = new PromptDialog(this);
            mDialog.showLoading("加载中...");
            StatusBarUtils.setWindowStatusBarColor(this, R.color.job_unified_color_for_job_hunting);
            promptDialog = new PromptDialog(this);
            dialog = new AlertDialog.Builder(this);
            zanwushuju_tv = (TextView) findViewById(R.id.zanwushuju_tv);
            shujujiazaishibai_tv = (TextView) findViewById(R.id.shujujiazaishibai_tv);
            per_collect_imageview = (ImageView) findViewById(R.id.per_collect_imageview);
            mPer_my_collect = (RelativeLayout) findViewById(R.id.per_my_collect);

            tvRightText.setText("编辑");
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setTextColor(getResources().getColor(R.color.per_title_color));

            tvRightText.setOnClickListener(this);
            ivBack.setOnClickListener(this);
            rl_collect = (RelativeLayout) findViewById(R.id.rl_collect);
            rl_collect.setOnClickListener(this);
            per_coll_cancel = (TextView) findViewById(R.id.per_coll_cancel);
            per_coll_cancel.setOnClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            perCollectList.setLayoutManager(layoutManager);
            adapter = new PerCollectAdapter(PerMyCollectActivity.this);
            perCollectList.setAdapter(adapter);
            mRecyclerrefreshlayout.setSuperRefreshLayoutListener(this);
            mRecyclerrefreshlayout.setColorSchemeResources(R.color.red,
                    R.color.orange,
                    R.color.green,
                    R.color.blue);
            // Opens the merchant page for the tapped row. The row is read at position - 1, so the
            // listener's position is taken as one more than the item's index. Any out-of-range or
            // other exception is caught and printed.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    try {
                        Intent intent = new Intent(PerMyCollectActivity.this, PerMerchantActivity.class);
                        intent.putExtra("FMseq", adapter.getItems().get(position - 1).getFMseq() + "");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        // The error view's retry runs the same path as pull-to-refresh: page 1, with the old rows
        // cleared.
        errorLoadingView.setErrorLoadingCallBack(this::onRefreshing);
        // pageNumber is still 1 here, so the first load fetches page 1.
        getCollectData(pageNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_my_collect;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                // The button's own label stores the edit state: "编辑" enters edit mode (shows the
                // select bar and the row checkboxes), and any other label leaves it.
                if ("编辑".equals(tvRightText.getText().toString())) {
                    tvRightText.setText("取消");
                    rl_collect.setVisibility(View.VISIBLE);
                    adapter.setVisibility(true);
                    adapter.notifyDataSetChanged();

                } else {
                    tvRightText.setText("编辑");
                    rl_collect.setVisibility(View.GONE);
                    adapter.setVisibility(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.rl_collect:

                // Select-all applies the current mode to every loaded row. For example, with flag
                // at 1 every row's flag becomes 1, the checktr icon is shown and flag flips to 0,
                // so the next click clears them all.
                if (adapter.getItems().size() > 0) {
                    List<CollectDataRoot.CollectList> list2 = adapter.getItems();
                    switch (flag) {
                        case 0:
                            per_collect_imageview.setImageResource(R.drawable.checkf);
                            for (CollectDataRoot.CollectList bean : list2) {
                                bean.setFlag(0);
                                adapter.notifyDataSetChanged();
                            }
                            this.flag = 1;
                            break;
                        case 1:
                            per_collect_imageview.setImageResource(R.drawable.checktr);
                            for (CollectDataRoot.CollectList bean : list2) {
                                bean.setFlag(1);
                                adapter.notifyDataSetChanged();
                            }
                            this.flag = 0;
                            break;
                    }
                }

                break;
            case R.id.per_coll_cancel://删除
                // The scan keeps the last checked row's product id and index; isdelete only
                // records that at least one row is checked, and if none is, a toast asks the user
                // to choose.
                if (adapter.getItems().size() > 0) {
                    List<CollectDataRoot.CollectList> list1 = adapter.getItems();
                    int position = 0;
                    boolean isdelete = false;
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).getFlag() != 0) {
                            product_id = "" + list1.get(i).getProduct_id();
                            position = i;
                            isdelete = true;
                        }
                    }
                    if (isdelete) {
                        alearDialogDelete(position);
                    } else {
                        Toast.makeText(PerMyCollectActivity.this, "请选择要取消的商品", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Confirming starts the delete chain with deleteNextSelected, which picks the first checked
     * row and resets product_id to that row's id. Each call sets new button handlers on the shared
     * builder and shows a newly created dialog.
     */
    private void alearDialogDelete(final int position) {
        dialog.setTitle("提示").setMessage("您确定要取消收藏的商品么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteNextSelected();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    //删除选中的收藏商品
    private void bacthDeletePositionData() {
        // Deletes one product, chosen by product_id, for the signed-in user's seq; request id 112
        // sends the reply to the delete branch of mHandlrer.
        String url = "http://api.service.example:90/rest/goods/deleteCollection?seq=" + LoginUtil.getSeq(PerMyCollectActivity.this) + "&productId=" + product_id;
        OkhttpHelper.getInstance().doGetRequest(112, url, mHandlrer);
    }

    /**
     * Sends a delete request for the first checked row only and returns true; it returns false,
     * sending nothing, once no row is checked, and that false value is what ends the chain.
     */
    private boolean deleteNextSelected() {
        for (CollectDataRoot.CollectList bean : adapter.getItems()) {
            if (bean.getFlag() != 0) {
                product_id = "" + bean.getProduct_id();
                bacthDeletePositionData();
                return true;
            }
        }
        return false;
    }

    /**
     * Removes at most one row: the first one that is both checked and has the product id that was
     * just deleted. The caller then calls notifyDataSetChanged.
     */
    private void removeSelectedItem() {
        List<CollectDataRoot.CollectList> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getFlag() != 0 && product_id.equals("" + items.get(i).getProduct_id())) {
                items.remove(i);
                return;
            }
        }
    }

    private void getCollectData(int pageNumber) {
        // Fetches one page of 10 collected products; request id 111 sends the reply to the list
        // branch of mHandlrer.
        String url = "http://api.service.example:90/rest/goods/findCollectionHttp?seq=" + LoginUtil.getSeq(PerMyCollectActivity.this) + "&pageSize=10&pageNumber=" + pageNumber;
        OkhttpHelper.getInstance().doGetRequest(111, url, mHandlrer);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefreshing() {
        // Resetting to page 1 and setting isClean makes the next list reply replace all rows.
        this.pageNumber = 1;
        isClean = true;//清空之前的数据
        getCollectData(pageNumber);
    }

    @Override
    public void onLoadMore() {
        // Requests stop at the last page: with pages 3 and pageNumber 3, nothing is sent. The
        // index is increased before the reply arrives.
        if (pageNumber < pages) {
            this.pageNumber++;
            getCollectData(pageNumber);
        }
    }
}
