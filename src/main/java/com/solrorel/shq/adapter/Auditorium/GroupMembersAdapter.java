/*
 * Shows a group's members in a RecyclerView. Each row gets the member's name, mobile number, a
 * role label chosen from the manager flag, and an avatar loaded by Glide with the app logo as
 * placeholder. The list is kept by reference and is replaced as a whole by setData, which redraws
 * every row. Both the constructor and setData turn a null list into an empty one, so getItemCount
 * never sees null. Taps and long taps on a row go to the single optional OnItemClickListener, with
 * the row's position at the moment of the tap.
 */
package com.solrorel.shq.adapter.Auditorium;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.GroupMemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表
 */
public class GroupMembersAdapter extends RecyclerView.Adapter<GroupMembersAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not final, because setData swaps it. It is held by reference, so edits the caller makes to
     * it show once the adapter is notified.
     */
    private List<GroupMemberEntity.Data.GroupMemberList> list;
    private OnItemClickListener onItemClickListener;

    public GroupMembersAdapter(Context context, List<GroupMemberEntity.Data.GroupMemberList> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<GroupMemberEntity.Data.GroupMemberList>() : list;
    }

    /**
     * Replaces the whole list and redraws all rows. Passing null clears the list, giving zero
     * rows.
     */
    public void setData(List<GroupMemberEntity.Data.GroupMemberList> list) {
        this.list = list == null ? new ArrayList<GroupMemberEntity.Data.GroupMemberList>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GroupMemberEntity.Data.GroupMemberList member = list.get(position);
        holder.tvName.setText(member.getName());
        holder.tvMobile.setText(member.getMobile());
        // Flag "2" shows the owner label and "1" the manager label. Any other value, null
        // included, blanks the text, so a recycled row does not keep the label of the member it
        // showed before.
        if ("2".equals(member.getManagerFlag())) {
            holder.tvFlag.setText(R.string.auditorium_owner);
        } else if ("1".equals(member.getManagerFlag())) {
            holder.tvFlag.setText(R.string.auditorium_manager);
        } else {
            holder.tvFlag.setText("");
        }
        // The placeholder shows until Glide has the picture, and also stands in when the URL gives
        // nothing.
        Glide.with(context).load(member.getHeadPortraitUrl()).placeholder(R.mipmap.logo).into(holder.ivHead);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the tap happens rather than captured at bind
                    // time, so the index stays right after items move. It can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName, tvMobile, tvFlag;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_member_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_member_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_member_mobile);
            tvFlag = (TextView) itemView.findViewById(R.id.tv_member_flag);
        }
    }
}
