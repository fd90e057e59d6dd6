/*
 * Lists stored friend and group requests and lets the user accept or decline each one. onCreate
 * loads the records through InviteMessgeDao, gives them and a string array to
 * ChatFriendMsgAdapter, registers this activity as the adapter's accept/refuse listener, and sets
 * the stored unread count to zero. A button press calls OnClickListener, which shows a progress
 * dialog, makes the matching contact or group call on a worker thread, saves the new status
 * through the DAO, then restyles that row's two buttons on the UI thread. The activity and the
 * adapter read the same string array at fixed indexes.
 */
package com.solrorel.shq.hxease.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.solrorel.shq.R;
import com.solrorel.shq.hxease.EMMessageManage;
import com.solrorel.shq.hxease.db.InviteMessgeDao;
import com.solrorel.shq.hxease.domain.InviteMessage;
import com.solrorel.shq.utils.ToastUtils;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.List;

/**
 * 申请与通知
 */
public class ChatFriendMsgActivity extends EaseBaseActivity implements View.OnClickListener, ChatFriendMsgAdapter.OnAcceptOrRefuseListener {

    private RecyclerView mRecyclerView;
    private EaseTitleBar mTitleBar;
    private InviteMessgeDao messgeDao;
    /**
     * Loaded from R.array.invitemessage; this class reads indexes 0, 1, 2, 6 and 10, and the
     * adapter reads other fixed indexes from the same array.
     */
    private String[] invitemessage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_friend_msg);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mTitleBar = findViewById(R.id.mEaseTitleBar);
        mTitleBar.getLeftLayout().setOnClickListener(this);
        mTitleBar.setTitle("申请与通知");
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.main_color));
        // Must be loaded before setStateText below, because the adapter indexes this array while
        // binding rows.
        invitemessage = getResources().getStringArray(R.array.invitemessage);
        messgeDao = new InviteMessgeDao(this);
        //获取申请与通知数据
        List<InviteMessage> msgs = messgeDao.getMessagesList();

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        ChatFriendMsgAdapter adapter = new ChatFriendMsgAdapter(this);
        // Set before the adapter is attached and filled, so the first bind already has its state
        // texts.
        adapter.setStateText(invitemessage);
        mRecyclerView.setAdapter(adapter);
        adapter.addAll(msgs);
        // Button clicks in rows with pending requests are routed back to this activity's
        // OnClickListener.
        adapter.setSROnClickListener(this);
        // Resets the stored unread count once the list is opened, however many records are shown.
        messgeDao.saveUnreadMessageCount(0);

    }

    @Override
    public void onClick(View v) {
        // The title bar's left area acts as the back button.
        if (v.getId() == mTitleBar.getLeftLayout().getId()) {
            onBackPressed();
        }
    }


    @Override
    public void OnClickListener(final Button agree, final Button user_state, final InviteMessage msg, int state) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        if (1 == state) {
            pd.setMessage(invitemessage[0]);
            pd.show();
            // The contact and group calls run on a new thread, and every view change is posted
            // back through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 同意别人发的好友请求
                        if (msg.getStatus() == InviteMessage.InviteMessageStatus.BEINVITEED) {
                            EMMessageManage.getContactManager().acceptInvitation(msg.getFrom());
                        } else
                            // 同意加群申请
                            if (msg.getStatus() == InviteMessage.InviteMessageStatus.BEAPPLYED) {
                                EMMessageManage.getGroupManager().acceptApplication(msg.getFrom(), msg.getGroupId());
                            } else
                                // 同意被群邀请
                                if (msg.getStatus() == InviteMessage.InviteMessageStatus.GROUPINVITATION) {
                                    EMMessageManage.getGroupManager().acceptInvitation(msg.getGroupId(), msg.getGroupInviter());
                                }
                        // 更新db
                        msg.setStatus(InviteMessage.InviteMessageStatus.AGREED);
                        ContentValues values = new ContentValues();
                        values.put("status", msg.getStatus().ordinal());
                        messgeDao.updateMessage(msg.getId(), values);
                        // On success the agree button becomes a disabled label with
                        // invitemessage[1] and no background, and the refuse button is hidden, so
                        // the row cannot be acted on again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pd.dismiss();
                                agree.setText(invitemessage[1]);
                                agree.setBackgroundDrawable(null);
                                agree.setEnabled(false);
                                user_state.setVisibility(View.INVISIBLE);
                            }
                        });
                    } catch (final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pd.dismiss();
                             ToastUtils.makeText(ChatFriendMsgActivity.this, invitemessage[2] + e.getMessage());
                            }
                        });
                    }
                }
            }).start();


        } else if (2 == state) {
            // The refuse path mirrors the accept path; it uses invitemessage[10] as progress text
            // and passes an empty reason to the group decline calls.
            pd.setMessage(invitemessage[10]);
            pd.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (msg.getStatus() == InviteMessage.InviteMessageStatus.BEINVITEED) {//拒绝别人发的好友请求
                            EMMessageManage.getContactManager().declineInvitation(msg.getFrom());
                        } else if (msg.getStatus() == InviteMessage.InviteMessageStatus.BEAPPLYED) {//拒绝加群申请
                            EMMessageManage.getGroupManager().declineApplication(msg.getFrom(), msg.getGroupId(), "");
                        } else if (msg.getStatus() == InviteMessage.InviteMessageStatus.GROUPINVITATION) { // 拒绝被群邀请
                            EMMessageManage.getGroupManager().declineInvitation(msg.getGroupId(), msg.getGroupInviter(), "");
                        }
                        // 更新db
                        msg.setStatus(InviteMessage.InviteMessageStatus.REFUSED);
                        ContentValues values = new ContentValues();
                        values.put("status", msg.getStatus().ordinal());
                        messgeDao.updateMessage(msg.getId(), values);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pd.dismiss();
                                // The refuse button becomes a disabled label with invitemessage[6]
                                // and the agree button is hidden.
                                user_state.setText(invitemessage[6]);
                                user_state.setBackgroundDrawable(null);
                                user_state.setEnabled(false);
                                agree.setVisibility(View.INVISIBLE);
                            }
                        });
                    } catch (final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pd.dismiss();
                               ToastUtils.makeText(ChatFriendMsgActivity.this, invitemessage[2] + e.getMessage());
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
