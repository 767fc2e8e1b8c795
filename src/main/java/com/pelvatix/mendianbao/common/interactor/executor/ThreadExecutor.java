package com.pelvatix.mendianbao.common.interactor.executor;

import java.util.concurrent.Executor;

/**
 * The executor a use case's work runs on.
 */
public interface ThreadExecutor extends Executor {
}
