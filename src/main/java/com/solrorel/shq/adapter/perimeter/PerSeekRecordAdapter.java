/*
 * Shows saved search records, each with its keyword, date and search count, and deletes one
 * through a confirmation dialog followed by an HTTP GET. A tap on a row's delete view goes to that
 * holder's listener, which stores the record and its id in fields; the dialog's confirm button
 * then builds the request from the user's seq and that id. Each request gets a fresh code from
 * requestSeq, and its record is parked in pendingDeletes under that code. The response callback
 * therefore finds the right record rather than relying on the tapped position. On a reply with
 * status 200 and data 1, the record is removed from the shared list, and the listener is called
 * once the list is empty.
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
import com.solrorel.shq.bean.perimeter.Seek_RecordRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PerSeekRecordAdapter extends BaseAdapter {

    /**
     * The caller's own list object is kept; successful deletes remove entries from it directly.
     */
    private List<Seek_RecordRoot.Data> data;
    private Activity context;
    private AlertDialog.Builder dialog;
    private onItemChangedListener onItemChangedListener;
    /**
     * Id of the last tapped record followed by a comma, sent as the ids parameter of the delete
     * request; each tap overwrites it.
     */
    private String keywords;
    /**
     * Record captured at tap time and parked in pendingDeletes when the delete is confirmed.
     */
    private Seek_RecordRoot.Data selectedItem;
    /**
     * Counter that gives each delete request its own request code.
     */
    private int requestSeq;
    /**
     * Maps a request code to the record that request deletes; the failure callbacks and the
     * success callback remove the entry for their code.
     */
    private Map<Integer, Seek_RecordRoot.Data> pendingDeletes = new HashMap<>();

    public PerSeekRecordAdapter(Activity context, List<Seek_RecordRoot.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        DialHole hole;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_per_dial_record, null);
            hole = new DialHole(convertView);
            convertView.setTag(hole);
        } else {
            hole = (DialHole) convertView.getTag();
        }
        final Seek_RecordRoot.Data newdata = data.get(position);
        System.out.println("-----------" + data.size());
        // The listener is created once per holder, so its position must be refreshed on every
        // bind; otherwise a recycled row would act on the record it showed before.
        hole.myOnClickListener.setPosition(position);
        hole.shopname.setText("搜索关键字:" + newdata.getKeyword());
        // Only the part of addtime before the first space is shown, for example the date of a
        // date-and-time value.
        hole.phon.setText(newdata.getAddtime().split(" ")[0]);
        hole.dete.setText("搜索次数:" + newdata.getSearch_count());
        return convertView;
    }

    /**
     * Row holder that builds its listener once and attaches it to the delete view; getView only
     * updates that listener's position.
     */
    class DialHole {

        TextView shopname, phon, dete;
        TextView tv_distance;
        MyOnClickListener myOnClickListener;

        DialHole(View convertView) {
            shopname = (TextView) convertView.findViewById(R.id.per_shopname_tv);
            phon = (TextView) convertView.findViewById(R.id.per_phon_tv);
            dete = (TextView) convertView.findViewById(R.id.per_dede_tv);
            tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            myOnClickListener = new MyOnClickListener();
            tv_distance.setOnClickListener(myOnClickListener);
        }
    }

    /**
     * One instance per row holder, reused across binds; its position field says which record a tap
     * refers to.
     */
    class MyOnClickListener implements View.OnClickListener {

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_distance:
                    // The id and the record are stored here, before the dialog opens, and read
                    // again when the user confirms; a second tap before confirming replaces them.
                    keywords = data.get(position).getId() + ",";
                    selectedItem = data.get(position);
                    alearDialogDelete(position);
                    break;

            }
        }
    }

    /**
     * Builds and shows a new dialog on each tap. Only the positive button sends a request; the
     * negative button just dismisses.
     */
    private void alearDialogDelete(final int position) {
        dialog = new AlertDialog.Builder(context);
        dialog.setTitle("提示").setMessage("您确定要删除么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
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

    private void DeletePositionData(final int position) {
        final String url = "http://rest.example:90/rest/sh/recods/delsearch.json?seq=" +
                LoginUtil.getSeq(context) + "&ids=" + keywords;
        Log.e("Message", "---------->2" + url);
        // Post-increment, so the first delete uses code 0, the next 1, and so on.
        int requestCode = requestSeq++;
        // The record is registered before the request is sent, so the callback can look it up by
        // code.
        pendingDeletes.put(requestCode, selectedItem);
        OkhttpHelper.getInstance().doGetRequest(requestCode, url, responseHandler);
    }

    /**
     * Callback fired after a successful delete leaves the list empty.
     */
    public interface onItemChangedListener {
        void onItemChang(int position);
    }

    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestCode) throws Exception {

        }

        @Override
        public void onOkhttpFail(int requestCode, String message) throws Exception {
            pendingDeletes.remove(requestCode);
        }

        @Override
        public void onExecuteFail(int requestCode, String message) throws Exception {
            pendingDeletes.remove(requestCode);
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String message) throws Exception {
            Log.e("PerSeekRecordAdapter", "result=" + message);
            // Removing the entry here makes it one-shot. An unknown code yields null, which
            // matches no row in a list that holds no null entries.
            Seek_RecordRoot.Data item = pendingDeletes.remove(requestCode);
            try {
                JSONObject jsonObject = new JSONObject(message);
                if (null != message && null != jsonObject) {
                    // Both fields must match; for example, status 200 with data 0 shows the
                    // failure toast.
                    if (jsonObject.getInt("status") == 200 && jsonObject.getInt("data") == 1) {
                        // The record is looked up again instead of reusing the tapped position,
                        // because rows may have moved between the tap and the reply.
                        int index = data.indexOf(item);
                        if (index >= 0) {
                            data.remove(index);
                            notifyDataSetChanged();
                        }
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        // The listener runs only when the list has become empty, and it receives
                        // the index the removed record had.
                        if (null != data && data.size() == 0)
                            onItemChangedListener.onItemChang(index);
                    } else {
                        Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                // A JSON error, whether from parsing or from a missing key, is only printed and
                // shows no toast.
                e.printStackTrace();
            }
        }
    });

    /**
     * Register this before any delete can leave the list empty, because the success callback
     * invokes it directly.
     */
    public void setOnItemChangedListener(onItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }
}
