/*
 * Shows the user's contact list below a header of entry rows, and rebuilds it from the server
 * whenever the connection comes up or a contact-changed local broadcast arrives. getFriendData
 * fetches the contact names on a worker thread. It publishes a map of bare users into the shared
 * volatile fields and the parent list, then requests nicknames and avatars over HTTP.
 * onExecuteSSuccess merges that reply into the same map, saves each matched user to the model and
 * refreshes. Long-press menu entries delete a contact or blacklist it, and the three sync
 * listeners registered in setUpView refresh the list until onDestroy removes them.
 */
package com.solrorel.shq.hxease.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.FriendsEntity;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.hxease.Constant;
import com.solrorel.shq.hxease.DemoHelper;
import com.solrorel.shq.hxease.DemoModel;
import com.solrorel.shq.hxease.EMMessageManage;
import com.solrorel.shq.hxease.RingLetterMainActivty;
import com.solrorel.shq.hxease.activity.ChatActivity;
import com.solrorel.shq.hxease.activity.ChatFriendMsgActivity;
import com.solrorel.shq.hxease.db.InviteMessgeDao;
import com.solrorel.shq.hxease.db.UserDao;
import com.solrorel.shq.hxease.widget.ContactItemView;
import com.solrorel.shq.utils.LogUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContactManager;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseContactListFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 仿微信聊天联系人Fragment
 */
public class ChatContactFragment extends EaseContactListFragment implements EaseContactListFragment.EaseContactListItemClickListener,CallBack{

    /**
     * Name-to-user map built by the latest getFriendData run. It is written from a worker thread
     * and read later by onExecuteSSuccess, so volatile makes each newly assigned reference visible
     * across threads.
     */
    private volatile HashMap<String, EaseUser> userHashMap;
    /**
     * Contact names from the last server fetch, or null before any fetch; the delete menu removes
     * the deleted name from it.
     */
    private volatile List<String> usernames;
    /**好友管理*/
    private EMContactManager emContactManager;
    /**
     * Supplies the unread invitation count that refresh uses to show or hide the header badge.
     */
    private InviteMessgeDao messgeDao;
    /**
     * Header row whose unread badge is toggled in refresh and whose click opens the friend-message
     * screen.
     */
    private ContactItemView applicationitem;
    //黑名单数据同步监听
    private BlackListSyncListener blackListSyncListener;
    //联系人数据同步监听
    private ContactSyncListener contactSyncListener;
    //联系人详细信息数据同步
    private ContactInfoSyncListener contactInfoSyncListener;

