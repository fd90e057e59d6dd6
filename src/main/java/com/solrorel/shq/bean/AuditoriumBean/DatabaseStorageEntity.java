/*
 * Mutable record for one stored message row: sixteen text columns set together by the full
 * constructor or one at a time by setters, plus a voice-playback flag that only its own setter
 * changes. Every column is a String, counts and prices included, so callers parse and format
 * numbers themselves.
 */
package com.solrorel.shq.bean.AuditoriumBean;

//定义数据库表的实体类（对应表中需要有哪些属性）
public class DatabaseStorageEntity {

    private String GroupId;
    private String creator;
    private String sender;
    private String messagecontent;
    private String unreadmessages;//未读消息数
    private String code;//商品编码
    private String name;//商品名称
    private String price;//商品金额

    private String tof;//头像
    private String fof;//详情地址
    /**
     * Held as text, so a check on it compares strings such as "0" or "1", not ints, and a null
     * type matches neither.
     */
    private String type;//0文字信息,1为语音消息;1纯图片广告消息，2带链接广告消息
    private String ty;//语音的地址
    private String time;
    private String imgUrl;
    private String recUrl;
    private String recld;
    /**
     * Not a constructor parameter, so it starts false after either constructor and changes only
     * through setPlayVoice.
     */
    private boolean isPlayVoice;

    public boolean isPlayVoice() {
        return isPlayVoice;
    }

    public void setPlayVoice(boolean playVoice) {
        isPlayVoice = playVoice;
    }


    /**
     * Leaves all sixteen text columns null and the flag false, so the fields can be filled through
     * setters.
     */
    public DatabaseStorageEntity() {
    }

    /**
     * All sixteen parameters are Strings, so arguments passed in the wrong order still compile and
     * end up in the wrong columns. Call sites must follow this exact order, from groupId through
     * recld.
     */
    public DatabaseStorageEntity(String groupId, String creator, String sender, String messagecontent, String unreadmessages, String code, String name, String price, String tof, String fof, String type, String ty, String time, String imgUrl, String recUrl, String recld) {
        GroupId = groupId;
        this.creator = creator;
        this.sender = sender;
        this.messagecontent = messagecontent;
        this.unreadmessages = unreadmessages;
        this.code = code;
        this.name = name;
        this.price = price;
        this.tof = tof;
        this.fof = fof;
        this.type = type;
        this.ty = ty;
        this.time = time;
        this.imgUrl = imgUrl;
        this.recUrl = recUrl;
        this.recld = recld;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getMessagecontent() {
        return messagecontent;
    }

    public void setMessagecontent(String messagecontent) {
        this.messagecontent = messagecontent;
    }

    public String getUnreadmessages() {
        return unreadmessages;
    }

    /**
     * The count is text, so raising it takes a parse and a format: "3" parses to 3, plus 1, stored
     * back as "4". A null or non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public void setUnreadmessages(String unreadmessages) {
        this.unreadmessages = unreadmessages;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Price stays a String, so text such as "12.50" keeps its exact digits until a caller parses
     * it.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getTof() {
        return tof;
    }

    public void setTof(String tof) {
        this.tof = tof;
    }

    public String getFof() {
        return fof;
    }

    public void setFof(String fof) {
        this.fof = fof;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTy() {
        return ty;
    }

    public void setTy(String ty) {
        this.ty = ty;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRecUrl() {
        return recUrl;
    }

    public void setRecUrl(String recUrl) {
        this.recUrl = recUrl;
    }

    public String getRecld() {
        return recld;
    }

    public void setRecld(String recld) {
        this.recld = recld;
    }

    /**
     * Prints isPlayVoice first and then the sixteen columns in constructor order, each in single
     * quotes, so a null column shows as 'null'.
     */
    @Override
    public String toString() {
        return "DatabaseStorageEntity{" +
                "isPlayVoice=" + isPlayVoice +
                ", GroupId='" + GroupId + '\'' +
                ", creator='" + creator + '\'' +
                ", sender='" + sender + '\'' +
                ", messagecontent='" + messagecontent + '\'' +
                ", unreadmessages='" + unreadmessages + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", tof='" + tof + '\'' +
                ", fof='" + fof + '\'' +
                ", type='" + type + '\'' +
                ", ty='" + ty + '\'' +
                ", time='" + time + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", recUrl='" + recUrl + '\'' +
                ", recld='" + recld + '\'' +
                '}';
    }

}
