/*
 * A base Activity for screens that supply a layout id and two set-up hooks. onCreate runs a fixed
 * order (content view, view binding, loading dialog, then initBundleData before init), so init can
 * rely on bound views and parsed extras. Subclasses also get empty result and error callbacks to
 * override, a toast helper, and Glide loading tied to the activity.
 */
package com.solrorel.shq.baiye.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Base of the baiye/oto screens. onCreate sets the layout from getContentViewId(), binds the
 * views, creates the loading dialog, then calls initBundleData() and init().
 */
public abstract class BaseActivity extends Activity implements IBaseView {
    protected Context mContext;
    public PromptDialog promptDialog;
    protected Intent intent;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentViewId());
        // Binding must follow setContentView, because the bound views exist only once the layout
        // is inflated.
        unbinder = ButterKnife.bind(this);
        promptDialog = new PromptDialog(this);
        initBundleData();
        init();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            // Unbinding before super.onDestroy releases the bound view fields.
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected abstract void initBundleData();

    /**
     * Does nothing by default; screens that receive request results override this and showError.
     */
    @Override
    public void showResult(Object obj, String tag) {
    }

    @Override
    public void showError(ApiException e, String tag) {
    }

    public void showToast(String msg) {
        ToastUtils.makeText(this, msg);
    }

    public RequestManager getImageLoader() {
        // Glide.with(this) ties loads to this activity's lifecycle, so they pause and stop with
        // it.
        return Glide.with(this);
    }

    public void setImgLoad(ImageView imageView, String url) {
        getImageLoader().load(url).into(imageView);
    }
}
