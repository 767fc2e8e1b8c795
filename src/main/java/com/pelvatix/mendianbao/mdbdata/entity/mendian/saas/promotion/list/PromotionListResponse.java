/*
 * Typed envelope for the promotion list reply; Data binds records to PromotionListRecord objects,
 * which PromotionListMapper reads through their master part.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import java.util.List;

/**
 * Reply of saas/promotion/list: data.records lists the promotions.
 */
public class PromotionListResponse extends BaseRecordsResponse<PromotionListResponse.Data> {

    public static class Data extends BaseRecordsData<List<PromotionListRecord>> {
    }
}
