/*
 * Models one promotion as returned by a list query: a Master with its settings, a list of Scope
 * entries naming what it covers, and a list of Price entries with per-item promotional prices. All
 * four classes are plain beans with setters, getters and a toString that prints every field, and
 * none of them parses, validates or fills in defaults. Every value inside Master, Scope and Price
 * is a String, including ids, flags, dates and JSON text, so callers must do any conversion. Scope
 * and Price each carry promotionID and itemID, but nothing here checks that these agree with
 * Master or with each other.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list;

import java.util.List;

/**
 * The three parts are set independently. A record may have a master with null lists, or lists with
 * no master, so code that reads it has to allow for each case.
 */
public class PromotionListRecord {
    /**
     * These are real java.util Lists, unlike the Lst-named fields of Master, which are single
     * strings.
     */
    private List<Scope> scopeLst;
    private List<Price> priceLst;
    /**
     * It starts as null and stays null until setMaster runs.
     */
    private Master master;

    /**
     * Keeps the given object itself, so later changes made through the caller's reference show up
     * here and in toString.
     */
    public void setMaster(Master master) {
        this.master = master;
    }

    /**
     * Stores the caller's list, not a copy, so adding to that list afterwards changes what
     * getPriceLst returns.
     */
    public void setPriceLst(List<Price> priceLst) {
        this.priceLst = priceLst;
    }

    /**
     * Follows the same sharing rule as setPriceLst, and a null argument clears the scope list.
     */
    public void setScopeLst(List<Scope> scopeLst) {
        this.scopeLst = scopeLst;
    }

    /**
     * Returns the stored list or null, so callers must check for null before iterating.
     */
    public List<Scope> getScopeLst() {
        return scopeLst;
    }

    public List<Price> getPriceLst() {
        return priceLst;
    }

    public Master getMaster() {
        return master;
    }

    /**
     * String concatenation calls toString on each list and on master, so the nested Scope, Price
     * and Master text appears inline, and a null part prints as null. Example: a new record prints
     * PromotionListRecord(scopeLst=null, priceLst=null, master=null).
     */
    @Override
    public String toString() {
        return "PromotionListRecord(" +
                "scopeLst=" + this.getScopeLst() +
                ", priceLst=" + this.getPriceLst() +
                ", master=" + this.getMaster() +
                ")";
    }

    /**
     * The header of a promotion. Each field is a String with a plain setter and getter, so a field
     * added here also needs its own entry in toString to appear in the output.
     */
    public static class Master {
        /**
         * Stored as raw text, like startDate. Nothing here parses either date or checks that the
         * end date is not before the start date.
         */
        private String endDate; // 截止日期
        private String maintenanceOrgID; // 服务组织id
        /**
         * Like every Lst-named field in Master, this is one string, not a List, and splitting it
         * is left to the caller.
         */
        private String roleIDLst; // 角色id列表
        private String validCycle; // 生效周期（每月、每周）
        private String description; // 描述
        private String maintenanceLevel; // 服务级别
        /**
         * A flag held as text, so tests must compare strings, and an absent value stays null
         * rather than false.
         */
        private String isActive; // 是否启用
        private String categoryName; // 方案类别名
        private String subjectType; // 适用对象类型
        private String excludedShopIDLst; // 排除门店id列表
        /**
         * promotionName and promotionShowName are independent, and nothing here falls back from
         * one to the other when one is null.
         */
        private String promotionName; // 方案名称
        private String brandIDLst; // 品牌id列表
        private String submitTimeLst; // 适用时间段
        private String modifiedBy; // 修改人
        /**
         * The JSON text is kept unparsed, so a caller who wants the ids must decode it.
         */
        private String orgIDLst; // 方案应用组织列表（多个id JSON）
        private String brief; // 摘要描述
        /**
         * Free text, not checked against the PROMOTION_TYPE constants in ExecuteV2Params.
         */
        private String promotionType; // 活动类型
        private String channelLst; // 渠道列表
        private String groupID; // 集团id
        /**
         * Also unparsed JSON text; the coupon data it holds is not mapped to objects here.
         */
        private String crmConditionsJson; // 会员条件（优惠券列表）
        private String promotionCode; // 活动Code
        private String tagLst; // 对象标签列表
        private String excludedSubjectLst; // 排除对象列表
        /**
         * The same field name appears in Scope and Price, but nothing ties their values to this
         * one.
         */
        private String promotionID; // 活动id
        private String script; // 优惠描述
        private String cityLst; // 城市列表
        private String createBy; // 创建人
        private String promotionShowName; // 显示名称
        private String crmLevelLst; // 会员等级
        /**
         * Free text; this class does not use it to decide which Scope or Price entries apply.
         */
        private String foodScopeType; // 商品范围控制
        private String shopIDLst; // 门店id列表
        private String orderTypeLst; // 桌台类型列表
        /**
         * A text flag like isActive, with no boolean form here.
         */
        private String defaultRun; // 是否默认执行 （是否强制执行)
        /**
         * Unparsed rule text; this class reads none of the thresholds or amounts inside it.
         */
        private String ruleJson; // 规则（一般满减）
        /**
         * Raw text; no weekday or date is parsed from it here.
         */
        private String excludedDate; // 不适用天（周）
        private String userType; // 会员类型
        /**
         * Left unparsed, like the other JSON-bearing fields.
         */
        private String consumeTimeLst; // 适用营业时段列表  JSON
        /**
         * Ids held in one string; nothing here resolves them to other PromotionListRecord
         * instances.
         */
        private String sharedPromotionIDLst; // 可共用方案
        private String startDate; // 开始日期
        /**
         * Free text, with no set of allowed values enforced.
         */
        private String status; // 活动状态

