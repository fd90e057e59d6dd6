/*
 * Models a review-list reply in three nested layers. The outer object holds a status code, a
 * message, equipmentData and a CommodityData payload. CommodityData holds a list of EvaList
 * reviews plus five int tallies, and each EvaList holds one review's ids, text, three integer
 * scores, an anonymity flag and a timestamp. Both nested classes are inner rather than static, so
 * every CommodityData is tied to an enclosing CommodityBast and every EvaList to an enclosing
 * CommodityData. None of the three classes has a no-argument constructor, and none checks or
 * derives a value.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class CommodityBast {

    private int code;
    private String message;
    private CommodityData data;

    private String equipmentData;

    /**
     * data is printed through CommodityData.toString, which in turn prints each EvaList, so one
     * call renders the whole tree.
     */
    @Override
    public String toString() {
        return "CommodityBast{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", equipmentData='" + equipmentData + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CommodityData getData() {
        return data;
    }

    public void setData(CommodityData data) {
        this.data = data;
    }

    public String getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(String equipmentData) {
        this.equipmentData = equipmentData;
    }

    /**
     * This is the only constructor and it takes every field, so an instance with only some values
     * known is built by passing null or 0 for the rest.
     */
    public CommodityBast(int code, String message, CommodityData data, String equipmentData) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.equipmentData = equipmentData;
    }

    /**
     * Because this is an inner class, each instance keeps a hidden reference to a CommodityBast.
     * Code outside must write outer.new CommodityData(...) and cannot create one without an outer
     * instance.
     */
    public class CommodityData {

        private List<EvaList> evaList;
        /**
         * The five tallies are independent ints. Nothing ties them to each other or to
         * evaList.size(), so, for example, allEvaSize 10 with a three-entry evaList is accepted as
         * is.
         */
        private int excellentSize;
        private int badSize;
        private int allEvaSize;
        private int middleSize;
        private int evaSize;

        /**
         * All five int parameters are interchangeable to the compiler, so a call that swaps
         * badSize and middleSize compiles and silently stores the wrong tallies.
         */
        public CommodityData(List<EvaList> evaList, int excellentSize, int badSize, int allEvaSize, int middleSize, int evaSize) {
            this.evaList = evaList;
            this.excellentSize = excellentSize;
            this.badSize = badSize;
            this.allEvaSize = allEvaSize;
            this.middleSize = middleSize;
            this.evaSize = evaSize;
        }

        @Override
        public String toString() {
            return "CommodityData{" +
                    "evaList=" + evaList +
                    ", excellentSize=" + excellentSize +
                    ", badSize=" + badSize +
                    ", allEvaSize=" + allEvaSize +
                    ", middleSize=" + middleSize +
                    ", evaSize=" + evaSize +
                    '}';
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * object; the result is null if nothing was set.
         */
        public List<EvaList> getEvaList() {
            return evaList;
        }

        public void setEvaList(List<EvaList> evaList) {
            this.evaList = evaList;
        }

        public int getExcellentSize() {
            return excellentSize;
        }

        public void setExcellentSize(int excellentSize) {
            this.excellentSize = excellentSize;
        }

        public int getBadSize() {
            return badSize;
        }

        public void setBadSize(int badSize) {
            this.badSize = badSize;
        }

        public int getAllEvaSize() {
            return allEvaSize;
        }

        public void setAllEvaSize(int allEvaSize) {
            this.allEvaSize = allEvaSize;
        }

        public int getMiddleSize() {
            return middleSize;
        }

        public void setMiddleSize(int middleSize) {
            this.middleSize = middleSize;
        }

        public int getEvaSize() {
            return evaSize;
        }

        public void setEvaSize(int evaSize) {
            this.evaSize = evaSize;
        }

        /**
         * This is an inner class of CommodityData, which is itself tied to a CommodityBast.
         * Building one from outside therefore takes two steps: bast.new CommodityData(...) and
         * then data.new EvaList(...).
         */
        public class EvaList {

            private String evaluationId;
            private String userId;
            private String userName;
            /**
             * The boolean getter is named isAnonymity, following the JavaBeans form for booleans,
             * while every other field here uses get.
             */
            private boolean anonymity;
            private String orderno;
            private int seq;
            private String evaluationContent;
            /**
             * quality, service and logisticsSpeed are separate integer scores with no range
             * enforced, so any int, including a negative one, is stored.
             */
            private int quality;
            private int service;
            private int logisticsSpeed;
            private String goodsId;
            /**
             * updateTime is a long with no unit or time zone fixed here.
             */
            private long updateTime;
            /**
             * This String shares its name with the List field of the enclosing CommodityData.
             * Inside EvaList the plain name means this String, and the outer list has to be
             * reached as CommodityData.this.evaList.
             */
            private String evaList;

            /**
             * String fields are printed inside quotes, while numbers and the boolean are printed
             * bare; for example, seq=3 but goodsId='g1'.
             */
            @Override
            public String toString() {
                return "EvaList{" +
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

            /**
             * Returns this review's own String field, not the enclosing CommodityData's list of
             * reviews.
             */
            public String getEvaList() {
                return evaList;
            }

            public void setEvaList(String evaList) {
                this.evaList = evaList;
            }

            /**
             * The constructor takes all thirteen fields in declaration order. Because several
             * String and int parameters sit side by side, a call that swaps quality and service,
             * or userId and userName, still compiles.
             */
            public EvaList(String evaluationId, String userId, String userName, boolean anonymity, String orderno, int seq, String evaluationContent, int quality, int service, int logisticsSpeed, String goodsId, long updateTime, String evaList) {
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
        }
    }
}
