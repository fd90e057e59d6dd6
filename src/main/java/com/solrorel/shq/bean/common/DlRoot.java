package com.solrorel.shq.bean.common;

/**
 * Answer of the agent web login (Login/DlWapLogin): type 1 when logged in.
 */
public class DlRoot {
    private int type;

    public int getType() {
        return type;
    }
}
