/*
 * Static helpers that read and write the Session table, taking the writable database from
 * AppContext on every call. Rows are matched by the time column when only the local send time is
 * known, and by creator, the server message id, otherwise, so id-based updates reach a sent
 * message only after Update_messages_status has stored its id. Reads map each cursor row to a
 * DatabaseStorageEntity with every column as a string, and the counts select received rows whose
 * unreadmessagestwo is 0.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.bean.AuditoriumBean.DatabaseStorageEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大讲堂消息表 Session 的读写（每个用户一个数据库，见 AppContext.getsqllite）。
 * price 是发送状态：0失败 1发送中 2成功；type 1 为收到的消息，0 为自己发的；
 * unreadmessages 1 为未听的语音，unreadmessagestwo 0 为群列表里未读的消息；code 1 为已撤回；
 * creator 为服务器的消息id。
 */
public class SqlUtile {

    private static final String TABLE = "Session";

    /**
     * Nothing is cached here; each helper fetches the database again.
     */
    private static SQLiteDatabase db() {
        return AppContext.sqLiteOpen.getWritableDatabase();
    }

    /**
     * 查询某群最近的 size 条消息，按时间先后排列
     */
    public static List<DatabaseStorageEntity> queryChatMessageNumber(int size, String groupId) {
        List<DatabaseStorageEntity> list = new ArrayList<>();
        // Newest first by numeric time, with the row id breaking ties, limited to size rows; a
        // negative size becomes 0 and yields an empty list.
        Cursor cursor = db().query(TABLE, null, "GroupId = ?", new String[]{groupId + ""}, null, null,
                "CAST(time AS INTEGER) DESC, id DESC", String.valueOf(Math.max(size, 0)));
        try {
            while (cursor.moveToNext()) {
                list.add(toEntity(cursor));
            }
        } finally {
            cursor.close();
        }
        // Reversed to oldest first; example: times 5, 9 and 7 with size 2 query as 9, 7 and return
        // 7, 9.
        Collections.reverse(list);
        return list;
    }

