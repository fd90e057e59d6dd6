/*
 * Holds one friend-request or group-invitation notice: who sent it, when, the reason, its status,
 * and for group notices the group id, name and inviter. Each field has a plain getter and setter,
 * and nothing here checks values or ties fields together.
 */
package com.solrorel.shq.hxease.domain;

/**
 * 好友申请与群邀请通知
 */
public class InviteMessage {
    /**
     * Stays 0 until setId is called.
     */
    private int id;
    private String from;
    private long time;
    private String reason;
    /**
     * Null until set; because rows store the constant's ordinal, AGREED is stored as 4 (after
     * BEINVITEED 0 through BEAPPLYED 3), and inserting a constant before it would make stored 4s
     * read back as another status.
     */
    private InviteMessageStatus status;
    /**
     * The group id, name and inviter start as null and change only through their setters, so a
     * friend-request notice built without them keeps nulls here.
     */
    private String groupId;
    private String groupName;
    private String groupInviter;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupInviter() {
        return groupInviter;
    }

    public void setGroupInviter(String groupInviter) {
        this.groupInviter = groupInviter;
    }

    /**
     * 通知状态（按序号存库，只能在末尾追加）
     */
    public enum InviteMessageStatus {
        /** 收到好友申请 */
        BEINVITEED,
        /** 好友申请被拒绝 */
        BEREFUSED,
        /** 好友申请被同意 */
        BEAGREED,
        /** 收到入群申请 */
        BEAPPLYED,
        /** 已同意 */
        AGREED,
        /** 已拒绝 */
        REFUSED,
        /** 收到入群邀请 */
        GROUPINVITATION,
        /** 入群邀请被接受 */
        GROUPINVITATION_ACCEPTED,
        /** 入群邀请被拒绝 */
        GROUPINVITATION_DECLINED
    }
}
