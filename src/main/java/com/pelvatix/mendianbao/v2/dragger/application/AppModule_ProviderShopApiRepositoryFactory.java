/*
 * Dagger Factory for ShopApiRepository, built from the module and a Provider of
 * ShopApiRepositoryImpl. Each get() first calls shopApiRepositoryProvider.get(). It then passes
 * the result through the proxy to AppModule.providerShopApiRepository, which returns it unchanged
 * as the interface.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderShopApiRepositoryFactory implements Factory<ShopApiRepository> {
  private final AppModule module;

  // Supplies the implementation. Whether it hands back a new instance or a shared one is decided
  // by whoever creates this factory.
  private final Provider<ShopApiRepositoryImpl> shopApiRepositoryProvider;

  public AppModule_ProviderShopApiRepositoryFactory(AppModule module,
      Provider<ShopApiRepositoryImpl> shopApiRepositoryProvider) {
    this.module = module;
    this.shopApiRepositoryProvider = shopApiRepositoryProvider;
  }

  @Override
  public ShopApiRepository get() {
    return provideInstance(module, shopApiRepositoryProvider);
  }

  public static ShopApiRepository provideInstance(AppModule module,
      Provider<ShopApiRepositoryImpl> shopApiRepositoryProvider) {
    // The dependency is resolved on every call, before the module method runs.
    return proxyProviderShopApiRepository(module, shopApiRepositoryProvider.get());
  }

  public static AppModule_ProviderShopApiRepositoryFactory create(AppModule module,
      Provider<ShopApiRepositoryImpl> shopApiRepositoryProvider) {
    return new AppModule_ProviderShopApiRepositoryFactory(module, shopApiRepositoryProvider);
  }

  public static ShopApiRepository proxyProviderShopApiRepository(AppModule instance,
      ShopApiRepositoryImpl shopApiRepositoryImpl) {
    // A null result throws NullPointerException with this message, so a null implementation cannot
    // enter the graph.
    return Preconditions.checkNotNull(instance.providerShopApiRepository(shopApiRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
