/*
 * Builds a LocalSettingModel from a local-settings response, setting its two flags, auto-receipt
 * and showing only this device group's information, each through MapperUtil.mapBoolean; a null
 * response gives null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.LocalSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.localsetting.LocalSettingsResponse;

public class LocalSettingMapper {
    private LocalSettingMapper() {
    }

    public static LocalSettingModel transform(LocalSettingsResponse response) {
        LocalSettingModel localSettingModel = null;
        if (response != null) {
            localSettingModel = new LocalSettingModel();
            // getData() is read once per flag and is not checked, so a non-null response must
            // carry its data part.
            localSettingModel.setAutoReceipt(MapperUtil.mapBoolean(response
                    .getData()
                    .getAutoReceipt()));
            localSettingModel.setOnlyShowThisDeviceGroupInfo(MapperUtil.mapBoolean(response
                    .getData()
                    .getOnlyShowThisDeviceGroupInfo()));
        }
        return localSettingModel;
    }
}
