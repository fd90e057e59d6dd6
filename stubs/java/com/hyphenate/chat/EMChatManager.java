// Stand-in for the Hyphenate chat SDK's EMChatManager: one-to-one text messages kept in memory for every account of this process.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    /** owner -> (other user -> conversation) */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void loadAllConversations() {
    }

    /** Delivers the message: it lands in the sender's and the receiver's conversation. */
    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me == null || !client.isLoggedInBefore() || message == null || message.getTo() == null) {
            return;
        }
        conversation(me, message.getTo(), true).add(message, false);
        conversation(message.getTo(), me, true).add(message, true);
    }

    /** The signed-in user's conversation with username, made when absent. */
    public EMConversation getConversation(String username) {
        String me = client.getCurrentUser();
        return me == null ? null : conversation(me, username, true);
    }

    /** The signed-in user's conversations that hold messages, by the other user's name. */
    public Map<String, EMConversation> getAllConversations() {
        String me = client.getCurrentUser();
        Map<String, EMConversation> result = new LinkedHashMap<>();
        if (me == null) {
            return result;
        }
        synchronized (conversations) {
            Map<String, EMConversation> mine = conversations.get(me);
            if (mine != null) {
                for (Map.Entry<String, EMConversation> e : mine.entrySet()) {
                    if (e.getValue().getAllMsgCount() > 0) {
                        result.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return result;
    }

    private EMConversation conversation(String owner, String other, boolean create) {
        synchronized (conversations) {
            Map<String, EMConversation> mine = conversations.get(owner);
            if (mine == null) {
                mine = new LinkedHashMap<>();
                conversations.put(owner, mine);
            }
            EMConversation c = mine.get(other);
            if (c == null && create) {
                c = new EMConversation(other);
                mine.put(other, c);
            }
            return c;
        }
    }
}