    private DemoModel demoModel;
    /**
     * Hosting activity, set in onAttach and used for UI-thread posting, the title bar and the
     * broadcast manager.
     */
    private RingLetterMainActivty mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        this.mContext = (RingLetterMainActivty) context;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        super.initView();
        //初始化MessageManage
        emContactManager = EMMessageManage.getContactManager();
        /*头布局*/
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_em_contacts_header, null);
        // One listener is shared by all four header rows, but onClick only acts on the application
        // row; clicks on the others match no case.
        HeaderItemClickListener headerItemClickListener = new HeaderItemClickListener();
        /*申请与通知*/
        applicationitem = (ContactItemView) headerView.findViewById(R.id.application_item);
        applicationitem.setOnClickListener(headerItemClickListener);
        /*群聊*/
        headerView.findViewById(R.id.group_item).setOnClickListener(headerItemClickListener);
        /*聊天室*/
        headerView.findViewById(R.id.chat_room_item).setOnClickListener(headerItemClickListener);
       /*机器人*/
        headerView.findViewById(R.id.robot_item).setOnClickListener(headerItemClickListener);
        // query and listView are inherited from EaseContactListFragment rather than declared here.
        query.setHint("请输入号码搜索");
        // The header takes list position 0, so the context menu resolves rows with
        // listView.getItemAtPosition instead of indexing contactList directly.
        listView.addHeaderView(headerView);
        //注册上下文菜单
        registerForContextMenu(listView);
        //设置用户点击监听
        setContactListItemClickListener(this);
        demoModel = DemoHelper.getInstance().getModel();

        /**
         * 注册一个广播，用与添加好友与之间更新消息
         */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constant.ACTION_CONTACT_CHANAGED);
        // Registered here and unregistered in onDestroy; each ACTION_CONTACT_CHANAGED broadcast
        // triggers a redraw and a full server reload.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, intentFilter);
        // refresh reads this DAO, so it must be set before any refresh runs.
        messgeDao = new InviteMessgeDao(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retitles the host activity's shared title bar each time this page resumes.
        mContext.titleBar.setTitle(mContext.getResources().getString(R.string.address_book));
    }

    /**
     * 通讯录头部item的点击事件，只处理申请与通知
     */
    protected class HeaderItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.application_item:
                    Intent intent = new Intent(getActivity(), ChatFriendMsgActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        //设置联系人数据同步监听
        contactSyncListener = new ContactSyncListener();
        DemoHelper.getInstance().addSyncContactListener(contactSyncListener);
        //设置黑名单数据同步监听
        blackListSyncListener = new BlackListSyncListener();
        DemoHelper.getInstance().addSyncBlackListListener(blackListSyncListener);
        //设置联系人详细信息数据同步
        contactInfoSyncListener = new ContactInfoSyncListener();
        DemoHelper.getInstance().getUserProfileManager().addSyncContactInfoListener(contactInfoSyncListener);

    }
    @Override
    public void refresh() {
        // Any unread invitation shows the badge: a count of 2 shows it and 0 hides it. Then the
        // parent redraws the list.
        if (messgeDao.getUnreadMessagesCount() > 0) {
            applicationitem.showUnreadMsgView();
        } else {
            applicationitem.hideUnreadMsgView();
        }
        super.refresh();
    }

    /**
     * item的点击事件
     *
     * */
    @Override
    public void onListItemClicked(EaseUser user) {
        // The username becomes the conversation id for the single-chat screen.
        String username = user.getUsername();
        // 直接进入单聊页面
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra(EaseConstant.EXTRA_USER_ID, username);
        intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        startActivity(intent);
    }

    /**
     * 添加item得长按菜单
     * */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Long-pressing the header yields null here, because addHeaderView without data stores no
        // item for that row, so no menu is shown.
        toBeProcessUser = (EaseUser) listView.getItemAtPosition(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        if (toBeProcessUser == null) {
            return;
        }
        // The user and the name are kept in inherited fields so onContextItemSelected, which runs
        // after the menu closes, knows which row was pressed.
        toBeProcessUsername = toBeProcessUser.getUsername();
        getActivity().getMenuInflater().inflate(R.menu.em_context_contact_list, menu);

    }

    /**
     * 长按菜单item的点击事件
     * */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // deleteContact only starts a background thread, so the cached name and the invitation
        // messages are removed before the server delete finishes.
        if (item.getItemId() == R.id.delete_contact) {
            try {
                // 删除此联系人
                deleteContact(toBeProcessUser);
                // 删除相关的邀请消息
                if (usernames != null) {
                    usernames.remove(toBeProcessUser.getUsername());
                }
                // Any exception in these steps is only printed, and the menu event is still
                // reported as handled.
                new InviteMessgeDao(getActivity()).deleteMessage(toBeProcessUser.getUsername());
            } catch (Exception e) {
                e.printStackTrace();
            }
        return true;
        }
        else if(item.getItemId() == R.id.add_to_blacklist){
            // moveToBlacklist is inherited from the parent list fragment.
            moveToBlacklist(toBeProcessUsername);
            return true;
        }
    // Unknown menu ids are left to the parent fragment.
    return super.onContextItemSelected(item);
    }


    /**
     * 删除联系人
     *
     * @param tobeDeleteUser
     */
    public void deleteContact(final EaseUser tobeDeleteUser) {
        String st1 = getResources().getString(R.string.deleting);
        final String st2 = getResources().getString(R.string.Delete_failed);
        // This dialog blocks outside touches while the network delete runs; both the success path
        // and the failure path dismiss it on the UI thread.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The activity is captured before the thread starts, because getActivity can return null
        // once the fragment is detached.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            public void run() {
                try {
                    //删除联系人好友
                    EMClient.getInstance().contactManager().deleteContact(tobeDeleteUser.getUsername());
                    new UserDao(activity).deleteContact(tobeDeleteUser.getUsername());
                    DemoHelper.getInstance().getContactList().remove(tobeDeleteUser.getUsername());
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            // Adapter data and views may only be changed on the UI thread, so the
                            // list update is posted there.
                            contactList.remove(tobeDeleteUser);
                            contactListLayout.refresh();
                        }
                    });
                } catch (final Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            // Failure text is the localized prefix followed by the exception
                            // message.
                            Toast.makeText(activity,st2 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        }).start();

    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
    }


    /**
     * 连接到服务器
     * */
    @Override
    protected void onConnectionConnected() {
        // Every (re)connection reloads the whole contact list from the server.
        getFriendData();
    }

    /**
     * 获取联系人
     * */
    private void getFriendData() {
            // The server fetch runs on a new thread for each call, off the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // These locals shadow the fields of the same names, and the fields are
                        // only assigned once the new map is ready.
                        List<String> usernames = emContactManager.getAllContactsFromServer();
                        HashMap<String, EaseUser> userHashMap = new HashMap<>();

                        // With no contacts, an empty map is published and the list is redrawn on
                        // the UI thread, and no profile request is sent.
                        if(usernames == null || usernames.size() == 0){
                            userHashMap.clear();
                            ChatContactFragment.this.usernames = usernames;
                            ChatContactFragment.this.userHashMap = userHashMap;
                            setContactsMap(userHashMap);
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refresh();
                                }
                            });
                        }else {
                            userHashMap.clear();
                            // Names are joined with commas and no trailing comma; for example, [a,
                            // b, c] gives "a,b,c" for the strs query parameter.
                            String seqs = "";
                            for (int i = 0; i < usernames.size(); i++) {
                                String userName = usernames.get(i);
                                // Placeholder user holding only the name; the nickname and avatar
                                // are filled in when the profile reply arrives.
                                EaseUser easeUser = new EaseUser(userName);
                                userHashMap.put(userName, easeUser);
                                LogUtils.e("=======", userName);
                                if (i != usernames.size() - 1) {
                                    seqs += userName + ",";
                                } else {
                                    seqs += userName;
                                }
                            }
                        // The fields and the parent map are published before the HTTP call, so
                        // onExecuteSSuccess fills in the same map objects the list already shows.
                        ChatContactFragment.this.usernames = usernames;
                        ChatContactFragment.this.userHashMap = userHashMap;
                        setContactsMap(userHashMap);
                        final String strUrl = "http://imq.example:60/rest/user/findBySeqs?strs="+seqs;//获取头像地址
                        // Request id 0, with this fragment as tag and as callback for the profile
                        // lookup.
                        final HttpInfo info = new HttpInfo.Builder().setUrl(strUrl).setRequestId(0)
                                .setRequestTag(ChatContactFragment.this).setRequesParamsType(RequestType.GET_URL)
                                .build();
                        // Returns at once; the reply comes back through onExecuteSSuccess or
                        // onExecuteFail.
                        OkHttpUtil.Builder().build().doAsync(info, ChatContactFragment.this);
                        }

                    } catch (Exception e) {
                        // Any failure, including one from the server fetch, is only printed, and
                        // the list keeps its previous data.
                        e.printStackTrace();
                    }
                }
            }).start();

    }

    @Override
    public void onExecuteFail(HttpInfo result) {
        try {
            LogUtils.e("", result.getRetDetail());
            // On HTTP failure the list is still redrawn, showing the bare-name users published by
            // getFriendData.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo result) {
        try {
            // Reads the map most recently published by getFriendData.
            HashMap<String, EaseUser> userHashMap = this.userHashMap;
            Gson gson = result.myGson();
            String json = result.getRetDetail();
           if(result.isSuccessful()){
               FriendsEntity friendsEntity = gson.fromJson(json,FriendsEntity.class);
               // A reply is only applied when its status field is 200; other statuses leave the
               // list as it was, with no redraw.
               if(200 == friendsEntity.getStatus()){
                    List<FriendsEntity.Users> listUsers = friendsEntity.getData().getUsers();
                   if(listUsers != null && listUsers.size() != 0){
                       // Each returned profile is compared against every map entry by username and
                       // seq, so the work is profiles times contacts; for example, 20 profiles and
                       // 50 contacts make 1000 comparisons.
                       for (int i = 0; i < listUsers.size(); i++) {
                           Iterator iterator = userHashMap.entrySet().iterator();
                           while (iterator.hasNext()) {
                               Map.Entry<String, EaseUser> entry = (Map.Entry<String, EaseUser>) iterator.next();
                               EaseUser user = entry.getValue();
                               if (user.getUsername().equals(listUsers.get(i).getSeq())) {
                                   // An empty name falls back to the seq, so a profile with seq
                                   // 1001 and no name shows as 1001.
                                   if (!(TextUtils.isEmpty(listUsers.get(i).getName()))) {
                                       user.setNick(listUsers.get(i).getName());//设置昵称
                                   }else {
                                       user.setNick(listUsers.get(i).getSeq());//设置昵称
                                   }
                                   user.setAvatar(listUsers.get(i).getUrl());//设置头像
                                   // Putting under an existing key is not a structural change, so
                                   // the entry-set iterator in use stays valid.
                                   userHashMap.put(user.getUsername(),user);
                                   // Each matched user is saved to the model as soon as it is
                                   // filled in.
                                   DemoHelper.getInstance().getModel().saveContact(user);
                               }
                           }
                       }
                   }
                   // The filled map goes to both the parent list and DemoHelper's contact cache
                   // before the redraw.
                   setContactsMap(userHashMap);
                   DemoHelper.getInstance().setContactList(userHashMap);
                   refresh();
               }
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广播接收器
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Redraws the current data at once, then starts a server reload that redraws again
            // when its profile reply arrives.
            refresh();
            getFriendData();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        if(contactSyncListener != null){
            DemoHelper.getInstance().removeSyncContactListener(contactSyncListener);
            contactSyncListener = null;
        }
        if(blackListSyncListener != null){
            DemoHelper.getInstance().removeSyncBlackListListener(blackListSyncListener);
        }
        if(contactInfoSyncListener != null){
            DemoHelper.getInstance().getUserProfileManager().removeSyncContactInfoListener(contactInfoSyncListener);
        }
    }

    /**
     * 联系人数据同步监听
     */
    private class ContactSyncListener implements DemoHelper.DataSyncListener{
        @Override
        public void onSyncComplete(final boolean success) {
            // The sync callback may arrive off the UI thread, so its handling is posted to the UI
            // thread.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(success){
                        refresh();
                    }else{
                        String s1 = getResources().getString(R.string.get_failed_please_check);
                        // Only a failed contact sync shows a toast.
                        Toast.makeText(getActivity(), s1, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
    /**
     * 黑名单数据同步监听
     */
    private class BlackListSyncListener implements DemoHelper.DataSyncListener{

        @Override
        public void onSyncComplete(boolean success) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Redraws whether the blacklist sync succeeded or failed.
                    refresh();
                }

            });
        }
    }
    /**
     * 联系人详细信息数据同步监听
     */
    private class ContactInfoSyncListener implements DemoHelper.DataSyncListener{
        @Override
        public void onSyncComplete(final boolean success) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failed contact-info sync is ignored without any message.
                    if(success){
                        refresh();
                    }
                }

            });
        }
    }
}
