package com.pelvatix.mendianbao.mdbcore.domain.interactor;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactory;

/**
 * A use case of one MDB service: runs on the service's executors and reaches the server through
 * its repositories and its config.
 */
public abstract class MdbUseCase<T, P> extends UseCase<T, P> {

    protected final Context mContext;

    protected final RepositoryFactory mRepositoryFactory;

    protected final MdbConfig mMdbConfig;

    public MdbUseCase(Context context) {
        super(context.getThreadExecutor(), context.getPostExecutionThread());
        this.mContext = context;
        this.mRepositoryFactory = context.getRepositoryFactory();
        this.mMdbConfig = context.getMdbConfig();
    }
}
