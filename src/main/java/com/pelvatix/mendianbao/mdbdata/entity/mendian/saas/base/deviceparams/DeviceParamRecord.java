/*
 * Holds one device's configuration and runtime-environment values as a Realm entity, with every
 * value stored as a String. The public getters and setters never touch the fields themselves; they
 * go through the realmGet$ and realmSet$ accessors of the Realm proxy interface, which on a plain
 * unmanaged instance just read and write the fields. For a managed instance, Realm supplies a
 * generated proxy subclass that overrides those accessors to read and write the database row, so
 * callers use the same API either way. The constructor hands that proxy its object context, and
 * toString reads every field through the getters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams;

import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the generated interface, whose name spells out this package and class, is what lets
 * the public methods call realmGet$ and realmSet$; moving or renaming the class changes that
 * interface name. No field carries an annotation, so no primary key, index or required column is
 * declared: any value may be null, and nothing here stops two records from sharing a deviceKey or
 * itemID. Changing a field's name or type changes the stored schema, so Realm needs a migration
 * for existing databases.
 */
public class DeviceParamRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxyInterface {
    /**
     * 营业模式
     */
    private String siteBizModel;

    /**
     * 设备动作时间
     */
    private String actionTime;

    /**
     * 首次运行时间
     */
    private String firstRunTime;

    /**
     * 帐单打印机端口类型
     */
    private String DCDPrinterPortType;

    /**
     * 外壳组件当前版本号
     */
    private String shellCurrVersionNo;

    /**
     * 电话接口是否被激活
     */
    private String telInterfaceActive;

    /**
     * 帐单打印位置X轴偏移
     */
    private String DCDPrintOffsetX;

    /**
     * Web端版本号
     */
    private String webAppCurrVersionNo;

    /**
     * 设备适用的营业模式
     */
    private String deviceBizModel;

    /**
     * 设备当前局域网ip地址
     */
    private String localServerIP;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 设备动作
     */
    private String action;

    /**
     * 设备分组名称
     */
    private String deviceGroupName;

    /**
     * 设备最新运行状态截屏图片URL
     */
    private String runtimeEnvScreenshotImageUrl;

    /**
     * 帐单打印机名称
     */
    private String DCDPrinterName;

    /**
     * 设备运行时环境-PC名称
     */
    private String runtimeEnvPCName;

    /**
     * 物理接口打印机打印纸规格
     */
    private String printerPaperSize;

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * Has no description; it is stored and printed like every other column and is kept apart from
     * deviceGroupID, with nothing in this class keeping the two in step.
     */
    private String groupID;

    /**
     * 平台级锁定的原因说明
     */
    private String platformLockedRemark;

    /**
     * 物理接口打印机名称
     */
    private String printerName;

    /**
     * 设备key
     */
    private String deviceKey;

    /**
     * 帐单打印机端口参数
     */
    private String DCDPrinterPort;

    /**
     * 商家的品牌菜系
     */
    private String siteFoodCategoryKeyLst;

    /**
     * 设备编码
     */
    private String deviceCode;

    /**
     * 最近请求时间
     */
    private String lastRequestTime;

    /**
     * 设备是否被平台屏蔽
     */
    private String platformShieldStatus;

    /**
     * 设备运行时环境-计算机Cpu主频
     */
    private String runtimeEnvCPUFre;

    /**
     * 设备运行时环境-IP
     */
    private String runtimeEnvIP;

    /**
     * 物理接口打印机打印位置X轴偏移
     */
    private String printOffsetX;

    /**
     * 设备分组ID
     */
    private String deviceGroupID;

    /**
     * 设备运行时环境-操作系统
     */
    private String runtimeEnvOS;

    /**
     * 物理接口打印机端口类型
     */
    private String printerPortType;

    /**
     * 帐单打印机打印纸规格
     */
    private String DCDPrinterPaperSize;

    /**
     * 设备运行时环境-内存大小
     */
    private String runtimeEnvMemorySize;

    /**
     * 设备运行时环境-屏幕尺寸
     */
    private String runtimeEnvScreenSize;

    /**
     * 默认订单类型
     */
    private String orderType;

    /**
     * 店铺ID
     */
    private String shopID;

    /**
     * 打印机key
     */
    private String printerKey;

    /**
     * Plain column with no description; it is not marked as a primary key, so this class does not
     * enforce uniqueness of itemID across records.
     */
    private String itemID;

