/*
 * Dagger Factory for ThreadExecutor, built from the module and a Provider of JobExecutor. Each
 * get() calls jobExecutorProvider.get(). It then passes that JobExecutor through the proxy to
 * AppModule.providerThreadExecutor, which returns it as a ThreadExecutor.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final AppModule module;

  // Supplies the JobExecutor. Whether each call gets a new one or a shared one depends on how this
  // provider was created.
  private final Provider<JobExecutor> jobExecutorProvider;

  public AppModule_ProviderThreadExecutorFactory(AppModule module,
      Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideInstance(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideInstance(AppModule module,
      Provider<JobExecutor> jobExecutorProvider) {
    // The JobExecutor is resolved on every call, before the module method runs.
    return proxyProviderThreadExecutor(module, jobExecutorProvider.get());
  }

  public static AppModule_ProviderThreadExecutorFactory create(AppModule module,
      Provider<JobExecutor> jobExecutorProvider) {
    return new AppModule_ProviderThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor proxyProviderThreadExecutor(AppModule instance,
      JobExecutor jobExecutor) {
    // A null result throws NullPointerException with this message, so callers never receive a null
    // ThreadExecutor.
    return Preconditions.checkNotNull(instance.providerThreadExecutor(jobExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
