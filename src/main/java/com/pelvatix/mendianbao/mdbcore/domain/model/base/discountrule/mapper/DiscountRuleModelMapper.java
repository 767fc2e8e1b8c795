/*
 * Converts cloud discount-rule records into domain DiscountRuleModel objects. Both public static
 * entry points delegate to one shared CloudMapper, which inherits list and response handling from
 * BaseCloudRecordModelMapper and supplies only the per-record conversion. Each record's nested
 * category-key entries and full-minus tiers go through private overloads. These map lists element
 * by element, keep order, and pass null lists and null elements through as null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRangeFoodCategoryKeyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.FullMinusRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.GetDiscountRuleLstResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DiscountRuleModelMapper {
    /**
     * Created once and reused by both static methods.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    /**
     * Private so the class is used only through its static methods.
     */
    private DiscountRuleModelMapper() {
    }

    /**
     * Uses the response overload inherited from BaseCloudRecordModelMapper; how records are taken
     * from the response is defined there.
     */
    public static List<DiscountRuleModel> transform(GetDiscountRuleLstResponse cloudResponse) {
        return sCloudMapper.transform(cloudResponse);
    }

    public static List<DiscountRuleModel> transformCloudList(List<DiscountRuleRecord> cloudList) {
        return sCloudMapper.transform(cloudList);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetDiscountRuleLstResponse, DiscountRuleRecord, DiscountRuleModel> {
        @Override
        public DiscountRuleModel transform(DiscountRuleRecord cloud) {
            if (cloud == null) {
                return null;
            }
            DiscountRuleModel model = new DiscountRuleModel();
            model.setDiscountRange(cloud.getDiscountRange());
            // Category entries arrive in a wrapper, and its getRecords list is what gets
            // converted; the full-minus list below is passed directly.
            model.setDiscountRangeFoodCategoryKeyLst(transformKey(cloud.getDiscountRangeFoodCategoryKeyLst().getRecords()));
            // Built directly with new BigDecimal, unlike the tier amounts, which go through
            // MapperUtil.mapDecimal.
            model.setDiscountRate(new BigDecimal(cloud.getDiscountRate()));
            model.setDiscountWayKey(cloud.getDiscountWayKey());
            model.setDiscountWayName(cloud.getDiscountWayName());
            model.setDiscountWayRemark(cloud.getDiscountWayRemark());
            model.setFullMinusRuleLst(transformRule(cloud.getFullMinusRuleLst()));
            model.setVipPrice(cloud.isVipPrice());
            return model;
        }

        private DiscountRangeFoodCategoryKeyModel transformKey(DiscountRangeFoodCategoryKey cloud) {
            if (cloud == null) {
                return null;
            }
            DiscountRangeFoodCategoryKeyModel model = new DiscountRangeFoodCategoryKeyModel();
            model.setDiscountRate(new BigDecimal(cloud.getDiscountRate()));
            model.setExceptionFoodKeyLst(cloud.getExceptionFoodKeyLst());
            model.setFoodCategoryKeyLst(cloud.getFoodCategoryKeyLst());
            return model;
        }

        /**
         * Returns null, not an empty list, when the input is null, so the model's list can be
         * null; a null element becomes a null entry at the same index.
         */
        private List<DiscountRangeFoodCategoryKeyModel> transformKey(List<DiscountRangeFoodCategoryKey> cloudList) {
            List<DiscountRangeFoodCategoryKeyModel> list = null;
            if (cloudList != null) {
                list = new ArrayList<>(cloudList.size());
                for (DiscountRangeFoodCategoryKey cloud : cloudList) {
                    list.add(transformKey(cloud));
                }
            }
            return list;
        }

        private FullMinusRuleModel transformRule(DiscountFullMinusRule cloud) {
            if (cloud == null) {
                return null;
            }
            FullMinusRuleModel model = new FullMinusRuleModel();
            model.setLadder(MapperUtil.mapDecimal(cloud.getLadder()));
            model.setValue(MapperUtil.mapDecimal(cloud.getValue()));
            return model;
        }

        /**
         * Same null handling as the category-key list: a null input gives null and null tiers stay
         * in place, so code that iterates mFullMinusRuleLst must allow for both.
         */
        private List<FullMinusRuleModel> transformRule(List<DiscountFullMinusRule> cloudList) {
            List<FullMinusRuleModel> list = null;
            if (cloudList != null) {
                list = new ArrayList<>(cloudList.size());
                for (DiscountFullMinusRule rule : cloudList) {
                    list.add(transformRule(rule));
                }
            }
            return list;
        }
    }
}
