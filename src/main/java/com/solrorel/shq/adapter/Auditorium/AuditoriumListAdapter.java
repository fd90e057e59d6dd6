/*
 * Shows a RecyclerView of lecture-hall groups, with an optional notification-center row before
 * them. setData replaces the list and decides whether that row exists, and offset() shifts
 * positions so group rows index the list from 0. Each group bind reads that group's last message
 * and unread count from SqlUtile, so they only refresh when the adapter is notified.
 * updateNotificationCenterStutas changes only the notification row's badge. Tapping a group calls
 * SqlUtile.Update_messagess with its id and then opens the chat page, passing the group's fields
 * as extras.
 */
package com.solrorel.shq.adapter.Auditorium;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.AuditoriumListBean;
import com.solrorel.shq.bean.AuditoriumBean.DatabaseStorageEntity;
import com.solrorel.shq.bean.AuditoriumBean.NotificationCenterBen;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumChatPage;
import com.solrorel.shq.ui.activity.auditorium.MessageNotificationCenterActivity;
import com.solrorel.shq.utils.auditorium.SqlUtile;

import java.util.ArrayList;
import java.util.List;

/**
 * 大讲堂群列表：群主/管理员时第一行是通知中心，其后每个群一行（最后一条消息、时间、未读数，取自本地消息库）
 */
public class AuditoriumListAdapter extends RecyclerView.Adapter<AuditoriumListAdapter.ViewHolder> {

    /**
     * Both view types inflate the same layout; the type only selects how onBindViewHolder fills
     * it.
     */
    private static final int TYPE_NOTIFICATION = 1;
    private static final int TYPE_GROUP = 2;

    private final Context context;
    private List<AuditoriumListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Decides whether position 0 is the notification center; it changes only through setData.
     */
    private boolean showNotificationCenter;
    /**
     * Badge text for the notification row; the initial "0" keeps the badge hidden in showNumber.
     */
    private String notificationNumber = "0";

    public AuditoriumListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AuditoriumListBean.DataBean.ListBean> list, boolean showNotificationCenter) {
        // A null list becomes an empty one, so getItemCount and binding never see null. A non-null
        // list is kept by reference, so outside edits show only after a notify.
        this.list = list == null ? new ArrayList<AuditoriumListBean.DataBean.ListBean>() : list;
        this.showNotificationCenter = showNotificationCenter;
        notifyDataSetChanged();
    }

    /**
     * 通知中心的未读通知数
     */
    public void updateNotificationCenterStutas(NotificationCenterBen bean) {
        // Ignored unless success is exactly the string "true"; a null data is then stored as "0",
        // which hides the badge.
        if (bean != null && "true".equals(bean.success)) {
            notificationNumber = bean.data == null ? "0" : bean.data;
            notifyDataSetChanged();
        }
    }

    /**
     * 1 when the notification row takes position 0, else 0. For example, with the row and three
     * groups, getItemCount is 4 and position 2 binds list.get(1).
     */
    private int offset() {
        return showNotificationCenter ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < offset() ? TYPE_NOTIFICATION : TYPE_GROUP;
    }

    @Override
    public int getItemCount() {
        return list.size() + offset();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auditorium_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NOTIFICATION) {
            // Every view is set again because holders are recycled between notification rows and
            // group rows.
            holder.ivHead.setImageResource(R.mipmap.logo);
            holder.tvName.setText(R.string.auditorium_notification_center);
            holder.tvMessage.setText("");
            holder.tvTime.setText("");
            showNumber(holder.tvUnread, notificationNumber);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MessageNotificationCenterActivity.class));
                }
            });
            return;
        }
        final AuditoriumListBean.DataBean.ListBean group = list.get(position - offset());
        holder.tvName.setText(group.getName());
        Glide.with(context).load(group.getHeadPortraitUrl()).placeholder(R.mipmap.logo).into(holder.ivHead);
        DatabaseStorageEntity last = SqlUtile.queryLastMessage(group.getId());
        // With no stored message, text and time are cleared so a recycled row does not keep
        // another group's values.
        if (last == null) {
            holder.tvMessage.setText("");
            holder.tvTime.setText("");
        } else {
            holder.tvMessage.setText(lastMessageText(last));
            // A time string that TimeConversion cannot parse throws NumberFormatException; the
            // time is then left blank instead of failing the bind.
            try {
                holder.tvTime.setText(SqlUtile.TimeConversion(last.getTime()));
            } catch (NumberFormatException e) {
                holder.tvTime.setText("");
            }
        }
        showNumber(holder.tvUnread, String.valueOf(SqlUtile.queryUnreadNumber(group.getId())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入群聊即为已读
                SqlUtile.Update_messagess(group.getId());
                Intent intent = new Intent(context, AuditoriumChatPage.class);
                intent.putExtra("groupId", group.getId());
                intent.putExtra("groupName", group.getName());
                intent.putExtra("groupInfo", group.getGroupInfo());
                intent.putExtra("personCount", group.getPersonCount());
                intent.putExtra("managerFlag", group.getManagerFlag());
                intent.putExtra("replyFlag", group.getReplyFlag());
                intent.putExtra("notice", group.getNotice());
                intent.putExtra("groupPersonFlag", group.getGroupPersonFlag());
                context.startActivity(intent);
            }
        });
    }

    private String lastMessageText(DatabaseStorageEntity entity) {
        // The "name: " prefix is added only for type "1" with a non-null name. The checks below
        // run in order: withdrawn code "1" wins over picture ty "2" and voice ty "3", and
        // otherwise the text content is used, with null shown as empty.
        String prefix = "1".equals(entity.getType()) && entity.getName() != null ? entity.getName() + ": " : "";
        if ("1".equals(entity.getCode())) {
            return prefix + context.getString(R.string.auditorium_withdrawn);
        }
        if ("2".equals(entity.getTy())) {
            return prefix + context.getString(R.string.auditorium_picture);
        }
        if ("3".equals(entity.getTy())) {
            return prefix + context.getString(R.string.auditorium_voice);
        }
        return prefix + (entity.getMessagecontent() == null ? "" : entity.getMessagecontent());
    }

    private void showNumber(TextView view, String number) {
        // Null, empty and "0" all hide the badge; any other string, even a non-numeric one, is
        // shown as it is.
        if (number == null || "".equals(number) || "0".equals(number)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(number);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName, tvMessage, tvTime, tvUnread;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_group_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvMessage = (TextView) itemView.findViewById(R.id.tv_last_message);
            tvTime = (TextView) itemView.findViewById(R.id.tv_last_time);
            tvUnread = (TextView) itemView.findViewById(R.id.tv_unread_number);
        }
    }
}
