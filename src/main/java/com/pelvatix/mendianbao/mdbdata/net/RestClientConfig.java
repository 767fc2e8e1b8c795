package com.pelvatix.mendianbao.mdbdata.net;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Where requests go (base URL) and what they carry. RestClient reads these values again for every
 * request, so a login or a right elevation applies to the calls that follow it.
 */
@Getter
@Setter
@ToString
public class RestClientConfig {

    private final String mBaseUrl;
    private String mAccessToken;
    private String mGroupId;
    private String mShopID;
    private String mEmpCode;
    private String mEmpName;
    /** The employee who granted a right (RightRequestManger); null when none is borrowed. */
    private String mTempName;
    @ToString.Exclude
    private String mTempPwd;
    private String mProductCode;
    private String mProductVersion;
    private DeviceHeader mDeviceHeader;

    public RestClientConfig(String baseUrl) {
        mBaseUrl = baseUrl;
    }
}
