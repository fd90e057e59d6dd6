/*
 * Holds one evaluation record as plain mutable fields: who wrote it, the order number and seq it
 * refers to, the goods id, the text, three integer scores, an update time and an evaList string.
 * Values go in through the full constructor or through the empty constructor and the setters, and
 * come out through the getters. toString lists every field for logging.
 */
package com.solrorel.shq.bean.fastshopping;

public class Evaluation {
    private String evaluationId;

    private String userId;

    private String userName;

    /**
     * Read through isAnonymity rather than getAnonymity, which is the JavaBean naming for a
     * boolean property.
     */
    private boolean anonymity;

    private String orderno;

    private int seq;

    private String evaluationContent;

    /**
     * quality, service and logisticsSpeed are plain ints with no range check, so any value a
     * caller passes is kept.
     */
    private int quality;

    private int service;

    private int logisticsSpeed;

    private String goodsId;

    /**
     * Stored as a long exactly as given; nothing here converts or validates it.
     */
    private long updateTime;

    private String evaList;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and nulls print as the word null, so a
        // missing userName shows as userName='null', while numbers and the boolean appear
        // unquoted.
        return "Evaluation{" +
                "evaluationId='" + evaluationId + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", anonymity=" + anonymity +
                ", orderno='" + orderno + '\'' +
                ", seq=" + seq +
                ", evaluationContent='" + evaluationContent + '\'' +
                ", quality=" + quality +
                ", service=" + service +
                ", logisticsSpeed=" + logisticsSpeed +
                ", goodsId='" + goodsId + '\'' +
                ", updateTime=" + updateTime +
                ", evaList='" + evaList + '\'' +
                '}';
    }

    public String getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(String evaluationId) {
        this.evaluationId = evaluationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isAnonymity() {
        return anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public int getLogisticsSpeed() {
        return logisticsSpeed;
    }

    public void setLogisticsSpeed(int logisticsSpeed) {
        this.logisticsSpeed = logisticsSpeed;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getEvaList() {
        return evaList;
    }

    public void setEvaList(String evaList) {
        this.evaList = evaList;
    }

    /**
     * Arguments are positional and follow field declaration order; quality, service and
     * logisticsSpeed are all int, so passing them in the wrong order still compiles and silently
     * stores the scores under the wrong fields.
     */
    public Evaluation(String evaluationId, String userId, String userName, boolean anonymity, String orderno, int seq, String evaluationContent, int quality, int service, int logisticsSpeed, String goodsId, long updateTime, String evaList) {
        this.evaluationId = evaluationId;
        this.userId = userId;
        this.userName = userName;
        this.anonymity = anonymity;
        this.orderno = orderno;
        this.seq = seq;
        this.evaluationContent = evaluationContent;
        this.quality = quality;
        this.service = service;
        this.logisticsSpeed = logisticsSpeed;
        this.goodsId = goodsId;
        this.updateTime = updateTime;
        this.evaList = evaList;
    }

    /**
     * Leaves every field at its Java default (null strings, false, 0 and 0L) until the setters
     * fill them.
     */
    public Evaluation() {
    }
}
