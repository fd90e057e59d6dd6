/*
 * Holds an evaluation response in three nested mutable beans. The top level keeps a status code,
 * message, payload and equipment text; AvaluateData keeps a list of entries plus several counts;
 * each EvaList keeps one entry's details. The inner classes are not static, so an AvaluateData
 * must be created through an AvaluateBast instance and an EvaList through an AvaluateData
 * instance, for example bast.new AvaluateData(...). No method here counts, filters or validates
 * anything, and every value comes back exactly as set.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class AvaluateBast {
    /**
     * Primitive status code, 0 until set by the full constructor or setCode.
     */
    private int code;
    private String message;
    private AvaluateData data;
    private String equipmentData;

    public AvaluateBast(int code, String message, AvaluateData data, String equipmentData) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.equipmentData = equipmentData;
    }

    /**
     * Leaves every field at its default: code 0 and all references null, so getData() must be
     * checked before use.
     */
    public AvaluateBast() {
    }

    /**
     * Prints data through AvaluateData.toString, which in turn prints each EvaList through the
     * list's toString; a null data prints as data=null and a null message as message='null'.
     */
    @Override
    public String toString() {
        return "AvaluateBast{" +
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

    public AvaluateData getData() {
        return data;
    }

    public void setData(AvaluateData data) {
        this.data = data;
    }

    public String getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(String equipmentData) {
        this.equipmentData = equipmentData;
    }

    /**
     * Inner class, so each instance holds a reference to the AvaluateBast that created it; its
     * only constructor takes every field, so an empty instance cannot be made.
     */
    public class AvaluateData {
        private List<EvaList> evaList;//评论信息
        /**
         * The counts are stored as given and nothing here checks them against evaList or against
         * each other; excellentSize 5, middleSize 2 and badSize 1 can sit beside allEvaSize 10 and
         * a list of 3 entries.
         */
        private int excellentSize;//好评数量
        private int badSize;//差评数量
        private int middleSize;//中评数量
        private int evaSize;//有无图片数量
        private int allEvaSize;//所有评论的数量

        @Override
        public String toString() {
            return "AvaluateData{" +
                    "evaList=" + evaList +
                    ", excellentSize=" + excellentSize +
                    ", badSize=" + badSize +
                    ", middleSize=" + middleSize +
                    ", evaSize=" + evaSize +
                    ", allEvaSize=" + allEvaSize +
                    '}';
        }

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

        public int getAllEvaSize() {
            return allEvaSize;
        }

        public void setAllEvaSize(int allEvaSize) {
            this.allEvaSize = allEvaSize;
        }

        /**
         * Stores the list reference itself, so later changes to the caller's list show through
         * getEvaList.
         */
        public AvaluateData(List<EvaList> evaList, int excellentSize, int badSize, int middleSize, int evaSize, int allEvaSize) {
            this.evaList = evaList;
            this.excellentSize = excellentSize;
            this.badSize = badSize;
            this.middleSize = middleSize;
            this.evaSize = evaSize;
            this.allEvaSize = allEvaSize;
        }

        /**
         * Inner class of AvaluateData with the same name as the list field that holds it; inside
         * it, the field evaList is a single String, not a list.
         */
        public class EvaList {
            private String evaluationId;//评论系统生成ID
            private int userId;//userId用户ID
            private String userName;//用户名
            private boolean anonymity;//是否匿名评价，true表示匿名评价，false表示实名评价
            private String orderno;//订单编号
            private int seq;//评论系统生成序列，一般为自增
            private String evaluationContent;//评论内容
            /**
             * Neither quality nor service is range-checked here; the constructor and setters
             * accept any int and pass it through unchanged.
             */
            private int quality;//质量评价值,1,2,3,4,5
            private int service;//服务评价值,1,2,3,4,5
            /**
             * Kept as raw text; no code here parses the number or unit part of it.
             */
            private String logisticsSpeed;//物流速度评价格式为：7hs,
            // 前面部分表示速度，后面表示时间制，分别为：s表示秒，min表示分，hr表示时，day表示天；
            private String goodsId;//商品ID
            /**
             * Stored as a long with no conversion; this class attaches no unit or time zone to it.
             */
            private long updateTime;//更新时间-最后一次更新时间
            private String evaList;//评论图片

            /**
             * The only constructor, taking every field in declaration order; there is no
             * no-argument form, and an AvaluateData instance is needed to call it.
             */
            public EvaList(String evaluationId, int userId, String userName, boolean anonymity, String orderno, int seq,
                           String evaluationContent, int quality, int service, String logisticsSpeed, String goodsId,
                           long updateTime, String evaList) {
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
             * Prints all thirteen fields, with text fields quoted and anonymity shown as true or
             * false.
             */
            @Override
            public String toString() {
                return "EvaList{" +
                        "evaluationId='" + evaluationId + '\'' +
                        ", userId=" + userId +
                        ", userName='" + userName + '\'' +
                        ", anonymity=" + anonymity +
                        ", orderno='" + orderno + '\'' +
                        ", seq=" + seq +
                        ", evaluationContent='" + evaluationContent + '\'' +
                        ", quality=" + quality +
                        ", service=" + service +
                        ", logisticsSpeed='" + logisticsSpeed + '\'' +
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

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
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

            public String getLogisticsSpeed() {
                return logisticsSpeed;
            }

            public void setLogisticsSpeed(String logisticsSpeed) {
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
        }
    }
}
