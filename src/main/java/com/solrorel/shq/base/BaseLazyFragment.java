package com.solrorel.shq.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Fragment that loads when the user first sees it: onFirstUserVisible() runs once, when the page
 * is visible and its view has been made; onUserVisible() runs each later time it becomes visible
 * again.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isPrepared;
    private boolean isFirstVisible = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            firstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A remade view loads again as a first visit.
        isPrepared = false;
        isFirstVisible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            if (isFirstVisible) {
                firstVisible();
            } else {
                onUserVisible();
            }
        }
    }

    private void firstVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    @Override
    protected void initData() {
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }
}
