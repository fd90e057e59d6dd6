package com.solrorel.shq.bean.runningerrands;

/**
 * The rating given to one order: speed and attitude scores (0-10) and the chosen remarks joined by ",".
 */
public class REGetAppraise {

    private int code;
    private String codeDesc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String speedScore;
        private String attitudescore;
        private String content;

        public String getSpeedScore() {
            return speedScore;
        }

        public String getAttitudescore() {
            return attitudescore;
        }

        public String getContent() {
            return content;
        }
    }
}
