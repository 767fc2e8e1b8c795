/*
 * Stands in for the back office's device and login API: cloud bind, SaaS device registration and
 * device params, employee login, languages, employees, password change, right check, net test, log
 * upload, and the shop-centre version check and its shop-admin login.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Device and login area. Devices are in devices.json, employees in employees.json. */
public final class DeviceLoginArea extends BaseArea {
    /** SaaS registration and device params (as the app's SaasService declares them). */
    public static final String DEVICE_REG = "saas/device/reg";
    public static final String DEVICE_PARAMS = "saas/device/getDeviceParams";
    /** Shop API (as the app's ShopApiService declares it): form and JSON version checks. */
    public static final String CHECK_VERSION = "shopapi/checkVersion";
    public static final String CHECK_VERSION_V2 = "shopapi/checkVersionV2";
    public static final String DIANPU_LOGIN = "shopapi/empGetAccessToLoginDianPu";

    /** LoginRecord fields an employee record may carry (the rest of employees.json stays here). */
    private static final String[] LOGIN_FIELDS = {"accountStatus", "checkoutBy",
            "checkoutStatFoodCategoryKeyLst", "empCardNo", "empCode", "empEmail", "empKey",
            "empMobile", "empName", "empRemark", "foodCategoryIDs", "idcard", "isOpenTable",
            "kitchenPrintBillTypeLst", "localPosLoginPWD", "maxDiscountRate", "maxFreeAmount",
            "mobileOrderingCashPayIsActive", "mobileOrderingQuickMode",
            "mobileOrderingQuickModeAutoSum", "notDiscountRuleLst",
            "orderFoodConfirmNumberAfterPrintedIsActive", "orderFoodMultiUnitFoodMergeShowIsActive",
            "orderFoodShowAllFoodIsActive", "orderFoodShowCookWayIsActive", "padNo", "photoImage",
            "positionName", "rightIDList", "rightIDLst", "roleIDLst", "siteAreaKeyLst",
            "siteFoodCategoryKeyLst"};

