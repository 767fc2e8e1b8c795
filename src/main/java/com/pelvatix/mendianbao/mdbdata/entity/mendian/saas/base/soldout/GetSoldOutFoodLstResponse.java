/*
 * Typed envelope for the sold-out foods reply; the nested Data fixes records as a list of
 * SoldOutFoodRecord, so each record reads as that type.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import java.util.List;

/**
 * Reply of saas/base/getSoldOutFoodLst: data.records lists the sold-out foods.
 */
public class GetSoldOutFoodLstResponse extends BaseRecordsResponse<GetSoldOutFoodLstResponse.Data> {

    public static class Data extends BaseRecordsData<List<SoldOutFoodRecord>> {
    }
}
