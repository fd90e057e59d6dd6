/*
 * Shows a list of dial records, where each row gives a shop name, a phone number, the part of the
 * add time before the first space, and a delete control. Tapping delete stores that row's mobile
 * in a shared field and opens a confirmation dialog. Confirming sends a GET request with the
 * user's seq and that mobile, tagged with the row position. The response handler parses the JSON
 * reply; on status 200 with data 1 it removes that row from the caller's list, refreshes the view,
 * and notifies the listener if the list is now empty.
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
import com.solrorel.shq.bean.perimeter.Dial_RecordRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PerDialRecordAdapter extends BaseAdapter {

    /**
     * A null list gives zero rows, so an adapter built without data shows an empty list instead of
     * throwing on size().
     */
    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }


    /**
     * Always yields null; getView and the click listener read rows straight from the backing list.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        DialHole viewHole;
        // A row is inflated only when no recycled view is offered, and its holder is stored in the
        // view's tag. Recycled rows then reuse the looked-up child views and their single click
        // listener.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_per_dial_record, null);
            viewHole = new DialHole(view);
            view.setTag(viewHole);
        } else {
            viewHole = (DialHole) view.getTag();
        }

        Dial_RecordRoot.Data dialRecord = data.get(position);

        System.out.println("-----------"+data.size());

        // The holder's listener outlives any one row, so its position is refreshed on every bind;
        // otherwise a tap on a recycled row would act on the row it showed before.
        viewHole.myOnClickListener.setI(position);
        //手机号或名称
        viewHole.shopname.setText(""+dialRecord.getShopname());
        viewHole.phon.setText(dialRecord.getMobile());
        // Only the text before the first space is shown, so a value like "A B" displays as "A",
        // and a value with no space is shown whole.
        viewHole.dete.setText(dialRecord.getAddtime().split(" ")[0]);

        return view;
    }

    /**
     * Handles the reply to the delete request; the position it receives is the one passed to
     * doGetRequest in DeletePositionData, which is the row whose deletion was confirmed.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int position) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int position, String result) throws Exception {
            Log.e("PerDialRecordAdapter", "result=" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (result != null) {
                    // The row is removed only when status is 200 and data is 1; any other pair
                    // shows the failure toast. A missing or non-integer key throws JSONException,
                    // which is only printed, so no toast appears.
                    if (jsonObject.getInt("status") == 200 && jsonObject.getInt("data") == 1) {
                        data.remove(position);
                        notifyDataSetChanged();
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        // The listener is called only when the removal leaves zero rows, and it
                        // receives the removed position. A listener must have been set through
                        // setOnItemChangedListener before this point is reached.
                        if (data != null && data.size() == 0) {
                            onItemChangedListener.onItemChang(position);
                        }
                    } else {
                        Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteFail(int position, String result) throws Exception {

        }

        @Override
        public void onOkhttpFail(int position, String result) throws Exception {

        }
    });
    /**
     * Each call to alearDialogDelete replaces this builder.
     */
    private AlertDialog.Builder dialog;

    //弹出对话框
    private void alearDialogDelete(final int position) {
        dialog = new AlertDialog.Builder(context);
        dialog.setTitle("提示")
                .setMessage("您确定要删除么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeletePositionData(position);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    //删除数据
    private void DeletePositionData(int position) {
        String url = "http://api.example:90/rest/sh/recods/deldial.json?seq=" + LoginUtil.getSeq(context) +
                "&mobiles=" + mobiles;

        Log.e("Message", "---------->2" + url);
        OkhttpHelper.getInstance().doGetRequest(position, url, responseHandler);
    }



    private Activity context;
    /**
     * The caller's own list; successful deletes remove items from it directly.
     */
    private List<Dial_RecordRoot.Data> data;
    /**
     * Mobile of the row last tapped for deletion; read when the delete URL is built.
     */
    private String mobiles;

    public PerDialRecordAdapter(Activity context, List<Dial_RecordRoot.Data> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * One instance per holder; it remembers the position currently bound to that holder's row.
     */
    class MyOnClickListener implements View.OnClickListener{

        int position;

        public void setI(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The tv_distance view acts as the delete control in these rows. A null mobile
                // becomes the text "null" through the string concatenation.
                case R.id.tv_distance://删除
                    mobiles = data.get(position).getMobile()+"";
                    alearDialogDelete(position);
                    break;
            }
        }
    }
    /**
     * Caches a row's child views and its click listener so they are looked up once per inflated
     * row.
     */
    class DialHole{

        TextView shopname;
        TextView phon;
        TextView dete;
        TextView tv_distance;
        MyOnClickListener myOnClickListener;

        DialHole(View view) {
            shopname = (TextView) view.findViewById(R.id.per_shopname_tv);
            phon = (TextView) view.findViewById(R.id.per_phon_tv);
            dete = (TextView) view.findViewById(R.id.per_dede_tv);
            tv_distance = (TextView) view.findViewById(R.id.tv_distance);

            myOnClickListener = new MyOnClickListener();
            tv_distance.setOnClickListener(myOnClickListener);
        }
    }

    /**
     * Callback fired when a successful delete leaves the list empty.
     */
    public interface onItemChangedListener {
        void onItemChang(int position);
    }

    private onItemChangedListener onItemChangedListener;

    public void setOnItemChangedListener(onItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }
}
