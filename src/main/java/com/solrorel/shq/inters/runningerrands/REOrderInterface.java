/*
 * Order row actions, most keyed by a string item id; appraise and cancel also pass the list index,
 * complaints passes a phone number, and reorder passes the whole list item bean instead of an id.
 */
package com.solrorel.shq.inters.runningerrands;

import com.solrorel.shq.bean.runningerrands.REOrderAll;

public interface REOrderInterface {

    void onDeleteListener(String itemId);

    void onDetailsListener(String itemId);

    void onAppraiseListener(String itemId,int oneIndex);

    void onConfirmListener(String itemId);

    void onComplaintsListener(String itemId,String phone);

    void onCancelListener(String itemId,int oneIndex);

    void onOrderPayListener(String itemId);

    void onReorderListener(REOrderAll.DataBean.ListBean itemBean);
}
