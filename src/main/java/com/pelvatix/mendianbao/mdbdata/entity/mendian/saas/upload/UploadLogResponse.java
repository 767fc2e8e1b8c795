package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.upload;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/upload/log.ajax.
 */
public class UploadLogResponse extends BaseResponse<Object> {
}
