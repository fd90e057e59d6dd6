package com.solrorel.shq.base.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.solrorel.shq.bean.PagerInfo;

/**
 * Pager of fragments described by PagerInfo (title, fragment class, arguments). Each fragment
 * class needs a public no-argument constructor.
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final PagerInfo[] mInfoList;
    private final SparseArray<Fragment> mFragments = new SparseArray<>();

    public BaseViewPagerAdapter(Context context, FragmentManager fm, PagerInfo[] infoList) {
        super(fm);
        mContext = context;
        mInfoList = infoList;
    }

    /**
     * The fragment shown at this page, or null before the pager has made it.
     */
    public Fragment getCurFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        PagerInfo info = mInfoList[position];
        return Fragment.instantiate(mContext, info.clx.getName(), info.args);
    }

    /**
     * Records the page's fragment, whether newly made or restored by the FragmentManager.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mInfoList.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mInfoList[position].title;
    }
}
