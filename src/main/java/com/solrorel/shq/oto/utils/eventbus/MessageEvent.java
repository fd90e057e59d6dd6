package com.solrorel.shq.oto.utils.eventbus;

/**
 * An EventBus message of the oto pages: a tag (an EnumEventTag ordinal) and an optional value.
 */
public class MessageEvent {
    private final int tagInt;
    private final Object data;

    public MessageEvent(int tagInt, Object data) {
        this.tagInt = tagInt;
        this.data = data;
    }

    public int getTagInt() {
        return tagInt;
    }

    public Object getData() {
        return data;
    }
}
