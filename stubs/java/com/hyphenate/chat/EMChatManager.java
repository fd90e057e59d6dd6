// Stand-in for the Hyphenate chat SDK's EMChatManager: no messages are exchanged by this stand-in, so there is nothing to load.
package com.hyphenate.chat;

public class EMChatManager {
    EMChatManager() {
    }

    public void loadAllConversations() {
    }
}
