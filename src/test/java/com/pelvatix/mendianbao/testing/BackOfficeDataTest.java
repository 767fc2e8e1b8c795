package com.pelvatix.mendianbao.testing;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.GetBaseDataVersionLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.SetSoldOutFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginResponse;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.mdbdata.net.RestClient;
import com.pelvatix.mendianbao.mdbdata.net.RestClientConfig;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactoryImpl;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.stubserver.Replies;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The back office as the app's data layer sees it (RestClient, repositories, the entities Gson
 * fills): a device registers, an employee logs in or is refused, base data comes back versioned.
 */
public class BackOfficeDataTest {
    private static final String DEVICE_KEY = "test-pad-1";

    @Rule
    public final TestServer mServer = new TestServer();

    private RestClientConfig mConfig;
    private RepositoryFactoryImpl mRepositories;
    private CloudRepository mCloud;

    @Before
    public void pointAtServer() {
        mConfig = new RestClientConfig("http://" + mServer.host() + ":" + mServer.port());
        mConfig.setDeviceHeader(new DeviceHeader(DEVICE_KEY, "1280x800", "1.7.32", "Test pad"));
        mRepositories = new RepositoryFactoryImpl(new RestClient(mConfig));
        mCloud = mRepositories.getCloudRepository();
    }

    private void register() {
        assertTrue(mRepositories.getSaasRepository()
                .deviceReg(new DeviceRegParams.Builder().deviceType("2").deviceKey(DEVICE_KEY)
                        .deviceName("Test pad").build().getParams())
                .blockingFirst().isSuccess());
    }

    private LoginResponse login(String empCode, String password) {
        return mCloud.login(empCode, password, null, DEVICE_KEY, "Test pad", "Android_Pad", "1", "2")
                .blockingFirst();
    }

    @Test
    public void registeredDeviceLogsInAndLoadsItsBaseData() {
        register();
        GetDeviceParamResponse params = mRepositories.getSaasRepository()
                .getDeviceParams(new GetDeviceParamParams.Builder().deviceKey(DEVICE_KEY).build().getParams())
                .blockingFirst();
        assertEquals("Test pad", params.getData().getRecords().get(0).getDeviceName());

        LoginResponse login = login("001", "123456");
        assertTrue(login.isSuccess());
        assertEquals("王经理", login.getData().getRecords().getEmpName());
        assertEquals(DEVICE_KEY, login.getData().getRecords().getDeviceKey());
        mConfig.setAccessToken(login.getData().getAccessToken());

        GetBaseDataVersionLstResponse versions = mCloud.getBaseDataVersionLst("", "").blockingFirst();
        assertEquals(11, versions.getData().getRecords().size());

        GetFoodLstResponse foods = mCloud.getFoodLst(new HashMap<>()).blockingFirst();
        assertEquals(6, foods.getData().getRecords().size());
        FoodRecord setMeal = null;
        FoodRecord weighed = null;
        for (FoodRecord f : foods.getData().getRecords()) {
            setMeal = "1".equals(f.getIsSetFood()) ? f : setMeal;
            weighed = "1".equals(f.getIsNeedConfirmFoodNumber()) ? f : weighed;
        }
        assertEquals(2, setMeal.getSetFoodDetailJson().getFoodLst().size());
        assertNotNull(weighed);
        assertEquals(2, foods.getData().getFoodTagList().size());

        assertEquals(String.valueOf(mServer.port()),
                mCloud.getShopInfo().blockingFirst().getData().getWebSocketServerPort());
        assertEquals(16, countOrderNotes());
    }

    private int countOrderNotes() {
        return mCloud.getOrderNotesLst("").blockingFirst().getData().getRecords().size();
    }

    @Test
    public void wrongPasswordUnknownDeviceAndDisabledEmployeeAreRefused() {
        LoginResponse unknownDevice = login("001", "123456");
        assertFalse(unknownDevice.isSuccess());

        register();
        LoginResponse wrong = login("001", "654321");
        assertFalse(wrong.isSuccess());
        assertEquals(Replies.WRONG_LOGIN, wrong.getCode());
        assertFalse(login("004", "4444").isSuccess());
    }

    @Test
    public void aChangeRaisesItsVersionAndIsKept() {
        Map<String, String> soldOut = new HashMap<>();
        String before = version("410");
        soldOut.put("soldOutFoodLst",
                "[{\"foodKey\":\"food-102\",\"unitKey\":\"unit-102-1\",\"actionType\":\"SET\",\"qty\":\"2\"}]");
        SetSoldOutFoodLstResponse set = mCloud.setSoldOutFoodLst(soldOut.get("soldOutFoodLst")).blockingFirst();
        assertEquals("麻婆豆腐", set.getData().get(0).getFoodName());
        assertEquals(1, mCloud.getSoldOutFoodLst("").blockingFirst().getData().getRecords().size());
        assertEquals(before, version("410"));

        mServer.pointPrintersAt(19100);
        assertEquals("127.0.0.1:19100", mCloud.getPrinterLst().blockingFirst().getData().getRecords().get(0).getPrinterPort());
        assertTrue(Long.parseLong(version("487")) > Long.parseLong(before));
    }

    private String version(String msgType) {
        for (BaseDataVersionRecord r : mCloud.getBaseDataVersionLst("1001", "100").blockingFirst().getData().getRecords()) {
            if (r.getMsgType().equals(msgType)) {
                return r.getLastUpdateTime();
            }
        }
        throw new AssertionError("No version of " + msgType);
    }
}
