/*
 * Dagger Factory for MdbPos. Each get() goes through provideInstance and the proxy to
 * AppModule.providerMdbPos(), with no caching in the factory.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderMdbPosFactory implements Factory<MdbPos> {
  private final AppModule module;

  public AppModule_ProviderMdbPosFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MdbPos get() {
    return provideInstance(module);
  }

  public static MdbPos provideInstance(AppModule module) {
    return proxyProviderMdbPos(module);
  }

  public static AppModule_ProviderMdbPosFactory create(AppModule module) {
    return new AppModule_ProviderMdbPosFactory(module);
  }

  public static MdbPos proxyProviderMdbPos(AppModule instance) {
    // App.getMdbPos() must return non-null by the time this runs, or NullPointerException is
    // thrown with this message.
    return Preconditions.checkNotNull(instance.providerMdbPos(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
