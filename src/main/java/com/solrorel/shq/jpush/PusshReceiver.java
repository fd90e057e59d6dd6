/*
 * Turns broadcasts from the push service into app actions: it logs registration and connection
 * changes, relays custom messages, plays sounds and updates local data when a notification
 * arrives, and opens screens when the user taps a notification. onReceive dispatches on the intent
 * action. On arrival it matches substrings of the raw extras JSON to pick a sound through
 * setMedia. It then parses the same JSON to cancel notifications, update the local message store
 * and send refresh broadcasts. On a tap it parses msgType, status and ids from the extras and
 * picks the activity to start from them. onReceive stores its Context in a field that getDialog
 * and setSoundAndVibrate read, so those run only after onReceive has set it.
 */
package com.solrorel.shq.jpush;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumListActivity;
import com.solrorel.shq.ui.activity.cate.CateBackstageWebViewActivity;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.ui.activity.fastShopping.OrderDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.WebFastShoppingShoppingBackgroundActivity;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.activity.freight.FreightOrderCompleteDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderEvaluateDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderProcessDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderCancelDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderComplainedDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderProcessDetailActivity;
import com.solrorel.shq.ui.activity.my.LineSaleWebActivity;
import com.solrorel.shq.ui.activity.my.MeaagePushActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REOrderDetailsActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtDetailsActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtOrderDetailsActivity;
import com.solrorel.shq.ui.activity.setting.BasicInformationActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.TDevice;
import com.solrorel.shq.utils.auditorium.SqlUtile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送广播接收器
 */
