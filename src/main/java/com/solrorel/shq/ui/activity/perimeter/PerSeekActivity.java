/*
 * Search entry screen that starts a keyword search in three ways: a tapped hot tag, a tapped
 * history row, or typed text sent with the top-right button. Each way opens PerSeekResultActivity
 * with the keyword and the lat/lng strings received in this screen's own intent. Each way also
 * stores the keyword in PerSearchDao, and, when the user is logged in, posts it to the server
 * through search(). The DAO is created in initData, and the click listeners set up in initView use
 * it when they fire. Message 101 on the handler rereads the history from the DAO.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerHistoryAdapter;
import com.solrorel.shq.adapter.perimeter.PerHotAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.perimeter.HotRoot;
import com.solrorel.shq.bean.perimeter.RecentHotSearch;
import com.solrorel.shq.bean.perimeter.SearchRecord;
import com.solrorel.shq.db.PerSearchDao;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.widget.job.DynamicTagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerSeekActivity extends BaseActivity implements View.OnClickListener{



    private LinearLayout llSeek;
    String str;
    private TextView tvCancel;
    private TextView tvGone;
    private ImageView ivDelete;
    private EditText etInput;
    private List<HotRoot.Data> list = new ArrayList<>();
    private PerHotAdapter adapter;
    private DynamicTagFlowLayout dynamicTagFlowLayout;
    private ListView lv;
    private PerSearchDao dao;
    private PerHistoryAdapter histAdapter;
    /**
     * Replaced by each getHistory call with the DAO's rows; list view positions index straight
     * into it.
     */
    private List<SearchRecord> Histlist = new ArrayList<>();
    /**
     * Passed on as "" + lat, so if the incoming intent lacks "lat" this is null and the result
     * screen receives the text "null".
     */
    private String lat;
    private  String lng;
    // Message 101 reloads the search history list
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 101){
                getHistory();
            }
        }
    };

    /**
     * Swaps the list view and the empty-history text so that only one is visible, and builds a
     * fresh adapter over the newly read list.
     */
    private void getHistory() {
        Histlist = dao.queryAll();
        if (Histlist.size() > 0) {
            lv.setVisibility(View.VISIBLE);
            tvGone.setVisibility(View.GONE);
            histAdapter = new PerHistoryAdapter(Histlist, this);
            lv.setAdapter(histAdapter);
        } else {
            lv.setVisibility(View.GONE);
            tvGone.setVisibility(View.VISIBLE);        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_seek;
    }

    /**
     * AddView appends to this without clearing it, so each further call would add every tag again.
     */
    List<String> tags =new ArrayList<>();



    // Fills the hot tags from a built-in JSON list
    private void AddView(){
        String result = "{\nstatus: 200,\nmsg: \"OK\",\ndata: [\n{\nid: 11,\ncn: \"保洁清洗\",\nparnet_code: 1001\n},\n{\nid: 12,\ncn: \"搬家服务\",\nparnet_code: 1001\n},\n{\nid: 20,\ncn: \"汽车维修\",\nparnet_code: 1002\n},\n{\nid: 21,\ncn: \"租车\",\nparnet_code: 1002\n},\n{\nid: 28,\ncn: \"装修公司\",\nparnet_code: 1003\n},\n{\nid: 29,\ncn: \"家具\",\nparnet_code: 1003\n},\n{\nid: 33,\ncn: \"工商注册\",\nparnet_code: 1004\n},\n{\nid: 34,\ncn: \"法律咨询\",\nparnet_code: 1004\n},\n{\nid: 40,\ncn: \"IT培训\",\nparnet_code: 1005\n},\n{\nid: 40,\ncn: \"设计培训\",\nparnet_code: 1005\n},\n{\nid: 51,\ncn: \"广告传媒\",\nparnet_code: 1006\n},\n{\nid: 52,\ncn: \"印刷包装\",\nparnet_code: 1006\n},\n{\nid: 55,\ncn: \"宠物狗\",\nparnet_code: 1007\n},\n{\nid: 56,\ncn: \"宠物猫\",\nparnet_code: 1007\n},\n{\nid: 61,\ncn: \"二手房\",\nparnet_code: 1008\n},\n{\nid: 62,\ncn: \"二手车\",\nparnet_code: 1008\n},\n{\nid: 64,\ncn: \"美体瘦身\",\nparnet_code: 1009\n},\n{\nid: 65,\ncn: \"美容护肤\",\nparnet_code: 1009\n}\n]\n}";
        Gson gs = new Gson();
        // The parsed data list supplies only the cn field of each entry as tag text; id and
        // parnet_code are ignored here.
        RecentHotSearch data =gs.fromJson(result,RecentHotSearch.class);

        // If parsing yields null, tags stays empty and the flow layout is given an empty list.
        if(data!=null){

            for(int i =0;i<data.getData().size();i++){

                tags.add(data.getData().get(i).getCn());
            }
        }
        System.out.println("------2----"+tags.size());

        dynamicTagFlowLayout.setTags(tags, 0);




    }
    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(PerSeekActivity.this, R.color.job_btn_c81743);
        dynamicTagFlowLayout = (DynamicTagFlowLayout) findViewById(R.id.dynamic_tag);



        dynamicTagFlowLayout.setOnTagItemClickListener(new DynamicTagFlowLayout.OnTagItemClickListener() {
            @Override
            public void onClick(View widget) {

                // The tag text is the keyword, so the clicked widget is read as a TextView; any
                // other view type would throw ClassCastException.
                TextView v= (TextView) widget;

                Intent intent = new Intent(PerSeekActivity.this, PerSeekResultActivity.class);
                intent.putExtra("search",v.getText().toString());
                intent.putExtra("lat",""+lat);
                intent.putExtra("lng",""+lng);
                startActivity(intent);
                dao.insert(v.getText().toString());
                // Queued rather than called directly, so the history reload runs after this click
                // handler returns and rereads every record from the DAO.
                handler.sendEmptyMessage(101);

                if(LoginUtil.getIsLogin()){
                    search(v.getText().toString());
                }
            }
        });



        llSeek = (LinearLayout)findViewById(R.id.ll_per_seek);
        // Drawable alpha runs from 0 to 255, so 100 leaves the background about 39% opaque.
        llSeek.getBackground().setAlpha(100);



        tvCancel = (TextView) findViewById(R.id.tv_per_seek_cancel);
        tvCancel.setOnClickListener(this);
        tvGone = (TextView)findViewById(R.id.tv_per_gone);
        etInput = (EditText)findViewById(R.id.et_per_seek_input);
        lv = (ListView)findViewById(R.id.lv_per_seek);
        ivDelete = (ImageView)findViewById(R.id.iv_per_seek_history_delete);
        ivDelete.setOnClickListener(this);


        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button label doubles as mode state that onClick reads back. It checks
                // untrimmed length, so input of two spaces shows the search label, yet onClick
                // trims it to "" and does nothing.
                if(etInput.getText().toString().length()==0){
                    tvCancel.setText("取消");

                }else{
                    tvCancel.setText("搜索");

                }
            }
        });
        // Unlike the tag listener, this one stores the keyword but sends no 101 message, so the
        // shown history is not reread here.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PerSeekActivity.this, PerSeekResultActivity.class);
                // The position is valid for Histlist because the adapter was built over that same
                // list in getHistory.
                intent.putExtra("search",Histlist.get(position).getText());
                intent.putExtra("lat",""+lat);
                intent.putExtra("lng",""+lng);
                startActivity(intent);
                if(LoginUtil.getIsLogin()){
                    search(Histlist.get(position).getText());
                }
                dao.insert(Histlist.get(position).getText());
            }
        });
    }

    @Override
    protected void initData() {
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");

        // Uses the application context, so the DAO holds no reference to this activity.
        dao = new PerSearchDao(getApplicationContext());

        // Tags come from the bundled string only; no network call fills them.
        AddView();

        getHistory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_per_seek_cancel:
                // The label set by the text watcher decides between searching and closing the
                // screen.
                if("搜索".equals(tvCancel.getText().toString())){
                    String keyword = etInput.getText().toString().trim();
                    // Whitespace-only input stops here, before anything is stored or opened.
                    if(keyword.length()==0) break;
                    dao.insert(keyword);
                    handler.sendEmptyMessage(101);
                    Intent intent = new Intent(PerSeekActivity.this, PerSeekResultActivity.class);
                    intent.putExtra("search",keyword);
                    intent.putExtra("lat",""+lat);
                    intent.putExtra("lng",""+lng);
                    startActivity(intent);

                    if(LoginUtil.getIsLogin()){
                        search(keyword);
                    }
                    // Clearing the field fires the text watcher, which resets the label to the
                    // close label.
                    etInput.setText("");
                }else if("取消".equals(tvCancel.getText().toString())){
                    finish();

                }
                break;
            case R.id.iv_per_seek_history_delete:
                // Histlist reflects the last getHistory call or dialog clear, so the dialog
                // appears only when rows were loaded.
                if (Histlist.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确定要清除历史记录吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears both the stored records and the in-memory list the list view
                            // reads, then redraws it with no rows.
                            dao.clear();
                            Histlist.clear();
                            histAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();



                }else{
                    Toast.makeText(this,"暂无历史记录",Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }


    /**
     * Builds a JSON body with the keys seq, keyword and type "1" and posts it with request code
     * 112; the reply is handled by responseHandler.
     */
    private void search(String s){

        // HashMap fixes no key order, so the order of keys in the JSON body is not set.
        Map<String,String> map = new HashMap<>();
        map.put("seq",LoginUtil.getSeq(this));
        map.put("keyword",s);
        map.put("type","1");
        Gson gson = new Gson();
        OkhttpHelper.getInstance().postString(112, "http://api.shop.example:90/rest/sh/recods/search.json", gson.toJson(map), responseHandler);


    }

    /**
     * Only the success callback acts, logging the raw response; download progress and both failure
     * callbacks do nothing, so a failed search post passes without any sign to the user.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int editCode) throws Exception {

        }

        @Override
        public void onExecuteFail(int editCode, String reason) throws Exception {

        }

        @Override
        public void onOkhttpFail(int editCode, String errorInfo) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int editCode, String response) throws Exception {
            Log.e("PerSeekActivity","result="+response);

        }
    });

    @Override
    protected void onDestroy() {
        responseHandler.setmCallback(responseHandler);
        super.onDestroy();
    }
}
