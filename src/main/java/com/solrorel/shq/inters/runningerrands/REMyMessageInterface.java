/*
 * Single delete callback keyed by a string item id.
 */
package com.solrorel.shq.inters.runningerrands;

public interface REMyMessageInterface {

    void onDeleteListener(String itemId);
}
