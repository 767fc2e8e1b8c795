/*
 * Holds one device's parameters as plain mutable fields. There are two int codes and a long run of
 * strings covering device identity and grouping, shop and group ids, printer settings, a second
 * set of printer settings under the Dcd prefix, runtime environment details and version numbers.
 * DeviceParamModelMapper fills it through the setters and readers use the getters; no method here
 * checks or converts a value. toString reads every field back through its getter, so a log line
 * shows the whole set at once.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.saas.device;

/**
 * A bare value holder with only the default constructor, so every string field starts as null and
 * each int field starts as 0 until a setter runs.
 */
public class DeviceParamModel {

    /**
     * siteBizModel and orderType are primitives, so they default to 0 and can never be null. The
     * mapper stores 0 in orderType whenever the record's text is missing or is not one of the
     * values it accepts.
     */
    private int siteBizModel;
    private int orderType;
    /**
     * Every remaining field is a string stored as given, including times, sizes, ports and
     * offsets. Nothing here parses them, so a caller that needs a number or a date must convert
     * the text itself.
     */
    private String actionTime;
    private String firstRunTime;
    /**
     * The Dcd fields start with an upper-case letter, unlike the rest. Their setters can therefore
     * assign without this., because the parameter name differs from the field by case alone.
     */
    private String DcdPrinterPortType;
    private String shellCurrVersionNo;
    private String telInterfaceActive;
    private String DcdPrintOffsetX;
    private String webAppCurrVersionNo;
    private String deviceBizModel;
    private String localServerIp;
    private String deviceName;
    private String deviceStatus;
    private String itemId;
    private String deviceRemark;
    private String printerPort;
    private String action;
    private String deviceGroupName;
    private String runtimeEnvScreenshotImageUrl;
    private String DcdPrinterName;
    private String runtimeEnvPCName;
    private String printerPaperSize;
    private String deviceType;
    private String groupId;
    private String platformLockedRemark;
    private String printerName;
    private String deviceKey;
    private String DcdPrinterPort;
    /**
     * siteFoodCategoryKeyLst is a single string, not a list; any splitting of its contents is left
     * to whoever reads it.
     */
    private String siteFoodCategoryKeyLst;
    private String deviceCode;
    private String lastRequestTime;
    private String platformShieldStatus;
    private String runtimeEnvCpuFre;
    private String runtimeEnvIP;
    private String printOffsetX;
    private String deviceGroupId;
    private String runtimeEnvOs;
    private String printerPortType;
    private String DcdPrinterPaperSize;
    private String runtimeEnvMemorySize;
    private String runtimeEnvScreenSize;
    private String shopId;
    private String printerKey;

