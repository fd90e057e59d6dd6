/*
 * Writes chat messages sent from the auditorium page into the Session table through the shared
 * AppContext.sqLiteOpen helper, then refreshes the UI. The three send methods insert a text, image
 * or voice row with price 1 and call AuditoriumChatPage.updateDataAndNotity right away.
 * resetMessageSuccess deletes the row named by editText through SqlUtile, inserts a replacement
 * with price 2 and marks the adapter item as sent. Each row's ty tells which column carries the
 * content: messagecontent for text, imgUrl for images, recUrl for voice.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumAdapter;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumChatPage;
import com.solrorel.shq.utils.LogUtils;

/**
 * 每次聊天页面消息的存储
 */
public class StorageUpdateUtils {

    /**
     * 页面发送消息，并存储
     */
    public static void MessageStoredInDatabase(String messageContent, String uploadBuffTime, String groupId, AuditoriumChatPage auditoriumChatPage) {
        SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("comeFrom", ApiAuditoriumContext.MESSAGE_READ_NUMBER);
        values.put("time", uploadBuffTime);
        values.put("code", 0);
        values.put("fof", "");
        values.put("tof", "100");

        // ContentValues keeps the last put for a key, so the later put of 0 replaces this "100"
        // and the row stores creator 0.
        values.put("creator", "100");
        values.put("sender", "");
        values.put("GroupId", groupId);
        values.put("messagecontent", messageContent);
        values.put("unreadmessages", 0);
        values.put("type", 0);
        // ty 0代表文本，2代表图片，3代表语音
        values.put("ty", 0);
        values.put("price", 1);
        values.put("unreadmessagestwo", 0);
        values.put("creator", 0);
        // The insert runs on the calling thread before the page reload, so updateDataAndNotity
        // reads a table that already holds the new row.
        db.insert("Session", null, values);
        values.clear();
        //更新聊天页面数据
        auditoriumChatPage.updateDataAndNotity();
    }

    /**
     * 页面发送图片，并存储信息
     */

    public static void sendImageAndPreservation(String destinationFilePath, String uploadBuffTime, String groupId, AuditoriumChatPage auditoriumChatPage) {
        SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("comeFrom", ApiAuditoriumContext.MESSAGE_READ_NUMBER);
        values.put("time", "" + uploadBuffTime);
        values.put("code", 0);
        values.put("fof", "");
        values.put("tof", "100");
        values.put("creator", "100");
        values.put("sender", "");
        values.put("GroupId", groupId);
        values.put("unreadmessages", 0);
        values.put("imgUrl", destinationFilePath);
        values.put("type", 0);
        // ty 0代表文本，2代表图片，3代表语音
        values.put("creator", 0);
        // ty 2 marks an image row, so the content lives in imgUrl and messagecontent is left
        // unset.
        values.put("ty", 2);
        values.put("price", 1);
        values.put("unreadmessagestwo", 0);
        db.insert("Session", null, values);
        values.clear();
        auditoriumChatPage.updateDataAndNotity();

    }

    /**
     * 页面发送语音，并存储信息
     */
    public static void sendSoundAndPreservation(String filePath, String uploadBuffTime, String currentVioceTime, String groupId, AuditoriumChatPage auditoriumChatPage) {
        LogUtils.e("hxl", "currentVioceTime=============" + currentVioceTime);

        SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("comeFrom", ApiAuditoriumContext.MESSAGE_READ_NUMBER);
        values.put("time", uploadBuffTime);
        values.put("code", 0);
        values.put("fof", "");
        // tof stores the duration with a trailing double quote, so currentVioceTime "5" is stored
        // as 5"; creator again ends as 0 because of the later put.
        values.put("tof", currentVioceTime + "\"");
        values.put("creator", "");
        values.put("sender", "");
        values.put("GroupId", groupId);
        values.put("creator", 0);

        values.put("unreadmessages", 0);
        values.put("recUrl", filePath);
        values.put("price", 1);
        values.put("type", 0);
        // ty 0代表文本，2代表图片，3代表语音
        values.put("ty", 3);
        values.put("unreadmessagestwo", 0);
        db.insert("Session", null, values);
        values.clear();
        auditoriumChatPage.updateDataAndNotity();

    }

    /**
     * 发送消息成功后更新信息
     */

    public static void resetMessageSuccess(String uploadBuffTime, String creator, String currentVioceTime, String editText, int ty, String groupId, String content, AuditoriumAdapter auditoriumAdapter, int type) {
        // Any exception from the delete, an insert or the adapter call is caught here and only
        // printed, so callers get no signal of it.
        try {
            SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The delete runs before the switch for every ty, so a ty other than 1, 2 or 3 removes
            // the row without inserting one, and the adapter is still marked.
            SqlUtile.deleteMessage(editText);

            switch (ty) {
                case 2:// 图片
                    values.put("comeFrom", ApiAuditoriumContext.MESSAGE_READ_NUMBER);
                    values.put("time", uploadBuffTime);
                    values.put("code", 0);
                    values.put("fof", "");
                    values.put("tof", currentVioceTime);
                    values.put("sender", "");
                    values.put("GroupId", groupId);
                    values.put("unreadmessages", 0);
                    values.put("imgUrl", content);
                    values.put("type", 0);
                    values.put("creator", creator);
                    values.put("ty", 2);
                    // price 2 separates rows rewritten here from the price 1 rows written when the
                    // message was first sent.
                    values.put("price", 2);
                    values.put("unreadmessagestwo", 0);
                    db.insert("Session", null, values);
                    values.clear();
                    break;

                // Callers pass ty 1 for text here, while the send methods write 0 for the same
                // kind.
                case 1:// 文本
                    values.put("comeFrom", ApiAuditoriumContext.MESSAGE_READ_NUMBER);
                    values.put("time", uploadBuffTime);
                    values.put("code", 0);
                    values.put("fof", "");
                    values.put("tof", currentVioceTime);
                    values.put("creator", creator);
                    values.put("sender", "");
                    values.put("GroupId", groupId);
                    values.put("messagecontent", content);
                    values.put("unreadmessages", 0);
                    values.put("type", 0);
                    // 文本消息以 ty 0 存储
                    values.put("ty", 0);
                    values.put("price", 2);
                    values.put("unreadmessagestwo", 0);
                    db.insert("Session", null, values);
                    values.clear();
                    break;
                case 3:// 语音
                    values.put("comeFrom", ApiAuditoriumContext.MESSAGE_READ_NUMBER);
                    values.put("time", uploadBuffTime);
                    values.put("code", 0);
                    values.put("fof", "");
                    // Voice durations get the same trailing quote as in sendSoundAndPreservation,
                    // so "12" becomes 12"; text and image rows keep currentVioceTime as given.
                    values.put("tof", currentVioceTime + "\"");
                    values.put("sender", "");
                    values.put("GroupId", groupId);
                    values.put("creator", creator);
                    values.put("unreadmessages", 0);
                    values.put("recUrl", content);
                    values.put("price", 2);
                    values.put("type", 0);
                    values.put("ty", 3);
                    values.put("unreadmessagestwo", 0);
                    db.insert("Session", null, values);
                    values.clear();

                    break;
            }

            // The position comes from SqlUtile.queryChatMessageNumber(type, groupId), evaluated
            // after the insert; a null adapter skips only the marking, and the database change
            // still stands.
            if (auditoriumAdapter != null) {
                //标记此条消息发送成功
                auditoriumAdapter.resetMessageSuccesssOrFail(  SqlUtile.queryChatMessageNumber(type,groupId), true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
