package com.solrorel.shq.inters.job;

public interface JobSearchPositionInterface {

    void onTagListener(String item);

    void onHistoryListener(String item);

    void onHeaderListener(String item);

    /**
     * This overload also passes the header action text alongside the keyword.
     */
    void onHeaderListener(String keyword,String action);

    void onHistoryCleanListener();
}
