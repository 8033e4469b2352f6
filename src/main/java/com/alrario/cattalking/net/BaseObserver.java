/*
 * Reduces RxJava's Observer to two callbacks. Each emitted item goes to onSuccess, and a failure's
 * message goes to error. Subscription and completion are ignored.
 */
package com.alrario.cattalking.net;

import com.alrario.cattalking.Base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a reply to onSuccess and a failure's message to error.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    public BaseObserver(BaseModel model) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The message passed on can be null, because Throwable.getMessage returns null when no
        // message was set.
        error(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void error(String errorInfo);
}
