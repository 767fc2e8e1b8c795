package com.pelvatix.mendianbao.common.interactor.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Runs the work handed to it one job at a time, in order, on one background thread.
 */
public class SingleThreadExecutor implements ThreadExecutor {

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "single_executor");
        thread.setDaemon(true);
        return thread;
    });

    @Inject
    public SingleThreadExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        mExecutor.execute(command);
    }
}
