// Stand-in for the Hyphenate chat SDK's EMContactManager: friends on the chat server (EMServer); friend requests and blacklists kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    private final EMClient client;
    private EMContactListener listener;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    private Set<String> set(Map<String, Set<String>> map, String user) {
        Set<String> s = map.get(user);
        if (s == null) {
            s = new LinkedHashSet<>();
            map.put(user, s);
        }
        return s;
    }

    /**
     * Sends a friend request. With accept-invitation-always set (the default) the two become friends at once;
     * otherwise the request waits until the other user accepts or declines it.
     */
    public void addContact(String username, String reason) throws HyphenateException {
        String me = client.requireLogin();
        if (username == null || username.isEmpty() || username.equals(me)) {
            throw new HyphenateException(EMClient.INVALID_USER_NAME, "invalid user name: " + username);
        }
        if (EMServer.call("GET", "/users/" + username, null).status != 200) {
            throw new HyphenateException(EMClient.USER_NOT_FOUND, "user does not exist: " + username);
        }
        // Here the sender's own option decides; in the real SDK the option set on the receiving
        // client makes it accept the friend requests it receives.
        if (client.options.getAcceptInvitationAlways()) {
            befriend("POST", me, username);
            return;
        }
        synchronized (client) {
            Map<String, String> pending = client.invitations.get(username);
            if (pending == null) {
                pending = new LinkedHashMap<>();
                client.invitations.put(username, pending);
            }
            pending.put(me, reason);
        }
    }

    /** Accepts the friend request that username sent to the signed-in user. */
    public void acceptInvitation(String username) throws HyphenateException {
        String me = client.requireLogin();
        synchronized (client) {
            Map<String, String> pending = client.invitations.get(me);
            if (pending == null || !pending.containsKey(username)) {
                throw new HyphenateException(EMClient.GENERAL_ERROR, "no friend request from " + username);
            }
        }
        befriend("POST", me, username);
        synchronized (client) {
            client.invitations.get(me).remove(username);
        }
        if (listener != null) listener.onContactAdded(username);
    }

    public void declineInvitation(String username) throws HyphenateException {
        String me = client.requireLogin();
        synchronized (client) {
            Map<String, String> pending = client.invitations.get(me);
            // No listener hears of the decline here, while in the real SDK the inviter is told
            // through onFriendRequestDeclined.
            if (pending == null || pending.remove(username) == null) {
                throw new HyphenateException(EMClient.GENERAL_ERROR, "no friend request from " + username);
            }
        }
    }

    /** Ends the friendship on both sides. */
    public void deleteContact(String username) throws HyphenateException {
        befriend("DELETE", client.requireLogin(), username);
        if (listener != null) listener.onContactDeleted(username);
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        EMServer.Answer answer = EMServer.call("GET", "/users/" + client.requireLogin() + "/contacts/users", null);
        JSONArray data = answer.body.optJSONArray("data");
        if (answer.status != 200 || data == null) {
            throw new HyphenateException(EMClient.GENERAL_ERROR, "contacts not loaded: " + answer.status);
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) names.add(data.optString(i));
        return names;
    }

    /** Makes (POST) or ends (DELETE) the friendship of the two on the chat server; both sides see it. */
    private void befriend(String method, String me, String username) throws HyphenateException {
        int status = EMServer.call(method, "/users/" + me + "/contacts/users/" + username, null).status;
        if (status != 200) {
            throw new HyphenateException(status == 404 ? EMClient.USER_NOT_FOUND : EMClient.GENERAL_ERROR, "contact not changed: " + username);
        }
    }

    /**
     * The both flag is ignored and the entry lives only in this process's memory, while the real
     * SDK records the blacklist on the chat server.
     */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        String me = client.requireLogin();
        synchronized (client) {
            set(client.blacklists, me).add(username);
        }
    }

    public List<String> getBlackListUsernames() {
        String me = client.getCurrentUser();
        synchronized (client) {
            return me == null ? new ArrayList<String>() : new ArrayList<>(set(client.blacklists, me));
        }
    }

    /** Tells the contact listener of the requests waiting for the signed-in user (done at login). */
    void deliverPendingInvitations(String me) {
        EMContactListener l = listener;
        if (l == null) return;
        Map<String, String> pending;
        synchronized (client) {
            Map<String, String> p = client.invitations.get(me);
            pending = p == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(p);
        }
        for (Map.Entry<String, String> e : pending.entrySet()) l.onContactInvited(e.getKey(), e.getValue());
    }
}
