// Stand-in for the Hyphenate chat SDK's EMOptions: chat client settings.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;

    /** true: friend requests are accepted at once; false: they wait for acceptInvitation/declineInvitation. */
    public void setAcceptInvitationAlways(boolean accept) {
        acceptInvitationAlways = accept;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }
}
