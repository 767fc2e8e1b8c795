/*
 * Dagger factory for ShopApiRepositoryImpl. get() delegates to provideInstance, which asks the
 * client provider for a client and wraps it in a new repository, so each get() yields a fresh
 * instance. create wraps a provider in a factory, and newShopApiRepositoryImpl builds a repository
 * from a client the caller already holds.
 */
package com.pelvatix.mendianbao.mdbdata.repository.shopcenter;

import com.pelvatix.mendianbao.mdbdata.net.shopapi.RestShopApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopApiRepositoryImpl_Factory implements Factory<ShopApiRepositoryImpl> {
  private final Provider<RestShopApiClient> restClientProvider;

  public ShopApiRepositoryImpl_Factory(Provider<RestShopApiClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ShopApiRepositoryImpl get() {
    return provideInstance(restClientProvider);
  }

  public static ShopApiRepositoryImpl provideInstance(Provider<RestShopApiClient> restClientProvider) {
    return new ShopApiRepositoryImpl(restClientProvider.get());
  }

  public static ShopApiRepositoryImpl_Factory create(Provider<RestShopApiClient> restClientProvider) {
    return new ShopApiRepositoryImpl_Factory(restClientProvider);
  }

  public static ShopApiRepositoryImpl newShopApiRepositoryImpl(RestShopApiClient restClient) {
    return new ShopApiRepositoryImpl(restClient);
  }
}
