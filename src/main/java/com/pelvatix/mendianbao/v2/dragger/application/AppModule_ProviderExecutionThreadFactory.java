/*
 * Dagger Factory for ExecutionThread. get() calls provideInstance, which calls the proxy, which
 * calls AppModule.providerExecutionThread(), and that yields the UiThread singleton. The factory
 * stores only the module.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderExecutionThreadFactory implements Factory<ExecutionThread> {
  private final AppModule module;

  public AppModule_ProviderExecutionThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ExecutionThread get() {
    return provideInstance(module);
  }

  public static ExecutionThread provideInstance(AppModule module) {
    return proxyProviderExecutionThread(module);
  }

  public static AppModule_ProviderExecutionThreadFactory create(AppModule module) {
    return new AppModule_ProviderExecutionThreadFactory(module);
  }

  public static ExecutionThread proxyProviderExecutionThread(AppModule instance) {
    // A null from the module throws NullPointerException with this message, so the graph never
    // holds a null ExecutionThread.
    return Preconditions.checkNotNull(instance.providerExecutionThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
