/*
 * Binds BaseResponse to VoucherRecord and declares no members of its own.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class VoucherQueryResponse extends BaseResponse<VoucherRecord> {
}
