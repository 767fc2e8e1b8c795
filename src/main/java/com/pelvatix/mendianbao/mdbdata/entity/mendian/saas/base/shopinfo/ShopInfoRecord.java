/*
 * Holds a shop's profile and device settings as a Realm object: identifiers, names, contact and
 * address data, server endpoints, display images and two int settings. Most accessors delegate to
 * realmGet$/realmSet$, so the same calls work on unmanaged instances and on managed proxies backed
 * by the database. The one exception is screen2AdImageLst, which is marked @Ignore and handled as
 * a plain Java field. Its persisted counterpart is screen2AdImageLstStr, and nothing in this class
 * keeps the two in sync.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class ShopInfoRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxyInterface {
    private String address;
    private String kitchenPrintQuickModeAfterCheckouted;
    private String imagePath;
    /**
     * Realm does not persist this field, so an object read back from the database has it null
     * unless it is set again on that instance.
     */
    @Ignore
    private List<String> screen2AdImageLst;
    private String groupID;
    private String shopName;
    private String deviceCode;
    /**
     * As a primitive int it reads 0 when never set, never null, and Realm stores it as a required
     * column.
     */
    private int moneyWipeZeroType;
    private String logoUrl;
    private String groupName;
    private String operationMode;
    private String saasServer;
    private String cityName;
    private String brandID;
    /**
     * Follows the same defaulting as moneyWipeZeroType: it stays 0 until set, and nothing here
     * checks its range or unit.
     */
    private int screen2AdImageIntervalTime;
    private String tel;
    private String webSocketServerPort;
    private String shopID;
    private String brandLogoImg;
    /**
     * Persisted text counterpart of the ignored image list; setting one leaves the other
     * unchanged.
     */
    private String screen2AdImageLstStr;


    /**
     * Writes through realmSet$ so that a managed proxy stores the value in the database. On a
     * managed object this needs an open write transaction; on an unmanaged one it is a field
     * assignment.
     */
    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setBrandID(String brandID) {
        realmSet$brandID(brandID);
    }

    public void setBrandLogoImg(String brandLogoImg) {
        realmSet$brandLogoImg(brandLogoImg);
    }

    public void setCityName(String cityName) {
        realmSet$cityName(cityName);
    }

    public void setDeviceCode(String deviceCode) {
        realmSet$deviceCode(deviceCode);
    }

    public void setGroupID(String groupID) {
        realmSet$groupID(groupID);
    }

    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }

    public void setImagePath(String imagePath) {
        realmSet$imagePath(imagePath);
    }

    public void setKitchenPrintQuickModeAfterCheckouted(String kitchenPrintQuickModeAfterCheckouted) {
        realmSet$kitchenPrintQuickModeAfterCheckouted(kitchenPrintQuickModeAfterCheckouted);
    }

    public void setLogoUrl(String logoUrl) {
        realmSet$logoUrl(logoUrl);
    }

    /**
     * Accepts any int, including negatives; the value is stored without any validation or mapping.
     */
    public void setMoneyWipeZeroType(int moneyWipeZeroType) {
        realmSet$moneyWipeZeroType(moneyWipeZeroType);
    }

    public void setOperationMode(String operationMode) {
        realmSet$operationMode(operationMode);
    }

    public void setSaasServer(String saasServer) {
        realmSet$saasServer(saasServer);
    }

    public void setScreen2AdImageIntervalTime(int screen2AdImageIntervalTime) {
        realmSet$screen2AdImageIntervalTime(screen2AdImageIntervalTime);
    }

    /**
     * Assigns the field directly and bypasses Realm entirely. The list is held by reference, not
     * copied, and the managed object that Realm returns after a copy does not carry it.
     */
    public void setScreen2AdImageLst(List<String> screen2AdImageLst) {
        this.screen2AdImageLst = screen2AdImageLst;
    }

    public void setScreen2AdImageLstStr(String screen2AdImageLstStr) {
        realmSet$screen2AdImageLstStr(screen2AdImageLstStr);
    }

    public void setShopID(String shopID) {
        realmSet$shopID(shopID);
    }

    public void setShopName(String shopName) {
        realmSet$shopName(shopName);
    }

    public void setTel(String tel) {
        realmSet$tel(tel);
    }

    public void setWebSocketServerPort(String webSocketServerPort) {
        realmSet$webSocketServerPort(webSocketServerPort);
    }

    @Override
    public String toString() {
        // Builds the text from all twenty getters. screen2AdImageLst prints as null for an object
        // loaded from Realm unless it was set on that instance, and the call throws if a managed
        // object was deleted or its Realm closed.
        return "ShopInfoRecord(address=" + this.getAddress() + ", kitchenPrintQuickModeAfterCheckouted=" + this.getKitchenPrintQuickModeAfterCheckouted() + ", imagePath=" + this.getImagePath() + ", screen2AdImageLst=" + this.getScreen2AdImageLst() + ", groupID=" + this.getGroupID() + ", shopName=" + this.getShopName() + ", deviceCode=" + this.getDeviceCode() + ", moneyWipeZeroType=" + this.getMoneyWipeZeroType() + ", logoUrl=" + this.getLogoUrl() + ", groupName=" + this.getGroupName() + ", operationMode=" + this.getOperationMode() + ", saasServer=" + this.getSaasServer() + ", cityName=" + this.getCityName() + ", brandID=" + this.getBrandID() + ", screen2AdImageIntervalTime=" + this.getScreen2AdImageIntervalTime() + ", tel=" + this.getTel() + ", webSocketServerPort=" + this.getWebSocketServerPort() + ", shopID=" + this.getShopID() + ", brandLogoImg=" + this.getBrandLogoImg() + ", screen2AdImageLstStr=" + this.getScreen2AdImageLstStr() + ")";
    }

    /**
     * Realm requires a public no-argument constructor to instantiate records and proxies.
     */
    public ShopInfoRecord() {
        // Managed proxies need their Realm context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAddress() {
        return realmGet$address();
    }

    public String getKitchenPrintQuickModeAfterCheckouted() {
        return realmGet$kitchenPrintQuickModeAfterCheckouted();
    }

    public String getImagePath() {
        return realmGet$imagePath();
    }

    /**
     * Returns the ignored field itself rather than calling realmGet$, so it reflects only what was
     * set on this Java instance.
     */
    public List<String> getScreen2AdImageLst() {
        return this.screen2AdImageLst;
    }

    public String getGroupID() {
        return realmGet$groupID();
    }

    public String getShopName() {
        return realmGet$shopName();
    }

    public String getDeviceCode() {
        return realmGet$deviceCode();
    }

    /**
     * Returns 0 both when the value was never set and when 0 was stored; callers cannot tell the
     * two cases apart.
     */
    public int getMoneyWipeZeroType() {
        return realmGet$moneyWipeZeroType();
    }

    public String getLogoUrl() {
        return realmGet$logoUrl();
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public String getOperationMode() {
        return realmGet$operationMode();
    }

    public String getSaasServer() {
        return realmGet$saasServer();
    }

    public String getCityName() {
        return realmGet$cityName();
    }

    public String getBrandID() {
        return realmGet$brandID();
    }

    public int getScreen2AdImageIntervalTime() {
        return realmGet$screen2AdImageIntervalTime();
    }

    public String getTel() {
        return realmGet$tel();
    }

    /**
     * The port is kept as a string, so no numeric parsing or range check happens here.
     */
    public String getWebSocketServerPort() {
        return realmGet$webSocketServerPort();
    }

    public String getShopID() {
        return realmGet$shopID();
    }

    public String getBrandLogoImg() {
        return realmGet$brandLogoImg();
    }

    public String getScreen2AdImageLstStr() {
        return realmGet$screen2AdImageLstStr();
    }

    /**
     * These bodies serve unmanaged instances, and a managed proxy overrides each one to read its
     * database column. That is why the public getters call them instead of reading the fields.
     */
    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public String realmGet$brandID() {
        return this.brandID;
    }

    @Override
    public String realmGet$brandLogoImg() {
        return this.brandLogoImg;
    }

    @Override
    public String realmGet$cityName() {
        return this.cityName;
    }

    @Override
    public String realmGet$deviceCode() {
        return this.deviceCode;
    }

    @Override
    public String realmGet$groupID() {
        return this.groupID;
    }

    @Override
    public String realmGet$groupName() {
        return this.groupName;
    }

    @Override
    public String realmGet$imagePath() {
        return this.imagePath;
    }

    @Override
    public String realmGet$kitchenPrintQuickModeAfterCheckouted() {
        return this.kitchenPrintQuickModeAfterCheckouted;
    }

    @Override
    public String realmGet$logoUrl() {
        return this.logoUrl;
    }

    @Override
    public int realmGet$moneyWipeZeroType() {
        return this.moneyWipeZeroType;
    }

    @Override
    public String realmGet$operationMode() {
        return this.operationMode;
    }

    @Override
    public String realmGet$saasServer() {
        return this.saasServer;
    }

    @Override
    public int realmGet$screen2AdImageIntervalTime() {
        return this.screen2AdImageIntervalTime;
    }

    @Override
    public String realmGet$screen2AdImageLstStr() {
        return this.screen2AdImageLstStr;
    }

    @Override
    public String realmGet$shopID() {
        return this.shopID;
    }

    @Override
    public String realmGet$shopName() {
        return this.shopName;
    }

    @Override
    public String realmGet$tel() {
        return this.tel;
    }

    @Override
    public String realmGet$webSocketServerPort() {
        return this.webSocketServerPort;
    }

    /**
     * The same holds for writes: on managed objects the proxy's overrides replace these
     * assignments.
     */
    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$brandID(String brandID) {
        this.brandID = brandID;
    }

    @Override
    public void realmSet$brandLogoImg(String brandLogoImg) {
        this.brandLogoImg = brandLogoImg;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void realmSet$deviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    @Override
    public void realmSet$groupID(String groupID) {
        this.groupID = groupID;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void realmSet$imagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void realmSet$kitchenPrintQuickModeAfterCheckouted(String kitchenPrintQuickModeAfterCheckouted) {
        this.kitchenPrintQuickModeAfterCheckouted = kitchenPrintQuickModeAfterCheckouted;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Performs no conversion or bounds check; an unmanaged instance keeps whatever int it is given
     * until it is saved.
     */
    @Override
    public void realmSet$moneyWipeZeroType(int moneyWipeZeroType) {
        this.moneyWipeZeroType = moneyWipeZeroType;
    }

    @Override
    public void realmSet$operationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    @Override
    public void realmSet$saasServer(String saasServer) {
        this.saasServer = saasServer;
    }

    @Override
    public void realmSet$screen2AdImageIntervalTime(int screen2AdImageIntervalTime) {
        this.screen2AdImageIntervalTime = screen2AdImageIntervalTime;
    }

    @Override
    public void realmSet$screen2AdImageLstStr(String screen2AdImageLstStr) {
        this.screen2AdImageLstStr = screen2AdImageLstStr;
    }

    @Override
    public void realmSet$shopID(String shopID) {
        this.shopID = shopID;
    }

    @Override
    public void realmSet$shopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public void realmSet$tel(String tel) {
        this.tel = tel;
    }

    @Override
    public void realmSet$webSocketServerPort(String webSocketServerPort) {
        this.webSocketServerPort = webSocketServerPort;
    }
}
