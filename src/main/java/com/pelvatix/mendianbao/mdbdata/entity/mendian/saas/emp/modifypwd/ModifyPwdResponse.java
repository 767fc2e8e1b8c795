package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.modifypwd;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/emp/ModifyPWD; only code and msg are read.
 */
public class ModifyPwdResponse extends BaseResponse<Object> {
}
