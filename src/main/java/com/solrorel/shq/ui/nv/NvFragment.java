/*
 * Drives the main screen's bottom bar: three NavigationButtons, each bound to a fragment class,
 * swap that fragment into a container owned by the host's FragmentManager. onCreateView must run
 * before setup, because setup selects mNavHome, which is only assigned there. setup also clears
 * fragments left in the container before the first selection. Clicks, select and setup all go
 * through doSelect, which tracks mCurrentNavButton and either forwards a reselect or runs a single
 * transaction in doTabChanged. loginSuccess reaches into the Me tab's fragment only while it is
 * added and has a view.
 */
package com.solrorel.shq.ui.nv;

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
import com.solrorel.shq.ui.fragment.NewTwoShqHomeFragment;
import com.solrorel.shq.ui.fragment.ShqClassFragment;
import com.solrorel.shq.ui.fragment.ShqUserFragment;

import java.util.List;

/**
 * Bottom bar of the main screen: Home, Classify and Me. Each tab's fragment is created the first
 * time the tab is selected and is then detached and attached on later switches; selecting the
 * current tab again is reported to the listener as a reselect.
 */
public class NvFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView and null before it; select and loginSuccess read them.
     */
    public NavigationButton mNavHome;
    public NavigationButton mNavClassify;
    public NavigationButton mNavMe;

    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnNvigationReselectListener mOnNavigationReselectListener;
    /**
     * Null until the first doSelect; it is how a reselect is detected and which fragment gets
     * detached.
     */
    private NavigationButton mCurrentNavButton;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_nav, container, false);
        mNavHome = view.findViewById(R.id.nav_item_home);
        mNavClassify = view.findViewById(R.id.nav_item_classify);
        mNavMe = view.findViewById(R.id.nav_item_me);

        // The class given here is what doTabChanged later instantiates by name through getClx.
        mNavHome.init(R.drawable.selector_home_ng_home, R.string.main_tab_name_home, NewTwoShqHomeFragment.class);
        mNavClassify.init(R.drawable.selector_home_ng_query, R.string.main_tab_name_classify, ShqClassFragment.class);
        mNavMe.init(R.drawable.selector_home_ng_my, R.string.main_tab_name_me, ShqUserFragment.class);

        mNavHome.setOnClickListener(this);
        mNavClassify.setOnClickListener(this);
        mNavMe.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons have this listener, so the check just narrows the type.
        if (v instanceof NavigationButton) {
            doSelect((NavigationButton) v);
        }
    }

    /**
     * Hosts the tab fragments in containerId of fm and shows the Home tab.
     */
    public void setup(Context context, FragmentManager fragmentManager, int contentId, OnNvigationReselectListener listener) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = contentId;
        mOnNavigationReselectListener = listener;
        // Must come after mFragmentManager and mContainerId are set, because it reads both, and
        // before doSelect, so the Home fragment is alone in the container.
        clearOldFragment();
        doSelect(mNavHome);
    }

    /**
     * Selects a tab by position: 0 Home, 1 Classify, 2 Me.
     */
    public void select(int index) {
        // Any other index is ignored, leaving the current tab and selection unchanged.
        switch (index) {
            case 0:
                doSelect(mNavHome);
                break;
            case 1:
                doSelect(mNavClassify);
                break;
            case 2:
                doSelect(mNavMe);
                break;
        }
    }

    public void doSelect(NavigationButton newNavButton) {
        NavigationButton oldNavButton = null;
        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            // Same button again: no transaction and no change to selection state; only the
            // listener hears of it.
            if (oldNavButton == newNavButton) {
                onReselect(oldNavButton);
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        doTabChanged(oldNavButton, newNavButton);
        // Updated only after doTabChanged, which needs the previous button to find the fragment to
        // detach.
        mCurrentNavButton = newNavButton;
    }

    /**
     * Refreshes the Me tab after a login, when its fragment is shown.
     */
    public void loginSuccess() {
        // mNavMe is null before onCreateView, and getFragment is null until the Me tab has first
        // been selected.
        Fragment fragment = mNavMe == null ? null : mNavMe.getFragment();
        if (fragment instanceof ShqUserFragment && fragment.isAdded() && fragment.getView() != null) {
            ((ShqUserFragment) fragment).loginSuccess();
        }
    }

    private void doTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (oldNavButton != null && oldNavButton.getFragment() != null) {
            // detach keeps the fragment in the manager but destroys its view; a later attach
            // rebuilds the view with the fragment's state kept.
            ft.detach(oldNavButton.getFragment());
        }
        if (newNavButton != null) {
            if (newNavButton.getFragment() == null) {
                // Built through the class's no-argument constructor with no arguments bundle; the
                // tag from getTagName is stored with it in the manager.
                Fragment fragment = Fragment.instantiate(mContext, newNavButton.getClx().getName(), null);
                ft.add(mContainerId, fragment, newNavButton.getTagName());
                newNavButton.setFragment(fragment);
            } else {
                ft.attach(newNavButton.getFragment());
            }
        }
        // commit is scheduled, not immediate; called after the host has saved its state, it throws
        // IllegalStateException.
        ft.commit();
    }

    /**
     * Removes tab fragments left from a saved state, so they don't lie under the new ones.
     */
    private void clearOldFragment() {
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        boolean removed = false;
        for (Fragment fragment : fragments) {
            // Only fragments in this container are removed; this fragment is excluded in case it
            // shares the container id.
            if (fragment != this && fragment != null && fragment.getId() == mContainerId) {
                ft.remove(fragment);
                removed = true;
            }
        }
        if (removed) {
            // commitNow finishes the removal before doSelect's own commit adds the Home fragment.
            ft.commitNow();
        }
    }

    private void onReselect(NavigationButton navigationButton) {
        if (mOnNavigationReselectListener != null) {
            mOnNavigationReselectListener.onReselect(navigationButton);
        }
    }
}
