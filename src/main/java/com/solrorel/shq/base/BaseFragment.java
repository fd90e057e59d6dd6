package com.solrorel.shq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.RequestType;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreate hands the arguments to initBundle; the first onCreateView inflates
 * getLayoutId(), binds the ButterKnife views, then calls initView(root) and initData(); later ones give back that root.
 * onVisible() runs each time a pager page whose view exists becomes the visible one.
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Intent intent;
    protected View mRoot;
    protected LayoutInflater mInflater;
    private Gson mGson;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRoot != null) {
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
            return mRoot;
        }
        mInflater = inflater;
        mRoot = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRoot);
        initView(mRoot);
        initData();
        return mRoot;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mRoot != null) {
            onVisible();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    /**
     * Reads the fragment's arguments (null when none were set).
     */
    public void initBundle(Bundle bundle) {
    }

    /**
     * The page became visible again in its pager.
     */
    public void onVisible() {
    }

    public Gson getMyGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * A request builder with the URL, send type, request id and this fragment's Gson already set.
     */
    public HttpInfo.Builder getHttpInfo(int requestId, String url, RequestType requestType) {
        return HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(requestType)
                .setRequestId(requestId)
                .setGson(getMyGson());
    }
}
