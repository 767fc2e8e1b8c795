package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of the SaaS device registration; only code and msg are read.
 */
public class DeviceRegResponse extends BaseResponse<Object> {
}
