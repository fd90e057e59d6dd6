package com.solrorel.shq.bean;

/**
 * Home module feed of the older home tab (NewShqHomeFragment): the same lifeHomeModule feed as
 * {@link NewTowShqHomeModel}; this tab reads the search picture, icon and each module's style type and banners.
 */
public class NewShqHomeModel extends NewTowShqHomeModel {
}
