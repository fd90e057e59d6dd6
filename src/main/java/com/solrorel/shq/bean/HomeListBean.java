/*
 * Carries one home list entry: an int type, a title, an untyped content object and a list of
 * HomeGridImgBean items, filled through the constructors or setters.
 */
package com.solrorel.shq.bean;

import java.util.List;

public class HomeListBean {
    //标签数据类型
    private int mType;
    //标签描述
    private String mTitle;
    //标签
    private Object contexts;
    /**
     * Only the three-argument constructor or setContext_lists fills this; the other two
     * constructors leave it null.
     */
    private List<HomeGridImgBean> context_lists;

    public List<HomeGridImgBean> getContext_lists() {
        return context_lists;
    }

    public void setContext_lists(List<HomeGridImgBean> context_lists) {
        this.context_lists = context_lists;
    }

    public HomeListBean() {}

    public HomeListBean(int mType, Object contexts) {
        this.mType = mType;
        this.contexts = contexts;
    }

    /**
     * No constructor takes mTitle, so it stays null until setmTitle is called.
     */
    public HomeListBean(int mType, Object contexts,List<HomeGridImgBean> context_lists) {
        this.mType = mType;
        this.contexts = contexts;
        this.context_lists = context_lists;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public Object getContexts() {
        return contexts;
    }

    public void setContexts(Object contexts) {
        this.contexts = contexts;
    }
}
