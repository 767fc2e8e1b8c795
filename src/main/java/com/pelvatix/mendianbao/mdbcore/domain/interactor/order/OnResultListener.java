package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

/**
 * Callback of an order operation: the result on success, the cause on failure.
 */
public interface OnResultListener<T> {

    void onSuccess(T result);

    void onError(Throwable e);
}
