package com.solrorel.shq.base;

/**
 * Pager page of the running-errands orders: lazyLoad() runs each time the page becomes visible,
 * cancelLoad() each time it is hidden.
 */
public abstract class BaseREFragment extends BaseFragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            cancelLoad();
        }
    }

    protected abstract void lazyLoad();

    protected abstract void cancelLoad();
}
