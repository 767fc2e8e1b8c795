/*
 * Fixes the base response's type argument to String and adds nothing else.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.batchcancel;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseLstResponse;

public class BatchCancelResponse extends BaseLstResponse<String> {

}
