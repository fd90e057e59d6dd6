// Stand-in for the Hyphenate chat SDK's EMGroupManager: group memberships kept in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashSet;
import java.util.Set;

public class EMGroupManager {
    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Groups are kept in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    /** Lets username into the group (the signed-in user owns it). */
    public void acceptApplication(String username, String groupId) throws HyphenateException {
        client.requireLogin();
        members(groupId).add(username);
    }

    public void declineApplication(String username, String groupId, String reason) throws HyphenateException {
        client.requireLogin();
    }

    /** Joins the group the inviter asked the signed-in user into. */
    public void acceptInvitation(String groupId, String inviter) throws HyphenateException {
        String me = client.requireLogin();
        members(groupId).add(me);
    }

    public void declineInvitation(String groupId, String inviter, String reason) throws HyphenateException {
        client.requireLogin();
    }

    private Set<String> members(String groupId) {
        synchronized (client.groups) {
            Set<String> m = client.groups.get(groupId);
            if (m == null) {
                m = new LinkedHashSet<>();
                client.groups.put(groupId, m);
            }
            return m;
        }
    }
}
