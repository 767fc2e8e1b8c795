/*
 * Carries a snapshot of app settings as a Parcelable: service endpoint, shop and device identity,
 * tokens, feature switches, printer setup and scale setup. Fields are filled through setters and
 * flattened by writeToParcel. The receiving side rebuilds the object through CREATOR, which calls
 * the protected Parcel constructor. Because a Parcel stores values without names, writeToParcel
 * and that constructor must handle the same fields, in the same order and with the same types.
 */
package com.pelvatix.mendianbao.v2;

import android.os.Parcel;
import android.os.Parcelable;

public class MigrateConfig implements Parcelable {

    /**
     * Connection settings: service and environment kinds as int codes, plus the base URL and port.
     */
    private int serviceType;
    private int envType;
    private String baseUrl;
    private int port;
    /**
     * Shop and device identity, stored as Strings exactly as given.
     */
    private String groupId;
    private String shopId;
    private String deviceName;
    private String deviceId;
    /**
     * Starts at 80 only for objects built with the no-arg constructor. The Parcel constructor
     * overwrites it with whatever was written, so a copy keeps any value that was set, including
     * 0.
     */
    private int pageSize = 80;
    private String appkey;
    private String shopToken;
    private String deviceToken;

    /**
     * Store behaviour switches; each travels in the Parcel as a single byte.
     */
    private boolean isFoodPromotionEnable;
    private boolean isAutoPlaceReceiveOrder;
    private boolean isAutoSelfBoot;
    private boolean isFoodCategoryShowTwoLine;
    private boolean isRecordMemberPayInfo;

    /**
     * Front printer setup: a type code, one page size for each connection kind (POS, network,
     * Bluetooth, USB), and the address, name or serial number each connection kind uses.
     */
    private boolean isFrontPrinterEnable;
    private boolean isAutoPrintReceiveOrder;
    private int frontPrinterType;
    private int posPrinterPageSize;
    private int networkPrinterPageSize;
    private int bluetoothPrinterPageSize;
    private int usbPrinterPageSize;
    private String networkPrinterAddress;
    private String bluetoothPrinterName;
    private String bluetoothPrinterAddress;
    private String usbPrinterSerialNumber;

    /**
     * Scale setup: an enable switch, a unit switch, one flag for each scale model, and the port
     * name in scaleCom.
     */
    private boolean isScaleEnable;
    private boolean isKgScaleUnit;
    private boolean isDahuaScale;
    private boolean isAclasScale;
    private boolean isSunmiS2Scale;
    private String scaleCom;

    /**
     * Leaves every reference field null and every number and flag at its Java default, apart from
     * pageSize.
     */
    public MigrateConfig() {
    }

