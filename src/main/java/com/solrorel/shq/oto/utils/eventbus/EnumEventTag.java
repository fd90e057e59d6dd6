package com.solrorel.shq.oto.utils.eventbus;

/**
 * Tags of the oto EventBus messages. A MessageEvent carries the tag as its ordinal, and
 * valueOf(int) maps it back.
 */
public enum EnumEventTag {
    /** The position changed: the food-and-drink lists reload. */
    REFRESH_DATA,
    /** The set-meal orders changed (submitted, cancelled or deleted): the order lists reload. */
    REFRESH_DATA_ORDER;

    /**
     * The tag with this ordinal.
     */
    public static EnumEventTag valueOf(int ordinal) {
        return values()[ordinal];
    }
}
