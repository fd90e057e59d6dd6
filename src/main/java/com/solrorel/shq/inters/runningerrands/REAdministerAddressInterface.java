/*
 * Address row callbacks: delete needs both the item id and the list index, while edit needs only
 * the index.
 */
package com.solrorel.shq.inters.runningerrands;

public interface REAdministerAddressInterface {

    void onDeleteListener(String itemId,int oneIndex);

    void onEditListener(int oneIndex);
}
