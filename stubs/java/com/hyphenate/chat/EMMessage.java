// Stand-in for the Hyphenate chat SDK's EMMessage: a one-to-one text message (sender, receiver, time, text).
package com.hyphenate.chat;

public class EMMessage {
    private static long lastId;

    private final String msgId;
    private String from;
    private final String to;
    private final long msgTime;
    private final EMTextMessageBody body;

    private EMMessage(String to, EMTextMessageBody body) {
        synchronized (EMMessage.class) {
            lastId = Math.max(lastId + 1, System.currentTimeMillis());
            msgId = String.valueOf(lastId);
        }
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
        this.from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, new EMTextMessageBody(content));
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /**
     * Gives EMTextMessageBody directly, where the real SDK returns the general EMMessageBody type
     * that callers cast.
     */
    public EMTextMessageBody getBody() {
        return body;
    }
}
