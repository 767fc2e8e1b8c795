package com.pelvatix.mendianbao.mdbcore.domain.interactor;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer with empty callbacks: subclasses override only what they need.
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
