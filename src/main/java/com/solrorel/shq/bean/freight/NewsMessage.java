/*
 * Holds an int newMessage value on top of RootObject, passing its own type as RootObject's type
 * argument.
 */
package com.solrorel.shq.bean.freight;

import com.solrorel.shq.bean.runningerrands.RootObject;

public class NewsMessage extends RootObject<NewsMessage> {
    private int newMessage;

    public int getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(int newMessage) {
        this.newMessage = newMessage;
    }
}
