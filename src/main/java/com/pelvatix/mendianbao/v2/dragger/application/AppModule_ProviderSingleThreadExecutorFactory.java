/*
 * Dagger Factory for SingleThreadExecutor, built from the module and a Provider of the same type.
 * Each get() calls singleThreadExecutorProvider.get(). It then passes the result through the proxy
 * to AppModule.providerSingleThreadExecutor, which returns its argument unchanged.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderSingleThreadExecutorFactory implements Factory<SingleThreadExecutor> {
  private final AppModule module;

  // Its type is the same type this factory produces. Its value becomes the module method's
  // argument.
  private final Provider<SingleThreadExecutor> singleThreadExecutorProvider;

  public AppModule_ProviderSingleThreadExecutorFactory(AppModule module,
      Provider<SingleThreadExecutor> singleThreadExecutorProvider) {
    this.module = module;
    this.singleThreadExecutorProvider = singleThreadExecutorProvider;
  }

  @Override
  public SingleThreadExecutor get() {
    return provideInstance(module, singleThreadExecutorProvider);
  }

  public static SingleThreadExecutor provideInstance(AppModule module,
      Provider<SingleThreadExecutor> singleThreadExecutorProvider) {
    // The provider is asked on every call, before the module method runs.
    return proxyProviderSingleThreadExecutor(module, singleThreadExecutorProvider.get());
  }

  public static AppModule_ProviderSingleThreadExecutorFactory create(AppModule module,
      Provider<SingleThreadExecutor> singleThreadExecutorProvider) {
    return new AppModule_ProviderSingleThreadExecutorFactory(module, singleThreadExecutorProvider);
  }

  public static SingleThreadExecutor proxyProviderSingleThreadExecutor(AppModule instance,
      SingleThreadExecutor singleThreadExecutor) {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.providerSingleThreadExecutor(singleThreadExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
