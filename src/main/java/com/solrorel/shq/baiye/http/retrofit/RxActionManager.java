/*
 * Keys RxJava Disposables by a tag so they can be added, removed or cancelled per tag.
 */
package com.solrorel.shq.baiye.http.retrofit;

import io.reactivex.disposables.Disposable;

public interface RxActionManager<T> {
      void add(T tag, Disposable disposable);

       void remove(T tag);

       void cancel(T tag);
}
