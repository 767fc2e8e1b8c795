package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/base/getShopParams: data is the params record itself (no records wrapper).
 */
public class GetShopParamsResponse extends BaseResponse<ShopParamsRecord> {
}
