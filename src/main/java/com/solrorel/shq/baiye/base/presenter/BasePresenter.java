package com.solrorel.shq.baiye.base.presenter;

import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Base of the MVP presenters. V is the view that receives results, T the screen (activity or
 * fragment) that owns the presenter. Each request gets an observer from getHttpRxObserver(tag),
 * and its start, result and failure come back to onStartHttp / onSuccessHttp / onErrorHttp with
 * that tag.
 */
public abstract class BasePresenter<V extends IBaseView, T> {
    protected V mView;
    protected T mActivity;

    public BasePresenter(V view, T activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public V getView() {
        return mView;
    }

    public T getActivity() {
        return mActivity;
    }

    /**
     * A new observer for one request; its callbacks run on the main thread.
     */
    public HttpRxObserver getHttpRxObserver(final String tag) {
        return new HttpRxObserver(tag) {
            @Override
            protected void onStart(Disposable d) {
                onStartHttp(d, tag);
            }

            @Override
            protected void onSuccess(Object response) {
                onSuccessHttp(response, tag);
            }

            @Override
            protected void onError(ApiException e) {
                onErrorHttp(e, tag);
            }
        };
    }

    protected abstract void onStartHttp(Disposable d, String tag);

    protected abstract void onSuccessHttp(Object result, String tag);

    protected abstract void onErrorHttp(ApiException e, String tag);
}
