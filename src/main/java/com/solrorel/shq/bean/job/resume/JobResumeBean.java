/*
 * Lists the user's resumes beside the shared status and message; each Data has an id, a job name,
 * a display text, an edit time and a checked flag that only setChecked changes.
 */
package com.solrorel.shq.bean.job.resume;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * The user's resumes (/rest/job/qiumanage.json).
 */
public class JobResumeBean extends JobSimpleBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One resume; checked is the picking dialog's own selection.
     */
    public static class Data {
        private int id;
        private String jobname;
        private String displaytxt;
        private String edittime;
        /**
         * checked defaults to false unless it is set, so a fresh list has nothing selected until
         * setChecked is called.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getJobname() {
            return jobname;
        }

        public String getDisplaytxt() {
            return displaytxt;
        }

        public String getEdittime() {
            return edittime;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
