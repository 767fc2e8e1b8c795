/*
 * Runs submitted Runnables on a ThreadPoolExecutor whose threads come from JobThreadFactory. The
 * pool is built once in the injected constructor and reused for every execute call. The class is
 * marked as a singleton for injection.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.executor;

import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs use cases on a pool of background threads.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    @Inject
    public JobExecutor() {
        // The LinkedBlockingQueue has no bound. Once three jobs are running, new jobs wait in the
        // queue instead of being refused. The 10-second keep-alive applies only to threads above
        // the core count.
        mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        /**
         * Only touched inside the synchronized newThread, so two pool threads never get the same
         * number.
         */
        private int mCounter = 0;

        @Override
        public synchronized Thread newThread(Runnable runnable) {
            // Threads are named android_0, android_1 and so on, in creation order.
            Thread thread = new Thread(runnable, "android_" + mCounter++);
            // Daemon threads do not keep the JVM alive on exit, so queued jobs may not run then.
            thread.setDaemon(true);
            return thread;
        }
    }
}