    /**
     * 设备备注
     */
    private String deviceRemark;

    /**
     * 物理接口打印机端口参数
     */
    private String printerPort;

    /**
     * 设备状态
     */
    private String deviceStatus;

    /**
     * Every public setter has this shape: it calls realmSet$ instead of assigning the field, so a
     * managed proxy can redirect the write to the database. A direct assignment here would only
     * change the Java field, which the proxy does not read. Nothing is validated, so null or an
     * empty string is stored as given.
     */
    public void setAction(String action) {
        realmSet$action(action);
    }

    /**
     * Times are kept as text; no parsing or format check happens, so the stored string is exactly
     * what the caller passed, and any conversion to a date is left to whoever reads it.
     */
    public void setActionTime(String actionTime) {
        realmSet$actionTime(actionTime);
    }

    /**
     * The offset is a String, not a number: a value such as "12" is stored verbatim, and turning
     * it into a number is left to the reader. Only an X offset exists for either printer (this one
     * and printOffsetX); there is no Y field in this class.
     */
    public void setDCDPrintOffsetX(String DCDPrintOffsetX) {
        realmSet$DCDPrintOffsetX(DCDPrintOffsetX);
    }

    /**
     * The DCD-prefixed fields mirror the printer-prefixed ones pair by pair (name, port, port
     * type, paper size, X offset). The two sets are separate columns, so setting one never changes
     * its counterpart.
     */
    public void setDCDPrinterName(String DCDPrinterName) {
        realmSet$DCDPrinterName(DCDPrinterName);
    }

    public void setDCDPrinterPaperSize(String DCDPrinterPaperSize) {
        realmSet$DCDPrinterPaperSize(DCDPrinterPaperSize);
    }

    public void setDCDPrinterPort(String DCDPrinterPort) {
        realmSet$DCDPrinterPort(DCDPrinterPort);
    }

    /**
     * Port type and port are stored independently; nothing here checks that the port text fits the
     * chosen type.
     */
    public void setDCDPrinterPortType(String DCDPrinterPortType) {
        realmSet$DCDPrinterPortType(DCDPrinterPortType);
    }

    public void setDeviceBizModel(String deviceBizModel) {
        realmSet$deviceBizModel(deviceBizModel);
    }

    public void setDeviceCode(String deviceCode) {
        realmSet$deviceCode(deviceCode);
    }

    public void setDeviceGroupID(String deviceGroupID) {
        realmSet$deviceGroupID(deviceGroupID);
    }

    public void setDeviceGroupName(String deviceGroupName) {
        realmSet$deviceGroupName(deviceGroupName);
    }

    /**
     * deviceKey and deviceName share their names with the two query keys that
     * GetDeviceParamParams.Builder puts into its request map, but nothing in this class fills them
     * from that request.
     */
    public void setDeviceKey(String deviceKey) {
        realmSet$deviceKey(deviceKey);
    }

    public void setDeviceName(String deviceName) {
        realmSet$deviceName(deviceName);
    }

    public void setDeviceRemark(String deviceRemark) {
        realmSet$deviceRemark(deviceRemark);
    }

    /**
     * Status and flag values such as this one, platformShieldStatus and telInterfaceActive are
     * strings rather than booleans or enums, so whatever encoding the source uses is kept
     * unchanged and no set of allowed values is enforced.
     */
    public void setDeviceStatus(String deviceStatus) {
        realmSet$deviceStatus(deviceStatus);
    }

    public void setDeviceType(String deviceType) {
        realmSet$deviceType(deviceType);
    }

    /**
     * Each call overwrites firstRunTime; nothing here keeps the first value once it is set, so
     * preserving it is the caller's job.
     */
    public void setFirstRunTime(String firstRunTime) {
        realmSet$firstRunTime(firstRunTime);
    }

    public void setGroupID(String groupID) {
        realmSet$groupID(groupID);
    }

    public void setItemID(String itemID) {
        realmSet$itemID(itemID);
    }

    /**
     * Overwrites the previous value unconditionally; no check keeps it moving forward in time.
     */
    public void setLastRequestTime(String lastRequestTime) {
        realmSet$lastRequestTime(lastRequestTime);
    }

    /**
     * localServerIP and runtimeEnvIP are two independent columns; setting one leaves the other as
     * it was, and neither is checked to be a valid address.
     */
    public void setLocalServerIP(String localServerIP) {
        realmSet$localServerIP(localServerIP);
    }

