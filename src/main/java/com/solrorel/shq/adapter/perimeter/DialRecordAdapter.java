/*
 * Shows a dial-record list in a ListView and lets the user delete a record over HTTP. Tapping a
 * row's tv_distance view copies that row's mobile into the shared mobiles field and opens a
 * confirm dialog. Confirming shows a loading prompt and sends a GET request whose response goes to
 * mHandlrer. On a successful reply the row stored in position is removed and the list redrawn, and
 * when the list becomes empty the registered onItemChangedListener is told.
 */
package com.solrorel.shq.adapter.perimeter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.resume.JIhuoBean;
import com.solrorel.shq.bean.perimeter.DialRecordRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class DialRecordAdapter extends BaseAdapter {
    private Activity context;
    private AlertDialog.Builder dialog;
    private List<DialRecordRoot.Data> data;
    private PromptDialog mDialog;
    /**
     * Mobile of the row whose delete was last tapped; set in MyOnClickListener and read when the
     * delete URL is built.
     */
    private String mobiles;
    /**
     * Row to remove once the delete reply arrives; set in DeletePositionData and read in
     * onExecuteSSuccess.
     */
    private int position;

    public DialRecordAdapter(Activity context, List<DialRecordRoot.Data> data) {
        this.context = context;
        this.data = data;
        mDialog = new PromptDialog(context) ;
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialHole dialHole;
        // A recycled convertView already carries its DialHole as tag, so views are looked up by id
        // only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dial_record_item, null);
            dialHole = new DialHole(convertView);
            convertView.setTag(dialHole);
        } else {
            dialHole = (DialHole) convertView.getTag();
        }
        DialRecordRoot.Data data = this.data.get(position);
        System.out.println("-----------" + this.data.size());
        // The holder's listener is reused across rows, so its position must be reset on each bind,
        // or a tap would act on the row this view showed before.
        dialHole.myOnClickListener.setI(position);
        dialHole.shopname.setText("" + data.getShopname());
        dialHole.phon.setText(data.getMobile());
        // Only the text before the first space of addtime is shown. With addtime "A B" the row
        // shows "A", and a value without a space is shown whole.
        dialHole.dete.setText(data.getAddtime().split(" ")[0]);
        return convertView;
    }

    class DialHole {
        MyOnClickListener myOnClickListener;
        TextView shopname, phon, dete, tv_distance;

        DialHole(View v) {
            shopname = (TextView) v.findViewById(R.id.per_shopname_tv);
            phon = (TextView) v.findViewById(R.id.per_phon_tv);
            dete = (TextView) v.findViewById(R.id.per_dede_tv);
            tv_distance = (TextView) v.findViewById(R.id.tv_distance);
            tv_distance.setOnClickListener(myOnClickListener = new MyOnClickListener());
        }
    }

    class MyOnClickListener implements View.OnClickListener {
        int position;

        public void setI(int i) {
            this.position = i;
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_distance:
                    // Prefixing "" turns a null mobile into the text "null" instead of failing.
                    mobiles = "" + data.get(position).getMobile();
                    alearDialogDelete(position);
                    break;
            }
        }
    }

    private void alearDialogDelete(final int position) {
        dialog = new AlertDialog.Builder(context);
        // The row is deleted only from the positive button; the negative button just closes the
        // dialog.
        dialog.setTitle("提示").setMessage("您确定要删除么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeletePositionData(position);
                dialog.dismiss() ;
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void DeletePositionData(int position) {
        mDialog.showLoading("加载中...");
        // The query carries type=1, the user's seq from LoginUtil and the mobiles value saved on
        // tap, so the tap must come before this call.
        String url = "http://records.example:90/rest/sh/recods/deldial.json" + "?type=1&seq=" + LoginUtil.getSeq(context) + "&mobiles=" + mobiles;
        // Request id 0 is the value the callbacks compare statusCode against before acting.
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
        this.position = position ;
    }

    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int i, String rawResponse) throws Exception {
            try {
                if(mDialog != null){
                    mDialog.dismiss();
                }
                // The busy toast appears only for code 0; the loading prompt is dismissed in every
                // case.
                if (i == 0) {
                    Toast.makeText(context, "服务器繁忙", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int statusCode, String rawResult) throws Exception {
            try {
                if(mDialog != null){
                	mDialog.dismiss();
                }
                if (statusCode == 0) {
                    Toast.makeText(context, "服务器繁忙", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int statusCode, String result) throws Exception {
            try {
                if(mDialog != null){
                	mDialog.dismiss();
                }
                if (statusCode == 0) {
                    if (result != null) {
                        JIhuoBean jihu = new Gson().fromJson(result, JIhuoBean.class);
                        // Only status 200 with data equal to the string "1" counts as deleted; any
                        // other reply shows the failure toast and keeps the row.
                        if (jihu.getStatus() == 200 && jihu.getData().equals("1")) {
                            data.remove(position);
                            notifyDataSetChanged() ;
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            // The list can only become empty here if it held one row before, so
                            // the listener always receives position 0.
                            if (data != null && data.size() == 0) {
                                onItemChangedListener.onItemChang(position);
                            }
                        } else {
                            Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                // Parse errors and other exceptions in this callback are only printed; the loading
                // prompt has already been dismissed by then.
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int downloadCurrent) throws Exception {
            try {
                if(mDialog != null){
                	mDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }) ;


    /**
     * 删除后列表为空时回调
     */
    public interface onItemChangedListener {
        public void onItemChang(int position);
    }


    public void setOnItemChangedListener(onItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

    private onItemChangedListener onItemChangedListener;
}
