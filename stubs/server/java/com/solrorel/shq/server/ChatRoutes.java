// Stand-in for the lecture-hall backends: group chat REST (:7500 /djtAPI), its file uploads and files, the IM phone-number lookup, and the IM accounts and contacts (the app's registration and the chat SDK's server).
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lecture-hall and IM endpoints, answered from the lecture-hall state in the shapes the app's beans parse:
 * <ul>
 * <li>{@code /djtAPI/msg/manage/}: getMsgGroup (AuditoriumListBean), getMsgGroupDetails (GroupMemberEntity),
 * getPersonOrs (SearShouQuanRoot), insertMsg, stopMsg, checkChatLog / getReplyMsgList (GetQroupNewsEntity),
 * deleteChatLog, notificationCenterCount (NotificationCenterBen), notificationCenter (NotificationCenterEntity),
 * quitGroup, deleteGroup, deletePerson, tograntauthorization, recoveryofauthority, setupManager, cancelManager,
 * ManagerGrabReplyFlag; {@code /djtAPI/a/sys/area/treeData} (GetDowntownEntity array);</li>
 * <li>upload.example {@code /api/UploadFile/UploadPicture} (image) and {@code /Api/UploadFile/UploadFile} (voice),
 * multipart field headImage; img.example serves the uploaded voice files (pictures: the shared image route);</li>
 * <li>IM (:60) {@code /rest/user/checkUserExistFromPhoneNum} (MobileSearch); {@code /rest/RingLetter/SaveRingLetter.json}
 * (the app's backend registers the user's IM account: JSON {username: seq, password: the login's pwd} → {status, msg});</li>
 * <li>the chat SDK's server ({@value #IM}): {@code POST /users} {username, password} registers an account (400 when taken),
 * {@code GET /users/{name}}, {@code POST /token} {username, password} signs in (404 no account, 401 wrong password),
 * {@code GET /users/{name}/contacts/users} ({data: names}), {@code POST|DELETE /users/{name}/contacts/users/{friend}}
 * (both sides).</li>
 * </ul>
 * Seed ({@code seed-chat.json}): lectureGroups (id, name, groupInfo, notice, members: seq, managerFlag 0/1/2, replyFlag,
 * grabReplyFlag, type) and lectureNotifications (groupId, title, content). A sent message gets a chat log (offline
 * record) for every other member until that member's app deletes it. Every seeded user has an IM account (as registration
 * makes it); imContacts: pairs of IM accounts (seqs) that are contacts of each other.
 */
public class ChatRoutes implements Routes {
    private static final String API = "/djtAPI/msg/manage/";
    static final String IM = "a1.easemob.com";

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.on(API + "getMsgGroup", this::groups);
        server.on(API + "getMsgGroupDetails", this::members);
        server.on(API + "getPersonOrs", this::searchMembers);
        server.on(API + "insertMsg", this::insertMessage);
        server.on(API + "stopMsg", this::withdraw);
        server.on(API + "checkChatLog", this::chatLogs);
        server.on(API + "getReplyMsgList", this::latestMessages);
        server.on(API + "deleteChatLog", this::deleteChatLogs);
        server.on(API + "notificationCenterCount", this::notificationCount);
        server.on(API + "notificationCenter", this::notifications);
        server.on(API + "quitGroup", this::quitGroup);
        server.on(API + "deleteGroup", this::deleteGroup);
        server.on(API + "deletePerson", this::deletePerson);
        server.on(API + "tograntauthorization", request -> memberFlag(request, "replyFlag", "1", false));
        server.on(API + "recoveryofauthority", request -> memberFlag(request, "replyFlag", "0", false));
        server.on(API + "setupManager", request -> memberFlag(request, "managerFlag", "1", true));
        server.on(API + "cancelManager", request -> memberFlag(request, "managerFlag", "0", true));
        server.on(API + "ManagerGrabReplyFlag", this::grabReplyFlag);
        server.on("/djtAPI/a/sys/area/treeData", this::areas);
        server.on("upload.example", "/api/UploadFile/UploadPicture", this::uploadPicture);
        server.on("upload.example", "/Api/UploadFile/UploadFile", this::uploadVoice);
        server.on("img.example", "*.amr", this::file);
        server.on("/rest/user/checkUserExistFromPhoneNum", this::findByPhone);
        server.on("/rest/RingLetter/SaveRingLetter.json", this::saveRingLetter);
        server.on(IM, "/users", this::imRegister);
        server.on(IM, "/token", this::imToken);
        server.on(IM, "/users/*", this::imUser);
    }

    // ---- state ----------------------------------------------------------------------------------

    /** The lecture groups (seeded, then changed by the calls). */
    public static JsonArray groups(State state) {
        return state.list("lectureGroups");
    }

    /** All messages sent to the groups, in order. */
    public static List<JsonObject> messages(State state) {
        return state.named("k.messages", ArrayList::new);
    }

    /** Member seq → their undelivered chat logs (chatLogId → message id). */
    public static Map<String, Map<String, String>> chatLogs(State state) {
        return state.named("k.chatLogs", HashMap::new);
    }

    /** IM account → password; every seeded user has the account registration makes (seq, the password their login carries). */
    public static Map<String, String> imAccounts(State state) {
        return state.named("k.imAccounts", () -> {
            Map<String, String> accounts = new HashMap<>();
            for (JsonObject user : state.users()) {
                accounts.put(user.get("seq").getAsString(), state.passwordDigest(user));
            }
            return accounts;
        });
    }

    /** IM account → its contacts (seeded from imContacts). */
    public static Map<String, Set<String>> imContacts(State state) {
        return state.named("k.imContacts", () -> {
            Map<String, Set<String>> contacts = new HashMap<>();
            for (JsonElement pair : state.list("imContacts")) {
                String one = pair.getAsJsonArray().get(0).getAsString();
                String other = pair.getAsJsonArray().get(1).getAsString();
                contacts.computeIfAbsent(one, k -> new LinkedHashSet<>()).add(other);
                contacts.computeIfAbsent(other, k -> new LinkedHashSet<>()).add(one);
            }
            return contacts;
        });
    }

    /** Uploaded files: path on img.example → content. */
    public static Map<String, String> files(State state) {
        return state.named("k.files", LinkedHashMap::new);
    }

    private JsonObject group(String id) {
        for (JsonElement element : groups(state)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject member(JsonObject group, String seq) {
        if (group == null || seq == null) {
            return null;
        }
        for (JsonElement element : group.getAsJsonArray("members")) {
            if (element.getAsJsonObject().get("seq").getAsString().equals(seq.trim())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String flag(JsonObject member, String name) {
        return member != null && member.has(name) ? member.get(name).getAsString() : "0";
    }

    // ---- groups ---------------------------------------------------------------------------------

    /** ?seq=&pageNo=&pageSize= → the groups the user is in, with the user's own flags. */
    private Reply groups(Request request) {
        String seq = request.param("seq");
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonElement element : groups(state)) {
                JsonObject group = element.getAsJsonObject();
                JsonObject me = member(group, seq);
                if (me == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", group.get("id").getAsString());
                item.addProperty("name", str(group, "name"));
                item.addProperty("groupInfo", str(group, "groupInfo"));
                item.addProperty("notice", str(group, "notice"));
                item.addProperty("personCount", String.valueOf(group.getAsJsonArray("members").size()));
                item.addProperty("managerFlag", flag(me, "managerFlag"));
                item.addProperty("replyFlag", flag(me, "replyFlag"));
                item.addProperty("groupPersonFlag", "1");
                item.addProperty("headPortraitUrl", str(group, "headPortraitUrl"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("list", page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 100)));
        return Reply.json(success(true, "请求成功", data));
    }

    /** ?groupId=&pageNo=&pageSize=&mobile=&username=&type=&province=&city=&area= → members matching every given filter. */
    private Reply members(Request request) {
        JsonArray list = new JsonArray();
        synchronized (state) {
            JsonObject group = group(request.paramOr("groupId", ""));
            if (group == null) {
                return Reply.json(success(false, "群不存在", null));
            }
            for (JsonElement element : group.getAsJsonArray("members")) {
                JsonObject item = memberItem(element.getAsJsonObject());
                if (matches(item, "mobile", request.param("mobile"), false)
                        && matches(item, "name", request.param("username"), false)
                        && matches(item, "type", request.param("type"), true)
                        && regionMatches(item.get("province").getAsString(), request.param("province"))
                        && regionMatches(item.get("city").getAsString(), request.param("city"))
                        && regionMatches(item.get("area").getAsString(), request.param("area"))) {
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("list", page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 1000)));
        return Reply.json(success(true, "请求成功", data));
    }

    /** ?groupId=&mobileORname= → members whose mobile or name contains the text. */
    private Reply searchMembers(Request request) {
        String text = request.paramOr("mobileORname", "").trim();
        JsonArray list = new JsonArray();
        synchronized (state) {
            JsonObject group = group(request.paramOr("groupId", ""));
            if (group != null && !text.isEmpty()) {
                for (JsonElement element : group.getAsJsonArray("members")) {
                    JsonObject item = memberItem(element.getAsJsonObject());
                    if (item.get("mobile").getAsString().contains(text) || item.get("name").getAsString().contains(text)) {
                        list.add(item);
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", list.size() == 0 ? "无数据" : "OK");
        answer.add("data", list.size() == 0 ? null : list);
        return Reply.json(answer);
    }

    private JsonObject memberItem(JsonObject member) {
        String seq = member.get("seq").getAsString();
        JsonObject user = state.userBySeq(seq);
        JsonObject profile = state.profile(Integer.parseInt(seq));
        JsonObject item = new JsonObject();
        item.addProperty("id", seq);
        String nick = profile != null && profile.has("name") ? profile.get("name").getAsString() : "";
        item.addProperty("name", !nick.isEmpty() ? nick : user == null ? seq : str(user, "username"));
        item.addProperty("mobile", user == null ? "" : str(user, "mobile"));
        item.addProperty("type", str(member, "type").isEmpty() ? "3" : str(member, "type"));
        item.addProperty("province", user == null ? "" : str(user, "provice"));
        item.addProperty("city", user == null ? "" : str(user, "city"));
        item.addProperty("area", user == null ? "" : str(user, "area"));
        item.addProperty("managerFlag", flag(member, "managerFlag"));
        item.addProperty("replyFlag", flag(member, "replyFlag"));
        item.addProperty("grabReplyFlag", flag(member, "grabReplyFlag"));
        item.addProperty("headPortraitUrl", profile != null && profile.has("url") ? profile.get("url").getAsString() : "");
        return item;
    }

    private static boolean matches(JsonObject item, String field, String wanted, boolean exact) {
        if (wanted == null || wanted.trim().isEmpty() || "null".equals(wanted)) {
            return true;
        }
        String value = item.get(field).getAsString();
        return exact ? value.equals(wanted.trim()) : value.contains(wanted.trim());
    }

    /** A region filter is an area code (or a name); the member's region is a name. */
    private boolean regionMatches(String name, String wanted) {
        if (wanted == null || wanted.trim().isEmpty() || "null".equals(wanted)) {
            return true;
        }
        if (wanted.equals(name)) {
            return true;
        }
        for (JsonElement element : state.list("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (area.get("code").getAsString().equals(wanted.trim())) {
                return area.get("name").getAsString().equals(name);
            }
        }
        return false;
    }

    /** ?parentId= → the areas under it ("1" is the country: the provinces). */
    private Reply areas(Request request) {
        String parent = request.paramOr("parentId", "1");
        if ("1".equals(parent)) {
            parent = "0";
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : state.list("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (area.get("parent").getAsString().equals(parent)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", area.get("code").getAsString());
                item.addProperty("pId", parent);
                item.addProperty("name", area.get("name").getAsString());
                list.add(item);
            }
        }
        return Reply.json(list);
    }

    // ---- membership and rights ------------------------------------------------------------------

    /** ?groupId=&seq= → a member leaves; the owner can't (the owner dissolves the group). Managers are notified. */
    private Reply quitGroup(Request request) {
        synchronized (state) {
            JsonObject group = group(request.paramOr("groupId", ""));
            JsonObject me = member(group, request.param("seq"));
            if (me == null) {
                return Reply.json(success(false, "您不在该群", null));
            }
            if ("2".equals(flag(me, "managerFlag"))) {
                return Reply.json(success(false, "群主不能退出，请解散该群", null));
            }
            removeMember(group, me.get("seq").getAsString());
            JsonObject user = state.userBySeq(me.get("seq").getAsString());
            addNotification(group, "成员退群", (user == null ? me.get("seq").getAsString() : str(user, "username")) + " 退出了 " + str(group, "name"));
        }
        return Reply.json(success(true, "退出成功", null));
    }

    /** ?groupId=&seq= → the owner dissolves the group. */
    private Reply deleteGroup(Request request) {
        synchronized (state) {
            JsonObject group = group(request.paramOr("groupId", ""));
            JsonObject me = member(group, request.param("seq"));
            if (me == null || !"2".equals(flag(me, "managerFlag"))) {
                return Reply.json(success(false, "只有群主可以解散该群", null));
            }
            Iterator<JsonElement> it = groups(state).iterator();
            while (it.hasNext()) {
                if (it.next() == group) {
                    it.remove();
                }
            }
        }
        return Reply.json(success(true, "解散成功", null));
    }

    /** ?groupId=&id=&seq= → a manager removes a member of lower rank. */
    private Reply deletePerson(Request request) {
        synchronized (state) {
            JsonObject group = group(request.paramOr("groupId", ""));
            JsonObject me = member(group, request.param("seq"));
            JsonObject target = member(group, request.param("id"));
            if (me == null || target == null || rank(me) < 1 || rank(target) >= rank(me)) {
                return Reply.json(success(false, "您没有操作权限", null));
            }
            removeMember(group, target.get("seq").getAsString());
        }
        return Reply.json(success(true, "删除成功", null));
    }

    /**
     * ?groupId=&id=&seq= → sets the member's flag. Reply rights: a manager on a plain member; manager rank: the owner
     * on a non-owner.
     */
    private Reply memberFlag(Request request, String flag, String value, boolean ownerOnly) {
        synchronized (state) {
            JsonObject group = group(request.paramOr("groupId", ""));
            JsonObject me = member(group, request.param("seq"));
            JsonObject target = member(group, request.param("id"));
            boolean allowed = me != null && target != null && (ownerOnly
                    ? rank(me) == 2 && rank(target) < 2
                    : rank(me) >= 1 && rank(target) == 0);
            if (!allowed) {
                return Reply.json(success(false, "您没有操作权限", null));
            }
            target.addProperty(flag, value);
            if ("managerFlag".equals(flag) && "0".equals(value)) {
                target.addProperty("grabReplyFlag", "0");
            }
        }
        return Reply.json(success(true, "操作成功", null));
    }

    /** ?flag=&groupId=&id=&seq= → the owner lets a manager grab replies (1) or not (0). */
    private Reply grabReplyFlag(Request request) {
        String value = request.paramOr("flag", "");
        synchronized (state) {
            JsonObject group = group(request.paramOr("groupId", ""));
            JsonObject me = member(group, request.param("seq"));
            JsonObject target = member(group, request.param("id"));
            if (me == null || target == null || rank(me) != 2 || rank(target) != 1 || !("0".equals(value) || "1".equals(value))) {
                return Reply.json(success(false, "您没有操作权限", null));
            }
            target.addProperty("grabReplyFlag", value);
        }
        return Reply.json(success(true, "操作成功", null));
    }

    private static int rank(JsonObject member) {
        try {
            return Integer.parseInt(flag(member, "managerFlag"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void removeMember(JsonObject group, String seq) {
        Iterator<JsonElement> it = group.getAsJsonArray("members").iterator();
        while (it.hasNext()) {
            if (it.next().getAsJsonObject().get("seq").getAsString().equals(seq)) {
                it.remove();
            }
        }
        chatLogs(state).remove(seq);
    }

    // ---- messages -------------------------------------------------------------------------------

    /**
     * Form {groupid, msgtype, msgflag (1 text, 2 picture, 3 voice), sendcontent, seq} → {success, data: message id}.
     * A plain member needs the reply right. Every other member gets a chat log.
     */
    private Reply insertMessage(Request request) {
        String seq = request.param("seq");
        String content = request.param("sendcontent");
        String msgflag = request.paramOr("msgflag", "1");
        JsonObject message;
        synchronized (state) {
            JsonObject group = group(request.paramOr("groupid", ""));
            JsonObject me = member(group, seq);
            if (me == null) {
                return Reply.json(success(false, "您不在该群", null));
            }
            if (rank(me) == 0 && !"1".equals(flag(me, "replyFlag"))) {
                return Reply.json(success(false, "您没有回复权限", null));
            }
            if (content == null || content.trim().isEmpty() || !("1".equals(msgflag) || "2".equals(msgflag) || "3".equals(msgflag))) {
                return Reply.json(success(false, "消息内容不能为空", null));
            }
            JsonObject user = state.userBySeq(seq);
            JsonObject profile = state.profile(Integer.parseInt(seq.trim()));
            message = new JsonObject();
            message.addProperty("id", String.valueOf(messages(state).size() + 1));
            message.addProperty("groupId", group.get("id").getAsString());
            message.addProperty("seq", seq.trim());
            message.addProperty("name", user == null ? seq : str(user, "username"));
            message.addProperty("sendDetail", content);
            message.addProperty("msgflag", msgflag);
            message.addProperty("msgtype", request.paramOr("msgtype", "1"));
            message.addProperty("delFlag", "0");
            message.addProperty("headPortraitUrl", profile != null && profile.has("url") ? profile.get("url").getAsString() : "");
            message.addProperty("updateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            messages(state).add(message);
            Map<String, Map<String, String>> logs = chatLogs(state);
            for (JsonElement element : group.getAsJsonArray("members")) {
                String other = element.getAsJsonObject().get("seq").getAsString();
                if (!other.equals(seq.trim())) {
                    Map<String, String> mine = logs.get(other);
                    if (mine == null) {
                        mine = new LinkedHashMap<>();
                        logs.put(other, mine);
                    }
                    mine.put("L" + message.get("id").getAsString() + "-" + other, message.get("id").getAsString());
                }
            }
        }
        JsonObject answer = success(true, "发送成功", null);
        answer.addProperty("data", message.get("id").getAsString());
        return Reply.json(answer);
    }

    /** ?id= → the message is withdrawn (delFlag 2). */
    private Reply withdraw(Request request) {
        synchronized (state) {
            JsonObject message = message(request.paramOr("id", ""));
            if (message == null) {
                return Reply.json(success(false, "消息不存在", null));
            }
            message.addProperty("delFlag", "2");
        }
        return Reply.json(success(true, "撤回成功", null));
    }

    private JsonObject message(String id) {
        for (JsonObject message : messages(state)) {
            if (message.get("id").getAsString().equals(id)) {
                return message;
            }
        }
        return null;
    }

    /** ?seq= → the user's undelivered messages, each with its chat log id. */
    private Reply chatLogs(Request request) {
        JsonArray data = new JsonArray();
        synchronized (state) {
            Map<String, String> mine = chatLogs(state).get(request.paramOr("seq", "").trim());
            if (mine != null) {
                for (Map.Entry<String, String> log : mine.entrySet()) {
                    JsonObject message = message(log.getValue());
                    if (message != null) {
                        data.add(item(message, log.getKey()));
                    }
                }
            }
        }
        return Reply.json(success(true, "请求成功", data));
    }

    /** ?seq= → the last message of each of the user's groups. */
    private Reply latestMessages(Request request) {
        String seq = request.paramOr("seq", "");
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : groups(state)) {
                JsonObject group = element.getAsJsonObject();
                if (member(group, seq) == null) {
                    continue;
                }
                JsonObject last = null;
                for (JsonObject message : messages(state)) {
                    if (message.get("groupId").getAsString().equals(group.get("id").getAsString())) {
                        last = message;
                    }
                }
                if (last != null) {
                    data.add(item(last, ""));
                }
            }
        }
        return Reply.json(success(true, "请求成功", data));
    }

    private static JsonObject item(JsonObject message, String chatLogId) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "groupId", "name", "sendDetail", "msgflag", "delFlag", "headPortraitUrl", "updateDate"}) {
            item.add(key, message.get(key));
        }
        item.addProperty("chatLogId", chatLogId);
        return item;
    }

    /** Body: JSON array of chat log ids → those logs are delivered (removed). */
    private Reply deleteChatLogs(Request request) {
        JsonElement body = request.json();
        if (body == null || !body.isJsonArray()) {
            return Reply.json(success(false, "参数错误", null));
        }
        int removed = 0;
        synchronized (state) {
            for (JsonElement id : body.getAsJsonArray()) {
                for (Map<String, String> mine : chatLogs(state).values()) {
                    if (!id.isJsonNull() && mine.remove(id.getAsString()) != null) {
                        removed++;
                    }
                }
            }
        }
        return Reply.json(success(true, "删除" + removed + "条", null));
    }

    // ---- notification centre --------------------------------------------------------------------

    private List<JsonObject> notificationsFor(String seq) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = state.list("lectureNotifications");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject notification = all.get(i).getAsJsonObject();
            if (rank(member(group(str(notification, "groupId")), seq)) >= 1) {
                list.add(notification);
            }
        }
        return list;
    }

    private static boolean readBy(JsonObject notification, String seq) {
        if (!notification.has("readBy")) {
            return false;
        }
        for (JsonElement element : notification.getAsJsonArray("readBy")) {
            if (element.getAsString().equals(seq)) {
                return true;
            }
        }
        return false;
    }

    /** ?seq=&mobile= → NotificationCenterBen: data is the number of unread notices of the groups the user manages. */
    private Reply notificationCount(Request request) {
        String seq = request.paramOr("seq", "").trim();
        int unread = 0;
        synchronized (state) {
            for (JsonObject notification : notificationsFor(seq)) {
                if (!readBy(notification, seq)) {
                    unread++;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "true");
        answer.addProperty("message", "请求成功");
        answer.addProperty("data", String.valueOf(unread));
        return Reply.json(answer);
    }

    /** ?seq=&mobile=&pageNo=&pageSize= → a page of the notices of the groups the user manages, newest first; they become read. */
    private Reply notifications(Request request) {
        String seq = request.paramOr("seq", "").trim();
        JsonArray list = new JsonArray();
        int count;
        synchronized (state) {
            List<JsonObject> mine = notificationsFor(seq);
            count = mine.size();
            JsonArray all = new JsonArray();
            for (JsonObject notification : mine) {
                JsonObject group = group(str(notification, "groupId"));
                JsonObject item = new JsonObject();
                item.add("id", notification.get("id"));
                item.addProperty("title", str(notification, "title"));
                item.addProperty("content", str(notification, "content"));
                item.addProperty("groupName", group == null ? "" : str(group, "name"));
                item.addProperty("createDate", str(notification, "createDate"));
                all.add(item);
            }
            list = page(all, request.intParam("pageNo", 1), request.intParam("pageSize", 20));
            for (JsonObject notification : mine) {
                for (JsonElement shown : list) {
                    if (shown.getAsJsonObject().get("id").equals(notification.get("id")) && !readBy(notification, seq)) {
                        if (!notification.has("readBy")) {
                            notification.add("readBy", new JsonArray());
                        }
                        notification.getAsJsonArray("readBy").add(seq);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.add("list", list);
        return Reply.json(success(true, "请求成功", data));
    }

    private void addNotification(JsonObject group, String title, String content) {
        JsonArray all = state.list("lectureNotifications");
        JsonObject notification = new JsonObject();
        notification.addProperty("id", "N" + (all.size() + 1));
        notification.addProperty("groupId", group.get("id").getAsString());
        notification.addProperty("title", title);
        notification.addProperty("content", content);
        notification.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        all.add(notification);
    }

    // ---- uploads and files ----------------------------------------------------------------------

    /** Multipart image (field headImage) → {Code, Msg, Result: "[{MasterDrawingUrl, ThumbnailUrl}]"}, paths as '~/…'. */
    private Reply uploadPicture(Request request) {
        String content = part(request, "headImage");
        JsonObject answer = new JsonObject();
        if (content == null || content.isEmpty()) {
            answer.addProperty("Code", 1);
            answer.addProperty("Msg", "没有文件");
            answer.addProperty("Result", "");
            return Reply.json(answer);
        }
        String path;
        synchronized (state) {
            path = "/upload/auditorium/" + (files(state).size() + 1) + ".jpg";
            files(state).put(path, content);
            files(state).put(path.replace(".jpg", "_s.jpg"), content);
        }
        JsonObject urls = new JsonObject();
        urls.addProperty("MasterDrawingUrl", "'~" + path + "'");
        urls.addProperty("ThumbnailUrl", "'~" + path.replace(".jpg", "_s.jpg") + "'");
        JsonArray result = new JsonArray();
        result.add(urls);
        answer.addProperty("Code", 0);
        answer.addProperty("Msg", "上传成功");
        answer.addProperty("Result", result.toString());
        return Reply.json(answer);
    }

    /** Multipart voice file (field headImage) → ["/upload/auditorium/n.amr"]. */
    private Reply uploadVoice(Request request) {
        String content = part(request, "headImage");
        if (content == null) {
            return Reply.text(400, "text/plain;charset=utf-8", "");
        }
        String path;
        synchronized (state) {
            path = "/upload/auditorium/" + (files(state).size() + 1) + ".amr";
            files(state).put(path, content);
        }
        JsonArray answer = new JsonArray();
        answer.add(path);
        return Reply.json(answer);
    }

    private Reply file(Request request) {
        String content = files(state).get(request.path);
        if (content == null) {
            return Reply.error(404, "no such file", request);
        }
        return new Reply(200, request.path.endsWith(".amr") ? "audio/amr" : "image/jpeg",
                content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The content of the named part of a multipart body, or null. */
    private static String part(Request request, String name) {
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        for (String section : request.body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = section.substring(0, headerEnd);
            if (headers.contains("name=\"" + name + "\"")) {
                String content = section.substring(headerEnd + 4);
                return content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            }
        }
        return null;
    }

    // ---- IM ------------------------------------------------------------------------------------

    /** ?userClass=&phoneNumsStr= → MobileSearch: the IM account (seq) and avatar of the mobile, user_seq "" when none. */
    private Reply findByPhone(Request request) {
        String phone = request.paramOr("phoneNumsStr", "").trim();
        JsonObject user = state.userByMobile(phone);
        JsonObject item = new JsonObject();
        item.addProperty("phoneNum", phone);
        item.addProperty("user_seq", user == null ? "" : user.get("seq").getAsString());
        JsonObject profile = user == null ? null : state.profile(user.get("seq").getAsInt());
        item.addProperty("url", profile != null && profile.has("url") ? profile.get("url").getAsString() : "");
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("msg", "成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** JSON {username: seq, password} → status 200 once the user's IM account holds that password, 400 for another user's. */
    private Reply saveRingLetter(Request request) {
        JsonObject user = state.userBySeq(request.param("username"));
        String password = request.param("password");
        if (user == null || password == null || !password.equals(state.passwordDigest(user))) {
            return Reply.json(Routes.status(400, "注册失败"));
        }
        synchronized (state) {
            imAccounts(state).put(user.get("seq").getAsString(), password);
        }
        return Reply.json(Routes.status(200, "注册成功"));
    }

    /** POST {username, password} → {entities:[{username}]}, 400 when the name is taken or either is empty. */
    private Reply imRegister(Request request) {
        String name = request.param("username");
        String password = request.param("password");
        synchronized (state) {
            if (Routes.blank(name) || Routes.blank(password) || imAccounts(state).containsKey(name)) {
                return imError(400, "duplicate_unique_property_exists");
            }
            imAccounts(state).put(name, password);
        }
        return Reply.json(imEntity(name));
    }

    /** POST {username, password} → {user:{username}}; 404 without the account, 401 for a wrong password. */
    private Reply imToken(Request request) {
        String name = request.param("username");
        String stored = imAccounts(state).get(name == null ? "" : name);
        if (stored == null) {
            return imError(404, "user not found");
        }
        if (!stored.equals(request.param("password"))) {
            return imError(401, "invalid password");
        }
        // In this stub, sign-in answers with only the user entity and never reads a grant_type.
        // The chat service's password token endpoint instead requires grant_type "password" and
        // returns access_token and expires_in alongside the user.
        JsonObject answer = new JsonObject();
        answer.add("user", imEntity(name).getAsJsonArray("entities").get(0));
        return Reply.json(answer);
    }

    /** /users/{name}, /users/{name}/contacts/users and /users/{name}/contacts/users/{friend} (GET, POST, DELETE). */
    private Reply imUser(Request request) {
        String[] parts = request.path.substring("/users/".length()).split("/");
        String name = parts[0];
        synchronized (state) {
            if (!imAccounts(state).containsKey(name)) {
                return imError(404, "user not found");
            }
            Set<String> mine = imContacts(state).computeIfAbsent(name, k -> new LinkedHashSet<>());
            if (parts.length == 1) {
                return Reply.json(imEntity(name));
            } else if (!"contacts".equals(parts[1])) {
                return imError(400, "bad request");
            } else if (parts.length == 3 && "GET".equals(request.method)) {
                JsonObject answer = new JsonObject();
                JsonArray data = new JsonArray();
                mine.forEach(data::add);
                answer.add("data", data);
                return Reply.json(answer);
            } else if (parts.length == 4 && !imAccounts(state).containsKey(parts[3])) {
                return imError(404, "user not found");
            } else if (parts.length == 4) {
                Set<String> theirs = imContacts(state).computeIfAbsent(parts[3], k -> new LinkedHashSet<>());
                if ("DELETE".equals(request.method)) {
                    mine.remove(parts[3]);
                    theirs.remove(name);
                } else {
                    mine.add(parts[3]);
                    theirs.add(name);
                }
                return Reply.json(imEntity(parts[3]));
            }
        }
        return imError(400, "bad request");
    }

    /**
     * This entity carries only username. The chat service's user entities also carry fields such
     * as uuid, type, created, modified and activated.
     */
    private static JsonObject imEntity(String name) {
        JsonObject entity = new JsonObject();
        entity.addProperty("username", name);
        JsonArray entities = new JsonArray();
        entities.add(entity);
        JsonObject answer = new JsonObject();
        answer.add("entities", entities);
        return answer;
    }

    private static Reply imError(int status, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        return Reply.json(status, answer);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static JsonObject success(boolean success, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * Math.max(pageSize, 1));
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static String str(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
