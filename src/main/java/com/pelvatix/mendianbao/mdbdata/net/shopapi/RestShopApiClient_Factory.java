/*
 * Dagger's provider for RestShopApiClient. create() returns one shared factory, while get(),
 * provideInstance() and newRestShopApiClient() each construct a fresh client, so each client
 * builds and keeps its own ShopApiService.
 */
package com.pelvatix.mendianbao.mdbdata.net.shopapi;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() makes a new client.
 */
public final class RestShopApiClient_Factory implements Factory<RestShopApiClient> {
  private static final RestShopApiClient_Factory INSTANCE = new RestShopApiClient_Factory();

  @Override
  public RestShopApiClient get() {
    return provideInstance();
  }

  public static RestShopApiClient provideInstance() {
    return new RestShopApiClient();
  }

  public static RestShopApiClient_Factory create() {
    return INSTANCE;
  }

  public static RestShopApiClient newRestShopApiClient() {
    return new RestShopApiClient();
  }
}