    /**
     * 某群最后一条消息，没有消息时为 null
     */
    public static DatabaseStorageEntity queryLastMessage(String groupId) {
        // With one row the reverse changes nothing, so this is the newest message.
        List<DatabaseStorageEntity> list = queryChatMessageNumber(1, groupId);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 某群未读消息数
     */
    public static int queryUnreadNumber(String groupId) {
        // Counts only received rows (type 1) of the group that are still unread.
        return count("GroupId = ? AND type = 1 AND unreadmessagestwo = 0", new String[]{groupId + ""});
    }

    /**
     * 所有群的未读消息数
     */
    public static int getAuditoriumMessageNumber() {
        return count("type = 1 AND unreadmessagestwo = 0", null);
    }

    private static int count(String where, String[] args) {
        // A single count(*) row; the cursor is closed in finally even when reading fails.
        Cursor cursor = db().query(TABLE, new String[]{"count(*)"}, where, args, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 消息是否已存在
     */
    public static boolean queryMessageId(String messageId) {
        // Empty ids never match, so callers insert such messages again.
        if (TextUtils.isEmpty(messageId)) {
            return false;
        }
        return count("creator = ?", new String[]{messageId}) > 0;
    }

    /**
     * 更新发送状态，发送成功时记下服务器返回的消息id
     *
     * @param time   消息时间（本地主键）
     * @param status 0失败 1发送中 2成功
     * @param id     消息id，为空时不改
     */
    public static void Update_messages_status(String time, String status, String id) {
        ContentValues values = new ContentValues();
        values.put("price", status);
        // Leaving creator untouched when no id is given keeps an id stored earlier.
        if (!TextUtils.isEmpty(id)) {
            values.put("creator", id);
        }
        db().update(TABLE, values, "time = ?", new String[]{time + ""});
    }

    /**
     * 发送中的消息（离开页面时仍未完成）记为发送失败
     */
    public static void updateMessageStutas() {
        ContentValues values = new ContentValues();
        values.put("price", "0");
        // Affects every group: any row still in the sending state becomes failed.
        db().update(TABLE, values, "price = ?", new String[]{"1"});
    }

    /**
     * 重新发送失败
     */
    public static void updateMessageStutasSendFail(String time) {
        ContentValues values = new ContentValues();
        values.put("price", "0");
        db().update(TABLE, values, "time = ?", new String[]{time + ""});
    }

    /**
     * 群内消息全部已读
     */
    public static void Update_messagess(String groupId) {
        ContentValues values = new ContentValues();
        // Marks the whole group, own messages included, as read in the list.
        values.put("unreadmessagestwo", 1);
        db().update(TABLE, values, "GroupId = ?", new String[]{groupId + ""});
    }

    /**
     * 语音已听
     */
    public static void Update_messagessId(String messageId) {
        ContentValues values = new ContentValues();
        values.put("unreadmessages", 0);
        db().update(TABLE, values, "creator = ?", new String[]{messageId + ""});
    }

    /**
     * 消息撤回
     */
    public static void updateMessageWithdrawStatus(String messageId) {
        ContentValues values = new ContentValues();
        values.put("code", 1);
        db().update(TABLE, values, "creator = ?", new String[]{messageId + ""});
    }

    /**
     * 图片下载到本地后记下本地路径
     */
    public static void updateImageUrl(String messageId, String path) {
        ContentValues values = new ContentValues();
        values.put("imgUrl", path);
        db().update(TABLE, values, "creator = ?", new String[]{messageId + ""});
    }

    /**
     * 语音下载到本地后记下本地路径
     */
    public static void updateVioceUrl(String messageId, String path) {
        ContentValues values = new ContentValues();
        values.put("recUrl", path);
        db().update(TABLE, values, "creator = ?", new String[]{messageId + ""});
    }

    /**
     * 按时间删除一条消息
     */
    public static void deleteMessage(String time) {
        db().delete(TABLE, "time = ?", new String[]{time + ""});
    }

    /**
     * 按消息id删除一条消息
     */
    public static void deleteMessageId(String messageId) {
        db().delete(TABLE, "creator = ?", new String[]{messageId + ""});
    }

    /**
     * 显示出错的消息按时间删除
     */
    public static void Update_jg_delete_data(String time) {
        // Same as deleteMessage, matching on the time column.
        deleteMessage(time);
    }

    /**
     * 清空某群的聊天记录
     *
     * @return 删除的条数
     */
    public static int Delete_group_session_message(String groupId) {
        // SQLite delete returns the number of rows removed; zero means the group had none.
        return db().delete(TABLE, "GroupId = ?", new String[]{groupId + ""});
    }

    /**
     * 按当前的群列表清理：已不在列表里的群（退出或被移出）的消息删除；列表为 null 时没有群，全部删除
     */
    public static void isLectureListData(List<String> groupIds) {
        // A null or empty list removes every row of the table.
        if (groupIds == null || groupIds.isEmpty()) {
            db().delete(TABLE, null, null);
            return;
        }
        // Example: ids "a" and "b" give "GroupId IS NULL OR GroupId NOT IN (?,?)"; the IS NULL
        // part is needed because NOT IN is never true for a NULL column in SQL.
        StringBuilder where = new StringBuilder("GroupId IS NULL OR GroupId NOT IN (");
        for (int i = 0; i < groupIds.size(); i++) {
            where.append(i == 0 ? "?" : ",?");
        }
        where.append(")");
        db().delete(TABLE, where.toString(), groupIds.toArray(new String[0]));
    }

    /**
     * 群内最近 size 条消息里的图片，以及 time 那条图片的位置
     *
     * @return "entity" 图片地址（原图）列表，"position" 该图片的下标
     */
    public static Map<String, Object> queryAuditoriumImageUrl(String groupId, String time, int size) {
        List<String> urls = new ArrayList<>();
        int position = 0;
        // Works only over the last size messages, oldest first, so the index follows on-screen
        // order.
        for (DatabaseStorageEntity entity : queryChatMessageNumber(size, groupId)) {
            if (!"2".equals(entity.getTy()) || TextUtils.isEmpty(entity.getImgUrl())) {
                continue;
            }
            // If no image has this time, position stays 0; if several do, the last one wins.
            if (entity.getTime() != null && entity.getTime().equals(time)) {
                position = urls.size();
            }
            String url = entity.getImgUrl();
            // 收到的图片为 "原图?缩略图"
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
            urls.add(url);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entity", urls);
        map.put("position", position);
        return map;
    }

    /**
     * 毫秒时间转为显示时间
     */
    public static String TimeConversion(String time) {
        // The text must be a millisecond count; null or non-numeric input makes Long.valueOf
        // throw. Output uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.valueOf(time)));
    }

    private static DatabaseStorageEntity toEntity(Cursor c) {
        // Arguments follow the entity constructor's order; a SQL NULL column becomes a null
        // string.
        return new DatabaseStorageEntity(str(c, "GroupId"), str(c, "creator"), str(c, "sender"), str(c, "messagecontent"),
                str(c, "unreadmessages"), str(c, "code"), str(c, "name"), str(c, "price"), str(c, "tof"), str(c, "fof"),
                str(c, "type"), str(c, "ty"), str(c, "time"), str(c, "imgUrl"), str(c, "recUrl"), str(c, "recld"));
    }

    private static String str(Cursor c, String column) {
        return c.getString(c.getColumnIndex(column));
    }
}
