/*
 * Shows one merchant's vouchers of a single type in a paged, pull-to-refresh list, filtered by one
 * of three tabs, and lets the user add a voucher, edit one or delete one after confirming. The
 * voucher type comes from the launching intent, and every load goes through the presenter, whose
 * replies come back to showResult or showError keyed by an interface name. The fields page,
 * condition and datalist are shared by all these paths: each fresh load empties the list and
 * restarts at page 1, and each "get_voucher" reply moves page on by one. A delete remembers the
 * tapped row index so that the success reply can remove that row.
 */
package com.solrorel.shq.baiye.view.activity.youhui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.adapter.MyItemClickListener;
import com.solrorel.shq.baiye.adapter.VoucherAdapter;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.EorrBean;
import com.solrorel.shq.baiye.bean.VoucherListBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.VoucherPresenter;
import com.solrorel.shq.baiye.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class BussinessVoucherListActivity extends BaseActivity{
    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_text0)
    TextView tv_text0;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.view_indicator0)
    View view_indicator0;
    @BindView(R.id.view_indicator1)
    View view_indicator1;
    @BindView(R.id.view_indicator2)
    View view_indicator2;

    private VoucherAdapter voucherAdapter;
    private VoucherPresenter voucherPresenter = new VoucherPresenter(this,this);
    /**
     * Backing list shared with the adapter; it is only cleared and appended in place, so the
     * adapter keeps seeing the same instance.
     */
    private List<VoucherListBean.PageUtilBean.ListBean> datalist = new ArrayList<>();
    private static final int PAGE_SIZE = 15;
    private String merId;
    /**
     * Next page number to request; reset to 1 on every fresh load and advanced after each
     * "get_voucher" reply.
     */
    private int page;
    /**
     * Selected filter tab, 0 to 2; it is sent with each request and decides which tab
     * setbackground highlights.
     */
    private int condition;

    private LinearLayoutManager linearLayoutManager;
    private Dialog dialog;
    /**
     * Row index of the last delete tap, read when the "delete_voucher" reply arrives.
     */
    private int deleteposition;
    private int voucher_type;//优惠券类型 0打折，1折上折，2满减，3一口价

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business_voucher_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initBundleData() {
        // Defaults to -1 when the extra is absent, and then no title case below matches.
        voucher_type = getIntent().getIntExtra("voucher_type",-1);
    }

    @Override
    protected void init() {
        merId = AppContext.getMerid();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setBackground(null);
        tv_right.setText("添加");

        // Any value outside 0 to 3 leaves the title as the layout set it.
        switch (voucher_type){
            case 0:
                tv_title.setText("打折优惠");
                break;
            case 1:
                tv_title.setText("折上折优惠");
                break;
            case 2:
                tv_title.setText("满减优惠");
                break;
            case 3:
                tv_title.setText("一口价优惠");
                break;
        }
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        voucherAdapter = new VoucherAdapter(this,datalist);
        recyclerView.addItemDecoration(new SpaceItemDecoration(25,0));
        recyclerView.setAdapter(voucherAdapter);

        voucherAdapter.setdeleteListener(new MyItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The index is stored here because the confirm handler only sends the voucher id,
                // so the reply has no other way to know which row to drop.
                deleteposition = position;
                VoucherListBean.PageUtilBean.ListBean listBean = datalist.get(position);
                if(listBean!=null){
                    showDialog(listBean);
                }
            }
        });
        voucherAdapter.setChangelistener(new MyItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                VoucherListBean.PageUtilBean.ListBean listBean =datalist.get(position);
                if(listBean!=null){
                    // The whole bean goes to the edit screen, and onResume reloads the list when
                    // this screen comes back.
                    Intent intent = new Intent(BussinessVoucherListActivity.this,ChangeBussinessVoucherActivity.class);
                    intent.putExtra("databean",listBean);
                    startActivity(intent);
                }
            }
        });

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the list before the request makes the reply append to an empty list, so
                // the rows start again from page 1.
                page=1;
                datalist.clear();
                voucherAdapter.notifyDataSetChanged();
                voucherPresenter.getVoucher(voucher_type,condition,merId,page,PAGE_SIZE);
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Uses page as it stands, which the previous reply has already moved past the last
                // loaded page.
                voucherPresenter.getVoucher(voucher_type,condition,merId,page,PAGE_SIZE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, including back from the add and
        // edit screens, so it always falls back to tab 0 and page 1 and shows fresh data.
        condition=0;
        page=1;
        setbackground();
        datalist.clear();
        voucherAdapter.notifyDataSetChanged();
        voucherPresenter.getVoucher(voucher_type,condition,merId,page,PAGE_SIZE);
    }

    @Override
    public void showResult(Object result, String iface) {
        try {
            Gson gson = new Gson();
            switch (iface){
                case "get_voucher":
                    try {
                        // A code of 0 means success; any other code adds no rows but still reaches
                        // the finally block.
                        VoucherListBean listBean = gson.fromJson(result.toString(),VoucherListBean.class);
                        if(listBean!=null){
                            if(listBean.getCode()==0){
                                List<VoucherListBean.PageUtilBean.ListBean> list = listBean.getPageUtil().getList();
                                datalist.addAll(list);
                                voucherAdapter.notifyDataSetChanged();
                            }

                        }
                    } finally {
                        // Runs even when parsing throws or the code is non-zero, so page still
                        // advances and both spinners stop; for example, the reply to page 1 sets
                        // page to 2, which the next load-more requests.
                        page++;
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadmore();
                    }
                    break;
                case "delete_voucher":
                    EorrBean eorrBean = gson.fromJson(result.toString(),EorrBean.class);
                    if(eorrBean!=null&&eorrBean.getCode()==0){
                        showToast(eorrBean.getMsg());
                        // Removes the row stored at tap time, then redraws the whole list as well.
                        datalist.remove(deleteposition);
                        voucherAdapter.notifyItemRemoved(deleteposition);
                        voucherAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }catch (Exception e){
            // Any failure, such as malformed JSON or a missing page object, is only printed, and
            // the list stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void showError(ApiException e, String iface) {
        // Only load errors are handled, by stopping both spinners; page is not advanced, so the
        // next load-more asks for the same page again, and delete errors change nothing on screen.
        switch (iface){
            case "get_voucher":
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadmore();
                break;
        }
    }

    @OnClick({R.id.rl0,R.id.rl1,R.id.rl2,R.id.rl_return_back,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                this.finish();
                break;
            // Each tab empties the list, sets its condition and asks for page 1; the reply then
            // sets page to 2.
            case R.id.rl0:
                datalist.clear();
                voucherAdapter.notifyDataSetChanged();
                condition=0;
                page=1;
                setbackground();
                voucherPresenter.getVoucher(voucher_type,condition,merId,1,PAGE_SIZE);
                break;
            case R.id.rl1:
                datalist.clear();
                voucherAdapter.notifyDataSetChanged();
                condition=1;
                page=1;
                setbackground();
                voucherPresenter.getVoucher(voucher_type,condition,merId,1,PAGE_SIZE);
                break;
            case R.id.rl2:
                datalist.clear();
                voucherAdapter.notifyDataSetChanged();
                condition=2;
                page=1;
                setbackground();
                voucherPresenter.getVoucher(voucher_type,condition,merId,1,PAGE_SIZE);
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this,AddBussinessVoucherActivity.class);
                // Passes the current voucher type on so the new voucher is of the type this list
                // shows.
                intent.putExtra("voucher_type",voucher_type);
                startActivity(intent);
                break;
        }
    }

    /**
     * Greys all three tabs and hides their indicators first, so that only the tab matching
     * condition is highlighted; a value outside 0 to 2 leaves none selected.
     */
    private void setbackground(){
        tv_text0.setTextColor(Color.parseColor("#666666"));
        tv_text1.setTextColor(Color.parseColor("#666666"));
        tv_text2.setTextColor(Color.parseColor("#666666"));
        view_indicator0.setVisibility(View.INVISIBLE);
        view_indicator1.setVisibility(View.INVISIBLE);
        view_indicator2.setVisibility(View.INVISIBLE);
        switch (condition){
            case 0:
                tv_text0.setTextColor(Color.parseColor("#FF9F18"));
                view_indicator0.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_text1.setTextColor(Color.parseColor("#FF9F18"));
                view_indicator1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_text2.setTextColor(Color.parseColor("#FF9F18"));
                view_indicator2.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The click handlers read the dialog field when they run, and it is assigned below before
     * show, so they dismiss this same dialog.
     */
    private void showDialog(VoucherListBean.PageUtilBean.ListBean listBean){
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_delete,new LinearLayout(this));
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        TextView tv_cancle = dialogView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The row leaves the list only when the "delete_voucher" reply reports success.
                voucherPresenter.deleteVoucher(listBean.getId());
            }
        });
        dialog =new Dialog(this,R.style.DialogStyle);
        dialog.setContentView(dialogView);
        if (dialog.getWindow()!=null){
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 设置Dialog的布局样式
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity= Gravity.CENTER;
        // Dialog width is 80 percent of the screen width, multiplied before dividing in integers;
        // for example, 1080 pixels gives 864.
        lp.width=80*metrics.widthPixels/100;
        lp.height=LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
