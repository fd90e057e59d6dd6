/*
 * Binds each InviteMessage into an em_row_invite_msg row and picks, from the record's status,
 * which of two buttons appear and what they say. Labels come from a string array passed in through
 * setStateText and read by fixed index, so it must be set before any row binds. Rows with pending
 * requests wire both buttons to the listener given to setSROnClickListener. The listener gets both
 * buttons, the item, and 1 for accept or 2 for refuse, so it can restyle the row itself.
 */
package com.solrorel.shq.hxease.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.hxease.domain.InviteMessage;

public class ChatFriendMsgAdapter extends BaseRecyclerAdapter<InviteMessage> {


    /**
     * Set through setSROnClickListener; only the buttons of rows with pending requests call it.
     */
    private OnAcceptOrRefuseListener acceptOrRefuseListener;
    /**
     * Named like the local TextView in onBindDefaultViewHolder, which hides it there, so binding
     * reads it as ChatFriendMsgAdapter.this.message.
     */
    private String[] message = null;

    public ChatFriendMsgAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.em_row_invite_msg, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final InviteMessage item, int position) {
        RecyclerViewHolder vh = (RecyclerViewHolder) holder;
        vh.getImageView(R.id.avatar);//图片
        TextView message = vh.getTextView(R.id.message);//消息
        TextView name = vh.getTextView(R.id.name);
        final Button agree = vh.getButton(R.id.agree);
        final Button user_state = vh.getButton(R.id.user_state);
        LinearLayout group_id = vh.get(R.id.ll_group);
        TextView name_group_id = vh.getTextView(R.id.tv_groupName);

        // A null item changes nothing, so a recycled holder keeps whatever the previous item
        // showed.
        if (item != null) {
            // The agree button is hidden by default and only the pending-request branch shows it
            // again, so recycled rows never keep a stale agree button.
            agree.setVisibility(View.INVISIBLE);

            // The group section is shown whenever the record carries a group id, whatever its
            // status.
            if (item.getGroupId() != null) {// 显示群聊提示
                group_id.setVisibility(View.VISIBLE);
                name_group_id.setText(item.getGroupName());
            } else {
                group_id.setVisibility(View.GONE);
            }
            // Reason and sender are shown first, and the status branches below may replace the
            // message text.
            message.setText(item.getReason());
            name.setText(item.getFrom());

            // Accepted by the other side: both buttons are hidden and the message becomes state
            // text 0.
            if (item.getStatus() == InviteMessage.InviteMessageStatus.BEAGREED) {// 好友申请被同意
                user_state.setVisibility(View.INVISIBLE);
                message.setText(ChatFriendMsgAdapter.this.message[0]);
            } else if (item.getStatus() == InviteMessage.InviteMessageStatus.BEINVITEED || item.getStatus() == InviteMessage.InviteMessageStatus.BEAPPLYED || // 如果是被邀请或者是申请加群仁，允许接受或拒绝操作
                    item.getStatus() == InviteMessage.InviteMessageStatus.GROUPINVITATION) {//             群聊邀请
                // Each button's enabled state and default background are restored, because a
                // holder recycled from a handled row may have them cleared.
                agree.setVisibility(View.VISIBLE);
                agree.setEnabled(true);
                agree.setBackgroundResource(android.R.drawable.btn_default);
                agree.setText(ChatFriendMsgAdapter.this.message[1]);

                user_state.setVisibility(View.VISIBLE);
                user_state.setEnabled(true);
                user_state.setBackgroundResource(android.R.drawable.btn_default);
                user_state.setText(ChatFriendMsgAdapter.this.message[6]);
                // A personal invitation always shows state text 2; group records keep their reason
                // and show the group name only when the reason is empty. For example, BEAPPLYED
                // with reason "" shows the group name.
                if (item.getStatus() == InviteMessage.InviteMessageStatus.BEINVITEED) {// 被邀请
                    message.setText(ChatFriendMsgAdapter.this.message[2]);
                } else if (item.getStatus() == InviteMessage.InviteMessageStatus.BEAPPLYED) { // 申请加入群聊
                    if (TextUtils.isEmpty(item.getReason())) {
                        message.setText(item.getGroupName());
                    }
                } else if (item.getStatus() == InviteMessage.InviteMessageStatus.GROUPINVITATION) { //      群聊邀请
                    if (TextUtils.isEmpty(item.getReason())) {
                        message.setText(item.getGroupName());
                    }
                }
                // New listeners are made on each bind so the callback gets this row's item and
                // buttons, not those of a recycled row.
                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acceptOrRefuseListener.OnClickListener(agree, user_state, item, 1);
                    }
                });
                user_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acceptOrRefuseListener.OnClickListener(agree, user_state, item, 2);
                    }
                });
            } else {
                // Handled records turn the refuse button into a disabled label; for
                // GROUPINVITATION_ACCEPTED the text is inviter, then state text 8, then group name
                // joined with no separators.
                user_state.setVisibility(View.VISIBLE);
                if (item.getStatus() == InviteMessage.InviteMessageStatus.AGREED) {// 同意
                    user_state.setText(ChatFriendMsgAdapter.this.message[4]);
                    user_state.setBackgroundDrawable(null);
                    user_state.setEnabled(false);
                } else if (item.getStatus() == InviteMessage.InviteMessageStatus.REFUSED) {  // 拒绝
                    user_state.setText(ChatFriendMsgAdapter.this.message[5]);
                    user_state.setBackgroundDrawable(null);
                    user_state.setEnabled(false);
                } else if (item.getStatus() == InviteMessage.InviteMessageStatus.GROUPINVITATION_ACCEPTED) { // 邀请加群，接受
                    user_state.setText(item.getGroupInviter() + ChatFriendMsgAdapter.this.message[8] + item.getGroupName());
                    user_state.setBackgroundDrawable(null);
                    user_state.setEnabled(false);
                } else if (item.getStatus() == InviteMessage.InviteMessageStatus.GROUPINVITATION_DECLINED) { // 邀请加群，拒绝
                    user_state.setText(item.getGroupInviter() + ChatFriendMsgAdapter.this.message[9] + item.getGroupName());
                    user_state.setBackgroundDrawable(null);
                    user_state.setEnabled(false);
                }
            }

        }

    }


    public void setSROnClickListener(OnAcceptOrRefuseListener listener) {
        this.acceptOrRefuseListener = listener;
    }

    /**
     * Must be called before rows bind; binding reads indexes 0, 1, 2, 4, 5, 6, 8 and 9 of this
     * array.
     */
    public void setStateText(String[] text) {
        this.message = text;
    }

    public interface OnAcceptOrRefuseListener {
        /**
         * accpet is the agree button and agreesd the refuse button; state is 1 for accept and 2
         * for refuse.
         */
        void OnClickListener(Button accpet, Button agreesd, InviteMessage msg, int state);
    }

}
