/*
 * Runs a three-tab bottom bar for the errand screens and swaps each tab's fragment inside a host
 * container. onCreateView finds the three NavigationButtons and routes their clicks to onClick.
 * setup must come after onCreateView, because it gives those buttons their icons, titles and
 * fragment classes, then clears fragments left in the container and selects the first tab. Every
 * selection, whether by click, select or setup, ends in doSelect, which tracks mCurrentNavButton
 * and runs one synchronous transaction. That transaction detaches the old tab's fragment, then
 * attaches the new tab's fragment or creates it once. The buttons keep their fragments between
 * switches.
 */
package com.solrorel.shq.ui.fragment.runningerrands;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.inters.nv.OnNvigationReselectListener;
import com.solrorel.shq.ui.fragment.runningerrands.initiate.REInitiateOrderFragment;
import com.solrorel.shq.ui.fragment.runningerrands.initiate.REOrderFragment;
import com.solrorel.shq.ui.fragment.runningerrands.initiate.REPersonalCenterFragment;
import com.solrorel.shq.ui.fragment.runningerrands.snatch.ReMyFragment;
import com.solrorel.shq.ui.fragment.runningerrands.snatch.ReOrderFragment;
import com.solrorel.shq.ui.fragment.runningerrands.snatch.ReSnatchFragment;
import com.solrorel.shq.ui.nv.NavigationButton;

import java.util.List;

/**
 * 爱跑腿 底部导航: three tabs. Type 0 (sender): send an errand, orders, personal centre; type 1
 * (courier): grab orders, orders, me. A tab's fragment is created when the tab is first selected,
 * then detached and attached; selecting the current tab again is reported as a reselect.
 */
public class RENavigationFragment extends Fragment implements View.OnClickListener {

    private NavigationButton mNavFirst;
    private NavigationButton mNavOrder;
    private NavigationButton mNavMe;

    /**
     * Context, manager, container id and listener are null until setup, and doSelect and
     * clearOldFragment read all of them.
     */
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    /**
     * Optional; when null, a reselect does nothing at all.
     */
    private OnNvigationReselectListener mOnNavigationReselectListener;
    /**
     * The tab whose fragment is attached now. It is null until the first doSelect and is compared
     * by identity to spot a reselect.
     */
    private NavigationButton mCurrentNavButton;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the inflater returns the layout root and the fragment manager
        // adds it to container itself.
        View view = inflater.inflate(R.layout.fragment_re_nav, container, false);
        mNavFirst = (NavigationButton) view.findViewById(R.id.nav_item_re_first);
        mNavOrder = (NavigationButton) view.findViewById(R.id.nav_item_re_order);
        mNavMe = (NavigationButton) view.findViewById(R.id.nav_item_re_me);
        mNavFirst.setOnClickListener(this);
        mNavOrder.setOnClickListener(this);
        mNavMe.setOnClickListener(this);
        return view;
    }

    /**
     * Sets the tabs of the role (0 sender, 1 courier), hosts their fragments in contentId and shows the first tab.
     */
    public void setup(Context context, int type, FragmentManager fragmentManager, int contentId, OnNvigationReselectListener listener) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = contentId;
        mOnNavigationReselectListener = listener;
        // Only type 1 gets the courier tabs; any other value, such as 0 or 2, falls to the sender
        // tabs. Both sets share icons and the order and me titles, and differ only in the first
        // title and the three fragment classes.
        if (type == 1) {
            mNavFirst.init(R.mipmap.icon_re_running, R.string.re_tab_snatch, ReSnatchFragment.class);
            mNavOrder.init(R.mipmap.icon_re_myorder, R.string.re_tab_order, ReOrderFragment.class);
            mNavMe.init(R.mipmap.icon_re_reputation, R.string.re_tab_me, ReMyFragment.class);
        } else {
            mNavFirst.init(R.mipmap.icon_re_running, R.string.re_tab_initiate, REInitiateOrderFragment.class);
            mNavOrder.init(R.mipmap.icon_re_myorder, R.string.re_tab_order, REOrderFragment.class);
            mNavMe.init(R.mipmap.icon_re_reputation, R.string.re_tab_me, REPersonalCenterFragment.class);
        }
        // Clearing comes first because after a restore the manager can still hold tab fragments in
        // this container, and doSelect would add new ones over them.
        clearOldFragment();
        doSelect(mNavFirst);
    }

    /**
     * Selects a tab by position: 0 first tab, 1 orders, 2 me.
     */
    public void select(Integer index) {
        // Any index other than 0, 1 or 2 is ignored. The switch unboxes the Integer, so a null
        // index throws NullPointerException.
        switch (index) {
            case 0:
                doSelect(mNavFirst);
                break;
            case 1:
                doSelect(mNavOrder);
                break;
            case 2:
                doSelect(mNavMe);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof NavigationButton) {
            doSelect((NavigationButton) v);
        }
    }

    private void doSelect(NavigationButton newNavButton) {
        NavigationButton oldNavButton = null;
        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            // If the same button is selected again, only the listener is told. No transaction runs
            // and the selected state stays as it is.
            if (oldNavButton == newNavButton) {
                if (mOnNavigationReselectListener != null) {
                    mOnNavigationReselectListener.onReselect(oldNavButton);
                }
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Detach keeps the fragment and its state in the manager but tears down its view, so
        // switching back is an attach rather than a new instance.
        if (oldNavButton != null && oldNavButton.getFragment() != null) {
            ft.detach(oldNavButton.getFragment());
        }
        // A tab's fragment is made only on its first selection. Example: the first tab is showing
        // and the user taps orders. The first fragment is detached, and an orders fragment is
        // instantiated from its class with no arguments and added under its class-name tag.
        // Tapping the first tab later re-attaches the kept first fragment.
        if (newNavButton.getFragment() == null) {
            Fragment fragment = Fragment.instantiate(mContext, newNavButton.getClx().getName(), null);
            ft.add(mContainerId, fragment, newNavButton.getTagName());
            newNavButton.setFragment(fragment);
        } else {
            ft.attach(newNavButton.getFragment());
        }
        // commitNow finishes the transaction before returning, so the next doSelect sees the
        // fragments already attached or detached. Like commit, it throws IllegalStateException
        // once the manager has saved its state.
        ft.commitNow();
        mCurrentNavButton = newNavButton;
    }

    /**
     * Removes tab fragments left from a saved state, so they don't lie under the new ones.
     */
    private void clearOldFragment() {
        List<Fragment> fragments = mFragmentManager.getFragments();
        // The support library can return null here as well as an empty list; either means there is
        // nothing to clear.
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        boolean removed = false;
        for (Fragment fragment : fragments) {
            // Only fragments in the tab container are removed. This navigation fragment is kept
            // even if it shares the id, and null slots in the list are skipped.
            if (fragment != this && fragment != null && fragment.getId() == mContainerId) {
                ft.remove(fragment);
                removed = true;
            }
        }
        if (removed) {
            ft.commitNow();
        }
    }
}
