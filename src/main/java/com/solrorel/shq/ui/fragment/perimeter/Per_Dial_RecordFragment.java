/*
 * Shows the user's dial history and lets them call a listed merchant again. Each resume sends a
 * GET for the history without a login check. The shared responseHandler parses the reply and
 * switches between the list, the progress bar, the empty-state text and the failure/retry text.
 * Tapping a row copies that merchant's id, name and address into fields and opens a confirm
 * dialog. Confirming opens the dialer and, for a logged-in user, posts a dial record that reads
 * those fields. The fields are filled only by the row click, so that click must come before the
 * dialog.
 */
package com.solrorel.shq.ui.fragment.perimeter;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerDialRecordAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.perimeter.Dial_RecordRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Per_Dial_RecordFragment extends BaseFragment {
    private boolean isPrepared;
    private PerDialRecordAdapter adapter;
    private ListView per_dial_listview;
    private ProgressBar per_progress;
    private TextView zanwushuju;
    private TextView shujushibai;
    private List<Dial_RecordRoot.Data> data;
    /**
     * Holds the most recent dialog. Each row tap replaces it, and both button listeners dismiss
     * whichever dialog is current.
     */
    private AlertDialog dialog; //拨号弹框
    /**
     * FMseq, Shopname and Adressdetail carry the tapped row into dial(), which runs later from the
     * dialog's confirm button.
     */
    private String FMseq;
    private String Shopname; //商户名
    private String Adressdetail; //详细地址

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_per_dial;
    }

    @Override
    protected void initView(View view) {
        per_dial_listview = (ListView) view.findViewById(R.id.per_dial_listview);
        per_progress = (ProgressBar) view.findViewById(R.id.per_progress);
        zanwushuju = (TextView) view.findViewById(R.id.zanwushuju);
        shujushibai = (TextView) view.findViewById(R.id.shujushibai);

        //ListView子条目的点击监听
        per_dial_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // These three values must be stored before the dialog opens, because dial() reads
                // them from fields rather than taking them as arguments; e.g. a row with fmseq 7
                // stores "7".
                FMseq = data.get(i).getFmseq() + "";
                Shopname = data.get(i).getShopname();
                Adressdetail = data.get(i).getAddress();
                phoneMerchantDialog(data.get(i).getMobile());
            }
        });

    }

    @Override
    protected void initData() {
        Log.e("Per_Dial_RecordFra", "initData=====");
        // Unlike the browse list, no login check is made here; the request goes out with whatever
        // seq LoginUtil returns.
        getDialRecordData();
    }

    //请求拨号记录
    private void getDialRecordData() {
        Log.e("Per_Dial_RecordFra", "getDialRecordData=====");
        // Same query shape as the browse list but without the type parameter: the user's seq, with
        // firstIndex and pageSize left empty.
        String url = "http://api.shop.example:90/rest/sh/recods/diallist.json?seq=" + LoginUtil.getSeq(getContext()) + "&firstIndex=&pageSize=";
        // Task id 111 routes the reply to the list cases in the handler.
        OkhttpHelper.getInstance().doGetRequest(111, url, responseHandler);
        Log.e("Per_Dial_RecordFra", "url====diallist==" + url);

    }

    /**
     * Receives both the list request (111) and the dial upload (113). Only 111 has cases, so an
     * upload reply is logged by onExecuteSSuccess and otherwise changes nothing.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int taskId, String result) throws Exception {
            Log.e("Per_Dial_RecordFra", "result=" + result);
            Gson gson = new Gson();
            switch (taskId) {
                case 111:
                    Dial_RecordRoot record = gson.fromJson(result, Dial_RecordRoot.class);
                    // Here parsing runs before the progress bar is hidden. A null result then
                    // returns with only the progress bar changed.
                    per_progress.setVisibility(View.GONE);
                    if (record == null) {
                        return;
                    }
                    // A status other than 200 is handled like a request failure: failure text plus
                    // a retry tap.
                    if (record.getStatus() == 200) {
                        data = record.getData();
                        // A null list shows the empty-state text. An empty but non-null list still
                        // shows the list.
                        if (data != null) {
                            per_dial_listview.setVisibility(View.VISIBLE);
                            shujushibai.setVisibility(View.GONE);
                            zanwushuju.setVisibility(View.GONE);
                            adapter = new PerDialRecordAdapter(getActivity(), data);
                            per_dial_listview.setAdapter(adapter);
                            // When the adapter reports a change through this listener, the list is
                            // replaced by the empty-state text; the position is not used.
                            adapter.setOnItemChangedListener(new PerDialRecordAdapter.onItemChangedListener() {
                                @Override
                                public void onItemChang(int i) {
                                    per_dial_listview.setVisibility(View.GONE);
                                    shujushibai.setVisibility(View.GONE);
                                    zanwushuju.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            per_dial_listview.setVisibility(View.GONE);
                            shujushibai.setVisibility(View.GONE);
                            zanwushuju.setVisibility(View.VISIBLE);
                        }
                    } else {
                        per_dial_listview.setVisibility(View.GONE);
                        shujushibai.setVisibility(View.VISIBLE);
                        zanwushuju.setVisibility(View.GONE);
                        // Retry shows only the progress bar and sends the list request again; the
                        // listener is attached again on every failure.
                        shujushibai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                per_progress.setVisibility(View.VISIBLE);
                                per_dial_listview.setVisibility(View.GONE);
                                shujushibai.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.GONE);
                                getDialRecordData();
                            }
                        });
                    }
                    break;

            }

        }

        @Override
        public void onExecuteFail(int taskId, String msg) throws Exception {
            switch (taskId) {
                case 111:
                    // A failed list request shows the failure view with a retry tap, hides the
                    // progress bar and adds a toast when an activity is attached. A failed upload
                    // (113) falls through the switch and changes nothing.
                    per_dial_listview.setVisibility(View.GONE);
                    shujushibai.setVisibility(View.VISIBLE);
                    zanwushuju.setVisibility(View.GONE);
                    per_progress.setVisibility(View.GONE);
                    shujushibai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            per_progress.setVisibility(View.VISIBLE);
                            per_dial_listview.setVisibility(View.GONE);
                            shujushibai.setVisibility(View.GONE);
                            zanwushuju.setVisibility(View.GONE);
                            getDialRecordData();
                        }
                    });
                    //界面消失，就没有toast了
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    break;
            }

        }

        // Left empty, so errors reported through this callback change no views.
        @Override
        public void onOkhttpFail(int taskId, String msg) throws Exception {

        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a fresh list request and rebuilds the adapter from the reply.
        initData();
    }

    private void phoneMerchantDialog(final String phone) {
        // A new dialog is created for each tap. It is shown before setContentView because
        // AlertDialog installs its own layout when it is first shown, and that would replace a
        // view set earlier.
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_per_call, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is two thirds of the screen width in pixels, e.g. 1080 * 2 / 3 = 720.
        // Multiplying first keeps integer division from dropping precision before the scaling.
        params.width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        window.setAttributes(params);
        final TextView tv_dialog_per_phone = (TextView) view.findViewById(R.id.tv_dialog_per_phone);
        TextView tv_dialog_per_positive = (TextView) view.findViewById(R.id.tv_dialog_per_positive);
        TextView tv_dialog_per_negative = (TextView) view.findViewById(R.id.tv_dialog_per_negative);
        tv_dialog_per_phone.setText(phone);
        tv_dialog_per_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialer opens for every user. The upload that follows runs only when
                // LoginUtil reports a login, and it uses the fields stored by the last row tap.
                call(phone);
                if (LoginUtil.getIsLogin()) {
                    dial(phone);
                }
            }
        });

        tv_dialog_per_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    //上传拨号记录
    private void dial(String phone) {
        // The JSON body is built from a HashMap, so the order of keys in the string is not fixed;
        // type is always "1".
        Map<String, String> records = new HashMap<>();
        records.put("fmseq", FMseq);
        records.put("seq", LoginUtil.getSeq(getContext()));
        records.put("shopname", Shopname);
        records.put("address", Adressdetail);
        records.put("mobile", phone);
        records.put("type", "1");
        Gson gson = new Gson();
        String s = gson.toJson(records);
        String urls = "http://api.shop.example:90/rest/sh/recods/dial.json";
        // Task id 113 has no case in responseHandler, so neither the success nor the failure of
        // the upload touches the list views.
        OkhttpHelper.getInstance().postString(113, urls, s, responseHandler);
        Log.e("Per_Dial_RecordFra", "url===dial===" + urls);
    }

    //打电话
    private void call(String phone) {
        // ACTION_VIEW with a tel: URI hands the number to the app registered for it, typically the
        // dialer with the number filled in, instead of placing the call directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        responseHandler.setmCallback(responseHandler);
        super.onDestroyView();
    }

}
