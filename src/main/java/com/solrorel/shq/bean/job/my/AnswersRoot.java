/*
 * Holds a status code, a message and a list of entries, where each entry pairs one Answer with one
 * Question. Every member is a plain field with a setter and getter, and none of them checks or
 * converts anything. Nothing links the two halves of an entry, so callers read the answer and the
 * question separately and must handle either being null. Data, Answer and Question are inner
 * (non-static) classes, so each of their instances can only be created through an existing
 * AnswersRoot instance.
 */
package com.solrorel.shq.bean.job.my;

import java.util.List;

public class AnswersRoot {
    /**
     * Defaults to 0 until setStatus is called, and no range is enforced.
     */
    private int status;
    private String msg;
    private List<Data> data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object. It is null until setData is called.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * One entry of the list: a single answer and a single question, each null until set.
     */
    public class Data {

        private Answer answer;
        private Question question;

        public void setAnswer(Answer answer) {
            this.answer = answer;
        }

        public Answer getAnswer() {
            return answer;
        }

        public void setQuestion(Question question) {
            this.question = question;
        }

        public Question getQuestion() {
            return question;
        }
    }

    /**
     * Carries the same seven text fields as Question. All are kept as strings, including addtime
     * and the id-like fields, so any parsing or comparison is left to callers.
     */
    public class Answer {

        private String content;
        private String gongId;
        private String addtime;
        private String qastatus;
        private String qaId;
        private String seq;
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

    /**
     * Same fields as Answer plus companyName. The two classes share no common type, so code
     * handling both must copy fields one by one.
     */
    public class Question {

        private String content;
        private String gongId;
        private String addtime;
        private String qastatus;
        private String qaId;
        private String seq;
        private String parentid;

        /**
         * Present on Question only, not on Answer.
         */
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

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getParentid() {
            return parentid;
        }
    }

}
