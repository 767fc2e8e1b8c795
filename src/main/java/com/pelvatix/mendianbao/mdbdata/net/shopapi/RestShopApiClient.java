package com.pelvatix.mendianbao.mdbdata.net.shopapi;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client of the shop API, a host of its own (BASE_URL). setBaseUrl points the clients
 * made after it elsewhere (the server stand-in in tests).
 */
public class RestShopApiClient {

    public static final String BASE_URL = "http://shop-center.example/";

    private static volatile String sBaseUrl = BASE_URL;

    private ShopApiService mShopApiService;

    @Inject
    public RestShopApiClient() {
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public synchronized ShopApiService getShopApiService() {
        if (mShopApiService == null) {
            mShopApiService = new Retrofit.Builder()
                    .baseUrl(sBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ShopApiService.class);
        }
        return mShopApiService;
    }
}
