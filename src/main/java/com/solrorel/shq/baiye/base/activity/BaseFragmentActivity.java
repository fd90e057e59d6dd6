/*
 * A FragmentActivity base that runs the same set-up order as the plain base activity and also
 * publishes its lifecycle events through an RxJava BehaviorSubject. Rx chains compose
 * bindToLifecycle() or bindUntilEvent() so they end when the matching event arrives, which keeps a
 * request from reaching the screen after it has gone.
 */
package com.solrorel.shq.baiye.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Base of the baiye/oto screens that host support fragments. Same set-up as BaseActivity; it also
 * reports its lifecycle, so a request can be bound to it (LifecycleProvider).
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements IBaseView, LifecycleProvider<ActivityEvent> {
    protected Context mContext;
    public PromptDialog promptDialog;
    private Unbinder unbinder;
    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a binding made later
     * still sees which state the activity is in.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is sent before setContentView and init, so requests started in init can already
        // be bound.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mContext = this;
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        promptDialog = new PromptDialog(this);
        initBundleData();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Closing events are sent before the super call, so bound streams end while the activity
        // is still in that state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events read-only, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid pairs each event with its closing one (CREATE with DESTROY, START
        // with STOP, RESUME with PAUSE), so a stream bound after onResume ends at onPause.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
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
        ToastUtils.makeText(this, msg);
    }

    public RequestManager getImageLoader() {
        return Glide.with(this);
    }
}