    /**
     * Getters return the fields directly and follow declaration order, except getOrderType, which
     * sits at the end.
     */
    public int getSiteBizModel() {
        return siteBizModel;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getFirstRunTime() {
        return firstRunTime;
    }

    public String getDcdPrinterPortType() {
        return DcdPrinterPortType;
    }

    public String getShellCurrVersionNo() {
        return shellCurrVersionNo;
    }

    public String getTelInterfaceActive() {
        return telInterfaceActive;
    }

    public String getDcdPrintOffsetX() {
        return DcdPrintOffsetX;
    }

    public String getWebAppCurrVersionNo() {
        return webAppCurrVersionNo;
    }

    public String getDeviceBizModel() {
        return deviceBizModel;
    }

    public String getLocalServerIp() {
        return localServerIp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getItemId() {
        return itemId;
    }

    public String getDeviceRemark() {
        return deviceRemark;
    }

    public String getPrinterPort() {
        return printerPort;
    }

    public String getAction() {
        return action;
    }

    public String getDeviceGroupName() {
        return deviceGroupName;
    }

    public String getRuntimeEnvScreenshotImageUrl() {
        return runtimeEnvScreenshotImageUrl;
    }

    public String getDcdPrinterName() {
        return DcdPrinterName;
    }

    public String getRuntimeEnvPCName() {
        return runtimeEnvPCName;
    }

    public String getPrinterPaperSize() {
        return printerPaperSize;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPlatformLockedRemark() {
        return platformLockedRemark;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDcdPrinterPort() {
        return DcdPrinterPort;
    }

    public String getSiteFoodCategoryKeyLst() {
        return siteFoodCategoryKeyLst;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getLastRequestTime() {
        return lastRequestTime;
    }

    public String getPlatformShieldStatus() {
        return platformShieldStatus;
    }

    public String getRuntimeEnvCpuFre() {
        return runtimeEnvCpuFre;
    }

    public String getRuntimeEnvIP() {
        return runtimeEnvIP;
    }

    public String getPrintOffsetX() {
        return printOffsetX;
    }

    public String getDeviceGroupId() {
        return deviceGroupId;
    }

    public String getRuntimeEnvOs() {
        return runtimeEnvOs;
    }

    public String getPrinterPortType() {
        return printerPortType;
    }

    public String getDcdPrinterPaperSize() {
        return DcdPrinterPaperSize;
    }

    public String getRuntimeEnvMemorySize() {
        return runtimeEnvMemorySize;
    }

    public String getRuntimeEnvScreenSize() {
        return runtimeEnvScreenSize;
    }

    public String getShopId() {
        return shopId;
    }

    public String getPrinterKey() {
        return printerKey;
    }

    /**
     * Returns whatever setOrderType last stored, or 0 if it was never called.
     */
    public int getOrderType() {
        return orderType;
    }

    /**
     * Setters are listed alphabetically and simply store the argument; every string setter accepts
     * null.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    /**
     * Assigns to DcdPrintOffsetX without this. because the lower-case parameter dcdPrintOffsetX is
     * a different name from the field. The other Dcd setters below rely on the same case
     * difference.
     */
    public void setDcdPrintOffsetX(String dcdPrintOffsetX) {
        DcdPrintOffsetX = dcdPrintOffsetX;
    }

    public void setDcdPrinterName(String dcdPrinterName) {
        DcdPrinterName = dcdPrinterName;
    }

    public void setDcdPrinterPaperSize(String dcdPrinterPaperSize) {
        DcdPrinterPaperSize = dcdPrinterPaperSize;
    }

    public void setDcdPrinterPort(String dcdPrinterPort) {
        DcdPrinterPort = dcdPrinterPort;
    }

    public void setDcdPrinterPortType(String dcdPrinterPortType) {
        DcdPrinterPortType = dcdPrinterPortType;
    }

    public void setDeviceBizModel(String deviceBizModel) {
        this.deviceBizModel = deviceBizModel;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceGroupId(String deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }

    public void setDeviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceRemark(String deviceRemark) {
        this.deviceRemark = deviceRemark;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFirstRunTime(String firstRunTime) {
        this.firstRunTime = firstRunTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLastRequestTime(String lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public void setLocalServerIp(String localServerIp) {
        this.localServerIp = localServerIp;
    }

    /**
     * Accepts any int. Limiting the value to the accepted set happens in DeviceParamModelMapper,
     * not here, so a direct caller can store any number.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPlatformLockedRemark(String platformLockedRemark) {
        this.platformLockedRemark = platformLockedRemark;
    }

    public void setPlatformShieldStatus(String platformShieldStatus) {
        this.platformShieldStatus = platformShieldStatus;
    }

    public void setPrintOffsetX(String printOffsetX) {
        this.printOffsetX = printOffsetX;
    }

    public void setPrinterKey(String printerKey) {
        this.printerKey = printerKey;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setPrinterPaperSize(String printerPaperSize) {
        this.printerPaperSize = printerPaperSize;
    }

    public void setPrinterPort(String printerPort) {
        this.printerPort = printerPort;
    }

    public void setPrinterPortType(String printerPortType) {
        this.printerPortType = printerPortType;
    }

    public void setRuntimeEnvCpuFre(String runtimeEnvCpuFre) {
        this.runtimeEnvCpuFre = runtimeEnvCpuFre;
    }

    public void setRuntimeEnvIP(String runtimeEnvIP) {
        this.runtimeEnvIP = runtimeEnvIP;
    }

    public void setRuntimeEnvMemorySize(String runtimeEnvMemorySize) {
        this.runtimeEnvMemorySize = runtimeEnvMemorySize;
    }

    public void setRuntimeEnvOs(String runtimeEnvOs) {
        this.runtimeEnvOs = runtimeEnvOs;
    }

    public void setRuntimeEnvPCName(String runtimeEnvPCName) {
        this.runtimeEnvPCName = runtimeEnvPCName;
    }

    public void setRuntimeEnvScreenSize(String runtimeEnvScreenSize) {
        this.runtimeEnvScreenSize = runtimeEnvScreenSize;
    }

    public void setRuntimeEnvScreenshotImageUrl(String runtimeEnvScreenshotImageUrl) {
        this.runtimeEnvScreenshotImageUrl = runtimeEnvScreenshotImageUrl;
    }

    public void setShellCurrVersionNo(String shellCurrVersionNo) {
        this.shellCurrVersionNo = shellCurrVersionNo;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Like setOrderType, this takes any int with no range check.
     */
    public void setSiteBizModel(int siteBizModel) {
        this.siteBizModel = siteBizModel;
    }

    public void setSiteFoodCategoryKeyLst(String siteFoodCategoryKeyLst) {
        this.siteFoodCategoryKeyLst = siteFoodCategoryKeyLst;
    }

    public void setTelInterfaceActive(String telInterfaceActive) {
        this.telInterfaceActive = telInterfaceActive;
    }

    public void setWebAppCurrVersionNo(String webAppCurrVersionNo) {
        this.webAppCurrVersionNo = webAppCurrVersionNo;
    }

    /**
     * Builds the text through the getters in the same order as the getters above, ending with
     * orderType. A new field has to be added here as well, or it will not appear in the output.
     */
    @Override
    public String toString() {
        return "DeviceParamModel(siteBizModel=" + this.getSiteBizModel() + ", actionTime=" + this.getActionTime() + ", firstRunTime=" + this.getFirstRunTime() + ", DcdPrinterPortType=" + this.getDcdPrinterPortType() + ", shellCurrVersionNo=" + this.getShellCurrVersionNo() + ", telInterfaceActive=" + this.getTelInterfaceActive() + ", DcdPrintOffsetX=" + this.getDcdPrintOffsetX() + ", webAppCurrVersionNo=" + this.getWebAppCurrVersionNo() + ", deviceBizModel=" + this.getDeviceBizModel() + ", localServerIp=" + this.getLocalServerIp() + ", deviceName=" + this.getDeviceName() + ", deviceStatus=" + this.getDeviceStatus() + ", itemId=" + this.getItemId() + ", deviceRemark=" + this.getDeviceRemark() + ", printerPort=" + this.getPrinterPort() + ", action=" + this.getAction() + ", deviceGroupName=" + this.getDeviceGroupName() + ", runtimeEnvScreenshotImageUrl=" + this.getRuntimeEnvScreenshotImageUrl() + ", DcdPrinterName=" + this.getDcdPrinterName() + ", runtimeEnvPCName=" + this.getRuntimeEnvPCName() + ", printerPaperSize=" + this.getPrinterPaperSize() + ", deviceType=" + this.getDeviceType() + ", groupId=" + this.getGroupId() + ", platformLockedRemark=" + this.getPlatformLockedRemark() + ", printerName=" + this.getPrinterName() + ", deviceKey=" + this.getDeviceKey() + ", DcdPrinterPort=" + this.getDcdPrinterPort() + ", siteFoodCategoryKeyLst=" + this.getSiteFoodCategoryKeyLst() + ", deviceCode=" + this.getDeviceCode() + ", lastRequestTime=" + this.getLastRequestTime() + ", platformShieldStatus=" + this.getPlatformShieldStatus() + ", runtimeEnvCpuFre=" + this.getRuntimeEnvCpuFre() + ", runtimeEnvIP=" + this.getRuntimeEnvIP() + ", printOffsetX=" + this.getPrintOffsetX() + ", deviceGroupId=" + this.getDeviceGroupId() + ", runtimeEnvOs=" + this.getRuntimeEnvOs() + ", printerPortType=" + this.getPrinterPortType() + ", DcdPrinterPaperSize=" + this.getDcdPrinterPaperSize() + ", runtimeEnvMemorySize=" + this.getRuntimeEnvMemorySize() + ", runtimeEnvScreenSize=" + this.getRuntimeEnvScreenSize() + ", shopId=" + this.getShopId() + ", printerKey=" + this.getPrinterKey() + ", orderType=" + this.getOrderType() + ")";
    }
}
