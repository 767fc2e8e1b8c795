/*
 * Dagger Factory for CloudRepository. Each get() goes through provideInstance and the proxy to
 * AppModule.providerCloudRepository(), so each call reaches the repository factory again. No
 * instance is cached here.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderCloudRepositoryFactory implements Factory<CloudRepository> {
  private final AppModule module;

  public AppModule_ProviderCloudRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CloudRepository get() {
    return provideInstance(module);
  }

  public static CloudRepository provideInstance(AppModule module) {
    return proxyProviderCloudRepository(module);
  }

  public static AppModule_ProviderCloudRepositoryFactory create(AppModule module) {
    return new AppModule_ProviderCloudRepositoryFactory(module);
  }

  public static CloudRepository proxyProviderCloudRepository(AppModule instance) {
    // The null check runs here, so a null repository from MdbService's factory fails at the moment
    // of injection with NullPointerException.
    return Preconditions.checkNotNull(instance.providerCloudRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
