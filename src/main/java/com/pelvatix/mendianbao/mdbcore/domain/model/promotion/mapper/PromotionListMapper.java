/*
 * Converts the promotion list reply into PromotionListModel rows, one per record that has a master
 * part. Each row copies the master's id, name, type, category and description, and turns its
 * isActive value into a boolean through MapperUtil.mapBoolean.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list.PromotionListRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list.PromotionListResponse;

import java.util.ArrayList;
import java.util.List;

public class PromotionListMapper {

    private PromotionListMapper() {
    }

    /**
     * Returns an empty list, never null, when the reply, its data or its records are missing.
     * Records that are null or lack a master are skipped rather than mapped to blank rows.
     */
    public static List<PromotionListModel> transform(PromotionListResponse response) {
        List<PromotionListModel> models = new ArrayList<>();
        if (response == null || response.getData() == null || response.getData().getRecords() == null) {
            return models;
        }
        for (PromotionListRecord record : response.getData().getRecords()) {
            if (record == null || record.getMaster() == null) {
                continue;
            }
            PromotionListRecord.Master master = record.getMaster();
            PromotionListModel model = new PromotionListModel();
            model.setPromotionId(master.getPromotionID());
            model.setPromotionName(master.getPromotionName());
            model.setPromotionType(master.getPromotionType());
            model.setCategoryName(master.getCategoryName());
            model.setDescription(master.getDescription());
            model.setActive(MapperUtil.mapBoolean(master.getIsActive()));
            models.add(model);
        }
        return models;
    }
}
