// Stand-in for the Hyphenate chat SDK's EMChatRoomManager: chat rooms (none exist in this stand-in).
package com.hyphenate.chat;

public class EMChatRoomManager {
    EMChatRoomManager() {
    }
}