    /**
     * Stored as a String, so no default order type is applied when null is passed.
     */
    public void setOrderType(String orderType) {
        realmSet$orderType(orderType);
    }

    /**
     * Nothing here ties this remark to platformShieldStatus; each setter writes only its own
     * column.
     */
    public void setPlatformLockedRemark(String platformLockedRemark) {
        realmSet$platformLockedRemark(platformLockedRemark);
    }

    public void setPlatformShieldStatus(String platformShieldStatus) {
        realmSet$platformShieldStatus(platformShieldStatus);
    }

    public void setPrintOffsetX(String printOffsetX) {
        realmSet$printOffsetX(printOffsetX);
    }

    public void setPrinterKey(String printerKey) {
        realmSet$printerKey(printerKey);
    }

    public void setPrinterName(String printerName) {
        realmSet$printerName(printerName);
    }

    public void setPrinterPaperSize(String printerPaperSize) {
        realmSet$printerPaperSize(printerPaperSize);
    }

    public void setPrinterPort(String printerPort) {
        realmSet$printerPort(printerPort);
    }

    public void setPrinterPortType(String printerPortType) {
        realmSet$printerPortType(printerPortType);
    }

    /**
     * The runtimeEnv values (CPU frequency, IP, memory size, OS, PC name, screen size, screenshot
     * URL) are each a single string, so units and formatting travel inside the text and are not
     * normalised here.
     */
    public void setRuntimeEnvCPUFre(String runtimeEnvCPUFre) {
        realmSet$runtimeEnvCPUFre(runtimeEnvCPUFre);
    }

    public void setRuntimeEnvIP(String runtimeEnvIP) {
        realmSet$runtimeEnvIP(runtimeEnvIP);
    }

    public void setRuntimeEnvMemorySize(String runtimeEnvMemorySize) {
        realmSet$runtimeEnvMemorySize(runtimeEnvMemorySize);
    }

    public void setRuntimeEnvOS(String runtimeEnvOS) {
        realmSet$runtimeEnvOS(runtimeEnvOS);
    }

    public void setRuntimeEnvPCName(String runtimeEnvPCName) {
        realmSet$runtimeEnvPCName(runtimeEnvPCName);
    }

    public void setRuntimeEnvScreenSize(String runtimeEnvScreenSize) {
        realmSet$runtimeEnvScreenSize(runtimeEnvScreenSize);
    }

    /**
     * Only the URL text is stored, not the image, and no check is made that it is a well-formed
     * URL.
     */
    public void setRuntimeEnvScreenshotImageUrl(String runtimeEnvScreenshotImageUrl) {
        realmSet$runtimeEnvScreenshotImageUrl(runtimeEnvScreenshotImageUrl);
    }

    public void setShellCurrVersionNo(String shellCurrVersionNo) {
        realmSet$shellCurrVersionNo(shellCurrVersionNo);
    }

    /**
     * shopID is an ordinary column with no index or relationship, so a record is tied to a shop
     * only by matching text.
     */
    public void setShopID(String shopID) {
        realmSet$shopID(shopID);
    }

    public void setSiteBizModel(String siteBizModel) {
        realmSet$siteBizModel(siteBizModel);
    }

    /**
     * The value is one string column; no splitting into separate keys happens here, so any
     * separator inside it is kept as given.
     */
    public void setSiteFoodCategoryKeyLst(String siteFoodCategoryKeyLst) {
        realmSet$siteFoodCategoryKeyLst(siteFoodCategoryKeyLst);
    }

    public void setTelInterfaceActive(String telInterfaceActive) {
        realmSet$telInterfaceActive(telInterfaceActive);
    }

    /**
     * Version numbers are text; sorted as strings, "10" comes before "9", so a numeric comparison
     * needs parsing by the caller.
     */
    public void setWebAppCurrVersionNo(String webAppCurrVersionNo) {
        realmSet$webAppCurrVersionNo(webAppCurrVersionNo);
    }

