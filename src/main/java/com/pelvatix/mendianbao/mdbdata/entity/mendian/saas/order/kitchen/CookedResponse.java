package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Describe: 菜品划菜后的返回
 */
public class CookedResponse extends BaseResponse<Void> {
}
