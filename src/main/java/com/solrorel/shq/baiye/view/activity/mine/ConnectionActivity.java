/*
 * Shows a paged list of rows fetched for the stored user id, split into three tiers chosen by
 * level 0, 1 or 2, each tied to the tab tv_qianzai, tv_zhijie or tv_jianjie. onResume and each tab
 * click call getConnection, which clears the list and asks ConnectionPresenter for page 1. Replies
 * come back through showResult, which shows the total, appends the rows and moves page on, so the
 * load-more listener asks for the next page. Tapping a row opens a details dialog, but only while
 * level is 1. The fields level, type, page and datalist are shared by all these paths.
 */
package com.solrorel.shq.baiye.view.activity.mine;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.adapter.ConnectionAdapter;
import com.solrorel.shq.baiye.adapter.MyItemClickListener;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.ConnectionBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.ConnectionPresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脉
 */
public class ConnectionActivity extends BaseActivity {

    /**
     * Tier on show: it starts from the "level" intent extra, changes on tab clicks, goes into
     * every request, and also decides the tab colours and whether a row tap opens the dialog.
     */
    private int level;
    ImageView img_scale_down;
    ImageView img_scale_up;
    TextView tv_crate_time;
    ImageView img_time_down;
    ImageView img_time_up;
    ImageView img_shaixuan;
    RecyclerView recyclerview;
    SmartRefreshLayout smartRefresh;
    RelativeLayout rl_tiaojian;
    LinearLayout ll_tishi;
    TextView tv_jianjie;
    TextView tv_zhijie;
    TextView tv_qianzai;
    TextView tv_title;
    TextView tv_shaixuan;
    TextView tv_user_number;
    RelativeLayout rl_return_back;
    TextView tv_scale;

    /**
     * Built at field initialisation with this activity passed twice; its replies arrive in
     * showResult or showError tagged with a method name.
     */
    private ConnectionPresenter connectionPresenter=new ConnectionPresenter(this,this);
    private ConnectionAdapter madapter;
    private LinearLayoutManager linearLayoutManager;

