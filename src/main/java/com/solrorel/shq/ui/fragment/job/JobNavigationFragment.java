/*
 * Runs the job section's bottom navigation. onCreateView inflates four NavigationButtons and gives
 * each an icon, a label and the fragment class it shows, and every tap goes through doSelect.
 * doSelect either reports a reselect, or deselects the old button and has doTabChanged detach the
 * old tab's fragment and add or reattach the new one in the host's container. setup must be called
 * after onCreateView, because it stores the manager, container and listener that doSelect and
 * doTabChanged use, then selects Home. mCurrentNavButton is the state shared by these calls.
 */
package com.solrorel.shq.ui.fragment.job;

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
import com.solrorel.shq.ui.nv.NavigationButton;

import java.util.List;

/**
 * Bottom bar of the job screen: Home, Subscribe, Resume and Me. Each tab's fragment is made the
 * first time the tab is selected and is then detached and attached on later switches; selecting
 * the current tab again is reported to the listener as a reselect.
 */
public class JobNavigationFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until onCreateView runs, and setup and select dereference them.
     */
    private NavigationButton mNavHome;
    private NavigationButton mNavSubscribe;
    private NavigationButton mNavResume;
    private NavigationButton mNavMe;

    /**
     * mContext, mFragmentManager and mContainerId are supplied by setup, not by this fragment's
     * own lifecycle.
     */
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnNvigationReselectListener mOnNavigationReselectListener;
    /**
     * Null only before the first selection, which is how doSelect knows there is no old tab to
     * detach.
     */
    private NavigationButton mCurrentNavButton;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_navigation, container, false);
        mNavHome = view.findViewById(R.id.job_nav_item_home);
        mNavSubscribe = view.findViewById(R.id.job_nav_item_subscribe);
        mNavResume = view.findViewById(R.id.job_nav_item_resume);
        mNavMe = view.findViewById(R.id.job_nav_item_me);

        mNavHome.init(R.drawable.selector_home_ng_home, R.string.job_tab_home, JobHomepageFragment.class);
        mNavSubscribe.init(R.drawable.selector_home_ng_business, R.string.job_tab_subscribe, JobSubscribeFragment.class);
        mNavResume.init(R.drawable.selector_home_ng_query, R.string.job_tab_resume, JobResumeFragment.class);
        mNavMe.init(R.drawable.selector_home_ng_my, R.string.job_tab_me, JobMyFragment.class);

        mNavHome.setOnClickListener(this);
        mNavSubscribe.setOnClickListener(this);
        mNavResume.setOnClickListener(this);
        mNavMe.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the four NavigationButtons registered above send clicks here; any other view is
        // ignored.
        if (v instanceof NavigationButton) {
            doSelect((NavigationButton) v);
        }
    }

    /**
     * Hosts the tab fragments in containerId of fragmentManager and shows the Home tab.
     */
    public void setup(Context context, FragmentManager fragmentManager, int containerId, OnNvigationReselectListener listener) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        mOnNavigationReselectListener = listener;
        // Runs before the Home selection so that leftover fragments are gone before Home's
        // fragment is added.
        clearOldFragment();
        doSelect(mNavHome);
    }

    /**
     * Shows the Subscribe tab.
     */
    public void select() {
        // setup must have run first, because doTabChanged uses the stored fragment manager.
        doSelect(mNavSubscribe);
    }

    private void doSelect(NavigationButton newNavButton) {
        NavigationButton oldNavButton = null;
        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            // Reselecting the current tab, for example tapping Home while Home is shown, only
            // fires the callback: no transaction runs and no selection changes.
            if (oldNavButton == newNavButton) {
                if (mOnNavigationReselectListener != null) {
                    mOnNavigationReselectListener.onReselect(oldNavButton);
                }
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        // The old button is passed so that its fragment can be detached; on the first selection it
        // is null and nothing is detached.
        doTabChanged(oldNavButton, newNavButton);
        // Updated only after the transaction is queued; a reselect returns before reaching this,
        // leaving it unchanged.
        mCurrentNavButton = newNavButton;
    }

    private void doTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Detach keeps the fragment in the manager with its state, so the fragment cached on the
        // button can be attached again later.
        if (oldNavButton != null && oldNavButton.getFragment() != null) {
            ft.detach(oldNavButton.getFragment());
        }
        // On a tab's first visit, its fragment is built by class name, added under the button's
        // tag and cached on the button; later visits reattach that cached instance.
        if (newNavButton.getFragment() == null) {
            Fragment fragment = Fragment.instantiate(mContext, newNavButton.getClx().getName(), null);
            ft.add(mContainerId, fragment, newNavButton.getTagName());
            newNavButton.setFragment(fragment);
        } else {
            ft.attach(newNavButton.getFragment());
        }
        // commit is asynchronous, so the detach and the add or attach take effect when the manager
        // next runs its pending transactions.
        ft.commit();
    }

    /**
     * Removes tab fragments left from a saved state, so they don't lie under the new ones.
     */
    private void clearOldFragment() {
        // getFragments may return null as well as an empty list, and either case ends early with
        // no transaction.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        boolean removed = false;
        for (Fragment fragment : fragments) {
            // Only fragments placed in the tab container are removed; this fragment is skipped,
            // and null entries in the list are passed over.
            if (fragment != this && fragment != null && fragment.getId() == mContainerId) {
                ft.remove(fragment);
                removed = true;
            }
        }
        if (removed) {
            // commitNow applies the removals at once, before doSelect queues the Home transaction;
            // nothing is committed if no fragment matched.
            ft.commitNow();
        }
    }
}
