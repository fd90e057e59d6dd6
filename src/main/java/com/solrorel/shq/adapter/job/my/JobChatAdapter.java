package com.solrorel.shq.adapter.job.my;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.my.QueryInfomationBean;

/**
 * Messages between a job seeker and an employer about one position. A message's status tells
 * who sent it (1 the employer, 0 the job seeker); the viewer's own messages are on the right.
 */
public class JobChatAdapter extends BaseAdapter {
    private QueryInfomationBean entity;
    private final Activity activity;
    private final boolean isBusiness;
    private final ListView listView;

    public JobChatAdapter(QueryInfomationBean entity, Activity activity, boolean isBusiness, ListView listView) {
        this.entity = entity;
        this.activity = activity;
        this.isBusiness = isBusiness;
        this.listView = listView;
    }

    /**
     * Shows the new message list and scrolls to its last message.
     */
    public void upData(QueryInfomationBean entity) {
        this.entity = entity;
        notifyDataSetChanged();
        if (getCount() > 0) {
            listView.setSelection(getCount() - 1);
        }
    }

    @Override
    public int getCount() {
        return entity == null || entity.getData() == null ? 0 : entity.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return entity.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_job_chat, parent, false);
        }
        QueryInfomationBean.Data data = entity.getData().get(position);
        boolean mine = (isBusiness ? "1" : "0").equals(data.getStatus());
        ((LinearLayout) view).setGravity(mine ? Gravity.END : Gravity.START);
        ((TextView) view.findViewById(R.id.tv_job_chat_time)).setText(data.getAddtime());
        ((TextView) view.findViewById(R.id.tv_job_chat_content)).setText(data.getContentTxt());
        return view;
    }
}
