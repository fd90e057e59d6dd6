/*
 * Shows the members of one meeting group in a pull-to-refresh list and lets the user filter them
 * or open one member's details. The group id and manager flag come from the launching intent. Half
 * a second after creation, getData sends a filtered GET request. Its reply goes to handler1, which
 * parses it with Gson, replaces mList and rebinds the adapter. The filter fields are shared state:
 * a search result overwrites them, and every later load reuses them, including pull-to-refresh and
 * the reload after returning from a member's details.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.Auditorium.GroupMembersAdapter;
import com.solrorel.shq.bean.AuditoriumBean.GroupMemberEntity;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 会议群成员列表
 */
public class AuditoriumMemberList extends Activity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {


    private RecyclerRefreshLayout recyclerrefreshlayout;
    private ImageView iv_auditorium_member_back_key;
    private RecyclerView recyclerview;
    private GroupMembersAdapter adapter;
    private TextView tv_auditorium_member_not_data;
    private ImageView iv_group_member_search;

    /**
     * Search filters sent with every request. They default to empty strings, so the first load
     * sends each key with an empty value.
     */
    private String mobile = "";
    private String username = "";
    private String type = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String street = "";
    private boolean isLoadMone;
    /**
     * Page size starts at 1000 and drops to 20 once a search result arrives. pageNo is never
     * changed in this class, so each load asks for page 1.
     */
    private int pageSize = 1000;
    private int pageNo = 1;
    /**
     * Toast text shown when the handler receives FAIL.
     */
    private String msgStr = "暂无搜索到相关数据";
    private String groupId;
    private String groupName;
    private String groupInfo;
    private String managerFlag;
    private String personCount;
    /**
     * Rows currently shown. handler1 replaces this reference with the list from each successful
     * reply, and setAdapter passes the new reference to the adapter.
     */
    private List<GroupMemberEntity.Data.GroupMemberList> mList = new ArrayList<>();
    /**
     * Last parsed reply, kept so setPrament can read its count.
     */
    private GroupMemberEntity entity;
    private boolean isNotData;
    private PromptDialog promptDialog;

    public static final int SUCCESS = 91122;
    public static final int FAIL = 91121;
    /**
     * Main-thread handler. SUCCESS closes the loading dialog and redraws from entity; FAIL closes
     * it and shows msgStr. It also runs the first load that onCreate posts with a delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:


                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }

                    setPrament();
                    break;
                case FAIL:
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    ToastUtils.makeText(AuditoriumMemberList.this, msgStr);
                    break;
            }
        }
    };

    /**
     * Shows the empty-data text when the reply's count is 0 and hides it otherwise, then rebinds
     * mList. It reads entity, so a reply must already have been parsed.
     */
    private void setPrament() {


        int count = entity.getData().getCount();

        LogUtils.e("hxl", "count===2===" + count);

        if (count == 0) {
            tv_auditorium_member_not_data.setVisibility(View.VISIBLE);
        } else {
            tv_auditorium_member_not_data.setVisibility(View.GONE);
        }


        if (adapter != null) {
            setAdapter();
        }
    }


    /**
     * setView must run before setOnClickListener, because the listeners attach to views that
     * setView looks up. The first load is posted to run 500 ms later rather than called directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditorium_member_list);
        setView();

        init();
        setOnClickListener();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    /**
     * Creates a second PromptDialog, replacing the one made in setView. It then reads the group id
     * and manager flag, which every request and the details screen need.
     */
    private void init() {

        promptDialog = new PromptDialog(this);

        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        managerFlag = intent.getStringExtra("managerFlag");
    }

    /**
     * Shows the loading dialog and sends one GET for the current filters. The dialog and refresh
     * spinner are closed in handler1's success and fail callbacks.
     */
    private void getData() {


        if (promptDialog != null) {
            promptDialog.showLoading("正在加载数据,请稍后...");
        }

        LogUtils.e("hxl", "groupId===" + groupId + "     pageNo===" + pageNo + "    pageSize===" + pageSize + "           mobile===" + mobile
                + "          username===" + username + "        type===" + type + "        province===" + province + "        city===" + city + "        area===" + area + "        street===" + street);


        // Parameters are joined in a fixed order. Each value is URL-encoded, so an empty
        // filter still sends its key with an empty value.
        String url = ApiAuditoriumContext.SEARCH_GROUP_ALL_MEMBER +"groupId="+enc(groupId)+
                "&pageNo="+pageNo+"&pageSize="+pageSize+"&mobile="+enc(mobile)+"&username="+enc(username)+"&type="+enc(type)+"&province="
                +enc(province)+"&city="+enc(city)+"&area="+enc(area)+"&street="+enc(street);

        LogUtils.e("hxl", "url===2===" + url);

        // The first argument is 0, the same value both handler1 callbacks test statusCode against.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler1);


    }

