/*
 * A fragment that only supplies its layout to BaseFragment; its setup, bundle handling, resume and
 * result callbacks add no behaviour.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.http.exception.ApiException;

public class QueryStoreFragment extends BaseFragment {


    /**
     * Fragment.instantiate, as used by the navigation host, needs this public no-argument
     * constructor.
     */
    public QueryStoreFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ng_query;
    }

    @Override
    protected void init() {


    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showResult(Object object, String method) {

    }

    @Override
    public void showError(ApiException ex, String method) {
    }
}
