/*
 * Dagger Factory for MdbService. Each get() goes through provideInstance and the proxy to
 * AppModule.providerMdbService(), which reads App's static getter. The factory itself holds only
 * the module.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import com.pelvatix.mendianbao.mdbcore.core.MdbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderMdbServiceFactory implements Factory<MdbService> {
  private final AppModule module;

  public AppModule_ProviderMdbServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MdbService get() {
    return provideInstance(module);
  }

  public static MdbService provideInstance(AppModule module) {
    return proxyProviderMdbService(module);
  }

  public static AppModule_ProviderMdbServiceFactory create(AppModule module) {
    return new AppModule_ProviderMdbServiceFactory(module);
  }

  public static MdbService proxyProviderMdbService(AppModule instance) {
    // A null service fails here with NullPointerException instead of reaching whatever depends on
    // it.
    return Preconditions.checkNotNull(instance.providerMdbService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
