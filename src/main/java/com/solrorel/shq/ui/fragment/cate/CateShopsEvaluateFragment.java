/*
 * Shows a store's reviews as a header that summarizes star counts, followed by a paged review
 * list. initData fires two independent requests: a summary with request id 5 and the first content
 * page with id 1. Both replies reach onExecuteSSuccess, which branches on the request id. Content
 * requests use id 1 to restart from page 1 and id 2 to append the next page when the list is
 * scrolled to the bottom. A sequence counter drops replies from superseded content requests. The
 * header draws from the latest summary, and its radio buttons set the eva filter and reload from
 * page 1.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateShopsEvaluateAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateEvaluateContentBean;
import com.solrorel.shq.bean.cate.CateEvaluateSizeBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.widget.StarRatingBar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import butterknife.BindView;

/**
 * description：美食详情评价
 */

public class CateShopsEvaluateFragment extends BaseFragment implements BaseRecyclerAdapter.OnLoadingHeaderCallBack, CallBack {
    public static final int CATE_SHOPS_EVALUATE = 19;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private CateShopsEvaluateAdapter evaluateAdapter;
    private NumberFormat numberFormat;
    private CateShopsDetailsActivity context;
    /**
     * Store id from the "storeid" argument; it becomes part of both the summary URL and the
     * content URL.
     */
    private String storeID = "";
    private CateEvaluateSizeBean data;
    /**
     * Percentages shown beside the five star bars; they keep their last computed text, starting at
     * "0", until a summary with a nonzero total arrives.
     */
    private String percent1 = "0";
    private String percent2 = "0";
    private String percent3 = "0";
    private String percent4 = "0";
    private String percent5 = "0";
    /**
     * Next page to request; reset to 1 for request id 1 and advanced only after a non-empty page
     * arrives.
     */
    private int pageIndex = 1;//当前页
    private int eva = 0;//默认全部，1差评，3中评，5好评
    private int pageSize = 20;//每页内容
    /**
     * Set when a content request starts and cleared only when the newest request answers, so
     * onLoadMore ignores scroll events while a page is loading.
     */
    private boolean isLoading = false;//评论内容请求中
    /**
     * Each content request captures its own number; a reply is handled only if no newer request
     * has started since, so a filter change drops pages still in flight for the old filter.
     */
    private int contentRequestSeq = 0;//最近一次评论内容请求序号

    @Override
    public void initBundle(Bundle bundle) {
        storeID = bundle.getString("storeid");
        super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_shop_evaluate;
    }


    @Override
    protected void initView(View view) {
        // The host must be CateShopsDetailsActivity; this cast fails otherwise, and its
        // slidinglayout is later used to show the review count.
        context = (CateShopsDetailsActivity) mContext;
        numberFormat = NumberFormat.getNumberInstance();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        evaluateAdapter = new CateShopsEvaluateAdapter(mContext);
        evaluateAdapter.setOnLoadingHeaderCallBack(this);
        recyclerview.setAdapter(evaluateAdapter);
        recyclerview.addOnScrollListener(listener);
    }

    RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // Loads more only when the last item is visible and the list moves down (dy > 0), so
            // upward scrolls at the end do nothing; the cast holds because initView sets a
            // LinearLayoutManager.
            if (lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1 && dy > 0) {
                //加载下一页
                onLoadMore();
            }

        }
    };

    @Override
    protected void initData() {
        String url = "http://cy.example:5201/services/toGoCommentAll/CommentAll/" + storeID;
        HttpInfo info = HttpInfo.Builder().setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(5)
                .setRequestTag(this)
                .build();
        // The summary reply comes straight to this fragment's onExecuteSSuccess with request id 5
        // and skips the sequence check used for content requests.
        OkHttpUtil.Builder().build().doAsync(info, this);
        // The two requests run at the same time and either may answer first; until the summary
        // arrives, data stays null and the header shows no counts.
        getEvaluateContent(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_head, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            RecyclerViewHolder customViewHolder = (RecyclerViewHolder) holder;
            TextView serviceD = customViewHolder.getTextView(R.id.tv_serviceD);
            RadioGroup radioGroup = (RadioGroup) customViewHolder.get(R.id.radiogroup);
            RadioButton radioButton0 = (RadioButton) radioGroup.getChildAt(0);
            RadioButton rb5 = (RadioButton) customViewHolder.get(R.id.rb_evaluate_all);
            RadioButton rb4 = (RadioButton) customViewHolder.get(R.id.rb_evaluate_good);
            RadioButton rb3 = (RadioButton) customViewHolder.get(R.id.rb_evaluate_well);
            RadioButton rb2 = (RadioButton) customViewHolder.get(R.id.rb_evaluate_error);
            if (data != null) {
                // Good groups 4 and 5 stars, medium groups 2 and 3 stars, and bad is 1 star only;
                // for example, xing4 = 2 and xing5 = 6 gives "(8)" on the good button.
                rb5.setText("全部(" + data.getQp() + ")");
                rb4.setText("好评(" + (data.getXing4() + data.getXing5()) + ")");
                rb3.setText("中评(" + (data.getXing2() + data.getXing3()) + ")");
                rb2.setText("差评(" + data.getXing1() + ")");

                // A zero total means no reviews, and skipping the branch also avoids dividing by
                // zero below.
                if (data.getQp() == 0) {
                    serviceD.setText("还没有评分哦" );
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("#.0");//数字格式
                    // Star-weighted mean: xing5 = 3, xing4 = 1, xing1 = 1 and qp = 5 give (15 + 4
                    // + 1) / 5 = 4.0, formatted as "4.0分".
                    float temp = ((float) (data.getXing5() * 5 + data.getXing4() * 4 + data.getXing3() * 3 + data.getXing2() * 2 + data.getXing1() * 1)) / data.getQp();
                    serviceD.setText(decimalFormat.format(temp) + "分");
                    //百分比
                    percent1 = numberFormat.format(((float) data.getXing1() / data.getQp()) * 100);
                    percent2 = numberFormat.format(((float) data.getXing2() / data.getQp()) * 100);
                    percent3 = numberFormat.format(((float) data.getXing3() / data.getQp()) * 100);
                    percent4 = numberFormat.format(((float) data.getXing4() / data.getQp()) * 100);
                    percent5 = numberFormat.format(((float) data.getXing5() / data.getQp()) * 100);
                }
            }
            StarRatingBar starbarFive = (StarRatingBar) customViewHolder.get(R.id.starratingbar_five);
            StarRatingBar starbarFour = (StarRatingBar) customViewHolder.get(R.id.starratingbar_four);
            StarRatingBar starbarThree = (StarRatingBar) customViewHolder.get(R.id.starratingbar_three);
            StarRatingBar starbarTwo = (StarRatingBar) customViewHolder.get(R.id.starratingbar_two);
            StarRatingBar starbarOne = (StarRatingBar) customViewHolder.get(R.id.starratingbar_one);

            starbarFive.setIsOnTouchEvent(true);
            starbarFour.setIsOnTouchEvent(true);
            starbarThree.setIsOnTouchEvent(true);
            starbarTwo.setIsOnTouchEvent(true);
            starbarOne.setIsOnTouchEvent(true);

            starbarFive.setStarMark(5.0f);
            starbarFour.setStarMark(4.0f);
            starbarThree.setStarMark(3.0f);
            starbarTwo.setStarMark(2.0f);
            starbarOne.setStarMark(1.0f);
            customViewHolder.setTextView(R.id.tv_rb1, percent1 + "%");
            customViewHolder.setTextView(R.id.tv_rb2, percent2 + "%");
            customViewHolder.setTextView(R.id.tv_rb3, percent3 + "%");
            customViewHolder.setTextView(R.id.tv_rb4, percent4 + "%");
            customViewHolder.setTextView(R.id.tv_rb5, percent5 + "%");
            // A new listener is set on every header bind; any button change sets eva to the filter
            // code and reloads from page 1 through request id 1.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_evaluate_all:
                            eva = 0;
                            break;
                        case R.id.rb_evaluate_error:
                            eva = 1;
                            break;
                        case R.id.rb_evaluate_well:
                            eva = 3;
                            break;
                        case R.id.rb_evaluate_good:
                            eva = 5;
                            break;
                    }
                    getEvaluateContent(1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLoadMore() {
        // Stops repeated onScrolled calls at the bottom from starting several next-page requests
        // at once.
        if (isLoading) {
            return;
        }
        getEvaluateContent(2);
    }


    /**
     * 评论内容
     *
     * @param reauestID
     */

    private void getEvaluateContent(int reauestID) {
        if (reauestID == 1) {
            // Id 1 starts a fresh list, so a filter change always requests page 1; id 2 keeps the
            // current pageIndex.
            pageIndex = 1;
        }
        isLoading = true;
        final int seq = ++contentRequestSeq;
        // The filter code and page number go into the path, so the server applies the filter and
        // paging.
        String url = "http://cy.example:5204/services/comment/commentInfo_APP/" + storeID + "/" + eva + "/" + pageIndex;
        HttpInfo info = HttpInfo.Builder().setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(reauestID)
                .setRequestTag(this)
                .build();
        OkHttpUtil.Builder().build().doAsync(info, new CallBack() {
            @Override
            public void onExecuteSSuccess(HttpInfo result) {
                if (seq == contentRequestSeq) {
                    isLoading = false;
                    CateShopsEvaluateFragment.this.onExecuteSSuccess(result);
                }
            }

            @Override
            public void onExecuteFail(HttpInfo result) {
                if (seq == contentRequestSeq) {
                    isLoading = false;
                    CateShopsEvaluateFragment.this.onExecuteFail(result);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onExecuteSSuccess(final HttpInfo info) {
        String retDetail = info.getRetDetail();
        int requstId = info.getRequestId();
        Gson gson = info.myGson();
        switch (requstId) {
            case 1:
            case 2:
                // Handles both first-page (1) and next-page (2) replies; they differ only in
                // whether the old items are cleared.
                CateEvaluateContentBean contentBean = gson.fromJson(retDetail, CateEvaluateContentBean.class);
                int status = contentBean.getStatus();
                if (200 == status && contentBean.getData() != null && contentBean.getData().size() != 0) {
                    List<CateEvaluateContentBean> dateList = contentBean.getData();
                    // Advanced only on a non-empty page, so a failed or empty page is requested
                    // again on the next load.
                    pageIndex++;
                    int state;
                    if (requstId == 1) {
                        evaluateAdapter.clear();
                    }
                    evaluateAdapter.addAll(dateList);
                    evaluateAdapter.updateItem(1);
                    // Compares the page size with pageSize (20): 21 items gives state 8, and 20 or
                    // fewer gives state 1.
                    state = dateList.size() > pageSize ? 8 : 1;
                    evaluateAdapter.setState(state, true);
                } else {
                    // An empty or failed first page still clears the old items, so results from a
                    // previous filter do not stay visible.
                    if (requstId == 1) {
                        evaluateAdapter.clear();
                        evaluateAdapter.updateItem(1);
                    }
                    evaluateAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                }
                break;
            case 5:
                CateEvaluateSizeBean evaluateSizeBean = gson.fromJson(retDetail, CateEvaluateSizeBean.class);
                if (200 == evaluateSizeBean.getStatus() && evaluateSizeBean.getData() != null) {
                    //获取评论总数
                    data = evaluateSizeBean.getData();
                    int qp = data.getQp();
                    context.slidinglayout.getTabAt(1).setText("评论(" + qp + ")");
                    evaluateAdapter.updateItem(0);
                }

                break;
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {

    }
}
