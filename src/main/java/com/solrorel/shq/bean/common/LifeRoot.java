package com.solrorel.shq.bean.common;

/**
 * Whether the perimeter-life (free trader) back office is open (rest/shwapon.json): data 0 closed, 1 open.
 */
public class LifeRoot {
    private int data;

    public int getData() {
        return data;
    }
}
