// Stand-in for the JPush SDK's BasicPushNotificationBuilder: how push notifications alert (sound, vibration, lights).
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationDefaults = Notification.DEFAULT_ALL;

    public BasicPushNotificationBuilder(Context context) {
    }
}
