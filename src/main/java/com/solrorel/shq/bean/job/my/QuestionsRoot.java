/*
 * Holds a status code, a message and a list of questions, where each question carries its own list
 * of answers. So one question maps to many answers here, whereas AnswersRoot pairs one answer with
 * one question per entry. Every member is a plain field with a getter and setter and no
 * validation. Data and Answer are inner classes, so their instances must be created through an
 * existing QuestionsRoot instance.
 */
package com.solrorel.shq.bean.job.my;

import java.util.List;

public class QuestionsRoot {
    /**
     * Defaults to 0 until set, and nothing checks its value.
     */
    private int status;
    private String msg;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list reference, not a copy, and is null if setData was never called.
     */
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One question, with all its fields kept as strings, plus companyName and a nested list of
     * answers.
     */
    public class Data {
        private String content;
        private String gongId;
        private String addtime;
        private String qastatus;
        private String qaId;
        private String seq;
        /**
         * May be null or empty. Nothing here substitutes an empty list, so callers must handle a
         * question with no answers.
         */
        private List<Answer> answer;
        private String parentid;

        private String companyName;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setGongId(String gongId) {
            this.gongId = gongId;
        }

        public String getGongId() {
            return gongId;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setQastatus(String qastatus) {
            this.qastatus = qastatus;
        }

        public String getQastatus() {
            return qastatus;
        }

        public void setQaId(String qaId) {
            this.qaId = qaId;
        }

        public String getQaId() {
            return qaId;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getSeq() {
            return seq;
        }

        public void setAnswer(List<Answer> answer) {
            this.answer = answer;
        }

        /**
         * Returns the same list that was passed to setAnswer, so edits through it change this
         * question.
         */
        public List<Answer> getAnswer() {
            return answer;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getParentid() {
            return parentid;
        }
    }

    /**
     * Has the same seven fields as the question but no companyName and no answer list, so answers
     * cannot nest further.
     */
    public class Answer {
        private String content;
        private String gongId;
        private String addtime;
        private String qastatus;
        private String qaId;
        private String seq;
        /**
         * Kept as text, and nothing in this class compares it with any other field.
         */
        private String parentid;

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setGongId(String gongId) {
            this.gongId = gongId;
        }

        public String getGongId() {
            return gongId;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setQastatus(String qastatus) {
            this.qastatus = qastatus;
        }

        public String getQastatus() {
            return qastatus;
        }

        public void setQaId(String qaId) {
            this.qaId = qaId;
        }

        public String getQaId() {
            return qaId;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getSeq() {
            return seq;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getParentid() {
            return parentid;
        }
    }
}