    /**
     * The setters store their argument without checks, so null Strings and any int value pass
     * through into the Parcel.
     */
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setEnvType(int envType) {
        this.envType = envType;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setShopToken(String shopToken) {
        this.shopToken = shopToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setFoodPromotionEnable(boolean foodPromotionEnable) {
        isFoodPromotionEnable = foodPromotionEnable;
    }

    public void setAutoPlaceReceiveOrder(boolean autoPlaceReceiveOrder) {
        isAutoPlaceReceiveOrder = autoPlaceReceiveOrder;
    }

    public void setAutoSelfBoot(boolean autoSelfBoot) {
        isAutoSelfBoot = autoSelfBoot;
    }

    public void setFoodCategoryShowTwoLine(boolean foodCategoryShowTwoLine) {
        isFoodCategoryShowTwoLine = foodCategoryShowTwoLine;
    }

    public void setRecordMemberPayInfo(boolean recordMemberPayInfo) {
        isRecordMemberPayInfo = recordMemberPayInfo;
    }

    public void setFrontPrinterEnable(boolean frontPrinterEnable) {
        isFrontPrinterEnable = frontPrinterEnable;
    }

    public void setAutoPrintReceiveOrder(boolean autoPrintReceiveOrder) {
        isAutoPrintReceiveOrder = autoPrintReceiveOrder;
    }

    public void setFrontPrinterType(int frontPrinterType) {
        this.frontPrinterType = frontPrinterType;
    }

    public void setPosPrinterPageSize(int posPrinterPageSize) {
        this.posPrinterPageSize = posPrinterPageSize;
    }

    public void setNetworkPrinterPageSize(int networkPrinterPageSize) {
        this.networkPrinterPageSize = networkPrinterPageSize;
    }

    public void setBluetoothPrinterPageSize(int bluetoothPrinterPageSize) {
        this.bluetoothPrinterPageSize = bluetoothPrinterPageSize;
    }

    public void setUsbPrinterPageSize(int usbPrinterPageSize) {
        this.usbPrinterPageSize = usbPrinterPageSize;
    }

    public void setNetworkPrinterAddress(String networkPrinterAddress) {
        this.networkPrinterAddress = networkPrinterAddress;
    }

    public void setBluetoothPrinterName(String bluetoothPrinterName) {
        this.bluetoothPrinterName = bluetoothPrinterName;
    }

    public void setBluetoothPrinterAddress(String bluetoothPrinterAddress) {
        this.bluetoothPrinterAddress = bluetoothPrinterAddress;
    }

    public void setUsbPrinterSerialNumber(String usbPrinterSerialNumber) {
        this.usbPrinterSerialNumber = usbPrinterSerialNumber;
    }

    public void setScaleEnable(boolean scaleEnable) {
        isScaleEnable = scaleEnable;
    }

    public void setKgScaleUnit(boolean kgScaleUnit) {
        isKgScaleUnit = kgScaleUnit;
    }

    public void setDahuaScale(boolean dahuaScale) {
        isDahuaScale = dahuaScale;
    }

    public void setAclasScale(boolean aclasScale) {
        isAclasScale = aclasScale;
    }

    public void setSunmiS2Scale(boolean sunmiS2Scale) {
        isSunmiS2Scale = sunmiS2Scale;
    }

    public void setScaleCom(String scaleCom) {
        this.scaleCom = scaleCom;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format, and the first value here must be the first value
        // MigrateConfig(Parcel) reads. Any added, removed or reordered field needs the same change
        // there.
        dest.writeInt(this.serviceType);
        dest.writeInt(this.envType);
        dest.writeString(this.baseUrl);
        dest.writeInt(this.port);
        dest.writeString(this.groupId);
        dest.writeString(this.shopId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceId);
        dest.writeInt(this.pageSize);
        dest.writeString(this.appkey);
        dest.writeString(this.shopToken);
        dest.writeString(this.deviceToken);
        // Each boolean is written as one byte, 1 for true and 0 for false. For example,
        // isFoodPromotionEnable = true writes 1.
        dest.writeByte(this.isFoodPromotionEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAutoPlaceReceiveOrder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAutoSelfBoot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFoodCategoryShowTwoLine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecordMemberPayInfo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFrontPrinterEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAutoPrintReceiveOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.frontPrinterType);
        dest.writeInt(this.posPrinterPageSize);
        dest.writeInt(this.networkPrinterPageSize);
        dest.writeInt(this.bluetoothPrinterPageSize);
        dest.writeInt(this.usbPrinterPageSize);
        dest.writeString(this.networkPrinterAddress);
        dest.writeString(this.bluetoothPrinterName);
        dest.writeString(this.bluetoothPrinterAddress);
        dest.writeString(this.usbPrinterSerialNumber);
        dest.writeByte(this.isScaleEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKgScaleUnit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDahuaScale ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAclasScale ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSunmiS2Scale ? (byte) 1 : (byte) 0);
        // scaleCom is the final value written, and the reader's last readString takes it.
        dest.writeString(this.scaleCom);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. If that order drifts, each
     * later read picks up bytes that belong to another field, and every setting after that point
     * comes back wrong.
     */
    protected MigrateConfig(Parcel in) {
        this.serviceType = in.readInt();
        this.envType = in.readInt();
        // readString returns null where null was written, so unset Strings come back as null after
        // the round trip.
        this.baseUrl = in.readString();
        this.port = in.readInt();
        this.groupId = in.readString();
        this.shopId = in.readString();
        this.deviceName = in.readString();
        this.deviceId = in.readString();
        this.pageSize = in.readInt();
        this.appkey = in.readString();
        this.shopToken = in.readString();
        this.deviceToken = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for each flag.
        this.isFoodPromotionEnable = in.readByte() != 0;
        this.isAutoPlaceReceiveOrder = in.readByte() != 0;
        this.isAutoSelfBoot = in.readByte() != 0;
        this.isFoodCategoryShowTwoLine = in.readByte() != 0;
        this.isRecordMemberPayInfo = in.readByte() != 0;
        this.isFrontPrinterEnable = in.readByte() != 0;
        this.isAutoPrintReceiveOrder = in.readByte() != 0;
        this.frontPrinterType = in.readInt();
        this.posPrinterPageSize = in.readInt();
        this.networkPrinterPageSize = in.readInt();
        this.bluetoothPrinterPageSize = in.readInt();
        this.usbPrinterPageSize = in.readInt();
        this.networkPrinterAddress = in.readString();
        this.bluetoothPrinterName = in.readString();
        this.bluetoothPrinterAddress = in.readString();
        this.usbPrinterSerialNumber = in.readString();
        this.isScaleEnable = in.readByte() != 0;
        this.isKgScaleUnit = in.readByte() != 0;
        this.isDahuaScale = in.readByte() != 0;
        this.isAclasScale = in.readByte() != 0;
        this.isSunmiS2Scale = in.readByte() != 0;
        this.scaleCom = in.readString();
    }

    /**
     * Android locates this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<MigrateConfig> CREATOR = new Creator<MigrateConfig>() {
        @Override
        public MigrateConfig createFromParcel(Parcel source) {
            return new MigrateConfig(source);
        }

        @Override
        public MigrateConfig[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the platform to fill.
            return new MigrateConfig[size];
        }
    };
}