        /**
         * Setters are in alphabetical order, while getters and toString follow field declaration
         * order, so keep both orders in mind when searching for or adding a field.
         */
        public void setBrandIDLst(String brandIDLst) {
            this.brandIDLst = brandIDLst;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setChannelLst(String channelLst) {
            this.channelLst = channelLst;
        }

        public void setCityLst(String cityLst) {
            this.cityLst = cityLst;
        }

        public void setConsumeTimeLst(String consumeTimeLst) {
            this.consumeTimeLst = consumeTimeLst;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCrmConditionsJson(String crmConditionsJson) {
            this.crmConditionsJson = crmConditionsJson;
        }

        public void setCrmLevelLst(String crmLevelLst) {
            this.crmLevelLst = crmLevelLst;
        }

        public void setDefaultRun(String defaultRun) {
            this.defaultRun = defaultRun;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setExcludedDate(String excludedDate) {
            this.excludedDate = excludedDate;
        }

        public void setExcludedShopIDLst(String excludedShopIDLst) {
            this.excludedShopIDLst = excludedShopIDLst;
        }

        public void setExcludedSubjectLst(String excludedSubjectLst) {
            this.excludedSubjectLst = excludedSubjectLst;
        }

        public void setFoodScopeType(String foodScopeType) {
            this.foodScopeType = foodScopeType;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setMaintenanceLevel(String maintenanceLevel) {
            this.maintenanceLevel = maintenanceLevel;
        }

        public void setMaintenanceOrgID(String maintenanceOrgID) {
            this.maintenanceOrgID = maintenanceOrgID;
        }

        public void setModifiedBy(String modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public void setOrderTypeLst(String orderTypeLst) {
            this.orderTypeLst = orderTypeLst;
        }

        public void setOrgIDLst(String orgIDLst) {
            this.orgIDLst = orgIDLst;
        }

        public void setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
        }

        public void setPromotionID(String promotionID) {
            this.promotionID = promotionID;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public void setPromotionShowName(String promotionShowName) {
            this.promotionShowName = promotionShowName;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setRoleIDLst(String roleIDLst) {
            this.roleIDLst = roleIDLst;
        }

        public void setRuleJson(String ruleJson) {
            this.ruleJson = ruleJson;
        }

        public void setScript(String script) {
            this.script = script;
        }

        public void setSharedPromotionIDLst(String sharedPromotionIDLst) {
            this.sharedPromotionIDLst = sharedPromotionIDLst;
        }

        public void setShopIDLst(String shopIDLst) {
            this.shopIDLst = shopIDLst;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public void setSubmitTimeLst(String submitTimeLst) {
            this.submitTimeLst = submitTimeLst;
        }

        public void setTagLst(String tagLst) {
            this.tagLst = tagLst;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setValidCycle(String validCycle) {
            this.validCycle = validCycle;
        }

        /**
         * Getters return the stored strings directly, or null when the setter was never called.
         */
        public String getEndDate() {
            return endDate;
        }

        public String getMaintenanceOrgID() {
            return maintenanceOrgID;
        }

        public String getRoleIDLst() {
            return roleIDLst;
        }

        public String getValidCycle() {
            return validCycle;
        }

        public String getDescription() {
            return description;
        }

        public String getMaintenanceLevel() {
            return maintenanceLevel;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public String getExcludedShopIDLst() {
            return excludedShopIDLst;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getBrandIDLst() {
            return brandIDLst;
        }

        public String getSubmitTimeLst() {
            return submitTimeLst;
        }

        public String getModifiedBy() {
            return modifiedBy;
        }

        public String getOrgIDLst() {
            return orgIDLst;
        }

        public String getBrief() {
            return brief;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getChannelLst() {
            return channelLst;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getCrmConditionsJson() {
            return crmConditionsJson;
        }

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getTagLst() {
            return tagLst;
        }

        public String getExcludedSubjectLst() {
            return excludedSubjectLst;
        }

        public String getPromotionID() {
            return promotionID;
        }

        public String getScript() {
            return script;
        }

        public String getCityLst() {
            return cityLst;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getPromotionShowName() {
            return promotionShowName;
        }

        public String getCrmLevelLst() {
            return crmLevelLst;
        }

        public String getFoodScopeType() {
            return foodScopeType;
        }

        public String getShopIDLst() {
            return shopIDLst;
        }

        public String getOrderTypeLst() {
            return orderTypeLst;
        }

        public String getDefaultRun() {
            return defaultRun;
        }

        public String getRuleJson() {
            return ruleJson;
        }

        public String getExcludedDate() {
            return excludedDate;
        }

        public String getUserType() {
            return userType;
        }

        public String getConsumeTimeLst() {
            return consumeTimeLst;
        }

        public String getSharedPromotionIDLst() {
            return sharedPromotionIDLst;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Prints every field in declaration order, with JSON fields in full, so the output for one
         * promotion can be long; null fields print as null.
         */
        @Override
        public String toString() {
            return "PromotionListRecord.Master(" +
                    "endDate=" + this.getEndDate() +
                    ", maintenanceOrgID=" + this.getMaintenanceOrgID() +
                    ", roleIDLst=" + this.getRoleIDLst() +
                    ", validCycle=" + this.getValidCycle() +
                    ", description=" + this.getDescription() +
                    ", maintenanceLevel=" + this.getMaintenanceLevel() +
                    ", isActive=" + this.getIsActive() +
                    ", categoryName=" + this.getCategoryName() +
                    ", subjectType=" + this.getSubjectType() +
                    ", excludedShopIDLst=" + this.getExcludedShopIDLst() +
                    ", promotionName=" + this.getPromotionName() +
                    ", brandIDLst=" + this.getBrandIDLst() +
                    ", submitTimeLst=" + this.getSubmitTimeLst() +
                    ", modifiedBy=" + this.getModifiedBy() +
                    ", orgIDLst=" + this.getOrgIDLst() +
                    ", brief=" + this.getBrief() +
                    ", promotionType=" + this.getPromotionType() +
                    ", channelLst=" + this.getChannelLst() +
                    ", groupID=" + this.getGroupID() +
                    ", crmConditionsJson=" + this.getCrmConditionsJson() +
                    ", promotionCode=" + this.getPromotionCode() +
                    ", tagLst=" + this.getTagLst() +
                    ", excludedSubjectLst=" + this.getExcludedSubjectLst() +
                    ", promotionID=" + this.getPromotionID() +
                    ", script=" + this.getScript() +
                    ", cityLst=" + this.getCityLst() +
                    ", createBy=" + this.getCreateBy() +
                    ", promotionShowName=" + this.getPromotionShowName() +
                    ", crmLevelLst=" + this.getCrmLevelLst() +
                    ", foodScopeType=" + this.getFoodScopeType() +
                    ", shopIDLst=" + this.getShopIDLst() +
                    ", orderTypeLst=" + this.getOrderTypeLst() +
                    ", defaultRun=" + this.getDefaultRun() +
                    ", ruleJson=" + this.getRuleJson() +
                    ", excludedDate=" + this.getExcludedDate() +
                    ", userType=" + this.getUserType() +
                    ", consumeTimeLst=" + this.getConsumeTimeLst() +
                    ", sharedPromotionIDLst=" + this.getSharedPromotionIDLst() +
                    ", startDate=" + this.getStartDate() +
                    ", status=" + this.getStatus() +
                    ")";
        }
    }

    /**
     * One entry of scopeLst, naming a target that the promotion covers. All of its values are
     * strings, and none is checked.
     */
    public static class Scope {
        /**
         * itemID also appears in Price, but nothing here links a Scope to a Price that has the
         * same itemID.
         */
        private String itemID; // 方案项目ID
        private String targetName; // 对象名称
        private String targetID; // 对象unitID
        /**
         * Free text, with no allowed set enforced here.
         */
        private String scopeType; // 范围类型
        private String targetUnitName; // 单位名称
        private String targetCode; // 对象code
        private String promotionID; // 活动ID

        /**
         * As in Master, the setters are alphabetical, while the getters and toString follow
         * declaration order.
         */
        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setPromotionID(String promotionID) {
            this.promotionID = promotionID;
        }

        public void setScopeType(String scopeType) {
            this.scopeType = scopeType;
        }

        public void setTargetCode(String targetCode) {
            this.targetCode = targetCode;
        }

        public void setTargetID(String targetID) {
            this.targetID = targetID;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public void setTargetUnitName(String targetUnitName) {
            this.targetUnitName = targetUnitName;
        }

        /**
         * Returns null for any field that was never set.
         */
        public String getItemID() {
            return itemID;
        }

        public String getTargetName() {
            return targetName;
        }

        public String getTargetID() {
            return targetID;
        }

        public String getScopeType() {
            return scopeType;
        }

        public String getTargetUnitName() {
            return targetUnitName;
        }

        public String getTargetCode() {
            return targetCode;
        }

        public String getPromotionID() {
            return promotionID;
        }

        /**
         * Example: a Scope with only itemID set to 7 prints PromotionListRecord.Scope(itemID=7,
         * targetName=null, targetID=null, scopeType=null, targetUnitName=null, targetCode=null,
         * promotionID=null).
         */
        @Override
        public String toString() {
            return "PromotionListRecord.Scope(" +
                    "itemID=" + this.getItemID() +
                    ", targetName=" + this.getTargetName() +
                    ", targetID=" + this.getTargetID() +
                    ", scopeType=" + this.getScopeType() +
                    ", targetUnitName=" + this.getTargetUnitName() +
                    ", targetCode=" + this.getTargetCode() +
                    ", promotionID=" + this.getPromotionID() +
                    ")";
        }
    }

    /**
     * One entry of priceLst, a promotional price for one food unit. Every value, the price
     * included, is a string.
     */
    public static class Price {
        /**
         * foodUnitID, foodUnitCode and foodUnitName are separate strings, none derived from
         * another, so they can disagree.
         */
        private String foodUnitID; // 单位ID
        private String itemID; // 方案项目ID
        private String foodName; // 菜品名称
        /**
         * A price string such as "18.00" must be parsed before any arithmetic, and a null or
         * non-numeric value is not caught here.
         */
        private String price; // 活动价格
        private String foodUnitName; // 单位名称
        /**
         * Kept as raw text, so decoding the batch data is left to the caller.
         */
        private String stageNo; // 批次号   JSON
        private String foodUnitCode; // 单位code
        private String promotionID; // 活动ID

        /**
         * Each setter stores its argument as given, null included.
         */
        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodUnitCode(String foodUnitCode) {
            this.foodUnitCode = foodUnitCode;
        }

        public void setFoodUnitID(String foodUnitID) {
            this.foodUnitID = foodUnitID;
        }

        public void setFoodUnitName(String foodUnitName) {
            this.foodUnitName = foodUnitName;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPromotionID(String promotionID) {
            this.promotionID = promotionID;
        }

        public void setStageNo(String stageNo) {
            this.stageNo = stageNo;
        }

        /**
         * Getters return the stored values unchanged, with no defaults for missing ones.
         */
        public String getFoodUnitID() {
            return foodUnitID;
        }

        public String getItemID() {
            return itemID;
        }

        public String getFoodName() {
            return foodName;
        }

        /**
         * Returns the string as stored, so zero, negative or blank prices pass through.
         */
        public String getPrice() {
            return price;
        }

        public String getFoodUnitName() {
            return foodUnitName;
        }

        public String getStageNo() {
            return stageNo;
        }

        public String getFoodUnitCode() {
            return foodUnitCode;
        }

        public String getPromotionID() {
            return promotionID;
        }

        /**
         * Uses the same layout as Scope.toString: fields in declaration order, nulls printed as
         * null, and values unquoted.
         */
        @Override
        public String toString() {
            return "PromotionListRecord.Price(" +
                    "foodUnitID=" + this.getFoodUnitID() +
                    ", itemID=" + this.getItemID() +
                    ", foodName=" + this.getFoodName() +
                    ", price=" + this.getPrice() +
                    ", foodUnitName=" + this.getFoodUnitName() +
                    ", stageNo=" + this.getStageNo() +
                    ", foodUnitCode=" + this.getFoodUnitCode() +
                    ", promotionID=" + this.getPromotionID() +
                    ")";
        }
    }
}
