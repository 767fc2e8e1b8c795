package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/base/getShopInfo: data is the shop record itself (no records wrapper).
 */
public class GetShopInfoResponse extends BaseResponse<ShopInfoRecord> {
}