    private int userId;
    /**
     * Next page to request. getConnection sets it to 1, and each non-empty reply adds one, so
     * after pages 1 and 2 have arrived it is 3.
     */
    private int page=1;
    private static final int PAGE_SIZE=10;
    /**
     * Reset to 0 in onResume and on every tab click, and sent as the third request argument.
     */
    private int type;
    /**
     * The adapter is given this same list object, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ConnectionBean.PageBean.ListBean> datalist =new ArrayList<>();
    private Dialog dialog;

    /**
     * Read from the stored login bean in onResume and shown as the inviter number in every row
     * dialog.
     */
    private int  card_no; //会员ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_connection;
    }

    @Override
    protected void initBundleData() {
        // Default 0 when the extra is absent; setTextviewBackground touches bound views, so they
        // must already be bound when this hook runs.
        level = getIntent().getIntExtra("level", 0);
        setTextviewBackground();
    }

    @Override
    protected void init() {
        tv_title.setText("人脉");
        linearLayoutManager =new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        madapter=new ConnectionAdapter(this, datalist);
        // Taps only open the dialog for tier 1; in tiers 0 and 2 they do nothing.
        madapter.setListener(new MyItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The position indexes datalist directly, which works because the adapter shows
                // this list in the same order.
                ConnectionBean.PageBean.ListBean listBean = datalist.get(position);
                if (listBean!=null){
                    if (level ==1){
                        showDialog(listBean);
                    }
                }
            }
        });
        recyclerview.setAdapter(madapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getConnection();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more neither clears the list nor resets page, so the reply is appended;
                // page only moves on once a non-empty reply comes back.
                connectionPresenter.getConnection(level, userId, type, "", "", page, PAGE_SIZE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the type, the user id and card_no are reread and
        // the list restarts from page 1, dropping pages loaded earlier; getConnection uses
        // madapter, so init must have run first.
        type=0;
        userId = SharedPreferencesHelper.load(this, BaiyeLoginBean.class).getUserId();
        card_no=SharedPreferencesHelper.load(this, BaiyeLoginBean.class).getCard_no();//获取数字ID
        getConnection();
    }

    private void getConnection() {
        // Clearing before the request keeps rows of the previous tier from mixing with the new
        // one, and notifying at once stops the RecyclerView from keeping positions past the
        // emptied list.
        page=1;
        datalist.clear();
        madapter.notifyDataSetChanged();
        connectionPresenter.getConnection(level, userId,type, "", "", page, PAGE_SIZE);
    }

    @Override
    public void showResult(Object result, String methodName) {
        switch (methodName) {
            // This string must equal the method name the presenter passes back, or the reply is
            // ignored.
            case "getconnection":
                ConnectionBean connectionBean = (ConnectionBean) result;
                if (connectionBean!=null){
                    //人数
                    int totalCount = connectionBean.getPage().getTotalCount();
                    // The total comes from the server and is shown even when the returned page is
                    // empty.
                    tv_user_number.setText("人脉人数 : "+String.valueOf(totalCount));

                    //列表
                    List<ConnectionBean.PageBean.ListBean> list = connectionBean.getPage().getList();
                    // A non-empty page is appended, ends the refresh and load-more and moves the
                    // page on. An empty page ends them without moving the page on.
                    if (list!=null && list.size()>0){
                        for (ConnectionBean.PageBean.ListBean listBean:list){
                            datalist.add(listBean);
                            madapter.notifyDataSetChanged();
                        }
                        if (smartRefresh!=null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadmore();
                        }
                        // Only a non-empty page advances page; an empty reply leaves it, so the
                        // next load-more asks for the same page again.
                        page++;
                    } else {
                        if (smartRefresh!=null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadmore();
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void showError(ApiException ex, String methodName) {
        switch (methodName) {
            // Only failures tagged "getconnection" are handled; other method names are ignored.
            case "getconnection":
                smartRefresh.finishRefresh();
                smartRefresh.autoLoadmore();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                finish();
                break;
            case R.id.tv_jianjie:  //间接
                // Each tab sets its tier, resets type, recolours the tabs and reloads from page 1.
                level=2;
                type=0;
                setTextviewBackground();
                getConnection();
                break;
            case R.id.tv_zhijie:  //直接
                level=1;
                type=0;
                setTextviewBackground();
                getConnection();
                break;
            case R.id.tv_qianzai:  //钱仔
                level=0;
                type=0;
                setTextviewBackground();
                getConnection();
                break;
        }
    }

    private void showDialog(ConnectionBean.PageBean.ListBean listBean) {
        // With a non-null root the layout is attached to the new LinearLayout, and that wrapper is
        // returned, so the findViewById calls search inside it and the wrapper becomes the dialog
        // content.
        View view = getLayoutInflater().inflate(R.layout.dialog_connection, new LinearLayout(this));
        ImageView img_headview =(ImageView) view.findViewById(R.id.img_headview);
        TextView tv_user_name =(TextView) view.findViewById(R.id.tv_user_name);
        TextView tv_weixin_number =(TextView) view.findViewById(R.id.tv_weixin_number);
        TextView tv_inviter_card =(TextView) view.findViewById(R.id.tv_inviter_card);
        TextView tv_lastmonthBenefit =(TextView) view.findViewById(R.id.tv_lastmonthBenefit);
        TextView tv_totalBenefit =(TextView) view.findViewById(R.id.tv_totalBenefit);
        TextView tv_crate_time =(TextView) view.findViewById(R.id.tv_crate_time);
        tv_user_name.setText(listBean.getNickname());
        // A null openid shows "暂无" in its place.
        if (listBean.getWechatOpenid()!=null){
            tv_weixin_number.setText(listBean.getWechatOpenid());
        }else {
             tv_weixin_number.setText("暂无");
        }
        // This is the stored user's card_no, not a value from the tapped row.
        tv_inviter_card.setText(String.valueOf(card_no));
        tv_lastmonthBenefit.setText("¥"+listBean.getLastMonthBenefit());
        tv_totalBenefit.setText("¥"+listBean.getTotalBenefit());
        tv_crate_time.setText(StringTools.convertData1(listBean.getCreateTime()));
        dialog = new Dialog(this, R.style.DialogStyle);
        dialog.setContentView(view);
        if (dialog.getWindow()!=null){
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        // Integer math on the screen size: on 1080x1920 pixels the dialog gets 1080*78/100 = 842
        // wide and 1920*55/100 = 1056 high.
        p.width = dm.widthPixels * 78 / 100;
        p.height = dm.heightPixels * 55 / 100;
        // Pushes the edited params to the dialog window so the size and centring take effect
        // before show.
        dialog.onWindowAttributesChanged(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void setTextviewBackground() {
        // Level picks the highlighted tab: 0 shows ll_tishi and hides rl_tiaojian, while 1 and 2
        // do the reverse; any other value leaves every view as it was.
        switch (level) {
            case 0:
                ll_tishi.setVisibility(View.VISIBLE);
                rl_tiaojian.setVisibility(View.GONE);
                tv_qianzai.setTextColor(Color.parseColor("#FFFFFF"));
                tv_zhijie.setTextColor(Color.parseColor("#333333"));
                tv_jianjie.setTextColor(Color.parseColor("#333333"));

                tv_qianzai.setBackgroundResource(R.drawable.shape_connection);
                tv_zhijie.setBackgroundColor(Color.parseColor("#ECECEC"));
                tv_jianjie.setBackgroundResource(R.drawable.shape_connection1_diselect);

                break;
            case 1:
                ll_tishi.setVisibility(View.GONE);
                rl_tiaojian.setVisibility(View.VISIBLE);
                tv_qianzai.setTextColor(Color.parseColor("#333333"));
                tv_zhijie.setTextColor(Color.parseColor("#FFFFFF"));
                tv_jianjie.setTextColor(Color.parseColor("#333333"));

                tv_qianzai.setBackgroundResource(R.drawable.shape_connection_diselect);
                tv_zhijie.setBackgroundColor(Color.parseColor("#EC0746"));
                tv_jianjie.setBackgroundResource(R.drawable.shape_connection1_diselect);
                break;
            case 2:
                ll_tishi.setVisibility(View.GONE);
                rl_tiaojian.setVisibility(View.VISIBLE);
                tv_qianzai.setTextColor(Color.parseColor("#333333"));
                tv_zhijie.setTextColor(Color.parseColor("#333333"));
                tv_jianjie.setTextColor(Color.parseColor("#FFFFFF"));

                tv_qianzai.setBackgroundResource(R.drawable.shape_connection_diselect);
                tv_zhijie.setBackgroundColor(Color.parseColor("#ECECEC"));
                tv_jianjie.setBackgroundResource(R.drawable.shape_connection1);
                break;
        }
    }
}
