/*
 * Shows the signed-in user's record of calls to nearby shops and lets them call a shop again from
 * that list. A loading prompt appears in initView, and initData then sends a GET with request code
 * 0. The shared ResponseHandler takes that reply, parses it with Gson, fills the list and switches
 * between the list and the empty-state text. Tapping a row stores that shop's fields and opens a
 * confirm dialog. Confirming opens the phone dialer and, for logged-in users, posts the call with
 * request code 1 through the same handler.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.DialRecordAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.perimeter.DialRecordRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 周边拨打记录页面
 */
public class PerDialRecordActivity extends BaseActivity {
    private String TAG = "PerDialRecordActivity";

    /**
     * Assigned in initView, but first filled by the response callback once records arrive.
     */
    private ListView per_dial_listview;

    /**
     * Loading prompt created and shown in initView; every callback path dismisses it when it
     * exists.
     */
    private PromptDialog mDialog = null;
    private AlertDialog dialog;
    private DialRecordAdapter adapter;
    /**
     * Last parsed record list; row positions in the list view index straight into it.
     */
    private List<DialRecordRoot.Data> data;

    /**
     * These three are set by a row tap and read later by dial(), so an upload always describes the
     * row that opened the dialog.
     */
    private String FMseq;
    private String Shopname;
    private String Adressdetail;

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * One handler serves both requests; each callback receives the request code, which tells the
     * list fetch (0) apart from the call upload (1).
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {

        @Override
        public void onOkhttpFail(int code, String error) throws Exception {
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                Toast.makeText(PerDialRecordActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int code, String error) throws Exception {
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                Toast.makeText(PerDialRecordActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int code, String result) throws Exception {
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                Log.e(TAG, "result ===" + result);
                // Code 0 is the list fetch. Code 1 is the upload posted by dial(), whose reply is
                // only logged.
                if (code == 0) {
                    if (result != null) {
                        Gson gson = new Gson();
                        DialRecordRoot dialRecordRoot = gson.fromJson(result, DialRecordRoot.class);
                        if (dialRecordRoot != null) {
                            // Any status other than 200, or a null data list, shows the
                            // empty-state text instead of the list.
                            if (dialRecordRoot.getStatus() == 200){
                                data = dialRecordRoot.getData();
                                if (data != null) {
                                    // A new adapter is built on each successful fetch, wrapping
                                    // the same list that row taps read from.
                                    adapter = new DialRecordAdapter(PerDialRecordActivity.this, data);
                                    per_dial_listview.setAdapter(adapter);
                                    // When the adapter reports an item change, the list is hidden
                                    // and the empty text shown, without checking how many items
                                    // remain.
                                    adapter.setOnItemChangedListener(new DialRecordAdapter.onItemChangedListener() {
                                        @Override
                                        public void onItemChang(int mPosition) {
                                            per_dial_listview.setVisibility(View.GONE);
                                            tvNoData.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    // A 200 reply with zero records is treated like missing data:
                                    // empty text visible, list gone.
                                    if (data.size() == 0){
                                        tvNoData.setVisibility(View.VISIBLE);
                                        per_dial_listview.setVisibility(View.GONE);
                                    }else{
                                        tvNoData.setVisibility(View.GONE);
                                        per_dial_listview.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    per_dial_listview.setVisibility(View.GONE);
                                }
                            }else {
                                tvNoData.setVisibility(View.VISIBLE);
                                per_dial_listview.setVisibility(View.GONE);
                            }
                        }

                    }
                } else if (code == 1) {
                    Log.e(TAG, "result ===" + result);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        }

        @Override
        public void onDownloading(int progress) throws Exception {
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    });
    private TextView tvNoData;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_dial_record;
    }

    @Override
    protected void initView() {
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(Color.WHITE);
        tvTitle.setText("拨打记录");
        mDialog = new PromptDialog(this);
        mDialog.showLoading("加载中...");
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_unified_color_for_job_hunting);
        // Looked up without ButterKnife, like tvNoData below; both are used only from callbacks
        // that run after this setup.
        per_dial_listview = (ListView) findViewById(R.id.per_dial_listview);
        per_dial_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the row's shop details from the cached records. For example, tapping row 2
                // takes data.get(2)'s fmseq, name, address and mobile number.
                FMseq = data.get(i).getFmseq() + "";
                Shopname = data.get(i).getShopname();
                Adressdetail = data.get(i).getAddress();
                phoneMerchantDialog(data.get(i).getMobile());
            }
        });
        tvNoData = (TextView) findViewById(R.id.tv_no_data);

    }

    @Override
    protected void initData() {
        getDialRecordData();
    }

    /**
     * Requests the record list for the current user's seq, with firstIndex and pageSize sent
     * empty. The reply arrives in mHandlrer under request code 0.
     */
    private void getDialRecordData() {
        String url = "http://rest.shop.example:90/rest/sh/recods/diallist.json?"
                + "seq=" + LoginUtil.getSeq(this) + "&firstIndex=&pageSize=";
        LogUtils.e(TAG, "url  === =" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
    }

    /**
     * Builds a centered confirm dialog, stretched to the full screen width, that shows the given
     * number with call and cancel buttons.
     */
    private void phoneMerchantDialog(String phone) {
        dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView so the custom layout replaces the content AlertDialog
        // installs when it is shown.
        dialog.show();
        View view = LayoutInflater.from(PerDialRecordActivity.this).inflate(R.layout.dialog_per_call, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is set to the display's pixel width, so the dialog spans the whole screen
        // horizontally.
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(attributes);

        TextView tvPhone = view.findViewById(R.id.tv_dialog_per_phone);
        TextView tvPositive = view.findViewById(R.id.tv_dialog_per_positive);
        TextView tvNegative = view.findViewById(R.id.tv_dialog_per_negative);
        tvPhone.setText(phone);

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialer opens whether or not the user is logged in; only the upload below
                // depends on login state.
                PerDialRecordActivity.this.call(phone);
                //上传拨打记录，仅限已登录用户
                if (LoginUtil.getIsLogin())
                    dial(phone);
            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


    }

    //上传拨打数据
    private void dial(String phone) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("fmseq", FMseq);
            params.put("seq", LoginUtil.getSeq(this));
            params.put("shopname", Shopname);
            params.put("address", Adressdetail);
            params.put("mobile", phone);
            // The type value "1" is sent as a fixed string for every upload from this screen.
            params.put("type", "1");
            Log.e("jibenziliao", "url=" + "http://rest.shop.example:90/rest/sh/recods/dial.json");
            Log.e("jibenziliao", "params=" + params);
            Gson gson = new Gson();
            // Gson serializes the flat String map into a JSON object whose keys are the map's
            // keys.
            String ss = gson.toJson(params);
            OkhttpHelper.getInstance().postString(1, "http://rest.shop.example:90/rest/sh/recods/dial.json", ss, mHandlrer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hands a tel: URI to an app that can view it, so the number appears in the dialer and is not
     * placed directly.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        mHandlrer.setmCallback(mHandlrer);
        super.onDestroy();
    }

}
