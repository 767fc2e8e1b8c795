/*
 * Copies the shop token, device token, shop id and group id from a device bind response's data
 * into a new CloudBindModel, and leaves them unset when the response or its data is null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.login.CloudBindModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.shop.device.bind.BindResponse;

public class CloudBindModelMapper {

    private CloudBindModelMapper() {
    }

    public static CloudBindModel transform(BindResponse response) {
        CloudBindModel model = new CloudBindModel();
        // Both checks stop a missing response from throwing, so callers always get a non-null
        // model back.
        if (response != null && response.getData() != null) {
            model.setShopToken(response.getData().getShopToken());
            model.setDeviceToken(response.getData().getDeviceToken());
            model.setShopId(response.getData().getShopID());
            model.setGroupId(response.getData().getGroupID());
        }
        return model;
    }
}
