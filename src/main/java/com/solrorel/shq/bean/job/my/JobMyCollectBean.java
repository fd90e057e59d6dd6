/*
 * Models one page of favourites or applications: the shared status and message, a Data holding a
 * Listcoll list, and for each entry its ids, names and add time. Each entry also carries a checked
 * flag, which only changes through setChecked, so a selection lasts as long as the entry object is
 * kept.
 */
package com.solrorel.shq.bean.job.my;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * One page of favourite positions or of applications (/rest/job/qiushoucang.json, /rest/Qiutoudi/selectqiutoudi.json).
 */
public class JobMyCollectBean extends JobSimpleBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Listcoll> list;

        public List<Listcoll> getList() {
            return list;
        }
    }

    /**
     * One favourite or application; checked is the list's own selection.
     */
    public static class Listcoll {
        /**
         * id is an int while gongid and SEQ are strings; keep each type when passing them on.
         */
        private int id;
        private String gongid;
        private String SEQ;
        private String jobname;
        private String shopname;
        private String addtime;
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getGongid() {
            return gongid;
        }

        public String getSEQ() {
            return SEQ;
        }

        public String getJobname() {
            return jobname;
        }

        public String getShopname() {
            return shopname;
        }

        public String getAddtime() {
            return addtime;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
