/*
 * Lists notification entries in a RecyclerView, each row showing title, content, group name and
 * creation time as plain strings. The adapter owns its list. setData either empties the list
 * before adding the given page or appends the page to what is already there, and then redraws
 * every row. Paging therefore works by passing isFresh true for a refresh and false for each
 * further page.
 */
package com.solrorel.shq.adapter.Auditorium;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.NotificationCenterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知中心列表
 */
public class MessageNotificationCenterAdapter extends RecyclerView.Adapter<MessageNotificationCenterAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned and final. Callers' lists are copied in with addAll, so later changes to them do not
     * reach the adapter.
     */
    private final List<NotificationCenterEntity.Notification> list = new ArrayList<>();

    public MessageNotificationCenterAdapter(Context context) {
        this.context = context;
    }

    /**
     * @param isFresh true 时替换（刷新），否则追加（加载更多、首次加载）
     */
    public void setData(List<NotificationCenterEntity.Notification> data, boolean isFresh) {
        if (isFresh) {
            list.clear();
        }
        // A null page adds nothing. Together with isFresh true this leaves the list empty, so a
        // refresh with null shows zero rows.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification_center, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationCenterEntity.Notification item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        holder.tvGroup.setText(item.getGroupName());
        // The creation date is shown exactly as the entity holds it, with no formatting.
        holder.tvTime.setText(item.getCreateDate());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvGroup, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_notification_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_notification_content);
            tvGroup = (TextView) itemView.findViewById(R.id.tv_notification_group);
            tvTime = (TextView) itemView.findViewById(R.id.tv_notification_time);
        }
    }
}
