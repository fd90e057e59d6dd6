/*
 * Models a resume's education, work or training records with one Data type that holds the fields
 * of all three kinds, so a record of one kind may leave the other kinds' fields null. Data
 * implements Serializable, so a record can be written with Java serialization. Every field is a
 * String or an int, which serialize without extra work.
 */
package com.solrorel.shq.bean.job.resume;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.io.Serializable;
import java.util.List;

/**
 * Education, work or training records of a resume; msg holds their count (/rest/job/selectqiustudy.json, selectqiuWork.json, selectqiutrain.json).
 */
public class JobEducationTrainingEntity extends JobSimpleBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One education, work or training record (p_id is the resume id).
     */
    public static class Data implements Serializable {
        /**
         * id and p_id are ints that stay 0 when absent, so a 0 cannot be told apart from a missing
         * value.
         */
        private int id;
        private int p_id;
        /**
         * startTime and endTime are strings, not dates, so range checks or ordering need parsing
         * first.
         */
        private String startTime;
        private String endTime;
        private String school;
        private String major;
        /**
         * Degreetxt keeps its capital letter, which is why its getter is getDegreetxt.
         */
        private String Degreetxt;
        private String majordescribe;
        /**
         * haiwaiYN is kept as a String, not a boolean, so compare its text.
         */
        private String haiwaiYN;
        private String enterprise;
        private String tradetxt;
        private String scaletxt;
        private String propertytxt;
        private String depart;
        private String position;
        /**
         * describle and decrible are two separate fields with separate getters, and reading one
         * never returns the other's value.
         */
        private String describle;
        /**
         * type is a String, not an enum, so compare it by value with equals.
         */
        private String type;
        private String reterence;
        private String report;
        private String reason;
        private String people;
        private String results;
        private String classes;
        private String adress;
        private String cer;
        private String decrible;
        /**
         * display is also text, and no flag logic happens here.
         */
        private String display;

        public int getId() {
            return id;
        }

        public int getP_id() {
            return p_id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSchool() {
            return school;
        }

        public String getMajor() {
            return major;
        }

        public String getDegreetxt() {
            return Degreetxt;
        }

        public String getMajordescribe() {
            return majordescribe;
        }

        public String getHaiwaiYN() {
            return haiwaiYN;
        }

        public String getEnterprise() {
            return enterprise;
        }

        public String getTradetxt() {
            return tradetxt;
        }

        public String getScaletxt() {
            return scaletxt;
        }

        public String getPropertytxt() {
            return propertytxt;
        }

        public String getDepart() {
            return depart;
        }

        public String getPosition() {
            return position;
        }

        public String getDescrible() {
            return describle;
        }

        public String getType() {
            return type;
        }

        public String getReterence() {
            return reterence;
        }

        public String getReport() {
            return report;
        }

        public String getReason() {
            return reason;
        }

        public String getPeople() {
            return people;
        }

        public String getResults() {
            return results;
        }

        public String getClasses() {
            return classes;
        }

        public String getAdress() {
            return adress;
        }

        public String getCer() {
            return cer;
        }

        public String getDecrible() {
            return decrible;
        }

        public String getDisplay() {
            return display;
        }
    }
}
