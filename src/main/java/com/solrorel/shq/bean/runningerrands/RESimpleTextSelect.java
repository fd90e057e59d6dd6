package com.solrorel.shq.bean.runningerrands;

/**
 * One line of text that can be selected (a complaint type), or one question and answer of the
 * help centre (classifyProblem, classifyContent).
 */
public class RESimpleTextSelect {

    private String text;
    private Boolean select;
    private String classifyProblem;
    private String classifyContent;

    public RESimpleTextSelect(String text, Boolean select) {
        this.text = text;
        this.select = select;
    }

    public String getText() {
        return text;
    }

    public Boolean getSelect() {
        return select != null && select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getClassifyProblem() {
        return classifyProblem;
    }

    public String getClassifyContent() {
        return classifyContent;
    }
}
