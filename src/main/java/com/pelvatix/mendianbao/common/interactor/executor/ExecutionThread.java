package com.pelvatix.mendianbao.common.interactor.executor;

import io.reactivex.Scheduler;

/**
 * The thread a use case's results are delivered on.
 */
public interface ExecutionThread {
    Scheduler getScheduler();
}
