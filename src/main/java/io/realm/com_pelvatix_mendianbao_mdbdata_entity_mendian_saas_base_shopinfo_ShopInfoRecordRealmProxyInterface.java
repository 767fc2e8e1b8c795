/*
 * Declares the getter and setter pairs for a shop-information record: identifiers, display strings
 * such as names, address and logo paths, and a few int settings. Each realmGet$ is matched by a
 * realmSet$ with the same suffix and value type.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxyInterface {
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$brandID();
    public void realmSet$brandID(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$imagePath();
    public void realmSet$imagePath(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    public String realmGet$shopName();
    public void realmSet$shopName(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$tel();
    public void realmSet$tel(String value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    public String realmGet$deviceCode();
    public void realmSet$deviceCode(String value);
    /**
     * The port is held as a String, so any numeric use of it needs parsing by the caller.
     */
    public String realmGet$webSocketServerPort();
    public void realmSet$webSocketServerPort(String value);
    public String realmGet$screen2AdImageLstStr();
    public void realmSet$screen2AdImageLstStr(String value);
    /**
     * An int here and also an int on the shop-parameters record; the two records store it
     * separately, and nothing in these accessors keeps them in step.
     */
    public int realmGet$moneyWipeZeroType();
    public void realmSet$moneyWipeZeroType(int value);
    public int realmGet$screen2AdImageIntervalTime();
    public void realmSet$screen2AdImageIntervalTime(int value);
    public String realmGet$saasServer();
    public void realmSet$saasServer(String value);
    public String realmGet$brandLogoImg();
    public void realmSet$brandLogoImg(String value);
    public String realmGet$operationMode();
    public void realmSet$operationMode(String value);
    /**
     * Typed String on this record, while the shop-parameters record declares an accessor pair with
     * the same spelling apart from a capital K and types it int, so values cannot be moved between
     * the two without conversion.
     */
    public String realmGet$kitchenPrintQuickModeAfterCheckouted();
    public void realmSet$kitchenPrintQuickModeAfterCheckouted(String value);
}
