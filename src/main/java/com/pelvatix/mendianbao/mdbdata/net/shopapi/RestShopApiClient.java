/*
 * Builds the Retrofit service for the shop API on the first call and keeps it for later calls. The
 * base URL comes from MdbConfig.onWebServer(BASE_URL) at that first build, so once an instance has
 * built its service, a later change of server does not reach it.
 */
package com.pelvatix.mendianbao.mdbdata.net.shopapi;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client of the shop API, a host of its own (BASE_URL, or the server
 * MdbConfig.WEB_SERVER_PROPERTY names).
 */
public class RestShopApiClient {

    /**
     * This is the default host handed to MdbConfig.onWebServer. It ends in a slash, the form
     * Retrofit's baseUrl expects.
     */
    public static final String BASE_URL = "http://shop-center.example/";

    private ShopApiService mShopApiService;

    @Inject
    public RestShopApiClient() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a service. No
     * OkHttpClient with a header interceptor is set, so unlike RestClient these requests carry
     * none of RestClientConfig's values.
     */
    public synchronized ShopApiService getShopApiService() {
        if (mShopApiService == null) {
            mShopApiService = new Retrofit.Builder()
                    .baseUrl(MdbConfig.onWebServer(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ShopApiService.class);
        }
        return mShopApiService;
    }
}
