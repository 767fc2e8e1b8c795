package com.pelvatix.mendianbao.mdbcore.domain.model.login;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * What binding the device to a shop gave back.
 */
@Getter
@Setter
@ToString
public class CloudBindModel {

    private String mShopToken;

    private String mDeviceToken;

    private String mShopId;

    private String mGroupId;
}
