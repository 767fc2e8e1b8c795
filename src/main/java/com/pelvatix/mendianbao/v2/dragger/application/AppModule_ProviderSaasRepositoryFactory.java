/*
 * Dagger Factory for SaasRepository. Each get() goes through provideInstance and the proxy to
 * AppModule.providerSaasRepository(), which asks MdbService's repository factory. The factory
 * caches nothing.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderSaasRepositoryFactory implements Factory<SaasRepository> {
  private final AppModule module;

  public AppModule_ProviderSaasRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SaasRepository get() {
    return provideInstance(module);
  }

  public static SaasRepository provideInstance(AppModule module) {
    return proxyProviderSaasRepository(module);
  }

  public static AppModule_ProviderSaasRepositoryFactory create(AppModule module) {
    return new AppModule_ProviderSaasRepositoryFactory(module);
  }

  public static SaasRepository proxyProviderSaasRepository(AppModule instance) {
    // A null repository throws NullPointerException with this message at the moment of injection.
    return Preconditions.checkNotNull(instance.providerSaasRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
