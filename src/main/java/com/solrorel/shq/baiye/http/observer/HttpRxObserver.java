/*
 * Adapts an Rx Observer to four hooks for one request. onSubscribe stores the Disposable and then
 * calls onStart, each emitted value goes to onSuccess, and an error is logged with the request tag
 * and turned into an ApiException by ApiException.handleException before onError(ApiException)
 * runs. cancel() disposes the stored subscription, so it does nothing before onSubscribe.
 */
package com.solrorel.shq.baiye.http.observer;

import android.util.Log;

import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.retrofit.HttpRequestListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one request's result. Failures arrive as ApiException; cancel() drops the request.
 */
public abstract class HttpRxObserver implements Observer<Object>, HttpRequestListener {
    private static final String TAG = "HttpRxObserver";
    private final String mTag;
    private Disposable mDisposable;

    public HttpRxObserver(String tag) {
        this.mTag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored before onStart runs, so a subclass that calls cancel() from inside onStart still
        // disposes this subscription.
        mDisposable = d;
        onStart(d);
    }

    @Override
    public void onNext(Object o) {
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request " + mTag + " failed", e);
        onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void cancel() {
        // Before onSubscribe the field is null and this is a no-op; an already disposed
        // subscription is not disposed again.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    protected abstract void onStart(Disposable d);

    protected abstract void onSuccess(Object response);

    protected abstract void onError(ApiException e);
}