    /**
     * Builds the text from the getters rather than the fields, so it shows the values an accessor
     * would return. Every field appears, in an order that differs from the declarations, and a
     * null value prints as the word null through string concatenation.
     */
    @Override
    public String toString() {
        // Example: an unmanaged record where only deviceName was set to "POS-1" yields
        // "DeviceParamRecord(siteBizModel=null, actionTime=null, ... deviceName=POS-1,
        // deviceStatus=null, ... orderType=null)". The closing parenthesis is a char literal,
        // which concatenation appends as the character.
        return "DeviceParamRecord(" +
                "siteBizModel=" + getSiteBizModel() +
                ", actionTime=" + getActionTime() +
                ", firstRunTime=" + getFirstRunTime() +
                ", DCDPrinterPortType=" + getDCDPrinterPortType() +
                ", shellCurrVersionNo=" + getShellCurrVersionNo() +
                ", telInterfaceActive=" + getTelInterfaceActive() +
                ", DCDPrintOffsetX=" + getDCDPrintOffsetX() +
                ", webAppCurrVersionNo=" + getWebAppCurrVersionNo() +
                ", deviceBizModel=" + getDeviceBizModel() +
                ", localServerIP=" + getLocalServerIP() +
                ", deviceName=" + getDeviceName() +
                ", deviceStatus=" + getDeviceStatus() +
                ", itemID=" + getItemID() +
                ", deviceRemark=" + getDeviceRemark() +
                ", printerPort=" + getPrinterPort() +
                ", action=" + getAction() +
                ", deviceGroupName=" + getDeviceGroupName() +
                ", runtimeEnvScreenshotImageUrl=" + getRuntimeEnvScreenshotImageUrl() +
                ", DCDPrinterName=" + getDCDPrinterName() +
                ", runtimeEnvPCName=" + getRuntimeEnvPCName() +
                ", printerPaperSize=" + getPrinterPaperSize() +
                ", deviceType=" + getDeviceType() +
                ", groupID=" + getGroupID() +
                ", platformLockedRemark=" + getPlatformLockedRemark() +
                ", printerName=" + getPrinterName() +
                ", deviceKey=" + getDeviceKey() +
                ", DCDPrinterPort=" + getDCDPrinterPort() +
                ", siteFoodCategoryKeyLst=" + getSiteFoodCategoryKeyLst() +
                ", deviceCode=" + getDeviceCode() +
                ", lastRequestTime=" + getLastRequestTime() +
                ", platformShieldStatus=" + getPlatformShieldStatus() +
                ", runtimeEnvCPUFre=" + getRuntimeEnvCPUFre() +
                ", runtimeEnvIP=" + getRuntimeEnvIP() +
                ", printOffsetX=" + getPrintOffsetX() +
                ", deviceGroupID=" + getDeviceGroupID() +
                ", runtimeEnvOS=" + getRuntimeEnvOS() +
                ", printerPortType=" + getPrinterPortType() +
                ", DCDPrinterPaperSize=" + getDCDPrinterPaperSize() +
                ", runtimeEnvMemorySize=" + getRuntimeEnvMemorySize() +
                ", runtimeEnvScreenSize=" + getRuntimeEnvScreenSize() +
                ", shopID=" + getShopID() +
                ", printerKey=" + getPrinterKey() +
                ", orderType=" + getOrderType() +
                ')';
    }

