/*
 * Holds the single shared ExecutionThread that delivers use case results on Android's main thread;
 * the private constructor leaves INSTANCE as the only instance.
 */
package com.pelvatix.mendianbao.common.interactor.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers results on Android's main thread.
 */
public class UiThread implements ExecutionThread {

    private static final UiThread INSTANCE = new UiThread();

    public static UiThread getInstance() {
        return INSTANCE;
    }

    private UiThread() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
