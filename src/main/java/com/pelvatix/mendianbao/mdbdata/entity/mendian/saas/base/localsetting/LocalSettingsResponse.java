/*
 * Response wrapper that carries local settings as its Data payload, using BaseResponse's generic
 * type parameter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.localsetting;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class LocalSettingsResponse extends BaseResponse<LocalSettingsResponse.Data> {

    @ToString
    @Getter
    @Setter
    public static class Data {
        /**
         * Plain int fields stay 0 until they are set.
         */
        private int autoReceipt;
        private int onlyShowThisDeviceGroupInfo;

    }
}
