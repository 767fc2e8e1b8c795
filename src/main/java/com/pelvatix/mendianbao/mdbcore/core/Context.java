/*
 * Holds the shared dependencies that a use case is built from: the config, a REST client built
 * from the config's RestClientConfig, a repository factory over that client, a sold-out manager,
 * two executors and an optional print provider. The constructor builds the client and the factory
 * once. The executors and the print provider can be replaced through setters, while the client,
 * factory and manager stay fixed for the life of the instance.
 */
package com.pelvatix.mendianbao.mdbcore.core;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbdata.net.RestClient;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactory;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactoryImpl;

/**
 * 提供所有依赖的上下文
 */

public abstract class Context {
    protected final RestClient mRestClient;

    /**
     * Created per instance during field initialisation, so it exists before the constructor body
     * runs, and it is never replaced.
     */
    protected final SoldOutManager mSoldOutManager = new SoldOutManager();

    protected final RepositoryFactory mRepositoryFactory;

    protected final MdbConfig mMdbConfig;

    protected ThreadExecutor mThreadExecutor;
    protected ExecutionThread mPostExecutionThread;
    /**
     * Stays null until setPrintProvider is called.
     */
    protected PrintProvider mPrintProvider;

    public Context(MdbConfig config, ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        this.mMdbConfig = config;
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = executionThread;
        // The client is built before the factory because the factory is given it; the config must
        // already carry a RestClientConfig at this point.
        this.mRestClient = new RestClient(mMdbConfig.getRestClientConfig());
        this.mRepositoryFactory = new RepositoryFactoryImpl(mRestClient);
    }

    public MdbConfig getMdbConfig() {
        return mMdbConfig;
    }

    public ThreadExecutor getThreadExecutor() {
        return mThreadExecutor;
    }

    public void setThreadExecutor(ThreadExecutor threadExecutor) {
        this.mThreadExecutor = threadExecutor;
    }

    public ExecutionThread getPostExecutionThread() {
        return mPostExecutionThread;
    }

    public void setPostExecutionThread(ExecutionThread postExecutionThread) {
        this.mPostExecutionThread = postExecutionThread;
    }

    public RestClient getRestClient() {
        return mRestClient;
    }

    public RepositoryFactory getRepositoryFactory() {
        return mRepositoryFactory;
    }

    public SoldOutManager getSoldOutManager() {
        return mSoldOutManager;
    }

    public PrintProvider getPrintProvider() {
        return mPrintProvider;
    }

    public void setPrintProvider(PrintProvider printProvider) {
        this.mPrintProvider = printProvider;
    }
}
