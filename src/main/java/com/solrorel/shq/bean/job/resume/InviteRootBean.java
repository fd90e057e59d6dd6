/*
 * Models one page of interview invitations: the shared status and message, a Data with a page
 * count and an InviteList list, and for each invitation its id, title, company name, time and four
 * linking ids. Every field has only a getter, so outside code can read but not change them.
 */
package com.solrorel.shq.bean.job.resume;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * One page of interview invitations (/rest/Audition/audition.json).
 */
public class InviteRootBean extends JobSimpleBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * pages arrives with the page and is not derived from the list, since list length alone
         * cannot tell whether more pages exist.
         */
        private int pages;
        private List<InviteList> list;

        public int getPages() {
            return pages;
        }

        public List<InviteList> getList() {
            return list;
        }
    }

    /**
     * One invitation.
     */
    public static class InviteList {
        private int id;
        private String title;
        private String companyname;
        private String addtime;
        /**
         * fromseq, toseq, gongid and qiuid are all strings; keep them apart, because mixing up the
         * two seq values swaps sender and receiver.
         */
        private String fromseq;
        private String toseq;
        private String gongid;
        private String qiuid;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getFromseq() {
            return fromseq;
        }

        public String getToseq() {
            return toseq;
        }

        public String getGongid() {
            return gongid;
        }

        public String getQiuid() {
            return qiuid;
        }
    }
}
