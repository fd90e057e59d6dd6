/*
 * Turns a batch of group messages fetched from the server into rows of the local Session table,
 * then announces the change by broadcast. The caller's list is refilled with the chat-log id of
 * every entry, including entries already stored. Duplicates are found with SqlUtile.queryMessageId
 * on the message id, which is written to the creator column. The message flag decides whether the
 * detail text is kept as a voice address, an image address or plain text.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.bean.AuditoriumBean.GetQroupNewsEntity;
import com.solrorel.shq.http.ApiAuditoriumContext;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 离线消息存入本地数据库
 */
public class OffLineUtil {

    /**
     * Used only to send the two broadcasts after the insert loop.
     */
    private Context context;

    public OffLineUtil(Context context) {
        this.context = context;
    }

    /**
     * 把收到的群消息存入 Session 表（已存在的消息跳过），并把每条的离线记录id放进 list，供之后删除服务器上的离线记录。
     * 语音存远程地址，聊天页显示时再下载到本地。
     */
    public void MessageStoredInDatabaseLeft(GetQroupNewsEntity entity, List<String> list) {
        // Cleared first, so on null data the caller gets an empty list and no broadcast is sent.
        list.clear();
        if (entity.getData() == null) {
            return;
        }
        // One writable database and one ContentValues serve the whole loop; the values are cleared
        // after each insert so every row starts empty.
        SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
        ContentValues values = new ContentValues();
        for (GetQroupNewsEntity.Data enti : entity.getData()) {
            // Added before the duplicate check, so messages already stored are still reported in
            // the list.
            list.add(enti.getChatLogId());
            // An empty or null id is never treated as a duplicate, so such entries are inserted on
            // every call.
            if (SqlUtile.queryMessageId(enti.getId())) {
                continue;
            }
            String ty;
            String messagecontent = "";
            String imgUrl = "";
            String recUrl = "";
            String tof = "";
            String detail = enti.getSendDetail() == null ? "" : enti.getSendDetail();
            // Flag "3" is voice, "2" is image, and anything else, null included, is stored as text
            // with ty "0".
            if ("3".equals(enti.getMsgflag())) {
                ty = "3";
                // 语音内容为 "地址?whenLong时长\""
                int index = detail.indexOf("?whenLong");
                // Example: "v.amr?whenLong12" gives recUrl "v.amr" and tof "12"; without the
                // marker the whole detail is the address and tof stays empty.
                if (index >= 0) {
                    recUrl = detail.substring(0, index);
                    tof = detail.substring(index + "?whenLong".length());
                } else {
                    recUrl = detail;
                }
            } else if ("2".equals(enti.getMsgflag())) {
                ty = "2";
                imgUrl = detail;
            } else {
                ty = "0";
                messagecontent = detail;
            }
            // Epoch milliseconds; a bad or null date gives -1, which sorts before every real
            // message in the CAST(time AS INTEGER) ordering of SqlUtile.
            values.put("time", timeStrToSecond(enti.getUpdateDate()));
            values.put("fof", enti.getName());
            values.put("name", enti.getName());
            values.put("creator", enti.getId());
            values.put("sender", enti.getName());
            // delFlag "2" is stored as code 1, the recalled state.
            values.put("code", "2".equals(enti.getDelFlag()) ? 1 : 0);
            values.put("GroupId", enti.getGroupId());
            values.put("messagecontent", messagecontent);
            values.put("unreadmessages", 1);
            values.put("comeFrom", 1);
            // Marks the row as received; with unreadmessagestwo 0 it counts as unread in
            // SqlUtile.queryUnreadNumber.
            values.put("type", "1");
            values.put("ty", ty);
            values.put("tof", tof);
            values.put("imgUrl", imgUrl);
            values.put("recld", enti.getHeadPortraitUrl());
            values.put("recUrl", recUrl);
            values.put("unreadmessagestwo", 0);
            db.insert("Session", null, values);
            values.clear();
        }
        // Sent after the loop even if every entry was already stored.
        context.sendBroadcast(new Intent("updata_data_yes"));
        context.sendBroadcast(new Intent(ApiAuditoriumContext.UPDATA_CHAT_PAGE_DATA));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为毫秒数，解析失败返回 -1
     */
    private static long timeStrToSecond(String str) {
        // Parsed in the device's default time zone; any exception, including a null string, ends
        // in -1.
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str).getTime();
        } catch (Exception e) {
            return -1L;
        }
    }
}
