/*
 * Carries store-level settings as a mutable bean, covering the store's identity, contact details,
 * server endpoints, printing and rounding options, and second-screen advertising. There is no
 * constructor logic, so every field starts as null or 0 until a setter fills it, and each getter
 * returns the stored value unchanged. The one derived value, getFullLogoUrl, joins the prefix
 * returned by MdbConfig.onWebServer for a fixed base address with imagePath. The logo address
 * therefore depends on imagePath, not on logoUrl or brandLogoImg.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;

import java.util.List;

/**
 * @remark 门店信息
 */
public class ShopInfoModel {

    /**
     * Base address handed to MdbConfig.onWebServer in getFullLogoUrl; what that call returns for
     * it is decided there, not in this class.
     */
    private static final String BASE_LOGO_URL = "http://res.vendor.example/";

    //地址
    private String address;

    /**
     * Kept as a String rather than a boolean; this class never interprets it.
     */
    private String kitchenPrintQuickModeAfterCheckouted;

    //image地址
    private String imagePath;

    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * changes made through either side are shared.
     */
    private List<String> screen2AdImageLst;

    //组织ID
    private String groupId;

    //门店名称
    private String shopName;

    //设备码
    private String deviceCode;

    //抹零类型
    private int moneyWipeZeroType;

    //logoUrl
    private String logoUrl;

    //集团名称
    private String groupName;

    //营业模式
    private String operationMode;

    //SaaS服务器地址
    private String saasServer;

    //所在城市
    private String cityName;

    //品牌ID
    private String brandId;

    /**
     * A primitive int, so it reads 0 when never set; this class defines no unit for it.
     */
    private int screen2AdImageIntervalTime;

    //电话号码
    private String tel;

    /**
     * The port is held as text; nothing here parses or validates it.
     */
    private String webSocketServerPort;

    //门店ID
    private String shopId;

    /**
     * Separate from logoUrl and imagePath; getFullLogoUrl does not use it.
     */
    private String brandLogoImg;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandLogoImg(String brandLogoImg) {
        this.brandLogoImg = brandLogoImg;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setKitchenPrintQuickModeAfterCheckouted(String kitchenPrintQuickModeAfterCheckouted) {
        this.kitchenPrintQuickModeAfterCheckouted = kitchenPrintQuickModeAfterCheckouted;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Stored as given. Because the field is a primitive, 0 is also what an unset instance reports.
     */
    public void setMoneyWipeZeroType(int moneyWipeZeroType) {
        this.moneyWipeZeroType = moneyWipeZeroType;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public void setSaasServer(String saasServer) {
        this.saasServer = saasServer;
    }

    public void setScreen2AdImageIntervalTime(int screen2AdImageIntervalTime) {
        this.screen2AdImageIntervalTime = screen2AdImageIntervalTime;
    }

    public void setScreen2AdImageLst(List<String> screen2AdImageLst) {
        this.screen2AdImageLst = screen2AdImageLst;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWebSocketServerPort(String webSocketServerPort) {
        this.webSocketServerPort = webSocketServerPort;
    }

    @Override
    public String toString() {
        return "ShopInfoModel(" +
                "address=" + getAddress() +
                ", kitchenPrintQuickModeAfterCheckouted=" + getKitchenPrintQuickModeAfterCheckouted() +
                ", imagePath=" + getImagePath() +
                ", screen2AdImageLst=" + getScreen2AdImageLst() +
                ", groupId=" + getGroupId() +
                ", shopName=" + getShopName() +
                ", deviceCode=" + getDeviceCode() +
                ", moneyWipeZeroType=" + getMoneyWipeZeroType() +
                ", logoUrl=" + getLogoUrl() +
                ", groupName=" + getGroupName() +
                ", operationMode=" + getOperationMode() +
                ", saasServer=" + getSaasServer() +
                ", cityName=" + getCityName() +
                ", brandId=" + getBrandId() +
                ", screen2AdImageIntervalTime=" + getScreen2AdImageIntervalTime() +
                ", tel=" + getTel() +
                ", webSocketServerPort=" + getWebSocketServerPort() +
                ", shopId=" + getShopId() +
                ", brandLogoImg=" + getBrandLogoImg() +
                ")";
    }

    public String getAddress() {
        return address;
    }

    public String getKitchenPrintQuickModeAfterCheckouted() {
        return kitchenPrintQuickModeAfterCheckouted;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<String> getScreen2AdImageLst() {
        return screen2AdImageLst;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getMoneyWipeZeroType() {
        return moneyWipeZeroType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public String getSaasServer() {
        return saasServer;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBrandId() {
        return brandId;
    }

    public int getScreen2AdImageIntervalTime() {
        return screen2AdImageIntervalTime;
    }

    public String getTel() {
        return tel;
    }

    public String getWebSocketServerPort() {
        return webSocketServerPort;
    }

    public String getShopId() {
        return shopId;
    }

    public String getBrandLogoImg() {
        return brandLogoImg;
    }

    /**
     * Example: if the prefix resolves to P and imagePath is "a/b.png", the result is P immediately
     * followed by "a/b.png", with no separator inserted between them.
     */
    public String getFullLogoUrl() {
        // A null imagePath yields an empty string rather than a bare prefix, while an empty
        // imagePath yields the prefix alone. The prefix is recomputed through
        // MdbConfig.onWebServer on every call, so its result at call time decides the address.
        return imagePath != null ? (MdbConfig.onWebServer(BASE_LOGO_URL) + imagePath) : "";
    }
}
