// Stand-in for the 7moor customer-service kit's KfStartHelper: records chat requests (the service cannot be reached).
package com.m7.imkfsdk;

import android.app.Activity;
import android.app.Application;

public class KfStartHelper {
    private static String lastAccessId, lastUserName, lastUserId;

    public KfStartHelper(Activity context, Application application) {
    }

    /** Records and prints who asked for a chat; no chat screen opens. */
    public void initSdkChat(String accessId, String userName, String userId) {
        lastAccessId = accessId;
        lastUserName = userName;
        lastUserId = userId;
        System.out.println("customer-service kit: chat for " + userName + " (user id " + userId + ")");
    }

    /** The user id of the last chat request, or null (stand-in accessor for inspection). */
    public static String getLastUserId() {
        return lastUserId;
    }
}
