package com.solrorel.shq.inters.job;

public interface JobSearchPositionResultInterface {

    void onFostFastClickMoreListener();

    void onFostClickMoreListener();

    void onClickMoreListener(int oneIndex);

    void onClickScreenListener();

    /**
     * Pairs the clicked string with an int position.
     */
    void onClickListener(String item, int position);
}
