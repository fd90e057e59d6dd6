/*
 * Four homepage callbacks: three triggers with no arguments and a keyword search that also carries
 * a position string.
 */
package com.solrorel.shq.inters.job;

public interface JobHomepageInterface {

    void onNearbyListener();

    void onPositionListener();

    void onSiteListener();

    void onKeywordListener(String keyword,String position);
}
