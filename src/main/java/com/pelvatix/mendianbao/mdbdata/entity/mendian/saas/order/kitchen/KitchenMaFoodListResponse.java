/*
 * Typed envelope for the kitchen food list reply; the nested Data binds records to a list of
 * KitchenMaFoodEntity, so each record reads as that type.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import java.util.List;

/**
 * Reply of saas/order/getKitchenMaFoodLst: data.records lists the kitchen's foods.
 */
public class KitchenMaFoodListResponse extends BaseRecordsResponse<KitchenMaFoodListResponse.Data> {

    public static class Data extends BaseRecordsData<List<KitchenMaFoodEntity>> {
    }
}
