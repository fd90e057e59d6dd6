package com.solrorel.shq.bean;

/**
 * One search-history row (SearchDatabase): its id, the layout and button type it was typed in,
 * and the searched text.
 */
public class SearchDatabean {

    private int id;
    private int layoutId;
    private int btnType;
    private String context;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return "SearchDatabean{id=" + id + ", layoutId=" + layoutId + ", btnType=" + btnType + ", context='" + context + "'}";
    }
}