public class PusshReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * Holds the player most recently created by setMedia; the completion callback points it at the
     * second player it creates.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Group id read from the extras JSON both on arrival and on open; on open, a non-null value
     * together with a login seq sends the tap to the auditorium list.
     */
    String groupIdAuditorium = null;
    /**
     * Set at the top of onReceive so that getDialog and setSoundAndVibrate, which take no Context
     * parameter, can build objects with it.
     */
    private Context context;
    /**
     * Inflated from dialog_order_push in the type "4" open branch just before getDialog reads its
     * child views.
     */
    private View subscribeView;
    private AlertDialog alertDialog;
    private String alert = null;
    /**
     * Gets the parsed extras of the last notification that arrived; it is assigned before the
     * ALERT lookup, so it is set even when that lookup throws.
     */
    private JSONObject jsonObject;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Stored before any branch so that helper methods called below see the current Context.
        this.context = context;

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            processCustomMessage(context, bundle);


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Kept so that a withdraw message (tbMsgType "1") can cancel exactly this notification
            // further down.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // A notification without an extras string plays no sound and triggers no database or
            // broadcast work.
            if (extras == null) {
                return;
            }

            String alertText = bundle.getString(JPushInterface.EXTRA_ALERT);
            LogUtils.e("--zwj推送---", "st="+alertText);
            try {
                // A missing ALERT key makes getString throw; the exception is only printed, so it
                // affects logging alone.
                jsonObject = new JSONObject(extras);
                String stringExtra = jsonObject.getString("ALERT");
                LogUtils.e("--zwj推送---", "alert="+stringExtra);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            System.out.println("--------text123456---------" + extras);

            // Plain substring test on the raw JSON text, so it matches only when status is
            // directly followed by msgType with no whitespace, e.g.
            // {"status":"2004","msgType":"4",...}; the matching extras are relayed under "text1"
            // on a "myAction" broadcast.
            if (extras.contains("\"status\":\"2004\",\"msgType\":\"4\"")) {
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction("myAction");
                broadcastIntent.putExtra("text1", extras);
                context.sendBroadcast(broadcastIntent);
            }
            LogUtils.e("status", "text=" + extras.toString());
            // The first substring found wins, so at most one sound starts per notification. The
            // "1006", "1001" and "1010" tests match those values in the status field only.
            // Because they come first, they take precedence over every
            // status/msgType pair below.
            if (extras.contains("\"status\":\"1006\"")) {
                LogUtils.e("status1006", "text=" + extras.toString());
                // setMedia always plays freight_dd first and the given sound after it, so here the
                // user hears freight_dd followed by freight_new.
                setMedia(context, R.raw.freight_new);
            } else if (extras.contains("\"status\":\"1001\"")) {
                LogUtils.e("status1001", "text=" + extras.toString());
                setMedia(context, R.raw.freight_ts);
            } else if (extras.contains("\"status\":\"1010\"")) {
                LogUtils.e("status1010", "text=" + extras.toString());
                setMedia(context, R.raw.freight_cancel);
            } else if (extras.contains("\"status\":\"1\",\"msgType\":\"2\"")) {
                setMedia(context, R.raw.freight_new);
            } else if (extras.contains("\"status\":\"2\",\"msgType\":\"2\"")) {
                setMedia(context, R.raw.freight_cancel);
            } else if (extras.contains("\"status\":\"4\",\"msgType\":\"2\"")) {
                setMedia(context, R.raw.freight_dd);
            } else if (extras.contains("\"status\":\"6\",\"msgType\":\"2\"")) {
                setMedia(context, R.raw.freight_dd);
            } else if (extras.contains("\"status\":\"2003\"")) { //订单取消
                setMedia(context, R.raw.freight_cancel);
            }

            if (extras != null) {
                try {

                    // Parsed again, apart from the jsonObject field; any JSONException from here
                    // on, including one for a missing key, abandons the rest of this block.
                    JSONObject extrass = new JSONObject(extras);

                        //服务器传过来的推送JSON中没有groupId就不取消，
                    if (extras.contains("groupId")){
                        // With no stored login seq, every notification of the app is cleared, not
                        // only this one.
                        if (LoginUtil.getSeq(context) == null) {
                            NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            NM.cancelAll();
                            LogUtils.e("hxl", " --------------走了取消通知栏方法-------------");
                        }
                    }

                    // getString throws when tbMsgType is absent or JSON null, so such payloads
                    // skip the groupId, withdraw and offline-message steps below.
                    String tbMsgType = extrass.getString("tbMsgType");
                    if ((tbMsgType != null) &&
                            !(tbMsgType.equals(""))) {
                        // Any non-empty tbMsgType passes both flags as false, which selects
                        // DEFAULT_LIGHTS as the defaults for notifications built by the default
                        // builder from now on.
                        setSoundAndVibrate(false, false);
                    }
                    // Like the id lookup below, this throws when the key is missing, which skips
                    // both the withdraw handling and the offline-message broadcast.
                    groupIdAuditorium = extrass.getString("groupId");

                    String messageid = extrass.getString("id");


                    if ("1".equals(tbMsgType)) {
                        // 消息撤回直接刷新数据库
                        SqlUtile.updateMessageWithdrawStatus(messageid);
                        //其实是通知的清除
                        final NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        // Cancels only the notification that carried the withdraw, using the id
                        // read from the bundle above.
                        notiManager.cancel(notifactionId);
                        context.sendBroadcast(new Intent(ApiAuditoriumContext.UPDATA_CHAT_PAGE_DATA));
                        // Returning here means the offline-message broadcast in the else branch is
                        // not sent for a withdraw.
                        return;
                    } else {

                        // 消息撤回之前的消息需要更新列表,
                        context.sendBroadcast(new Intent(ApiAuditoriumContext.GET_OFFINE_MESSAGE_AND_DELETE_OFFINE_MESSAGE));

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            LogUtils.e("pussh_click", printBundle(intent.getExtras()));

            // Without a login, any tapped notification opens the login screen and its payload is
            // ignored.
            if (!LoginUtil.getIsLogin()) {
                Intent intent1 = new Intent(context, LoginActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            } else {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                LogUtils.e("pusssh_click", extras);
                // An empty or missing extras string ends the handling after logging.
                if (TextUtils.isEmpty(extras))
                    return;
                String type = null;
                try {
                    JSONObject jsonObject = new JSONObject(extras);

                    // If msgType is missing the exception is printed and type stays null; it is
                    // read again below unless it equals "12".
                    type = jsonObject.getString("msgType");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These stay null unless the parse below finds them; type "12" skips that parse
                // entirely, so for it all of them remain null.
                String status = null;
                String storeId = null;
                String orderId = null;
                String msgid = null;
                String groupId = null;

                if (!"12".equals(type)) {//app 升级入住审核状态
                    try {
                        JSONObject jsonObject = new JSONObject(extras);
                        // isNull is true both for a missing key and for a JSON null, so in either
                        // case groupIdAuditorium keeps the value it already had.
                        if (!jsonObject.isNull("groupId")) {
                            groupIdAuditorium = jsonObject.getString("groupId");
                        }
                        LogUtils.e("hxl", " groupIdAuditorium--------------" + groupIdAuditorium + "-------------seq===" + LoginUtil.getSeq(context));
                        // A group message with a login seq opens the auditorium list, clears all
                        // notifications, updates the stored messages of that group and returns
                        // before any routing by type or status.
                        if (groupIdAuditorium != null && LoginUtil.getSeq(context) != null) {
                            Intent intent2 = new Intent(context, AuditoriumListActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                            NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            NM.cancelAll();
                            SqlUtile.Update_messagess(groupIdAuditorium);

                            return;
                        }
                        // Keys are read in order and the first missing one throws; e.g. with no
                        // storeId, status, type and orderId are already set while storeId stays
                        // null.
                        status = jsonObject.getString("status");
                        type = jsonObject.getString("msgType");

                        // Status "5" carries a msgId for the message-push page instead of an order
                        // id and a store id.
                        if ("5".equals(status)) {

                            msgid = jsonObject.getString("msgId");
                        } else {
                            orderId = jsonObject.getString("orderId");
                            storeId = jsonObject.getString("storeId");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (extras != null) {
                        try {
                            // groupId is read first, so it survives even when the later id,
                            // content or sendcontent lookups throw; those later values are not
                            // kept.
                            JSONObject extrass = new JSONObject(extras);
                            groupId = extrass.getString("groupId");
                            extrass.getString("id");
                            extrass.getString("content");
                            extrass.getString("sendcontent");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                // Routing checks msgType first ("4", "3", "2", "12", "11"); only when none of
                // these match do the status values "1", "3", "4" and "5" decide, and a payload
                // matching nothing starts no activity.
                if ("4".equals(type)) {
                    //货运消息推送
                    subscribeView = LayoutInflater.from(context).inflate(R.layout.dialog_order_push, null);
                    // getDialog reads subscribeView, so the inflate above must come first.
                    getDialog();
                    LogUtils.e("pusshreceiver", "aiyunhuo");
                    Intent intent2 = null;
                    // Each status value maps to a freight screen; e.g. "2003" opens the
                    // completed-order screen with state 4, while "2004", "2005" or "2008" open the
                    // in-progress screen with state 2. A status matching none of them leaves
                    // intent2 null, and nothing starts.
                    if ("2001".equals(status) || "2002".equals(status)) {
                        intent2 = new Intent(context, FreightOrderEvaluateDetailActivity.class);
                    } else if ("2003".equals(status)) {
                        intent2 = new Intent(context, FreightOrderCompleteDetailActivity.class);//已取消
                        intent2.putExtra("state", 4);
                        intent2.putExtra("stateVal", "已取消");
                    } else if ("2004".equals(status) || "2005".equals(status) || "2008".equals(status)) {
                        intent2 = new Intent(context, FreightOrderProcessDetailActivity.class);//待取货
                        intent2.putExtra("state", 2);
                        intent2.putExtra("stateVal", "待取货");
                    } else if ("2006".equals(status)) {
                        intent2 = new Intent(context, FreightOrderEvaluateDetailActivity.class);//待评价
                    } else if ("1001".equals(status) || "1002".equals(status) || "1003".equals(status)) {
                        intent2 = new Intent(context, FreightReceiveOrderComplainedDetailActivity.class);//投诉
                    } else if ("1007".equals(status) || "1008".equals(status)) {
                        intent2 = new Intent(context, FreightReceiveOrderProcessDetailActivity.class);
                    } else if ("1006".equals(status)) {
                        intent2 = new Intent(context, FreightHomeReceive.class);//新订单
                    } else if ("1010".equals(status)){
                       intent2 = new Intent(context, FreightReceiveOrderCancelDetailActivity.class);//用户已取消
                    }


                    if (intent2 != null) {
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // orderId is null when the payload lacked it or carried status "5".
                        intent2.putExtra("orderId", orderId);
                        context.startActivity(intent2);
                    }
                } else if ("3".equals(type)) {
                    LogUtils.e("pusshreceiver", "aipaotui");
                    String packageName = AppContext.context().getPackageName(); // 获取包名
                    // Only read for status "1006" below.
                    int appSatus = TDevice.getAppSatus(context, packageName); // 获取程序状态
                    if ("2001".equals(status) || "2002".equals(status) || "2003".equals(status)
                            || "2004".equals(status) || "2005".equals(status) || "2006".equals(status) || "2008".equals(status)) {
                        // 订单详情
                        Intent intent2 = new Intent(context, REOrderDetailsActivity.class);
                        intent2.putExtra("orderId", orderId);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);

                    } else if ("1001".equals(status) || "1002".equals(status) || "1003".equals(status)) {
                        // 抢单处投诉
                        Intent intent2 = new Intent(context, ReSnachtOrderDetailsActivity.class);
                        intent2.putExtra("orderId", orderId);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);

                    } else if ("1006".equals(status)) { //新订单推送
                        // When getAppSatus returns 3, the app is started through its launcher
                        // intent, with the order id inside a Bundle under "orderIds"; otherwise
                        // the main screen and the order detail screen are started together.
                        if (appSatus == 3) {
                            Intent intent2 = context.getPackageManager().
                                    getLaunchIntentForPackage(packageName);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            // The received extras bundle is emptied and reused to carry the order
                            // id.
                            bundle.clear();
                            bundle.putString("orderId", orderId);
                            intent2.putExtra("orderIds", bundle);
                            context.startActivity(intent2);// 根据包名来启动应用程序
                        } else {
                            //两个页面，1个主页面，1个订单详情页面
                            Intent intent3 = new Intent(context, com.solrorel.shq.ui.MainActivity.class);
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent4 = new Intent(context, ReSnachtDetailsActivity.class);
                            intent4.putExtra("orderId", orderId);
                            Intent[] intents = {intent3, intent4};
                            // startActivities places intent4 above intent3, so leaving the detail
                            // screen returns to the main screen; FLAG_ACTIVITY_NEW_TASK on the
                            // first intent is needed because a receiver context is not an
                            // activity.
                            context.startActivities(intents);
                        }
                    }

                } else if ("2".equals(type)) {
                    // Catering messages: status "1" or "2" open the backstage web view keyed by
                    // store id, and any other status opens the restaurant screen keyed by order id
                    // with a fixed integer status of 1.
                    if ("1".equals(status) || "2".equals(status)) {
                        // 新订单和已确认订单
                        Intent intent2 = new Intent(context, CateBackstageWebViewActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.putExtra("store_id", storeId);
                        intent2.putExtra("status", status);
                        context.startActivity(intent2);
                    } else {
                        Intent intent2 = new Intent(context, RestaurantActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.putExtra("orderId", orderId);
                        intent2.putExtra("status", 1);
                        context.startActivity(intent2);
                    }
                }else if ("12".equals(type) ) { // 商家中心升级入住状态审核  无订单ID 不走订单详情直接跳入升级入住页面
                    System.out.println("-----------升级店家审核状态-------------" + type);
                    Intent intent2 = new Intent(context, BasicInformationActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }else if ("11".equals(type)) { // 商家中心预定中的批订货消息推送
                    Intent intent2 = new Intent(context, LineSaleWebActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } else if ("1".equals(status)) {
                    Intent intent2 = new Intent(context, WebFastShoppingShoppingBackgroundActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("orderId", orderId);
                    intent2.putExtra("status", status);
                    context.startActivity(intent2);

                    System.out.println("-----WaitingOrderDetailActivity-----22");
                }

                else if ("3".equals(status)) {
                    System.out.println("-----RejectedOrderDetailActivity-----");
                    // 已拒绝的订单详情
                    Intent intent2 = new Intent(context, OrderDetailsActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent2.putExtra("orderId", orderId);
                    intent2.putExtra("status", status);
                    // Status "3" and "4" open the same order details screen with tag 110; they
                    // differ only in the status string passed along.
                    intent2.putExtra("tag", 110);
                    context.startActivity(intent2);
                } else if ("4".equals(status)) {
                    System.out.println("-----ReceivedOrderDetailActivity-----");
                    Intent intent2 = new Intent(context, OrderDetailsActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("orderId", orderId);
                    intent2.putExtra("status", status);
                    intent2.putExtra("tag", 110);
                    context.startActivity(intent2);
                } else if ("5".equals(status)) {
                    Intent intent2 = new Intent(context, MeaagePushActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("msgId", msgid);
                    context.startActivity(intent2);
                }
                // After routing, a present groupId plus a login seq clears all notifications and
                // updates the stored messages of that group; failures here are only printed.
                if (groupId != null && LoginUtil.getSeq(context) != null) {
                    try {
                        NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        NM.cancelAll();
                        SqlUtile.Update_messagess(groupId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }



        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Runs its body only when alertDialog is non-null, replacing it with a new dialog built on the
     * stored context and looking up the buttons inside subscribeView.
     */
    private void getDialog() {
        //推送清单确认、取货弹窗
        if (alertDialog != null) {
            alertDialog = new AlertDialog.Builder(context).create();

            TextView tv_content = (TextView) subscribeView.findViewById(R.id.tv_content);
            TextView bt_cancel = (TextView) subscribeView.findViewById(R.id.bt_cancel);
            TextView bt_goAndSee = (TextView) subscribeView.findViewById(R.id.bt_goAndSee);
            //取消
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses whichever dialog alertDialog refers to at the time the button is
                    // tapped.
                    alertDialog.dismiss();
                }
            });
            //立即前往
            bt_goAndSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Formats each bundle entry as a "\nkey:..., value:..." line, reading the notification id
        // as an int and the connection flag as a boolean; the JSON extras are expanded into one
        // line per JSON key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extras string adds nothing for that key; it is only logged.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Unparseable extras add no lines; the error is logged and the loop goes on
                    // with the next key.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    //send msg to MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        // The custom message is relayed only while MainActivity.isForeground is true; otherwise it
        // is dropped here.
        if (MainActivity.isForeground) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // Extras are attached only when they parse as a JSON object with at least one
                    // key; e.g. "{}" or invalid JSON still sends the message, but without extras.
                    if (null != extraJson && extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            context.sendBroadcast(msgIntent);
        }
    }


    /**
     * Returns milliseconds since the epoch from Date.getTime, not seconds, parsing the pattern
     * yyyy-MM-dd HH:mm:ss in the default time zone; any failure, including a null or malformed
     * string, yields -1.
     */
    public static Long timeStrToSecond(String timeStr) {
        Long timeMillis = -1L;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(timeStr);
            timeMillis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**
     * @param sound   是否响铃
     * @param vibrate 是否震动
     */

    private void setSoundAndVibrate(boolean sound, boolean vibrate) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        // The two flags select the defaults: vibrate only gives DEFAULT_VIBRATE, sound only
        // DEFAULT_SOUND, both DEFAULT_ALL, and neither DEFAULT_LIGHTS.
        if (vibrate && !sound) {
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
        } else if (sound && !vibrate) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND;
        } else if (sound && vibrate) {
            builder.notificationDefaults = Notification.DEFAULT_ALL;
        } else {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        // Registers the builder as the SDK default, so the choice applies to notifications shown
        // after this call.
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    private void setMedia(final Context context, final int raw) {

        // Always starts with freight_dd, whatever raw is; when it finishes it is released, and raw
        // plays in a new player that releases itself on completion.
        mediaPlayer = MediaPlayer.create(context, R.raw.freight_dd);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                MediaPlayer mediaPlayer = MediaPlayer.create(context, raw);
                // The field is pointed at the second player, so after this point it no longer
                // refers to the released first one.
                PusshReceiver.this.mediaPlayer = mediaPlayer;
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setVolume(1, 1);
            }
        });
        // Both players use the music stream, with full volume set right after start.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
        mediaPlayer.setVolume(1, 1);
    }
}
