// Stand-in for EaseUI's EaseBaseFragment: a support Fragment with a title bar; subclasses build in initView() then setUpView().
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hyphenate.easeui.widget.EaseTitleBar;

public abstract class EaseBaseFragment extends Fragment {
    protected EaseTitleBar titleBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    public void hideTitleBar() {
        if (titleBar != null) titleBar.setVisibility(View.GONE);
    }

    protected abstract void initView();

    protected abstract void setUpView();
}
