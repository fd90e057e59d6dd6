/*
 * Pairs fragments with tab titles by index for a ViewPager. The fragment list alone decides the
 * page count.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a shop page (goods, evaluations): one fragment and one tab title per page.
 */
public class FastShopTabFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public FastShopTabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments. A page past the last title gets an empty
        // title: with 3 fragments and 2 titles, page 2 is untitled.
        return position < mTitles.size() ? mTitles.get(position) : "";
    }
}
