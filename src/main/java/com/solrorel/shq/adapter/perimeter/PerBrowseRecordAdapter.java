/*
 * Shows browse records in a ListView and deletes one over HTTP after the user confirms. A tap on a
 * row's tv_distance view saves that row's fmseq in a shared field and opens a confirm dialog.
 * Confirming sends a GET request whose id is the row position, and the success callback reads that
 * id back as statusCode to remove the row. The failure callbacks do nothing, so a failed request
 * leaves the list unchanged without a message; a successful reply redraws the list and notifies
 * onItemChangedListener once the list is empty.
 */
package com.solrorel.shq.adapter.perimeter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.perimeter.Browse_RecordRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PerBrowseRecordAdapter extends BaseAdapter {
    private Activity context;
    private AlertDialog.Builder dialog;
    private List<Browse_RecordRoot.Data> data;
    /**
     * fmseq of the row whose delete was last tapped; written in MyOnClickListener and read by
     * DeletePositionData.
     */
    private String fmseq;

    public PerBrowseRecordAdapter(Activity context, List<Browse_RecordRoot.Data> data) {
        this.context = context;
        this.data = data;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_per_dial_record, null);
            dialHole = new DialHole(convertView);
            convertView.setTag(dialHole);
        } else {
            dialHole = (DialHole) convertView.getTag();
        }
        Browse_RecordRoot.Data data = this.data.get(position);
        System.out.println("-----------" + this.data.size());
        // The listener inside a recycled holder must get this row's position on every bind, or a
        // tap would delete the row the view showed before.
        dialHole.myOnClickListener.setI(position);
        dialHole.shopname.setText("" + data.getShopname());
        // phon shows the part of addtime before the first space, and dete shows the browse count
        // after the "浏览次数:" label.
        dialHole.phon.setText(data.getAddtime().split(" ")[0]);
        dialHole.dete.setText("浏览次数:" + data.getBrowse_count());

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
                    // A null fmseq becomes the text "null" through the "" prefix.
                    fmseq = "" + data.get(position).getFmseq();
                    alearDialogDelete(position);
                    break;
            }
        }
    }

    /**
     * The positive button starts the delete for the captured position; the negative button only
     * closes the dialog.
     */
    private void alearDialogDelete(final int position) {
        dialog = new AlertDialog.Builder(context);
        dialog.setTitle("提示").setMessage("您确定要删除么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeletePositionData(position);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void DeletePositionData(int p) {
        // The request carries type=1, the user's seq and the fmseq saved on tap, so the tap must
        // happen before confirmation reaches here.
        String url = "http://records.example:90/rest/sh/recods/delbrowse.json" + "?type=1&seq=" + LoginUtil.getSeq(context) + "&fmseq=" + fmseq;
        Log.e("Message", "---------->2" + url);
        // The list position doubles as the request id so the callback can remove the row
        OkhttpHelper.getInstance().doGetRequest(p, url, responseHandler);
    }

    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int statusCode, String rawResult) throws Exception {
        }

        @Override
        public void onExecuteFail(int statusCode, String rawResult) throws Exception {
        }

        @Override
        public void onExecuteSSuccess(int statusCode, String result) throws Exception {
            Log.e("PerBrowseRecordAdapter", "result=" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (result != null) {
                    // getInt reads both fields as integers, so status 200 with data 1 deletes the
                    // row. For example, a reply for request id 3 removes data item 3, and any
                    // other status or data value shows the failure toast.
                    if (jsonObject.getInt("status") == 200 && jsonObject.getInt("data") == 1) {
                        data.remove(statusCode);
                        notifyDataSetChanged();
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        // The list becomes empty only when it held one row, so the listener gets 0
                        // here.
                        if (data != null && data.size() == 0) onItemChangedListener.onItemChang(statusCode);
                    } else {
                        Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (JSONException e) {
                // Only JSON parse errors are caught here; the row is then left in place with no
                // toast.
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int downloadCurrent) throws Exception {
        }
    });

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
