package com.solrorel.shq.baiye.http.observer;

import com.solrorel.shq.baiye.http.function.ServerResultFunction;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Turns a Retrofit call into an Observable of the response text: the request runs on an io
 * thread and the result is delivered on the Android main thread.
 */
public class HttpRxObservable {

    public static Observable<Object> getObservables(Observable<ResponseBody> apiObservable) {
        return apiObservable
                .map(new ServerResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as getObservables(Observable), but the subscription ends when the lifecycle provider
     * reaches the given event.
     */
    @SuppressWarnings("unchecked")
    public static Observable<Object> getObservables(Observable<ResponseBody> apiObservable,
                                                    LifecycleProvider<?> lifecycle, ActivityEvent event) {
        return apiObservable
                .map(new ServerResultFunction())
                .compose(((LifecycleProvider<ActivityEvent>) lifecycle).<Object>bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
