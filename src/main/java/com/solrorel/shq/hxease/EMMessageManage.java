/*
 * Static shortcuts that fetch the chat, contact, group and chat-room managers from the EMClient
 * singleton on each call, so callers need no client reference; nothing is cached between calls.
 */
package com.solrorel.shq.hxease;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMChatRoomManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContactManager;
import com.hyphenate.chat.EMGroupManager;

/**
 * 消息管理
 */
public class EMMessageManage {

    public static EMChatManager getChatManager(){
        return EMClient.getInstance().chatManager();
    }

    public static EMContactManager getContactManager(){
        return EMClient.getInstance().contactManager();
    }

    public static EMGroupManager getGroupManager(){
        return EMClient.getInstance().groupManager();
    }

    public static EMChatRoomManager getChatroomManager(){
        return EMClient.getInstance().chatroomManager();
    }

}
