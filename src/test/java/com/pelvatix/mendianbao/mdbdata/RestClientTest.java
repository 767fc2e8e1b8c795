package com.pelvatix.mendianbao.mdbdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.GetShopParamsResponse;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.mdbdata.net.RestClient;
import com.pelvatix.mendianbao.mdbdata.net.RestClientConfig;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URLDecoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What the data layer puts on the wire and reads back: the config's values as headers on every
 * call, form fields, the envelope's code and data.
 */
public class RestClientTest {

    private final MockWebServer mServer = new MockWebServer();
    private RestClientConfig mConfig;
    private RepositoryFactoryImpl mRepositories;

    @Before
    public void start() throws Exception {
        mServer.start();
        String url = mServer.url("/").toString();
        mConfig = new RestClientConfig(url.substring(0, url.length() - 1));
        mConfig.setDeviceHeader(new DeviceHeader("dev-1", "1280x800", "1.7.32", "Pad 1"));
        mRepositories = new RepositoryFactoryImpl(new RestClient(mConfig));
    }

    @After
    public void stop() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void callsCarryTheCurrentLoginAndParseTheReply() throws Exception {
        mServer.enqueue(new MockResponse().setBody(
                "{\"code\":\"000\",\"msg\":\"\",\"data\":{\"tel\":\"555\"}}"));
        mConfig.setAccessToken("t-1");
        mConfig.setEmpName("张三");

        GetShopParamsResponse response = mRepositories.getCloudRepository().getShopParams().blockingFirst();

        assertTrue(response.isSuccess());
        assertEquals("555", response.getData().getTel());
        RecordedRequest request = mServer.takeRequest();
        assertEquals("/saas/base/getShopParams", request.getPath());
        assertEquals("t-1", request.getHeader("accessToken"));
        assertEquals("张三", URLDecoder.decode(request.getHeader("empName"), "UTF-8"));
        assertEquals("dev-1", request.getHeader("uid"));
        assertNull(request.getHeader("tempName"));
    }

    @Test
    public void deviceRegPostsItsFormAndReportsARefusal() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"code\":\"0011\",\"msg\":\"device exists\"}"));

        DeviceRegResponse response = mRepositories.getSaasRepository()
                .deviceReg(new DeviceRegParams.Builder().deviceKey("dev-1").deviceName("Pad 1").build().getParams())
                .blockingFirst();

        assertFalse(response.isSuccess());
        assertEquals("0011", response.getCode());
        assertEquals("device exists", response.getMsg());
        RecordedRequest request = mServer.takeRequest();
        assertEquals("/saas/device/reg", request.getPath());
        String form = request.getBody().readUtf8();
        assertTrue(form, form.contains("deviceKey=dev-1") && form.contains("runtimeEnvOS=Android"));
    }
}