    public DeviceLoginArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        routes.add("shop/device/bind", this::bind);
        routes.add(DEVICE_REG, this::deviceReg);
        routes.add(DEVICE_PARAMS, this::deviceParams);
        routes.add("saas/emp/Login", this::login);
        routes.add("saas/common/changeLanguage", this::changeLanguage);
        routes.add("saas/base/getShopLanguageSettings", this::languageSettings);
        routes.add("saas/base/getShopLanguageTerminals", this::languageTerminals);
        routes.add("saas/base/getEmpLst", this::empLst);
        routes.add("saas/emp/ModifyPWD", this::modifyPwd);
        routes.add("saas/checkRight.ajax", this::checkRight);
        routes.add("yun/ping", this::ping);
        routes.add("saas/upload/log.ajax", this::uploadLog);
        routes.add(CHECK_VERSION, this::checkVersion);
        routes.add(CHECK_VERSION_V2, this::checkVersion);
        routes.add(DIANPU_LOGIN, this::dianpuLogin);
    }

    // ---- devices -----------------------------------------------------------------------------

    private JsonObject device(String deviceKey) {
        return mState.find("devices", "deviceKey", deviceKey);
    }

    /** Adds the device or updates its record from the call's fields; returns the record. */
    private JsonObject registerDevice(Call call, String deviceKey) {
        JsonObject device = device(deviceKey);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("itemID", String.valueOf(mState.nextNumber()));
            device.addProperty("deviceKey", deviceKey);
            device.addProperty("deviceCode", String.format("%03d", mState.records("devices").size() + 1));
            device.addProperty("groupID", mState.groupId());
            device.addProperty("shopID", mState.shopId());
            device.addProperty("firstRunTime", Replies.now());
            device.addProperty("siteBizModel", "0");
            device.addProperty("deviceBizModel", "0");
            device.addProperty("orderType", "0");
            device.addProperty("deviceStatus", "1");
            device.addProperty("platformShieldStatus", "0");
            device.addProperty("action", "1");
            mState.records("devices").add(device);
        }
        for (String f : Arrays.asList("deviceName", "deviceType", "deviceRemark", "deviceCode",
                "siteBizModel", "shellCurrVersionNo", "localServerIP", "runtimeEnvOS",
                "runtimeEnvCPUFre", "runtimeEnvMemorySize", "runtimeEnvScreenSize",
                "runtimeEnvPCName", "runtimeEnvIP")) {
            String v = call.field(f);
            if (!empty(v)) {
                device.addProperty(f, v);
            }
        }
        String now = Replies.now();
        device.addProperty("actionTime", now);
        device.addProperty("lastRequestTime", now);
        mState.touch("devices");
        return device;
    }

    /** Cloud mode: binds the device to the shop named by shopID and its secret. */
    private JsonObject bind(Call call) {
        JsonObject shop = mState.file("shop");
        String shopId = required(call, "shopID");
        if (!shopId.equals(mState.shopId()) || !str(shop, "shopSecret").equals(call.field("shopSecret"))) {
            throw Replies.refuse(Replies.WRONG_LOGIN, "Unknown shop or wrong shop secret");
        }
        JsonObject device = registerDevice(call, required(call, "deviceKey"));
        String deviceToken = "device-" + mState.nextNumber();
        device.addProperty("deviceToken", deviceToken);
        JsonObject data = new JsonObject();
        data.addProperty("shopToken", str(shop, "shopToken"));
        data.addProperty("deviceToken", deviceToken);
        data.addProperty("shopID", mState.shopId());
        data.addProperty("groupID", mState.groupId());
        return Replies.ok(data);
    }

    /** SaaS mode: registers the device (a known key updates its record). */
    private JsonObject deviceReg(Call call) {
        JsonObject device = registerDevice(call, required(call, "deviceKey"));
        JsonArray list = new JsonArray();
        list.add(ServerState.copy(device));
        return Replies.records(list, mState.version("devices"));
    }

    /** This device's params; refused for a device that never registered. */
    private JsonObject deviceParams(Call call) {
        JsonObject device = device(required(call, "deviceKey"));
        if (device == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "Device not registered");
        }
        device.addProperty("lastRequestTime", Replies.now());
        JsonArray list = new JsonArray();
        list.add(ServerState.copy(device));
        return Replies.records(list, mState.version("devices"));
    }

    // ---- login ---------------------------------------------------------------------------------

    private JsonObject employeeByCode(String empCode) {
        return mState.find("employees", "empCode", empCode);
    }

    /** The LoginRecord the app reads for an employee on a device. */
    private JsonObject loginRecord(JsonObject emp, String deviceKey, String token) {
        JsonObject r = new JsonObject();
        for (String f : LOGIN_FIELDS) {
            if (emp.has(f)) {
                r.add(f, emp.get(f).deepCopy());
            }
        }
        r.addProperty("shopID", mState.shopId());
        r.addProperty("groupID", mState.groupId());
        r.addProperty("empToken", token);
        JsonObject device = device(deviceKey);
        if (device != null) {
            r.addProperty("deviceKey", deviceKey);
            r.addProperty("deviceName", str(device, "deviceName"));
            r.addProperty("siteCode", str(device, "deviceCode"));
            r.addProperty("siteBizModel", str(device, "siteBizModel"));
        }
        return r;
    }

    private JsonObject checkPassword(String empCode, String password) {
        JsonObject emp = employeeByCode(empCode);
        if (emp == null || password == null || !password.equals(str(emp, "empPWD"))) {
            throw Replies.refuse(Replies.WRONG_LOGIN, "Wrong employee code or password");
        }
        if (!"1".equals(str(emp, "accountStatus"))) {
            throw Replies.refuse(Replies.WRONG_LOGIN, "Employee account is disabled");
        }
        return emp;
    }

    private JsonObject login(Call call) {
        JsonObject shop = mState.file("shop");
        String shopToken = call.field("shopToken");
        if (!empty(shopToken) && !shopToken.equals(str(shop, "shopToken"))) {
            throw Replies.refuse(Replies.INVALID_SHOP_TOKEN, "Invalid shop token");
        }
        String deviceKey = call.field("deviceKey");
        if (!empty(deviceKey) && device(deviceKey) == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "Device not registered");
        }
        JsonObject emp = checkPassword(required(call, "empCode"), call.field("empPWD"));
        String token = mState.openSession(emp, true);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.add("records", loginRecord(emp, deviceKey, token));
        data.addProperty("version", mState.version("shop"));
        return Replies.ok(data);
    }

    // ---- languages -----------------------------------------------------------------------------

    private JsonObject changeLanguage(Call call) {
        String deviceKey = required(call, "deviceKey");
        String language = required(call, "language");
        JsonObject device = device(deviceKey);
        if (device == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "Device not registered");
        }
        JsonArray settings = mState.file("languages").getAsJsonArray("settings");
        if (ServerState.find(settings, "langValue", language) == null) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The shop has no language " + language);
        }
        device.addProperty("language", language);
        JsonObject data = new JsonObject();
        JsonObject emp = mState.currentEmployee(call);
        if (emp != null) {
            data.add("records", loginRecord(emp, deviceKey, null));
        }
        return Replies.ok(data);
    }

    /**
     * The shop's languages, main language first. Two app calls share this path: one reads
     * shopLanguageSettingDetailList at the top level, the other the envelope (and langVals).
     */
    private JsonObject languageSettings(Call call) {
        JsonArray settings = mState.file("languages").getAsJsonArray("settings");
        JsonObject r = Replies.ok(ServerState.copy(settings));
        r.add("shopLanguageSettingDetailList", ServerState.copy(settings));
        r.addProperty("langVals", joinedLangs(settings));
        return r;
    }

    private JsonObject languageTerminals(Call call) {
        JsonObject languages = mState.file("languages");
        JsonArray terminals = languages.getAsJsonArray("terminals");
        JsonObject r = Replies.ok(ServerState.copy(terminals));
        r.add("shopLanguageTerminalsDetailList", ServerState.copy(terminals));
        r.addProperty("langVals", joinedLangs(languages.getAsJsonArray("settings")));
        return r;
    }

    private static String joinedLangs(JsonArray settings) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : settings) {
            if (b.length() > 0) {
                b.append(',');
            }
            b.append(str(e.getAsJsonObject(), "langValue"));
        }
        return b.toString();
    }

    // ---- employees and rights --------------------------------------------------------------------

    /** The active employees (code and name). */
    private JsonObject empLst(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mState.records("employees")) {
            JsonObject emp = e.getAsJsonObject();
            if (!"1".equals(str(emp, "accountStatus"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("empCode", str(emp, "empCode"));
            o.addProperty("empName", str(emp, "empName"));
            o.addProperty("empKey", str(emp, "empKey"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("records", list);
        return Replies.ok(data);
    }

    /** Changes the password of the employee named (or the one logged in) after checking the old. */
    private JsonObject modifyPwd(Call call) {
        String empCode = call.field("empCode");
        JsonObject emp = empCode != null ? employeeByCode(empCode) : employee(call);
        String oldPwd = call.field("oldPWD");
        String newPwd = call.field("newPWD");
        if (emp == null || oldPwd == null || !oldPwd.equals(str(emp, "empPWD"))) {
            throw Replies.refuse(Replies.WRONG_LOGIN, "Wrong old password");
        }
        if (newPwd == null) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Missing new password");
        }
        emp.addProperty("empPWD", newPwd);
        JsonObject data = new JsonObject();
        data.addProperty("empCode", str(emp, "empCode"));
        return Replies.ok(data);
    }

    private static boolean hasRight(JsonObject emp, String rightId) {
        String rights = str(emp, "rightIDLst");
        if (rights == null) {
            return false;
        }
        for (String r : rights.split(",")) {
            if (r.trim().equals(rightId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks one right: of the employee lending it (tempAllowEmpCode and password), else of the one
     * logged in. Refused on a wrong password or a missing right.
     */
    private JsonObject checkRight(Call call) {
        String rightId = required(call, "rightID");
        String tempCode = call.field("tempAllowEmpCode");
        JsonObject emp = !empty(tempCode)
                ? checkPassword(tempCode, call.field("tempAllowEmpPWD"))
                : employee(call);
        for (String id : rightId.split(",")) {
            if (!hasRight(emp, id.trim())) {
                throw Replies.refuse(Replies.NO_RIGHT,
                        str(emp, "empName") + " has no right " + id.trim());
            }
        }
        JsonObject data = new JsonObject();
        String token = mState.openSession(emp, false);
        data.addProperty("accessToken", token);
        data.add("records", loginRecord(emp, null, token));
        return Replies.ok(data);
    }

    // ---- net test and logs ---------------------------------------------------------------------

    /** Echoes the data and ping time with the server's receive and answer times. */
    private JsonObject ping(Call call) {
        long received = System.currentTimeMillis();
        JsonObject data = new JsonObject();
        data.addProperty("data", call.field("data", ""));
        long ping;
        try {
            ping = Long.parseLong(call.field("pingTime", String.valueOf(received)));
        } catch (NumberFormatException e) {
            throw Replies.refuse(Replies.BAD_REQUEST, "pingTime is not a number");
        }
        data.addProperty("pingTime", ping);
        data.addProperty("receiveTime", received);
        data.addProperty("pongTime", System.currentTimeMillis());
        return Replies.ok(data);
    }

    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Keeps the uploaded log's name and size. */
    private JsonObject uploadLog(Call call) {
        if (!call.contentType().startsWith("multipart/")) {
            throw Replies.refuse(Replies.BAD_REQUEST, "A log upload is multipart");
        }
        String text = new String(call.body(), StandardCharsets.ISO_8859_1);
        Matcher m = FILE_NAME.matcher(text);
        String name = m.find() ? m.group(1) : mState.nextKey("log-");
        mState.uploadedLogs.put(name, call.body().length);
        JsonObject data = new JsonObject();
        data.addProperty("fileName", name);
        data.addProperty("size", call.body().length);
        return Replies.ok(data);
    }

    // ---- shop centre ---------------------------------------------------------------------------

    /** A field from a JSON body or the form. */
    private static String param(Call call, String name) {
        JsonElement body = call.jsonBody();
        if (body != null && body.isJsonObject()) {
            String v = str(body.getAsJsonObject(), name);
            if (v != null) {
                return v;
            }
        }
        return call.field(name);
    }

    /** Compares dotted version numbers: 1.7.32 < 1.7.40. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The latest release for the client type, and whether it is newer than the caller's (the JSON
     * form reads data.records, the form one also data.properties).
     */
    private JsonObject checkVersion(Call call) {
        String clientType = param(call, "clientType");
        String versionNo = param(call, "versionNo");
        JsonObject release = ServerState.find(mState.file("shop").getAsJsonArray("releases"),
                "clientType", clientType);
        if (release == null || empty(versionNo)) {
            return Replies.shopApiFail(Replies.NOT_FOUND, "No release for client type " + clientType);
        }
        JsonObject record = ServerState.copy(release);
        boolean newer = compareVersions(str(release, "versionNo"), versionNo) > 0;
        record.addProperty("isExistsNewUpdate", newer ? "1" : "0");
        if (!newer) {
            record.addProperty("isMustUpdate", "0");
        }
        JsonArray records = new JsonArray();
        records.add(record);
        JsonObject data = new JsonObject();
        data.add("records", records);
        JsonObject properties = new JsonObject();
        for (String f : new String[]{"versionNo", "isExistsNewUpdate", "isMustUpdate", "updateRemark", "downloadUrl"}) {
            properties.add(f, record.get(f));
        }
        data.add("properties", properties);
        return Replies.shopApi(data);
    }

    /** A one-time key for the shop-admin pages, for the shop named by its ID and secret. */
    private JsonObject dianpuLogin(Call call) {
        String shopId = param(call, "shopID");
        String secret = param(call, "shopSecret");
        if (!mState.shopId().equals(shopId) || !str(mState.file("shop"), "shopSecret").equals(secret)) {
            throw Replies.refuse(Replies.WRONG_LOGIN, "Unknown shop or wrong shop secret");
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", mState.nextKey("dianpu-"));
        return Replies.ok(data);
    }
}
