/*
 * Shows each entry's shop name with a cancel control. A tap sends a GET request through
 * OkhttpHelper with the entry's id, and every response goes to one shared ResponseHandler. On
 * success the body is parsed into a JIhuoBean and its message is shown as a toast. Status 200 then
 * calls CallActivity on the owning JobCloseCompanyActivity. Transport and execution failures both
 * show the same toast and leave the list as it is.
 */
package com.solrorel.shq.adapter.job.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.my.CloseCompanyRoot;
import com.solrorel.shq.bean.job.resume.JIhuoBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.job.my.JobCloseCompanyActivity;
import com.solrorel.shq.utils.ToastUtils;

import java.util.List;

/**
 * Blocked companies; "取消屏蔽" unblocks one and makes the screen reload the list.
 */
public class JobCloseCompanyAdapter extends BaseAdapter {
    private final JobCloseCompanyActivity activity;
    private final List<CloseCompanyRoot.Data> list;

    public JobCloseCompanyAdapter(JobCloseCompanyActivity activity, List<CloseCompanyRoot.Data> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_job_close_company, parent, false);
        }
        final CloseCompanyRoot.Data data = list.get(position);
        ((TextView) view.findViewById(R.id.tv_job_close_company_name)).setText(data.getShopname());
        // The listener is reset on every bind so a recycled row sends the id of the entry it now
        // shows, which is captured in the final data.
        view.findViewById(R.id.tv_job_close_company_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://jobrest.example:90/rest/shieldBusiness/deleteBusiness?id=" + data.getId();
                // Request id 1 is passed, but none of the handler's callbacks read the request id,
                // so every cancel goes through the same path.
                OkhttpHelper.getInstance().doGetRequest(1, url, handler);
            }
        });
        return view;
    }

    /**
     * Created as a field initializer, so it exists before any row can be tapped. It reads activity
     * only when a response arrives, and the constructor has set it by then.
     */
    private final ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String result) {
            ToastUtils.makeText(activity, "取消失败");
        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            ToastUtils.makeText(activity, "取消失败");
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            // Gson throws on a body that is not valid JSON for this type.
            JIhuoBean bean = new Gson().fromJson(result, JIhuoBean.class);
            ToastUtils.makeText(activity, bean.getMsg());
            // Only status 200 triggers CallActivity; any other status still shows the server's
            // message.
            if (bean.getStatus() == 200) {
                activity.CallActivity();
            }
        }

        @Override
        public void onDownloading(int progress) {
        }
    });
}
