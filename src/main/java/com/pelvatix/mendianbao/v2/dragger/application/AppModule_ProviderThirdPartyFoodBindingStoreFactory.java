/*
 * Dagger Factory for ThirdPartyFoodBindingStore. Each get() goes through provideInstance and the
 * proxy to AppModule.providerThirdPartyFoodBindingStore(), which reads App's static getter. The
 * factory keeps only the module and stores no instance.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import com.pelvatix.mendianbao.v2.recvorder.bind.ThirdPartyFoodBindingStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderThirdPartyFoodBindingStoreFactory implements Factory<ThirdPartyFoodBindingStore> {
  private final AppModule module;

  public AppModule_ProviderThirdPartyFoodBindingStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ThirdPartyFoodBindingStore get() {
    return provideInstance(module);
  }

  public static ThirdPartyFoodBindingStore provideInstance(AppModule module) {
    return proxyProviderThirdPartyFoodBindingStore(module);
  }

  public static AppModule_ProviderThirdPartyFoodBindingStoreFactory create(AppModule module) {
    return new AppModule_ProviderThirdPartyFoodBindingStoreFactory(module);
  }

  public static ThirdPartyFoodBindingStore proxyProviderThirdPartyFoodBindingStore(
      AppModule instance) {
    // App.getThirdPartyFoodBindingStore() must be non-null when this runs. Otherwise
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(instance.providerThirdPartyFoodBindingStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
