/*
 * Holds one boolean flag, false until setFirst(true) is called.
 */
package com.solrorel.shq.bean;

public class PolicyDialogBean {
    private boolean first;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
