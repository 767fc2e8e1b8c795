package com.pelvatix.mendianbao.mdbdata.net;

import lombok.Getter;
import lombok.ToString;

/**
 * Who is calling: the device's id (uid, also its deviceKey), its screen size, the app version and
 * the device's name. RestClient sends each value as a request header.
 */
@Getter
@ToString
public class DeviceHeader {

    private final String mUid;
    private final String mScreen;
    private final String mVersion;
    private final String mDevice;

    public DeviceHeader(String uid, String screen, String version, String device) {
        mUid = uid;
        mScreen = screen;
        mVersion = version;
        mDevice = device;
    }
}
