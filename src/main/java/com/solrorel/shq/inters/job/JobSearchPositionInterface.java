package com.solrorel.shq.inters.job;

public interface JobSearchPositionInterface {

    void onTagListener(String item);

    void onHistoryListener(String item);

    void onHeaderListener(String item);

    /**
     * This overload also passes an id alongside the item.
     */
    void onHeaderListener(String id,String item);

    void onHistoryCleanListener();
}
