/*
 * A support Fragment base for screens that supply a layout id and two set-up hooks. onCreateView
 * inflates without attaching to the container, binds the views, and runs initBundleData then init
 * before the view is returned. getView() is therefore still null inside those hooks, and they
 * should use the bound fields.
 */
package com.solrorel.shq.baiye.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the baiye/oto fragments. onCreateView inflates getContentViewId(), binds the views,
 * then calls initBundleData() and init().
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    protected Context mContext;
    protected Intent intent;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is the host activity, taken when the fragment attaches.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initBundleData();
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // The field is cleared after unbinding so the view can be bound afresh when
            // onCreateView runs again, for example on return from the back stack.
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected abstract void initBundleData();

    @Override
    public void showResult(Object obj, String tag) {
    }

    @Override
    public void showError(ApiException e, String tag) {
    }

    public void showToast(String msg) {
        ToastUtils.makeText(mContext, msg);
    }
}
