package com.pelvatix.mendianbao.mdbdata.net;

import com.pelvatix.mendianbao.mdbdata.net.service.cloud.CloudService;
import com.pelvatix.mendianbao.mdbdata.net.service.saas.SaasService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client of the back office: Retrofit over okhttp, replies read by Gson, calls made as
 * RxJava Observables (run on the subscribing thread). Every request carries the values of
 * RestClientConfig as headers, read when the request is sent: accessToken, groupID, shopID,
 * empCode, empName, tempName, tempPwd, productCode, productVersion and the DeviceHeader's uid,
 * screen, version, device. Header values are URL-encoded (UTF-8), as names may be Chinese; unset
 * values are left out.
 */
public class RestClient {

    private final RestClientConfig mConfig;
    private Retrofit mRetrofit;
    private CloudService mCloudService;
    private SaasService mSaasService;

    public RestClient(RestClientConfig config) {
        mConfig = config;
    }

    public synchronized CloudService getCloudService() {
        if (mCloudService == null) mCloudService = retrofit().create(CloudService.class);
        return mCloudService;
    }

    public synchronized SaasService getSaasService() {
        if (mSaasService == null) mSaasService = retrofit().create(SaasService.class);
        return mSaasService;
    }

    private Retrofit retrofit() {
        if (mRetrofit == null) {
            String baseUrl = mConfig.getBaseUrl();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(this::addHeaders)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    private Response addHeaders(Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        header(request, "accessToken", mConfig.getAccessToken());
        header(request, "groupID", mConfig.getGroupId());
        header(request, "shopID", mConfig.getShopID());
        header(request, "empCode", mConfig.getEmpCode());
        header(request, "empName", mConfig.getEmpName());
        header(request, "tempName", mConfig.getTempName());
        header(request, "tempPwd", mConfig.getTempPwd());
        header(request, "productCode", mConfig.getProductCode());
        header(request, "productVersion", mConfig.getProductVersion());
        DeviceHeader device = mConfig.getDeviceHeader();
        if (device != null) {
            header(request, "uid", device.getUid());
            header(request, "screen", device.getScreen());
            header(request, "version", device.getVersion());
            header(request, "device", device.getDevice());
        }
        return chain.proceed(request.build());
    }

    private static void header(Request.Builder request, String name, String value) {
        if (value == null) return;
        try {
            request.header(name, URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
