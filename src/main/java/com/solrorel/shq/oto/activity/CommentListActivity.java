/*
 * Shows a paged list of one merchant's user comments, with tabs that filter by review type and
 * display per-type counts. The merchant id arrives as an intent extra. Every load goes through the
 * presenter with the current merchant id, filter level and page number, and the presenter answers
 * through showResult or showError. Pull-to-refresh restarts at page 1, load-more advances the
 * page, and a filter tab resets to page 1 with a new level. The page counter and filter level are
 * shared by these paths, and showError winds the page back so a failed page can be requested
 * again.
 */
package com.solrorel.shq.oto.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.oto.adapter.ShopDetailsCommentAdapter;
import com.solrorel.shq.oto.bean.shopdetails.ShopDetailsCommentBean;
import com.solrorel.shq.oto.presenter.CommentListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

public class CommentListActivity extends BaseActivity {

    int merchantId;
    /**
     * Opens the list for one merchant; the id travels under the extra key that initBundleData
     * reads back.
     */
    public static void startCommentListActivity(Context context,int merchantId){
        Intent intent=new Intent(context,CommentListActivity.class);
        intent.putExtra("merchantId",merchantId);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list_layout;
    }

    @Override
    protected void initBundleData() {
        // Defaults to 0 when the extra is absent, and that 0 is then sent to the presenter as the
        // merchant id.
        merchantId = getIntent().getIntExtra("merchantId",0);
    }
    CommentListPresenter presenter=null;
    @Override
    protected void init() {
        // Created before the first getDate, which calls through this presenter.
        presenter=new CommentListPresenter(this,this);
        // The first request goes out with reviewLevel 0 and page 1, the field defaults.
        getDate();
        rlShareList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdapter=new ShopDetailsCommentAdapter(this);
        rlShareList.setAdapter(commentAdapter);
        homeSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the first page of the current filter, so the next result
                // replaces the adapter's list.
                paggNum = 1;
                getDate();
            }
        });
        homeSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, for example page 2 after the first load; the
                // result is appended because paggNum is no longer 1.
                paggNum++;
                getDate();
            }
        });
    }
    /**
     * Reads all three request parameters from fields at call time, so whatever refresh, load-more
     * or a filter tab set just before is what gets sent.
     */
    private void getDate() {
        presenter.userCommentList(merchantId,reviewLevel,paggNum);
    }

    ShopDetailsCommentAdapter commentAdapter=null;
    @Override
    public void showResult(Object result, String apiName){
        // Both spinners are stopped on every response, including responses for other API names and
        // non-200 codes.
        finload();
        switch (apiName){
            case  "userCommentList":
                ShopDetailsCommentBean  bean= (ShopDetailsCommentBean) result;
                // Any other code leaves the tabs, list and score untouched, and paggNum keeps the
                // value it was advanced to.
                if(bean.getCode()==200){
                    if(bean.getData()!=null){
                        if(bean.getData().getCommentCountVO()!=null){
                            ShopDetailsCommentBean.DataBean.CommentCountVOBean commentCountVO=bean.getData().getCommentCountVO();
                            // Each tab label gets its count appended; for example, an all-count of
                            // 12 shows the label text followed by (12）.
                            tvAll.setText("全部("+commentCountVO.getAllCount()+"）");
                            tvHaoping.setText("好评("+commentCountVO.getGoodsCount()+"）");
                            tvChaping.setText("差评("+commentCountVO.getInferiorCount()+"）");
                            tvYoutu.setText("有图("+commentCountVO.getHavePicCount()+"）");
                        }
                        if(bean.getData().getMerchantComments()!=null){
                            if(bean.getData().getMerchantComments().getList()!=null){
                                // the first page replaces the list, later pages append
                                commentAdapter.addAll(bean.getData().getMerchantComments().getList(),paggNum==1);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                        tvShopPingfen.setText(bean.getData().getMerchantGrade());
                    }
                }

                break;
        }

    }

    /**
     * Finishes both refresh and load-more, because the same response handlers serve both and the
     * activity does not track which one started the request.
     */
    private void finload() {
        homeSmartRefresh.finishRefresh();
        homeSmartRefresh.finishLoadmore();
    }

    @Override
    public void showError(ApiException e, String apiName) {
        finload();
        // Steps back past the page that failed: after a failure on page 3, paggNum returns to 2,
        // and the next load-more requests page 3 again. It never goes below 1.
        if(paggNum>1){
            paggNum--;
        }
    }
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.img_start_f)
    ImageView imgStartF;
    @BindView(R.id.img_start_s)
    ImageView imgStartS;
    @BindView(R.id.img_start_t)
    ImageView imgStartT;
    @BindView(R.id.img_start_fu)
    ImageView imgStartFu;
    @BindView(R.id.img_start_w)
    ImageView imgStartW;
    @BindView(R.id.tv_shop_pingfen)
    TextView tvShopPingfen;
    @BindView(R.id.rl_xz)
    RelativeLayout rlXz;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_haoping)
    TextView tvHaoping;
    @BindView(R.id.tv_chaping)
    TextView tvChaping;
    @BindView(R.id.tv_youtu)
    TextView tvYoutu;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.lin_more_comment)
    LinearLayout linMoreComment;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_share_list)
    RecyclerView rlShareList;
    @BindView(R.id.home_smartRefresh)
    SmartRefreshLayout homeSmartRefresh;

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_chaping, R.id.tv_haoping, R.id.tv_youtu})
    public void onViewClicked(View view) {
        // Each filter tab gives itself the selected colours (color_f0ea background, color_f40
        // text), resets the other three to white and color_f66, and loads with its level: tvAll 0,
        // tvChaping 1, tvHaoping 2, tvYoutu 3.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                tvAll.setBackgroundColor(getResources().getColor(R.color.color_f0ea));
                tvAll.setTextColor(getResources().getColor(R.color.color_f40));

                tvHaoping.setBackgroundColor(getResources().getColor(R.color.white));
                tvHaoping.setTextColor(getResources().getColor(R.color.color_f66));
                tvChaping.setBackgroundColor(getResources().getColor(R.color.white));
                tvChaping.setTextColor(getResources().getColor(R.color.color_f66));
                tvYoutu.setBackgroundColor(getResources().getColor(R.color.white));
                tvYoutu.setTextColor(getResources().getColor(R.color.color_f66));
                getDateS(0);
                break;
            case R.id.tv_chaping:
                getDateS(1);
                tvHaoping.setBackgroundColor(getResources().getColor(R.color.white));
                tvHaoping.setTextColor(getResources().getColor(R.color.color_f66));
                tvAll.setBackgroundColor(getResources().getColor(R.color.white));
                tvAll.setTextColor(getResources().getColor(R.color.color_f66));
                tvChaping.setBackgroundColor(getResources().getColor(R.color.color_f0ea));
                tvChaping.setTextColor(getResources().getColor(R.color.color_f40));
                tvYoutu.setBackgroundColor(getResources().getColor(R.color.white));
                tvYoutu.setTextColor(getResources().getColor(R.color.color_f66));
                break;
            case R.id.tv_haoping:
                tvHaoping.setBackgroundColor(getResources().getColor(R.color.color_f0ea));
                tvHaoping.setTextColor(getResources().getColor(R.color.color_f40));
                tvAll.setBackgroundColor(getResources().getColor(R.color.white));
                tvAll.setTextColor(getResources().getColor(R.color.color_f66));
                tvChaping.setBackgroundColor(getResources().getColor(R.color.white));
                tvChaping.setTextColor(getResources().getColor(R.color.color_f66));
                tvYoutu.setBackgroundColor(getResources().getColor(R.color.white));
                tvYoutu.setTextColor(getResources().getColor(R.color.color_f66));
                getDateS(2);
                break;
            case R.id.tv_youtu:
                getDateS(3);
                tvYoutu.setBackgroundColor(getResources().getColor(R.color.color_f0ea));
                tvYoutu.setTextColor(getResources().getColor(R.color.color_f40));
                tvHaoping.setBackgroundColor(getResources().getColor(R.color.white));
                tvHaoping.setTextColor(getResources().getColor(R.color.color_f66));
                tvAll.setBackgroundColor(getResources().getColor(R.color.white));
                tvAll.setTextColor(getResources().getColor(R.color.color_f66));
                tvChaping.setBackgroundColor(getResources().getColor(R.color.white));
                tvChaping.setTextColor(getResources().getColor(R.color.color_f66));
                break;
        }
    }
    /**
     * Filter level sent with every request; 0 is the value tvAll sets.
     */
    int reviewLevel=0;
    /**
     * One-based page number; while it is 1, the next result replaces the list rather than
     * appending to it.
     */
    int paggNum=1;
    // switches the review filter and reloads from the first page
    private void getDateS(int type) {
        // The level stays set after this call, so later refreshes and load-mores keep the chosen
        // filter.
        reviewLevel=type;
        paggNum=1;
        getDate();
    }
}
