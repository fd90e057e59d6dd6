/*
 * Enum with two constants naming a draw order relative to items.
 */
package com.solrorel.shq.utils.fastshop.stickyheaders;

public enum DrawOrder {
    OverItems,
    UnderItems
}
