/*
 * Converts the reply listing the promotions an order can take into PromotionExecuteModel objects,
 * one per non-null record. Each record's first promotion gives the id and name, its amounts go
 * through MapperUtil.mapDecimal, and each member discount becomes a Vip. The public transform
 * walks the records and calls the private per-record transform; neither keeps any state.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute.PromotionExecuteRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute.PromotionExecuteResponse;

import java.util.ArrayList;
import java.util.List;

public class PromotionExecuteMapper {

    private PromotionExecuteMapper() {
    }

    /**
     * Never returns null: a missing reply, data or records list gives an empty, modifiable list.
     * Null records are skipped, so the result can be shorter than the records list.
     */
    public static List<PromotionExecuteModel> transform(PromotionExecuteResponse response) {
        List<PromotionExecuteModel> models = new ArrayList<>();
        if (response == null || response.getData() == null || response.getData().getRecords() == null) {
            return models;
        }
        for (PromotionExecuteRecord record : response.getData().getRecords()) {
            if (record != null) {
                models.add(transform(record));
            }
        }
        return models;
    }

    private static PromotionExecuteModel transform(PromotionExecuteRecord record) {
        PromotionExecuteModel model = new PromotionExecuteModel();
        model.setProgramType(record.getProgramType());
        // Only the first entry of promotions supplies the id and name, so promotions [A, B] yields
        // A's id and name and B is ignored; with no entries both stay null.
        if (record.getPromotions() != null && !record.getPromotions().isEmpty()) {
            model.setPromotionId(record.getPromotions().get(0).getPromotionID());
            model.setPromotionName(record.getPromotions().get(0).getPromotionName());
        }
        model.setReceivableAmount(MapperUtil.mapDecimal(record.getReceivableAmount()));
        model.setPromotionAmount(MapperUtil.mapDecimal(record.getPromotionAmount()));
        // A new list replaces the model's empty default even when the record has no vips, so
        // getVips() then returns a modifiable list.
        List<PromotionExecuteModel.Vip> vips = new ArrayList<>();
        if (record.getVips() != null) {
            for (PromotionExecuteRecord.Vip source : record.getVips()) {
                PromotionExecuteModel.Vip vip = new PromotionExecuteModel.Vip();
                vip.setPID(source.getPID());
                vip.setVipType(source.getVipType());
                vip.setDiscountRange(MapperUtil.mapDecimal(source.getDiscountRange()));
                vip.setPromotionAmount(MapperUtil.mapDecimal(source.getPromotionAmount()));
                vips.add(vip);
            }
        }
        model.setVips(vips);
        return model;
    }
}
