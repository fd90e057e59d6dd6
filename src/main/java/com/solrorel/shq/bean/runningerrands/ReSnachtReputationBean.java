package com.solrorel.shq.bean.runningerrands;

import com.google.gson.annotations.SerializedName;

/**
 * A courier's reputation: the level text and how many ratings of 1 to 5 stars they received. The
 * answer nests itself: data holds level and scoreTime.
 */
public class ReSnachtReputationBean {

    private int code;
    private String codeDesc;
    private ReSnachtReputationBean data;
    private String level;
    private ScoreTime scoreTime;

    public int getCode() {
        return code;
    }

    public ReSnachtReputationBean getData() {
        return data;
    }

    public String getLevel() {
        return level;
    }

    public ScoreTime getScoreTime() {
        return scoreTime;
    }

    /**
     * Counts keyed "1" to "5" by star.
     */
    public static class ScoreTime {

        @SerializedName("1")
        private int _$1;
        @SerializedName("2")
        private int _$2;
        @SerializedName("3")
        private int _$3;
        @SerializedName("4")
        private int _$4;
        @SerializedName("5")
        private int _$5;

        public int get_$1() {
            return _$1;
        }

        public int get_$2() {
            return _$2;
        }

        public int get_$3() {
            return _$3;
        }

        public int get_$4() {
            return _$4;
        }

        public int get_$5() {
            return _$5;
        }
    }
}