    /**
     * Percent-encodes one value as UTF-8: a space becomes + and & becomes %26, so a value cannot
     * split the query. String.valueOf turns null into the text null before encoding. Every Java
     * platform must support UTF-8, so the fallback that returns the raw text is not expected to
     * run.
     */
    private static String enc(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Gives the adapter the current mList and installs a new click listener each time. A tap opens
     * the member's details with that row's entity, the group id and the manager flag, using
     * request code 2000.
     */
    private void setAdapter() {
        adapter.setData(mList);
        adapter.setOnItemClickListener(new GroupMembersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList, the list last handed to the adapter, so it matches
                // the adapter's rows.
                GroupMemberEntity.Data.GroupMemberList itemEntity = mList.get(position);
                LogUtils.e("hxl", "position====" + itemEntity.toString());

                Intent intent = new Intent(AuditoriumMemberList.this, SeeGroupMemberDetails.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("itemEntity", itemEntity);
                intent.putExtras(bundle);
                intent.putExtra("groupId", groupId);
                intent.putExtra("managerFlag", managerFlag);

                // When the details screen returns result code 2000, onActivityResult reloads the
                // list with unchanged filters.
                startActivityForResult(intent, 2000);

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }


    /**
     * The search icon opens the search screen for a result; the back icon only closes this screen.
     */
    private void setOnClickListener() {
        iv_group_member_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(AuditoriumMemberList.this, SearchGroupMemberActivity.class),1000);
            }
        });


        iv_auditorium_member_back_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds the list around the still-empty mList and starts the refresh layout in its refreshing
     * state. No rows appear until the first reply is handled.
     */
    private void setView() {
        promptDialog = new PromptDialog(this);
        recyclerrefreshlayout = (RecyclerRefreshLayout) findViewById(R.id.recyclerrefreshlayout);
        iv_auditorium_member_back_key = (ImageView) findViewById(R.id.iv_auditorium_member_back_key);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_auditorium_member_not_data = (TextView) findViewById(R.id.tv_auditorium_member_not_data);
        iv_group_member_search = (ImageView) findViewById(R.id.iv_group_member_search);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        adapter = new GroupMembersAdapter(AuditoriumMemberList.this, mList);
        recyclerview.setAdapter(adapter);
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        recyclerrefreshlayout.setRefreshing(true);
        UIHelper.recyclerRefresh(recyclerrefreshlayout);
    }

    /**
     * Branches on the result code the closed screen set. Result 1000 carries new filters:
     * province, city, area and type become empty when missing, the page size drops to 20, and the
     * list reloads. Result 2000 reloads with the filters unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("--------", "requestCode" + requestCode + ",,resultCode=" + resultCode);

        switch (resultCode) {
            case 1000:
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                area = data.getStringExtra("area");
                type = data.getStringExtra("type");

                if (province == null) province = "";
                if (province == null) province = "";
                if (city == null) city = "";
                if (area == null) area = "";
                if (type == null) type = "";

                mobile = data.getStringExtra("mobile");
                username = data.getStringExtra("username");
                pageSize = 20;
                isLoadMone = false;
                getData();

                break;
            case 2000:
                getData();
                break;
        }
    }

    /**
     * Pull-to-refresh reloads with the current filters and page size; no paging state needs
     * resetting.
     */
    @Override
    public void onRefreshing() {
        if (recyclerrefreshlayout != null) {
            recyclerrefreshlayout.setOnLoading(true);
        }
        getData();
    }

    /**
     * Load-more does nothing, since each request already asks for page 1.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Receives the outcome of getData's request. The success and fail callbacks first stop the
     * spinner and close the dialog. A toast or a list update follows only when statusCode is 0.
     */
    ResponseHandler handler1 = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteFail(int statusCode, String error_msg) {
            if (recyclerrefreshlayout != null) {
                recyclerrefreshlayout.onComplete();
            }
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (statusCode == 0) {
                ToastUtils.makeText(AuditoriumMemberList.this, "请求数据失败");
            }
        }

        @Override
        public void onExecuteSSuccess(int statusCode, String response) {
            if (recyclerrefreshlayout != null) {
                recyclerrefreshlayout.onComplete();
            }
            if (promptDialog != null) {
                promptDialog.dismiss();
            }

            // A reply that is not valid JSON is only logged, and a reply whose success flag is
            // false only raises a toast. Either way the list keeps its previous rows.
            if (statusCode == 0) {
                try {
                    Gson gson = new Gson();
                    entity = gson.fromJson(response, GroupMemberEntity.class);
                    LogUtils.e("hxl", "entity===2===" + entity.toString());

                    if (entity.getSuccess()) {
                        // setAdapter below passes this new list to the adapter.
                        mList = entity.getData().getList();

                        LogUtils.e("--1---", "mlist=" + mList);

                        int count = entity.getData().getCount();

                        // The empty-state text follows the server's count field, not the size of
                        // the returned list.
                        if (count == 0) {
                            tv_auditorium_member_not_data.setVisibility(View.VISIBLE);
                        } else {
                            tv_auditorium_member_not_data.setVisibility(View.GONE);
                        }

                        setAdapter();
                    } else {
                        ToastUtils.makeText(AuditoriumMemberList.this, "获取数据失败");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onOkhttpFail(int statusCode, String error_msg) {
        }
    });

}