    /**
     * Realm needs a public no-argument constructor to create instances, so this one must stay. A
     * plain new DeviceParamRecord() is not a RealmObjectProxy, skips the block and remains an
     * unmanaged object whose fields hold the data.
     */
    public DeviceParamRecord() {
        // The check is true only when Realm's generated proxy subclass is being built; injecting
        // the object context there gives the proxy the Realm and row it needs before any realmGet$
        // or realmSet$ call runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every public getter returns the realmGet$ value. On an unmanaged object that is the field,
     * null until set; on a managed proxy it comes from the stored row, which Realm allows to be
     * read only on the thread that owns that Realm.
     */
    public String getSiteBizModel() {
        return realmGet$siteBizModel();
    }

    public String getActionTime() {
        return realmGet$actionTime();
    }

    public String getFirstRunTime() {
        return realmGet$firstRunTime();
    }

    public String getDCDPrinterPortType() {
        return realmGet$DCDPrinterPortType();
    }

    public String getShellCurrVersionNo() {
        return realmGet$shellCurrVersionNo();
    }

    public String getTelInterfaceActive() {
        return realmGet$telInterfaceActive();
    }

    public String getDCDPrintOffsetX() {
        return realmGet$DCDPrintOffsetX();
    }

    public String getWebAppCurrVersionNo() {
        return realmGet$webAppCurrVersionNo();
    }

    public String getDeviceBizModel() {
        return realmGet$deviceBizModel();
    }

    public String getLocalServerIP() {
        return realmGet$localServerIP();
    }

    public String getDeviceName() {
        return realmGet$deviceName();
    }

    public String getDeviceStatus() {
        return realmGet$deviceStatus();
    }

    public String getItemID() {
        return realmGet$itemID();
    }

    public String getDeviceRemark() {
        return realmGet$deviceRemark();
    }

    public String getPrinterPort() {
        return realmGet$printerPort();
    }

    public String getAction() {
        return realmGet$action();
    }

    public String getDeviceGroupName() {
        return realmGet$deviceGroupName();
    }

    public String getRuntimeEnvScreenshotImageUrl() {
        return realmGet$runtimeEnvScreenshotImageUrl();
    }

    public String getDCDPrinterName() {
        return realmGet$DCDPrinterName();
    }

    public String getRuntimeEnvPCName() {
        return realmGet$runtimeEnvPCName();
    }

    public String getPrinterPaperSize() {
        return realmGet$printerPaperSize();
    }

    public String getDeviceType() {
        return realmGet$deviceType();
    }

    public String getGroupID() {
        return realmGet$groupID();
    }

    public String getPlatformLockedRemark() {
        return realmGet$platformLockedRemark();
    }

    public String getPrinterName() {
        return realmGet$printerName();
    }

    public String getDeviceKey() {
        return realmGet$deviceKey();
    }

    public String getDCDPrinterPort() {
        return realmGet$DCDPrinterPort();
    }

    public String getSiteFoodCategoryKeyLst() {
        return realmGet$siteFoodCategoryKeyLst();
    }

    public String getDeviceCode() {
        return realmGet$deviceCode();
    }

    public String getLastRequestTime() {
        return realmGet$lastRequestTime();
    }

    /**
     * Returns the flag text as stored; callers must interpret it themselves, since no boolean view
     * is offered here.
     */
    public String getPlatformShieldStatus() {
        return realmGet$platformShieldStatus();
    }

    public String getRuntimeEnvCPUFre() {
        return realmGet$runtimeEnvCPUFre();
    }

    public String getRuntimeEnvIP() {
        return realmGet$runtimeEnvIP();
    }

    public String getPrintOffsetX() {
        return realmGet$printOffsetX();
    }

    public String getDeviceGroupID() {
        return realmGet$deviceGroupID();
    }

    public String getRuntimeEnvOS() {
        return realmGet$runtimeEnvOS();
    }

    public String getPrinterPortType() {
        return realmGet$printerPortType();
    }

    public String getDCDPrinterPaperSize() {
        return realmGet$DCDPrinterPaperSize();
    }

    public String getRuntimeEnvMemorySize() {
        return realmGet$runtimeEnvMemorySize();
    }

    public String getRuntimeEnvScreenSize() {
        return realmGet$runtimeEnvScreenSize();
    }

    public String getShopID() {
        return realmGet$shopID();
    }

    public String getPrinterKey() {
        return realmGet$printerKey();
    }

    public String getOrderType() {
        return realmGet$orderType();
    }

    /**
     * The realmGet$ methods are the unmanaged implementation of the proxy interface and simply
     * return the field; the generated proxy overrides them for managed objects. Their names must
     * match the field names, since the interface declares one getter and setter pair per persisted
     * field.
     */
    @Override
    public String realmGet$DCDPrintOffsetX() {
        // Reading the field directly is correct only here; other code reading DCDPrintOffsetX
        // directly on a managed object would see the field's default null instead of the stored
        // value.
        return DCDPrintOffsetX;
    }

    @Override
    public String realmGet$DCDPrinterName() {
        return DCDPrinterName;
    }

    @Override
    public String realmGet$DCDPrinterPaperSize() {
        return DCDPrinterPaperSize;
    }

    @Override
    public String realmGet$DCDPrinterPort() {
        return DCDPrinterPort;
    }

    @Override
    public String realmGet$DCDPrinterPortType() {
        return DCDPrinterPortType;
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public String realmGet$actionTime() {
        return actionTime;
    }

    @Override
    public String realmGet$deviceBizModel() {
        return deviceBizModel;
    }

    @Override
    public String realmGet$deviceCode() {
        return deviceCode;
    }

    @Override
    public String realmGet$deviceGroupID() {
        return deviceGroupID;
    }

    @Override
    public String realmGet$deviceGroupName() {
        return deviceGroupName;
    }

    @Override
    public String realmGet$deviceKey() {
        return deviceKey;
    }

    @Override
    public String realmGet$deviceName() {
        return deviceName;
    }

    @Override
    public String realmGet$deviceRemark() {
        return deviceRemark;
    }

    @Override
    public String realmGet$deviceStatus() {
        return deviceStatus;
    }

    @Override
    public String realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public String realmGet$firstRunTime() {
        return firstRunTime;
    }

    @Override
    public String realmGet$groupID() {
        return groupID;
    }

    @Override
    public String realmGet$itemID() {
        return itemID;
    }

    /**
     * Returns the raw text; no conversion to a time value is done on read either.
     */
    @Override
    public String realmGet$lastRequestTime() {
        return lastRequestTime;
    }

    @Override
    public String realmGet$localServerIP() {
        return localServerIP;
    }

    @Override
    public String realmGet$orderType() {
        return orderType;
    }

    @Override
    public String realmGet$platformLockedRemark() {
        return platformLockedRemark;
    }

    @Override
    public String realmGet$platformShieldStatus() {
        return platformShieldStatus;
    }

    @Override
    public String realmGet$printOffsetX() {
        return printOffsetX;
    }

    @Override
    public String realmGet$printerKey() {
        return printerKey;
    }

    @Override
    public String realmGet$printerName() {
        return printerName;
    }

    @Override
    public String realmGet$printerPaperSize() {
        return printerPaperSize;
    }

    @Override
    public String realmGet$printerPort() {
        return printerPort;
    }

    @Override
    public String realmGet$printerPortType() {
        return printerPortType;
    }

    @Override
    public String realmGet$runtimeEnvCPUFre() {
        return runtimeEnvCPUFre;
    }

    @Override
    public String realmGet$runtimeEnvIP() {
        return runtimeEnvIP;
    }

    @Override
    public String realmGet$runtimeEnvMemorySize() {
        return runtimeEnvMemorySize;
    }

    @Override
    public String realmGet$runtimeEnvOS() {
        return runtimeEnvOS;
    }

    @Override
    public String realmGet$runtimeEnvPCName() {
        return runtimeEnvPCName;
    }

    @Override
    public String realmGet$runtimeEnvScreenSize() {
        return runtimeEnvScreenSize;
    }

    @Override
    public String realmGet$runtimeEnvScreenshotImageUrl() {
        return runtimeEnvScreenshotImageUrl;
    }

    @Override
    public String realmGet$shellCurrVersionNo() {
        return shellCurrVersionNo;
    }

    @Override
    public String realmGet$shopID() {
        return shopID;
    }

    @Override
    public String realmGet$siteBizModel() {
        return siteBizModel;
    }

    @Override
    public String realmGet$siteFoodCategoryKeyLst() {
        return siteFoodCategoryKeyLst;
    }

    @Override
    public String realmGet$telInterfaceActive() {
        return telInterfaceActive;
    }

    @Override
    public String realmGet$webAppCurrVersionNo() {
        return webAppCurrVersionNo;
    }

    /**
     * The realmSet$ methods assign the field directly and need no transaction, because these
     * bodies run only on unmanaged objects. For a managed object the proxy's override runs
     * instead, and Realm requires an open write transaction for that write.
     */
    @Override
    public void realmSet$DCDPrintOffsetX(String DCDPrintOffsetX) {
        // Storing into the field is all an unmanaged write does; nothing is persisted until the
        // object is copied into a Realm.
        this.DCDPrintOffsetX = DCDPrintOffsetX;
    }

    @Override
    public void realmSet$DCDPrinterName(String DCDPrinterName) {
        this.DCDPrinterName = DCDPrinterName;
    }

    @Override
    public void realmSet$DCDPrinterPaperSize(String DCDPrinterPaperSize) {
        this.DCDPrinterPaperSize = DCDPrinterPaperSize;
    }

    @Override
    public void realmSet$DCDPrinterPort(String DCDPrinterPort) {
        this.DCDPrinterPort = DCDPrinterPort;
    }

    @Override
    public void realmSet$DCDPrinterPortType(String DCDPrinterPortType) {
        this.DCDPrinterPortType = DCDPrinterPortType;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public void realmSet$actionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    @Override
    public void realmSet$deviceBizModel(String deviceBizModel) {
        this.deviceBizModel = deviceBizModel;
    }

    @Override
    public void realmSet$deviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    @Override
    public void realmSet$deviceGroupID(String deviceGroupID) {
        this.deviceGroupID = deviceGroupID;
    }

    @Override
    public void realmSet$deviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    @Override
    public void realmSet$deviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    @Override
    public void realmSet$deviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void realmSet$deviceRemark(String deviceRemark) {
        this.deviceRemark = deviceRemark;
    }

    @Override
    public void realmSet$deviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public void realmSet$deviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void realmSet$firstRunTime(String firstRunTime) {
        this.firstRunTime = firstRunTime;
    }

    @Override
    public void realmSet$groupID(String groupID) {
        this.groupID = groupID;
    }

    /**
     * Assigns without checking for duplicates; because itemID is not a primary key, an unmanaged
     * object copied into Realm later is not rejected for sharing a value.
     */
    @Override
    public void realmSet$itemID(String itemID) {
        this.itemID = itemID;
    }

    @Override
    public void realmSet$lastRequestTime(String lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    @Override
    public void realmSet$localServerIP(String localServerIP) {
        this.localServerIP = localServerIP;
    }

    @Override
    public void realmSet$orderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public void realmSet$platformLockedRemark(String platformLockedRemark) {
        this.platformLockedRemark = platformLockedRemark;
    }

    @Override
    public void realmSet$platformShieldStatus(String platformShieldStatus) {
        this.platformShieldStatus = platformShieldStatus;
    }

    @Override
    public void realmSet$printOffsetX(String printOffsetX) {
        this.printOffsetX = printOffsetX;
    }

    @Override
    public void realmSet$printerKey(String printerKey) {
        this.printerKey = printerKey;
    }

    @Override
    public void realmSet$printerName(String printerName) {
        this.printerName = printerName;
    }

    @Override
    public void realmSet$printerPaperSize(String printerPaperSize) {
        this.printerPaperSize = printerPaperSize;
    }

    @Override
    public void realmSet$printerPort(String printerPort) {
        this.printerPort = printerPort;
    }

    @Override
    public void realmSet$printerPortType(String printerPortType) {
        this.printerPortType = printerPortType;
    }

    @Override
    public void realmSet$runtimeEnvCPUFre(String runtimeEnvCPUFre) {
        this.runtimeEnvCPUFre = runtimeEnvCPUFre;
    }

    @Override
    public void realmSet$runtimeEnvIP(String runtimeEnvIP) {
        this.runtimeEnvIP = runtimeEnvIP;
    }

    @Override
    public void realmSet$runtimeEnvMemorySize(String runtimeEnvMemorySize) {
        this.runtimeEnvMemorySize = runtimeEnvMemorySize;
    }

    @Override
    public void realmSet$runtimeEnvOS(String runtimeEnvOS) {
        this.runtimeEnvOS = runtimeEnvOS;
    }

    @Override
    public void realmSet$runtimeEnvPCName(String runtimeEnvPCName) {
        this.runtimeEnvPCName = runtimeEnvPCName;
    }

    @Override
    public void realmSet$runtimeEnvScreenSize(String runtimeEnvScreenSize) {
        this.runtimeEnvScreenSize = runtimeEnvScreenSize;
    }

    @Override
    public void realmSet$runtimeEnvScreenshotImageUrl(String runtimeEnvScreenshotImageUrl) {
        this.runtimeEnvScreenshotImageUrl = runtimeEnvScreenshotImageUrl;
    }

    @Override
    public void realmSet$shellCurrVersionNo(String shellCurrVersionNo) {
        this.shellCurrVersionNo = shellCurrVersionNo;
    }

    @Override
    public void realmSet$shopID(String shopID) {
        this.shopID = shopID;
    }

    @Override
    public void realmSet$siteBizModel(String siteBizModel) {
        this.siteBizModel = siteBizModel;
    }

    @Override
    public void realmSet$siteFoodCategoryKeyLst(String siteFoodCategoryKeyLst) {
        this.siteFoodCategoryKeyLst = siteFoodCategoryKeyLst;
    }

    @Override
    public void realmSet$telInterfaceActive(String telInterfaceActive) {
        this.telInterfaceActive = telInterfaceActive;
    }

    /**
     * Like every other plain setter, it accepts null, which a later getter call on an unmanaged
     * object returns unchanged.
     */
    @Override
    public void realmSet$webAppCurrVersionNo(String webAppCurrVersionNo) {
        this.webAppCurrVersionNo = webAppCurrVersionNo;
    }
}
