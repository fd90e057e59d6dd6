package com.solrorel.shq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.RequestType;

import butterknife.ButterKnife;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Base of the app's screens. onCreate hands the intent extras to initBundle (false finishes the
 * screen), sets the layout from getLayoutId(), binds the ButterKnife views, creates the loading
 * dialog, then calls initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Intent intent;
    protected PromptDialog promptDialog;
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        promptDialog = new PromptDialog(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Reads the intent extras (null when there are none). Returning false closes the screen
     * before its layout is set.
     */
    public boolean initBundle(Bundle bundle) {
        return true;
    }

    public RequestManager getImageLoader() {
        return Glide.with(this);
    }

    public Gson getMyGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * A request builder with the URL, send type, request id and this screen's Gson already set.
     */
    public HttpInfo.Builder getHttpInfo(int requestId, String url, RequestType requestType) {
        return HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(requestType)
                .setRequestId(requestId)
                .setGson(getMyGson());
    }

    /**
     * True when v is an EditText and the touch falls outside it, so the soft keyboard can be
     * hidden.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }
}
