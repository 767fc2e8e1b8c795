package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Generated;

/**
 * 菜谱实体
 */
public class FoodRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxyInterface {
    private String py;  // 拼写编码-拼写编码 BatchingFoodGroupList tasteFoodGroupList
    private String foodCategoryID;  // 菜品分类ID-BatchingFoodGroupList tasteFoodGroupList
    private String foodCategoryName;    // 菜品分类名称-BatchingFoodGroupList tasteFoodGroupList
    private String foodCategoryKey; // 菜品分类key标识-BatchingFoodGroupList tasteFoodGroupList
    private String foodCategoryCode;    // 菜品分类编码-BatchingFoodGroupList tasteFoodGroupList
    private String foodCategoryEnName;  // 菜品分类英文名称-BatchingFoodGroupList tasteFoodGroupList

    private String batchingFoodCategoryID;  // 批量菜没有的字段 批量菜没有,默认选择所有的
    private String batchingFoodCategoryKey; // 批量菜没有的字段标识 批量菜没有,默认选择所有的

    private RealmList<FoodUnitRecord> units;    // 菜品单位列表-BatchingFoodGroupList tasteFoodGroupList
    private String parentFoodID;    // 父级菜品ID-BatchingFoodGroupList tasteFoodGroupList
    private String shopID;  // 门店ID-BatchingFoodGroupList tasteFoodGroupList
    private String starLevel;   // 星级水平-BatchingFoodGroupList tasteFoodGroupList
    private String tasteList;   // 口味介绍-BatchingFoodGroupList tasteFoodGroupList
    private String makingMethodList;// 做法信息-BatchingFoodGroupList tasteFoodGroupList
    private String tasteGroupList;  // 口味组-makingMethodIsMultiple
    private String makingMethodGroupList;   // 做法组-makingMethodIsMultiple
    private String excludeMakingJson;   // 不计价做法-makingMethodIsMultiple
    private String foodSubjectName; // 菜品主题名称-BatchingFoodGroupList tasteFoodGroupList
    private String foodSubjectCode; // 菜品主题编码-BatchingFoodGroupList tasteFoodGroupList
    private String foodSubjectKey;  // 菜品主题key标识-tasteFoodGroupList
    private String unitAdjuvant;    // 单位辅助-BatchingFoodGroupList tasteFoodGroupList
    private String ZXJ; // 最新价-BatchingFoodGroupList tasteFoodGroupList
    private String foodMnemonicCode;    // 菜品助记码-BatchingFoodGroupList tasteFoodGroupList
    private String initClickAmount; // 初始点击数量-BatchingFoodGroupList tasteFoodGroupList
    private String actualClickAmount;   // 实际点击数量-BatchingFoodGroupList tasteFoodGroupList
    private String recentClickAmount;   // 最近点击数量-BatchingFoodGroupList tasteFoodGroupList
    private String incrementUnit;   // 递增单位-BatchingFoodGroupList tasteFoodGroupList
    private String minOrderCount;   // 最小点餐数量-BatchingFoodGroupList tasteFoodGroupList
    private String popularity;  // 人气(该字段是Int字段在返回数据中被解析成String)-tasteFoodGroupList
    private String material_2DUrl;  // -tasteFoodGroupList
    private String material_3DUrl;  // -tasteFoodGroupList
    private String salesCount;  // 销售数量-BatchingFoodGroupList tasteFoodGroupList
    private String salesCommission; // 销售提成-BatchingFoodGroupList tasteFoodGroupList
    private String supplementaryFoodMnemonicCode;   // 助记码全拼 Paofan
    private String supplementaryFoodMnemonicCodeShort;  // 助记码简称 PF

    // BatchingFoodGroupList tasteFoodGroupList的字段
    private String foodID;  // -BatchingFoodGroupList tasteFoodGroupList
    private String foodKey; // -BatchingFoodGroupList tasteFoodGroupList
    private int batchingFoodTagID;   // -BatchingFoodGroupList tasteFoodGroupList
    private String batchingIsFoodNumberRate;    // -BatchingFoodGroupList tasteFoodGroupList
    private String foodCode;    // 菜品编码-BatchingFoodGroupList tasteFoodGroupList
    private String foodName;    // 菜品中文名称-BatchingFoodGroupList tasteFoodGroupList
    private String foodEnName;  // 菜品英文名称-BatchingFoodGroupList tasteFoodGroupList
    private String imgePath;    // 图片路径-BatchingFoodGroupList tasteFoodGroupList
    private String sortIndex;   // 排序 索引-BatchingFoodGroupList tasteFoodGroupList
    private String foodSortIndex;// 菜品标签排序（主页面分类标签的排序）-BatchingFoodGroupList tasteFoodGroupList
    private String description; // 菜品描述-BatchingFoodGroupList tasteFoodGroupList
    private String taxRate; // 税率-BatchingFoodGroupList tasteFoodGroupList
    private String takeoutPackagingFee; // 外卖打包费-BatchingFoodGroupList tasteFoodGroupList
    private String imageHWP;    // 图片宽高比-BatchingFoodGroupList tasteFoodGroupList
    private String isRecommend; // 是否推荐-BatchingFoodGroupList tasteFoodGroupList
    private String isDiscount;  // 是否参与打折-BatchingFoodGroupList tasteFoodGroupList
    private String isNews;      // 是否最新菜品-BatchingFoodGroupList tasteFoodGroupList
    private String isAutoAdd;   // 是否自动加单-BatchingFoodGroupList tasteFoodGroupList
    private String isSingleSale;// 是否单独出售-BatchingFoodGroupList tasteFoodGroupList
    private String clickAlertMess;  // 点击提示消息-BatchingFoodGroupList tasteFoodGroupList
    private String hotTag;  // 热门标识-BatchingFoodGroupList tasteFoodGroupList
    private String foodTagIDs;  // 菜品标签ID（主页面分类标签）-BatchingFoodGroupList tasteFoodGroupList
    private String isSpecialty; // 是否特色-BatchingFoodGroupList tasteFoodGroupList
    private String isNeedConfirmFoodNumber; // 回单折后价-BatchingFoodGroupList tasteFoodGroupList
    private String isShowInEBook;   // 普通菜品可以使用0,不使用1
    private String tasteIsRequired; // 口味是否需要填写-BatchingFoodGroupList tasteFoodGroupList
    private String tasteIsMultiple; // 口味是否多选-BatchingFoodGroupList tasteFoodGroupList
    private String makingMethodIsRequired;  // 做法是否必须-BatchingFoodGroupList tasteFoodGroupList
    private String makingMethodIsMultiple;  // 做法是否多选-BatchingFoodGroupList tasteFoodGroupList
    private String foodKeyElementLst;
    private String takeawayTag; // 外卖菜1,非外卖菜0-BatchingFoodGroupList tasteFoodGroupList
    private String workingLunchTag; // 工作餐菜1,非工作餐菜0-BatchingFoodGroupList tasteFoodGroupList
    private String isTempFood;  // 0=功能菜，1=临时菜-BatchingFoodGroupList tasteFoodGroupList
    private String isOpen;  // 是否启用-BatchingFoodGroupList tasteFoodGroupList
    private String isActive;
    private String setPerson;   // -BatchingFoodGroupList tasteFoodGroupList
    private String isComments;  // -BatchingFoodGroupList

    private SetFoodDetail setFoodDetailJson; // 套餐菜品特有的字段-BatchingFoodGroupList

    private String isSetFood;   // -tasteFoodGroupList
    private String sourceFoodID;    // -tasteFoodGroupList
    private String isBatching;  // 批量菜是2(tasteFoodGroupList),普通菜是1(BatchingFoodGroupList)
    private String isHasImage;  // 菜品是否有图片-BatchingFoodGroupList
    private String adsID;   // -BatchingFoodGroupList
    private String isCanRefund; // 是否可退-BatchingFoodGroupList
    private String detailSplit; // BatchingFoodGroupList tasteGroupList
    private String departmentKeyLst;    // 提交部门-BatchingFoodGroupList

    private RealmList<String> foodNameMutiLangs;// 菜品名称-多语言版本
    private RealmList<String> foodCategoryNameMutiLangs;// 菜品分类名称-多语言版本
    private RealmList<String> foodSubjectNameMutiLangs;// 菜品主题名称-多语言版本
    private RealmList<String> foodCategoryGroupNameMutiLangs;// 菜品一级分类名称-多语言版本
    private RealmList<String> tasteListMutiLangs;// 口味介绍-多语言版本
    private RealmList<String> makingMethodListMutiLangs;// 做法信息-多语言版本

    private int minSupportFood; // 套餐最小选几个
    private int maxSupportFood; // 套餐最多选几个

    private String foodCategoryGroupName;  // 菜品一级分类名称

    public FoodRecord() {
        // Realm proxies need their object context injected when constructed
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        return "FoodRecord(isRecommend=" + getIsRecommend()
                + ", foodTagIDs=" + getFoodTagIDs()
                + ", isAutoAdd=" + getIsAutoAdd()
                + ", salesCount=" + getSalesCount()
                + ", batchingFoodCategoryKey=" + getBatchingFoodCategoryKey()
                + ", py=" + getPy()
                + ", isDiscount=" + getIsDiscount()
                + ", recentClickAmount=" + getRecentClickAmount()
                + ", isActive=" + getIsActive()
                + ", foodSortIndex=" + getFoodSortIndex()
                + ", initClickAmount=" + getInitClickAmount()
                + ", isBatching=" + getIsBatching()
                + ", foodName=" + getFoodName()
                + ", makingMethodList=" + getMakingMethodList()
                + ", minOrderCount=" + getMinOrderCount()
                + ", foodCategoryEnName=" + getFoodCategoryEnName()
                + ", makingMethodIsMultiple=" + getMakingMethodIsMultiple()
                + ", clickAlertMess=" + getClickAlertMess()
                + ", imgePath=" + getImgePath()
                + ", foodCategoryKey=" + getFoodCategoryKey()
                + ", isNeedConfirmFoodNumber=" + getIsNeedConfirmFoodNumber()
                + ", foodEnName=" + getFoodEnName()
                + ", salesCommission=" + getSalesCommission()
                + ", foodSubjectName=" + getFoodSubjectName()
                + ", isShowInEBook=" + getIsShowInEBook()
                + ", imageHWP=" + getImageHWP()
                + ", isSingleSale=" + getIsSingleSale()
                + ", material_2DUrl=" + getMaterial_2DUrl()
                + ", foodID=" + getFoodID()
                + ", takeawayTag=" + getTakeawayTag()
                + ", parentFoodID=" + getParentFoodID()
                + ", batchingIsFoodNumberRate=" + getBatchingIsFoodNumberRate()
                + ", batchingFoodCategoryID=" + getBatchingFoodCategoryID()
                + ", taxRate=" + getTaxRate()
                + ", foodCategoryID=" + getFoodCategoryID()
                + ", foodCategoryCode=" + getFoodCategoryCode()
                + ", isOpen=" + getIsOpen()
                + ", tasteList=" + getTasteList()
                + ", material_3DUrl=" + getMaterial_3DUrl()
                + ", foodSubjectKey=" + getFoodSubjectKey()
                + ", isNews=" + getIsNews()
                + ", shopID=" + getShopID()
                + ", starLevel=" + getStarLevel()
                + ", incrementUnit=" + getIncrementUnit()
                + ", unitAdjuvant=" + getUnitAdjuvant()
                + ", foodSubjectCode=" + getFoodSubjectCode()
                + ", sortIndex=" + getSortIndex()
                + ", tasteIsRequired=" + getTasteIsRequired()
                + ", hotTag=" + getHotTag()
                + ", isHasImage=" + getIsHasImage()
                + ", description=" + getDescription()
                + ", units=" + getUnits()
                + ", ZXJ=" + getZXJ()
                + ", adsID=" + getAdsID()
                + ", isSpecialty=" + getIsSpecialty()
                + ", foodKey=" + getFoodKey()
                + ", popularity=" + getPopularity()
                + ", foodKeyElementLst=" + getFoodKeyElementLst()
                + ", sourceFoodID=" + getSourceFoodID()
                + ", tasteIsMultiple=" + getTasteIsMultiple()
                + ", makingMethodIsRequired=" + getMakingMethodIsRequired()
                + ", detailSplit=" + getDetailSplit()
                + ", batchingFoodTagID=" + getBatchingFoodTagID()
                + ", foodCategoryName=" + getFoodCategoryName()
                + ", isSetFood=" + getIsSetFood()
                + ", actualClickAmount=" + getActualClickAmount()
                + ", workingLunchTag=" + getWorkingLunchTag()
                + ", departmentKeyLst=" + getDepartmentKeyLst()
                + ", isComments=" + getIsComments()
                + ", foodCategoryGroupName=" + getFoodCategoryGroupName()
                + ", foodMnemonicCode=" + getFoodMnemonicCode()
                + ", setFoodDetailJson=" + getSetFoodDetailJson()
                + ", setPerson=" + getSetPerson()
                + ", takeoutPackagingFee=" + getTakeoutPackagingFee()
                + ", foodCode=" + getFoodCode()
                + ", isTempFood=" + getIsTempFood()
                + ", isCanRefund=" + getIsCanRefund()
                + ", minSupportFood=" + getMinSupportFood()
                + ", maxSupportFood=" + getMaxSupportFood()
                + ", foodNameMutiLangs=" + getFoodNameMutiLangs()
                + ", foodCategoryNameMutiLangs=" + getFoodCategoryNameMutiLangs()
                + ", foodSubjectNameMutiLangs=" + getFoodSubjectNameMutiLangs()
                + ", foodCategoryGroupNameMutiLangs=" + getFoodCategoryGroupNameMutiLangs()
                + ", tasteListMutiLangs=" + getTasteListMutiLangs()
                + ", makingMethodListMutiLangs=" + getMakingMethodListMutiLangs()
                + ", supplementaryFoodMnemonicCode=" + getSupplementaryFoodMnemonicCode()
                + ", supplementaryFoodMnemonicCodeShort=" + getSupplementaryFoodMnemonicCodeShort()
                + ", tasteGroupList=" + getTasteGroupList()
                + ", makingMethodGroupList=" + getMakingMethodGroupList()
                + ", excludeMakingJson=" + getExcludeMakingJson()
                + ")";
    }

    // region Lombok auto generated Getters
    @Generated
    public String getBatchingFoodCategoryID() {
        return realmGet$batchingFoodCategoryID();
    }

    @Generated
    public void setBatchingFoodCategoryID(String batchingFoodCategoryID) {
        realmSet$batchingFoodCategoryID(batchingFoodCategoryID);
    }

    @Generated
    public String getParentFoodID() {
        return realmGet$parentFoodID();
    }

    @Generated
    public void setParentFoodID(String parentFoodID) {
        realmSet$parentFoodID(parentFoodID);
    }

    @Generated
    public String getFoodKeyElementLst() {
        return realmGet$foodKeyElementLst();
    }

    @Generated
    public void setFoodKeyElementLst(String foodKeyElementLst) {
        realmSet$foodKeyElementLst(foodKeyElementLst);
    }

    @Generated
    public String getClickAlertMess() {
        return realmGet$clickAlertMess();
    }

    @Generated
    public void setClickAlertMess(String clickAlertMess) {
        realmSet$clickAlertMess(clickAlertMess);
    }

    @Generated
    public String getBatchingFoodCategoryKey() {
        return realmGet$batchingFoodCategoryKey();
    }

    @Generated
    public void setBatchingFoodCategoryKey(String batchingFoodCategoryKey) {
        realmSet$batchingFoodCategoryKey(batchingFoodCategoryKey);
    }

    @Generated
    public String getFoodCategoryEnName() {
        return realmGet$foodCategoryEnName();
    }

    @Generated
    public void setFoodCategoryEnName(String foodCategoryEnName) {
        realmSet$foodCategoryEnName(foodCategoryEnName);
    }

    @Generated
    public RealmList<FoodUnitRecord> getUnits() {
        return realmGet$units();
    }

    @Generated
    public void setUnits(RealmList<FoodUnitRecord> units) {
        realmSet$units(units);
    }

    @Generated
    public String getFoodID() {
        return realmGet$foodID();
    }

    @Generated
    public void setFoodID(String foodID) {
        realmSet$foodID(foodID);
    }

    @Generated
    public String getShopID() {
        return realmGet$shopID();
    }

    @Generated
    public void setShopID(String shopID) {
        realmSet$shopID(shopID);
    }

    @Generated
    public String getSourceFoodID() {
        return realmGet$sourceFoodID();
    }

    @Generated
    public void setSourceFoodID(String sourceFoodID) {
        realmSet$sourceFoodID(sourceFoodID);
    }

    @Generated
    public String getIsShowInEBook() {
        return realmGet$isShowInEBook();
    }

    @Generated
    public void setIsShowInEBook(String isShowInEBook) {
        realmSet$isShowInEBook(isShowInEBook);
    }

    @Generated
    public String getIsNeedConfirmFoodNumber() {
        return realmGet$isNeedConfirmFoodNumber();
    }

    @Generated
    public void setIsNeedConfirmFoodNumber(String isNeedConfirmFoodNumber) {
        realmSet$isNeedConfirmFoodNumber(isNeedConfirmFoodNumber);
    }

    @Generated
    public String getFoodSubjectCode() {
        return realmGet$foodSubjectCode();
    }

    @Generated
    public void setFoodSubjectCode(String foodSubjectCode) {
        realmSet$foodSubjectCode(foodSubjectCode);
    }

    @Generated
    public String getActualClickAmount() {
        return realmGet$actualClickAmount();
    }

    @Generated
    public void setActualClickAmount(String actualClickAmount) {
        realmSet$actualClickAmount(actualClickAmount);
    }

    @Generated
    public String getSetPerson() {
        return realmGet$setPerson();
    }

    @Generated
    public void setSetPerson(String setPerson) {
        realmSet$setPerson(setPerson);
    }

    @Generated
    public String getHotTag() {
        return realmGet$hotTag();
    }

    @Generated
    public void setHotTag(String hotTag) {
        realmSet$hotTag(hotTag);
    }

    @Generated
    public String getTasteIsRequired() {
        return realmGet$tasteIsRequired();
    }

    @Generated
    public void setTasteIsRequired(String tasteIsRequired) {
        realmSet$tasteIsRequired(tasteIsRequired);
    }

    @Generated
    public String getImgePath() {
        return realmGet$imgePath();
    }

    @Generated
    public void setImgePath(String imgePath) {
        realmSet$imgePath(imgePath);
    }

    @Generated
    public String getBatchingIsFoodNumberRate() {
        return realmGet$batchingIsFoodNumberRate();
    }

    @Generated
    public void setBatchingIsFoodNumberRate(String batchingIsFoodNumberRate) {
        realmSet$batchingIsFoodNumberRate(batchingIsFoodNumberRate);
    }

    @Generated
    public String getDescription() {
        return realmGet$description();
    }

    @Generated
    public void setDescription(String description) {
        realmSet$description(description);
    }

    @Generated
    public String getIsSpecialty() {
        return realmGet$isSpecialty();
    }

    @Generated
    public void setIsSpecialty(String isSpecialty) {
        realmSet$isSpecialty(isSpecialty);
    }

    @Generated
    public String getIsOpen() {
        return realmGet$isOpen();
    }

    @Generated
    public void setIsOpen(String isOpen) {
        realmSet$isOpen(isOpen);
    }

    @Generated
    public String getIsTempFood() {
        return realmGet$isTempFood();
    }

    @Generated
    public void setIsTempFood(String isTempFood) {
        realmSet$isTempFood(isTempFood);
    }

    @Generated
    public String getTasteIsMultiple() {
        return realmGet$tasteIsMultiple();
    }

    @Generated
    public void setTasteIsMultiple(String tasteIsMultiple) {
        realmSet$tasteIsMultiple(tasteIsMultiple);
    }

    @Generated
    public String getTakeawayTag() {
        return realmGet$takeawayTag();
    }

    @Generated
    public void setTakeawayTag(String takeawayTag) {
        realmSet$takeawayTag(takeawayTag);
    }

    @Generated
    public String getFoodCode() {
        return realmGet$foodCode();
    }

    @Generated
    public void setFoodCode(String foodCode) {
        realmSet$foodCode(foodCode);
    }

    @Generated
    public String getIsNews() {
        return realmGet$isNews();
    }

    @Generated
    public void setIsNews(String isNews) {
        realmSet$isNews(isNews);
    }

    @Generated
    public String getZXJ() {
        return realmGet$ZXJ();
    }

    @Generated
    public void setZXJ(String ZXJ) {
        realmSet$ZXJ(ZXJ);
    }

    @Generated
    public String getMakingMethodList() {
        return realmGet$makingMethodList();
    }

    @Generated
    public void setMakingMethodList(String makingMethodList) {
        realmSet$makingMethodList(makingMethodList);
    }

    @Generated
    public String getInitClickAmount() {
        return realmGet$initClickAmount();
    }

    @Generated
    public void setInitClickAmount(String initClickAmount) {
        realmSet$initClickAmount(initClickAmount);
    }

    @Generated
    public String getMakingMethodIsMultiple() {
        return realmGet$makingMethodIsMultiple();
    }

    @Generated
    public void setMakingMethodIsMultiple(String makingMethodIsMultiple) {
        realmSet$makingMethodIsMultiple(makingMethodIsMultiple);
    }

    @Generated
    public String getWorkingLunchTag() {
        return realmGet$workingLunchTag();
    }

    @Generated
    public void setWorkingLunchTag(String workingLunchTag) {
        realmSet$workingLunchTag(workingLunchTag);
    }

    @Generated
    public String getSalesCommission() {
        return realmGet$salesCommission();
    }

    @Generated
    public void setSalesCommission(String salesCommission) {
        realmSet$salesCommission(salesCommission);
    }

    @Generated
    public String getTaxRate() {
        return realmGet$taxRate();
    }

    @Generated
    public void setTaxRate(String taxRate) {
        realmSet$taxRate(taxRate);
    }

    @Generated
    public String getTakeoutPackagingFee() {
        return realmGet$takeoutPackagingFee();
    }

    @Generated
    public void setTakeoutPackagingFee(String takeoutPackagingFee) {
        realmSet$takeoutPackagingFee(takeoutPackagingFee);
    }

    @Generated
    public String getFoodKey() {
        return realmGet$foodKey();
    }

    @Generated
    public void setFoodKey(String foodKey) {
        realmSet$foodKey(foodKey);
    }

    @Generated
    public String getMakingMethodIsRequired() {
        return realmGet$makingMethodIsRequired();
    }

    @Generated
    public void setMakingMethodIsRequired(String makingMethodIsRequired) {
        realmSet$makingMethodIsRequired(makingMethodIsRequired);
    }

    @Generated
    public String getIsDiscount() {
        return realmGet$isDiscount();
    }

    @Generated
    public void setIsDiscount(String isDiscount) {
        realmSet$isDiscount(isDiscount);
    }

    @Generated
    public String getIsHasImage() {
        return realmGet$isHasImage();
    }

    @Generated
    public void setIsHasImage(String isHasImage) {
        realmSet$isHasImage(isHasImage);
    }

    @Generated
    public String getStarLevel() {
        return realmGet$starLevel();
    }

    @Generated
    public void setStarLevel(String starLevel) {
        realmSet$starLevel(starLevel);
    }

    @Generated
    public String getSalesCount() {
        return realmGet$salesCount();
    }

    @Generated
    public void setSalesCount(String salesCount) {
        realmSet$salesCount(salesCount);
    }

    @Generated
    public String getTasteList() {
        return realmGet$tasteList();
    }

    @Generated
    public void setTasteList(String tasteList) {
        realmSet$tasteList(tasteList);
    }

    @Generated
    public String getFoodSubjectName() {
        return realmGet$foodSubjectName();
    }

    @Generated
    public void setFoodSubjectName(String foodSubjectName) {
        realmSet$foodSubjectName(foodSubjectName);
    }

    @Generated
    public SetFoodDetail getSetFoodDetailJson() {
        return realmGet$setFoodDetailJson();
    }

    @Generated
    public void setSetFoodDetailJson(SetFoodDetail setFoodDetailJson) {
        realmSet$setFoodDetailJson(setFoodDetailJson);
    }

    @Generated
    public String getDepartmentKeyLst() {
        return realmGet$departmentKeyLst();
    }

    @Generated
    public void setDepartmentKeyLst(String departmentKeyLst) {
        realmSet$departmentKeyLst(departmentKeyLst);
    }

    @Generated
    public String getImageHWP() {
        return realmGet$imageHWP();
    }

    @Generated
    public void setImageHWP(String imageHWP) {
        realmSet$imageHWP(imageHWP);
    }

    @Generated
    public String getMaterial_2DUrl() {
        return realmGet$material_2DUrl();
    }

    @Generated
    public void setMaterial_2DUrl(String material_2DUrl) {
        realmSet$material_2DUrl(material_2DUrl);
    }

    @Generated
    public String getAdsID() {
        return realmGet$adsID();
    }

    @Generated
    public void setAdsID(String adsID) {
        realmSet$adsID(adsID);
    }

    @Generated
    public String getFoodCategoryCode() {
        return realmGet$foodCategoryCode();
    }

    @Generated
    public void setFoodCategoryCode(String foodCategoryCode) {
        realmSet$foodCategoryCode(foodCategoryCode);
    }

    @Generated
    public String getMinOrderCount() {
        return realmGet$minOrderCount();
    }

    @Generated
    public void setMinOrderCount(String minOrderCount) {
        realmSet$minOrderCount(minOrderCount);
    }

    @Generated
    public String getIsComments() {
        return realmGet$isComments();
    }

    @Generated
    public void setIsComments(String isComments) {
        realmSet$isComments(isComments);
    }

    @Generated
    public String getFoodCategoryKey() {
        return realmGet$foodCategoryKey();
    }

    @Generated
    public void setFoodCategoryKey(String foodCategoryKey) {
        realmSet$foodCategoryKey(foodCategoryKey);
    }

    @Generated
    public String getUnitAdjuvant() {
        return realmGet$unitAdjuvant();
    }

    @Generated
    public void setUnitAdjuvant(String unitAdjuvant) {
        realmSet$unitAdjuvant(unitAdjuvant);
    }

    @Generated
    public String getIncrementUnit() {
        return realmGet$incrementUnit();
    }

    @Generated
    public void setIncrementUnit(String incrementUnit) {
        realmSet$incrementUnit(incrementUnit);
    }

    @Generated
    public String getFoodTagIDs() {
        return realmGet$foodTagIDs();
    }

    @Generated
    public void setFoodTagIDs(String foodTagIDs) {
        realmSet$foodTagIDs(foodTagIDs);
    }

    @Generated
    public String getPy() {
        return realmGet$py();
    }

    @Generated
    public void setPy(String py) {
        realmSet$py(py);
    }

    @Generated
    public String getSortIndex() {
        return realmGet$sortIndex();
    }

    @Generated
    public void setSortIndex(String sortIndex) {
        realmSet$sortIndex(sortIndex);
    }

    @Generated
    public String getIsActive() {
        return realmGet$isActive();
    }

    @Generated
    public void setIsActive(String isActive) {
        realmSet$isActive(isActive);
    }

    @Generated
    public String getIsRecommend() {
        return realmGet$isRecommend();
    }

    @Generated
    public void setIsRecommend(String isRecommend) {
        realmSet$isRecommend(isRecommend);
    }

    @Generated
    public String getIsSingleSale() {
        return realmGet$isSingleSale();
    }

    @Generated
    public void setIsSingleSale(String isSingleSale) {
        realmSet$isSingleSale(isSingleSale);
    }

    @Generated
    public String getIsCanRefund() {
        return realmGet$isCanRefund();
    }

    @Generated
    public void setIsCanRefund(String isCanRefund) {
        realmSet$isCanRefund(isCanRefund);
    }

    @Generated
    public String getSupplementaryFoodMnemonicCode() {
        return realmGet$supplementaryFoodMnemonicCode();
    }

    @Generated
    public void setSupplementaryFoodMnemonicCode(String supplementaryFoodMnemonicCode) {
        realmSet$supplementaryFoodMnemonicCode(supplementaryFoodMnemonicCode);
    }

    @Generated
    public String getSupplementaryFoodMnemonicCodeShort() {
        return realmGet$supplementaryFoodMnemonicCodeShort();
    }

    @Generated
    public void setSupplementaryFoodMnemonicCodeShort(String supplementaryFoodMnemonicCodeShort) {
        realmSet$supplementaryFoodMnemonicCodeShort(supplementaryFoodMnemonicCodeShort);
    }

    @Generated
    public String getIsBatching() {
        return realmGet$isBatching();
    }

    @Generated
    public void setIsBatching(String isBatching) {
        realmSet$isBatching(isBatching);
    }

    @Generated
    public String getIsSetFood() {
        return realmGet$isSetFood();
    }

    @Generated
    public void setIsSetFood(String isSetFood) {
        realmSet$isSetFood(isSetFood);
    }

    @Generated
    public RealmList<String> getFoodNameMutiLangs() {
        return realmGet$foodNameMutiLangs();
    }

    @Generated
    public void setFoodNameMutiLangs(RealmList<String> foodNameMutiLangs) {
        realmSet$foodNameMutiLangs(foodNameMutiLangs);
    }

    @Generated
    public RealmList<String> getFoodCategoryNameMutiLangs() {
        return realmGet$foodCategoryNameMutiLangs();
    }

    @Generated
    public void setFoodCategoryNameMutiLangs(RealmList<String> foodCategoryNameMutiLangs) {
        realmSet$foodCategoryNameMutiLangs(foodCategoryNameMutiLangs);
    }

    @Generated
    public RealmList<String> getFoodSubjectNameMutiLangs() {
        return realmGet$foodSubjectNameMutiLangs();
    }

    @Generated
    public void setFoodSubjectNameMutiLangs(RealmList<String> foodSubjectNameMutiLangs) {
        realmSet$foodSubjectNameMutiLangs(foodSubjectNameMutiLangs);
    }

    @Generated
    public RealmList<String> getFoodCategoryGroupNameMutiLangs() {
        return realmGet$foodCategoryGroupNameMutiLangs();
    }

    @Generated
    public void setFoodCategoryGroupNameMutiLangs(RealmList<String> foodCategoryGroupNameMutiLangs) {
        realmSet$foodCategoryGroupNameMutiLangs(foodCategoryGroupNameMutiLangs);
    }

    @Generated
    public RealmList<String> getTasteListMutiLangs() {
        return realmGet$tasteListMutiLangs();
    }

    @Generated
    public void setTasteListMutiLangs(RealmList<String> tasteListMutiLangs) {
        realmSet$tasteListMutiLangs(tasteListMutiLangs);
    }

    @Generated
    public RealmList<String> getMakingMethodListMutiLangs() {
        return realmGet$makingMethodListMutiLangs();
    }

    @Generated
    public void setMakingMethodListMutiLangs(RealmList<String> makingMethodListMutiLangs) {
        realmSet$makingMethodListMutiLangs(makingMethodListMutiLangs);
    }

    @Generated
    public String getExcludeMakingJson() {
        return realmGet$excludeMakingJson();
    }

    @Generated
    public void setExcludeMakingJson(String excludeMakingJson) {
        realmSet$excludeMakingJson(excludeMakingJson);
    }

    @Generated
    public String getDetailSplit() {
        return realmGet$detailSplit();
    }

    @Generated
    public void setDetailSplit(String detailSplit) {
        realmSet$detailSplit(detailSplit);
    }

    @Generated
    public int getBatchingFoodTagID() {
        return realmGet$batchingFoodTagID();
    }

    @Generated
    public void setBatchingFoodTagID(int batchingFoodTagID) {
        realmSet$batchingFoodTagID(batchingFoodTagID);
    }

    @Generated
    public String getIsAutoAdd() {
        return realmGet$isAutoAdd();
    }

    @Generated
    public void setIsAutoAdd(String isAutoAdd) {
        realmSet$isAutoAdd(isAutoAdd);
    }

    @Generated
    public String getMaterial_3DUrl() {
        return realmGet$material_3DUrl();
    }

    @Generated
    public void setMaterial_3DUrl(String material_3DUrl) {
        realmSet$material_3DUrl(material_3DUrl);
    }

    @Generated
    public String getPopularity() {
        return realmGet$popularity();
    }

    @Generated
    public void setPopularity(String popularity) {
        realmSet$popularity(popularity);
    }

    @Generated
    public String getFoodSortIndex() {
        return realmGet$foodSortIndex();
    }

    @Generated
    public void setFoodSortIndex(String foodSortIndex) {
        realmSet$foodSortIndex(foodSortIndex);
    }

    @Generated
    public String getFoodMnemonicCode() {
        return realmGet$foodMnemonicCode();
    }

    @Generated
    public void setFoodMnemonicCode(String foodMnemonicCode) {
        realmSet$foodMnemonicCode(foodMnemonicCode);
    }

    @Generated
    public String getFoodName() {
        return realmGet$foodName();
    }

    @Generated
    public void setFoodName(String foodName) {
        realmSet$foodName(foodName);
    }

    @Generated
    public String getTasteGroupList() {
        return realmGet$tasteGroupList();
    }

    @Generated
    public void setTasteGroupList(String tasteGroupList) {
        realmSet$tasteGroupList(tasteGroupList);
    }

    @Generated
    public String getMakingMethodGroupList() {
        return realmGet$makingMethodGroupList();
    }

    @Generated
    public void setMakingMethodGroupList(String makingMethodGroupList) {
        realmSet$makingMethodGroupList(makingMethodGroupList);
    }

    @Generated
    public String getRecentClickAmount() {
        return realmGet$recentClickAmount();
    }

    @Generated
    public void setRecentClickAmount(String recentClickAmount) {
        realmSet$recentClickAmount(recentClickAmount);
    }

    @Generated
    public String getFoodEnName() {
        return realmGet$foodEnName();
    }

    @Generated
    public void setFoodEnName(String foodEnName) {
        realmSet$foodEnName(foodEnName);
    }

    @Generated
    public String getFoodCategoryID() {
        return realmGet$foodCategoryID();
    }

    @Generated
    public void setFoodCategoryID(String foodCategoryID) {
        realmSet$foodCategoryID(foodCategoryID);
    }

    @Generated
    public String getFoodCategoryName() {
        return realmGet$foodCategoryName();
    }

    @Generated
    public void setFoodCategoryName(String foodCategoryName) {
        realmSet$foodCategoryName(foodCategoryName);
    }

    @Generated
    public String getFoodSubjectKey() {
        return realmGet$foodSubjectKey();
    }

    @Generated
    public void setFoodSubjectKey(String foodSubjectKey) {
        realmSet$foodSubjectKey(foodSubjectKey);
    }

    @Generated
    public int getMinSupportFood() {
        return realmGet$minSupportFood();
    }

    @Generated
    public void setMinSupportFood(int minSupportFood) {
        realmSet$minSupportFood(minSupportFood);
    }

    @Generated
    public int getMaxSupportFood() {
        return realmGet$maxSupportFood();
    }

    @Generated
    public void setMaxSupportFood(int maxSupportFood) {
        realmSet$maxSupportFood(maxSupportFood);
    }

    @Generated
    public String getFoodCategoryGroupName() {
        return realmGet$foodCategoryGroupName();
    }

    @Generated
    public void setFoodCategoryGroupName(String foodCategoryGroupName) {
        realmSet$foodCategoryGroupName(foodCategoryGroupName);
    }

    // endregion

    @Generated
    public String realmGet$py() {
        return this.py;
    }

    @Generated
    public void realmSet$py(String py) {
        this.py = py;
    }

    @Generated
    public String realmGet$foodCategoryID() {
        return this.foodCategoryID;
    }

    @Generated
    public void realmSet$foodCategoryID(String foodCategoryID) {
        this.foodCategoryID = foodCategoryID;
    }

    @Generated
    public String realmGet$foodCategoryName() {
        return this.foodCategoryName;
    }

    @Generated
    public void realmSet$foodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    @Generated
    public String realmGet$foodCategoryKey() {
        return this.foodCategoryKey;
    }

    @Generated
    public void realmSet$foodCategoryKey(String foodCategoryKey) {
        this.foodCategoryKey = foodCategoryKey;
    }

    @Generated
    public String realmGet$foodCategoryCode() {
        return this.foodCategoryCode;
    }

    @Generated
    public void realmSet$foodCategoryCode(String foodCategoryCode) {
        this.foodCategoryCode = foodCategoryCode;
    }

    @Generated
    public String realmGet$foodCategoryEnName() {
        return this.foodCategoryEnName;
    }

    @Generated
    public void realmSet$foodCategoryEnName(String foodCategoryEnName) {
        this.foodCategoryEnName = foodCategoryEnName;
    }

    @Generated
    public RealmList<FoodUnitRecord> realmGet$units() {
        return this.units;
    }

    @Generated
    public void realmSet$units(RealmList<FoodUnitRecord> units) {
        this.units = units;
    }

    @Generated
    public String realmGet$parentFoodID() {
        return this.parentFoodID;
    }

    @Generated
    public void realmSet$parentFoodID(String parentFoodID) {
        this.parentFoodID = parentFoodID;
    }

    @Generated
    public String realmGet$shopID() {
        return this.shopID;
    }

    @Generated
    public void realmSet$shopID(String shopID) {
        this.shopID = shopID;
    }

    @Generated
    public String realmGet$starLevel() {
        return this.starLevel;
    }

    @Generated
    public void realmSet$starLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    @Generated
    public String realmGet$tasteList() {
        return this.tasteList;
    }

    @Generated
    public void realmSet$tasteList(String tasteList) {
        this.tasteList = tasteList;
    }

    @Generated
    public String realmGet$makingMethodList() {
        return this.makingMethodList;
    }

    @Generated
    public void realmSet$makingMethodList(String makingMethodList) {
        this.makingMethodList = makingMethodList;
    }

    @Generated
    public String realmGet$tasteGroupList() {
        return this.tasteGroupList;
    }

    @Generated
    public void realmSet$tasteGroupList(String tasteGroupList) {
        this.tasteGroupList = tasteGroupList;
    }

    @Generated
    public String realmGet$makingMethodGroupList() {
        return this.makingMethodGroupList;
    }

    @Generated
    public void realmSet$makingMethodGroupList(String makingMethodGroupList) {
        this.makingMethodGroupList = makingMethodGroupList;
    }

    @Generated
    public String realmGet$excludeMakingJson() {
        return this.excludeMakingJson;
    }

    @Generated
    public void realmSet$excludeMakingJson(String excludeMakingJson) {
        this.excludeMakingJson = excludeMakingJson;
    }

    @Generated
    public String realmGet$foodSubjectName() {
        return this.foodSubjectName;
    }

    @Generated
    public void realmSet$foodSubjectName(String foodSubjectName) {
        this.foodSubjectName = foodSubjectName;
    }

    @Generated
    public String realmGet$foodSubjectCode() {
        return this.foodSubjectCode;
    }

    @Generated
    public void realmSet$foodSubjectCode(String foodSubjectCode) {
        this.foodSubjectCode = foodSubjectCode;
    }

    @Generated
    public String realmGet$foodSubjectKey() {
        return this.foodSubjectKey;
    }

    @Generated
    public void realmSet$foodSubjectKey(String foodSubjectKey) {
        this.foodSubjectKey = foodSubjectKey;
    }

    @Generated
    public String realmGet$unitAdjuvant() {
        return this.unitAdjuvant;
    }

    @Generated
    public void realmSet$unitAdjuvant(String unitAdjuvant) {
        this.unitAdjuvant = unitAdjuvant;
    }

    @Generated
    public String realmGet$ZXJ() {
        return this.ZXJ;
    }

    @Generated
    public void realmSet$ZXJ(String ZXJ) {
        this.ZXJ = ZXJ;
    }

    @Generated
    public String realmGet$foodMnemonicCode() {
        return this.foodMnemonicCode;
    }

    @Generated
    public void realmSet$foodMnemonicCode(String foodMnemonicCode) {
        this.foodMnemonicCode = foodMnemonicCode;
    }

    @Generated
    public String realmGet$initClickAmount() {
        return this.initClickAmount;
    }

    @Generated
    public void realmSet$initClickAmount(String initClickAmount) {
        this.initClickAmount = initClickAmount;
    }

    @Generated
    public String realmGet$actualClickAmount() {
        return this.actualClickAmount;
    }

    @Generated
    public void realmSet$actualClickAmount(String actualClickAmount) {
        this.actualClickAmount = actualClickAmount;
    }

    @Generated
    public String realmGet$recentClickAmount() {
        return this.recentClickAmount;
    }

    @Generated
    public void realmSet$recentClickAmount(String recentClickAmount) {
        this.recentClickAmount = recentClickAmount;
    }

    @Generated
    public String realmGet$incrementUnit() {
        return this.incrementUnit;
    }

    @Generated
    public void realmSet$incrementUnit(String incrementUnit) {
        this.incrementUnit = incrementUnit;
    }

    @Generated
    public String realmGet$minOrderCount() {
        return this.minOrderCount;
    }

    @Generated
    public void realmSet$minOrderCount(String minOrderCount) {
        this.minOrderCount = minOrderCount;
    }

    @Generated
    public String realmGet$popularity() {
        return this.popularity;
    }

    @Generated
    public void realmSet$popularity(String popularity) {
        this.popularity = popularity;
    }

    @Generated
    public String realmGet$material_2DUrl() {
        return this.material_2DUrl;
    }

    @Generated
    public void realmSet$material_2DUrl(String material_2DUrl) {
        this.material_2DUrl = material_2DUrl;
    }

    @Generated
    public String realmGet$material_3DUrl() {
        return this.material_3DUrl;
    }

    @Generated
    public void realmSet$material_3DUrl(String material_3DUrl) {
        this.material_3DUrl = material_3DUrl;
    }

    @Generated
    public String realmGet$salesCount() {
        return this.salesCount;
    }

    @Generated
    public void realmSet$salesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    @Generated
    public String realmGet$salesCommission() {
        return this.salesCommission;
    }

    @Generated
    public void realmSet$salesCommission(String salesCommission) {
        this.salesCommission = salesCommission;
    }

    @Generated
    public String realmGet$supplementaryFoodMnemonicCode() {
        return this.supplementaryFoodMnemonicCode;
    }

    @Generated
    public void realmSet$supplementaryFoodMnemonicCode(String supplementaryFoodMnemonicCode) {
        this.supplementaryFoodMnemonicCode = supplementaryFoodMnemonicCode;
    }

    @Generated
    public String realmGet$supplementaryFoodMnemonicCodeShort() {
        return this.supplementaryFoodMnemonicCodeShort;
    }

    @Generated
    public void realmSet$supplementaryFoodMnemonicCodeShort(String supplementaryFoodMnemonicCodeShort) {
        this.supplementaryFoodMnemonicCodeShort = supplementaryFoodMnemonicCodeShort;
    }

    @Generated
    public String realmGet$foodID() {
        return this.foodID;
    }

    @Generated
    public void realmSet$foodID(String foodID) {
        this.foodID = foodID;
    }

    @Generated
    public String realmGet$foodKey() {
        return this.foodKey;
    }

    @Generated
    public void realmSet$foodKey(String foodKey) {
        this.foodKey = foodKey;
    }

    @Generated
    public int realmGet$batchingFoodTagID() {
        return this.batchingFoodTagID;
    }

    @Generated
    public void realmSet$batchingFoodTagID(int batchingFoodTagID) {
        this.batchingFoodTagID = batchingFoodTagID;
    }

    @Generated
    public String realmGet$batchingIsFoodNumberRate() {
        return this.batchingIsFoodNumberRate;
    }

    @Generated
    public void realmSet$batchingIsFoodNumberRate(String batchingIsFoodNumberRate) {
        this.batchingIsFoodNumberRate = batchingIsFoodNumberRate;
    }

    @Generated
    public String realmGet$batchingFoodCategoryID() {
        return this.batchingFoodCategoryID;
    }

    @Generated
    public void realmSet$batchingFoodCategoryID(String batchingFoodCategoryID) {
        this.batchingFoodCategoryID = batchingFoodCategoryID;
    }

    @Generated
    public String realmGet$batchingFoodCategoryKey() {
        return this.batchingFoodCategoryKey;
    }

    @Generated
    public void realmSet$batchingFoodCategoryKey(String batchingFoodCategoryKey) {
        this.batchingFoodCategoryKey = batchingFoodCategoryKey;
    }

    @Generated
    public String realmGet$foodCode() {
        return this.foodCode;
    }

    @Generated
    public void realmSet$foodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    @Generated
    public String realmGet$foodName() {
        return this.foodName;
    }

    @Generated
    public void realmSet$foodName(String foodName) {
        this.foodName = foodName;
    }

    @Generated
    public String realmGet$foodEnName() {
        return this.foodEnName;
    }

    @Generated
    public void realmSet$foodEnName(String foodEnName) {
        this.foodEnName = foodEnName;
    }

    @Generated
    public String realmGet$imgePath() {
        return this.imgePath;
    }

    @Generated
    public void realmSet$imgePath(String imgePath) {
        this.imgePath = imgePath;
    }

    @Generated
    public String realmGet$sortIndex() {
        return this.sortIndex;
    }

    @Generated
    public void realmSet$sortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Generated
    public String realmGet$foodSortIndex() {
        return this.foodSortIndex;
    }

    @Generated
    public void realmSet$foodSortIndex(String foodSortIndex) {
        this.foodSortIndex = foodSortIndex;
    }

    @Generated
    public String realmGet$description() {
        return this.description;
    }

    @Generated
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Generated
    public String realmGet$taxRate() {
        return this.taxRate;
    }

    @Generated
    public void realmSet$taxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    @Generated
    public String realmGet$takeoutPackagingFee() {
        return this.takeoutPackagingFee;
    }

    @Generated
    public void realmSet$takeoutPackagingFee(String takeoutPackagingFee) {
        this.takeoutPackagingFee = takeoutPackagingFee;
    }

    @Generated
    public String realmGet$imageHWP() {
        return this.imageHWP;
    }

    @Generated
    public void realmSet$imageHWP(String imageHWP) {
        this.imageHWP = imageHWP;
    }

    @Generated
    public String realmGet$isRecommend() {
        return this.isRecommend;
    }

    @Generated
    public void realmSet$isRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    @Generated
    public String realmGet$isDiscount() {
        return this.isDiscount;
    }

    @Generated
    public void realmSet$isDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    @Generated
    public String realmGet$isNews() {
        return this.isNews;
    }

    @Generated
    public void realmSet$isNews(String isNews) {
        this.isNews = isNews;
    }

    @Generated
    public String realmGet$isAutoAdd() {
        return this.isAutoAdd;
    }

    @Generated
    public void realmSet$isAutoAdd(String isAutoAdd) {
        this.isAutoAdd = isAutoAdd;
    }

    @Generated
    public String realmGet$isSingleSale() {
        return this.isSingleSale;
    }

    @Generated
    public void realmSet$isSingleSale(String isSingleSale) {
        this.isSingleSale = isSingleSale;
    }

    @Generated
    public String realmGet$clickAlertMess() {
        return this.clickAlertMess;
    }

    @Generated
    public void realmSet$clickAlertMess(String clickAlertMess) {
        this.clickAlertMess = clickAlertMess;
    }

    @Generated
    public String realmGet$hotTag() {
        return this.hotTag;
    }

    @Generated
    public void realmSet$hotTag(String hotTag) {
        this.hotTag = hotTag;
    }

    @Generated
    public String realmGet$foodTagIDs() {
        return this.foodTagIDs;
    }

    @Generated
    public void realmSet$foodTagIDs(String foodTagIDs) {
        this.foodTagIDs = foodTagIDs;
    }

    @Generated
    public String realmGet$isSpecialty() {
        return this.isSpecialty;
    }

    @Generated
    public void realmSet$isSpecialty(String isSpecialty) {
        this.isSpecialty = isSpecialty;
    }

    @Generated
    public String realmGet$isNeedConfirmFoodNumber() {
        return this.isNeedConfirmFoodNumber;
    }

    @Generated
    public void realmSet$isNeedConfirmFoodNumber(String isNeedConfirmFoodNumber) {
        this.isNeedConfirmFoodNumber = isNeedConfirmFoodNumber;
    }

    @Generated
    public String realmGet$isShowInEBook() {
        return this.isShowInEBook;
    }

    @Generated
    public void realmSet$isShowInEBook(String isShowInEBook) {
        this.isShowInEBook = isShowInEBook;
    }

    @Generated
    public String realmGet$tasteIsRequired() {
        return this.tasteIsRequired;
    }

    @Generated
    public void realmSet$tasteIsRequired(String tasteIsRequired) {
        this.tasteIsRequired = tasteIsRequired;
    }

    @Generated
    public String realmGet$tasteIsMultiple() {
        return this.tasteIsMultiple;
    }

    @Generated
    public void realmSet$tasteIsMultiple(String tasteIsMultiple) {
        this.tasteIsMultiple = tasteIsMultiple;
    }

    @Generated
    public String realmGet$makingMethodIsRequired() {
        return this.makingMethodIsRequired;
    }

    @Generated
    public void realmSet$makingMethodIsRequired(String makingMethodIsRequired) {
        this.makingMethodIsRequired = makingMethodIsRequired;
    }

    @Generated
    public String realmGet$makingMethodIsMultiple() {
        return this.makingMethodIsMultiple;
    }

    @Generated
    public void realmSet$makingMethodIsMultiple(String makingMethodIsMultiple) {
        this.makingMethodIsMultiple = makingMethodIsMultiple;
    }

    @Generated
    public String realmGet$foodKeyElementLst() {
        return this.foodKeyElementLst;
    }

    @Generated
    public void realmSet$foodKeyElementLst(String foodKeyElementLst) {
        this.foodKeyElementLst = foodKeyElementLst;
    }

    @Generated
    public String realmGet$takeawayTag() {
        return this.takeawayTag;
    }

    @Generated
    public void realmSet$takeawayTag(String takeawayTag) {
        this.takeawayTag = takeawayTag;
    }

    @Generated
    public String realmGet$workingLunchTag() {
        return this.workingLunchTag;
    }

    @Generated
    public void realmSet$workingLunchTag(String workingLunchTag) {
        this.workingLunchTag = workingLunchTag;
    }

    @Generated
    public String realmGet$isTempFood() {
        return this.isTempFood;
    }

    @Generated
    public void realmSet$isTempFood(String isTempFood) {
        this.isTempFood = isTempFood;
    }

    @Generated
    public String realmGet$detailSplit() {
        return this.detailSplit;
    }

    @Generated
    public void realmSet$detailSplit(String detailSplit) {
        this.detailSplit = detailSplit;
    }

    @Generated
    public String realmGet$isOpen() {
        return this.isOpen;
    }

    @Generated
    public void realmSet$isOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    @Generated
    public String realmGet$isActive() {
        return this.isActive;
    }

    @Generated
    public void realmSet$isActive(String isActive) {
        this.isActive = isActive;
    }

    @Generated
    public String realmGet$setPerson() {
        return this.setPerson;
    }

    @Generated
    public void realmSet$setPerson(String setPerson) {
        this.setPerson = setPerson;
    }

    @Generated
    public String realmGet$isComments() {
        return this.isComments;
    }

    @Generated
    public void realmSet$isComments(String isComments) {
        this.isComments = isComments;
    }

    @Override
    public String realmGet$foodCategoryGroupName() {
        return foodCategoryGroupName;
    }

    @Override
    public void realmSet$foodCategoryGroupName(String foodCategoryGroupName) {
        this.foodCategoryGroupName = foodCategoryGroupName;
    }

    @Generated
    public String realmGet$departmentKeyLst() {
        return this.departmentKeyLst;
    }

    @Generated
    public void realmSet$departmentKeyLst(String departmentKeyLst) {
        this.departmentKeyLst = departmentKeyLst;
    }

    public String realmGet$isSetFood() {
        return this.isSetFood;
    }

    public void realmSet$isSetFood(String isSetFood) {
        this.isSetFood = isSetFood;
    }

    public String realmGet$sourceFoodID() {
        return this.sourceFoodID;
    }

    public void realmSet$sourceFoodID(String sourceFoodID) {
        this.sourceFoodID = sourceFoodID;
    }

    public String realmGet$isBatching() {
        return this.isBatching;
    }

    public void realmSet$isBatching(String isBatching) {
        this.isBatching = isBatching;
    }

    public String realmGet$isHasImage() {
        return this.isHasImage;
    }

    public void realmSet$isHasImage(String isHasImage) {
        this.isHasImage = isHasImage;
    }

    public String realmGet$adsID() {
        return this.adsID;
    }

    public void realmSet$adsID(String adsID) {
        this.adsID = adsID;
    }

    public String realmGet$isCanRefund() {
        return this.isCanRefund;
    }

    public void realmSet$isCanRefund(String isCanRefund) {
        this.isCanRefund = isCanRefund;
    }

    public SetFoodDetail realmGet$setFoodDetailJson() {
        return this.setFoodDetailJson;
    }

    public void realmSet$setFoodDetailJson(SetFoodDetail setFoodDetailJson) {
        this.setFoodDetailJson = setFoodDetailJson;
    }

    public int realmGet$minSupportFood() {
        return this.minSupportFood;
    }

    public void realmSet$minSupportFood(int minSupportFood) {
        this.minSupportFood = minSupportFood;
    }

    public int realmGet$maxSupportFood() {
        return this.maxSupportFood;
    }

    public void realmSet$maxSupportFood(int maxSupportFood) {
        this.maxSupportFood = maxSupportFood;
    }

    public RealmList<String> realmGet$foodNameMutiLangs() {
        return this.foodNameMutiLangs;
    }

    public void realmSet$foodNameMutiLangs(RealmList<String> foodNameMutiLangs) {
        this.foodNameMutiLangs = foodNameMutiLangs;
    }

    public RealmList<String> realmGet$foodCategoryNameMutiLangs() {
        return this.foodCategoryNameMutiLangs;
    }

    public void realmSet$foodCategoryNameMutiLangs(RealmList<String> foodCategoryNameMutiLangs) {
        this.foodCategoryNameMutiLangs = foodCategoryNameMutiLangs;
    }

    public RealmList<String> realmGet$foodSubjectNameMutiLangs() {
        return this.foodSubjectNameMutiLangs;
    }

    public void realmSet$foodSubjectNameMutiLangs(RealmList<String> foodSubjectNameMutiLangs) {
        this.foodSubjectNameMutiLangs = foodSubjectNameMutiLangs;
    }

    public RealmList<String> realmGet$foodCategoryGroupNameMutiLangs() {
        return this.foodCategoryGroupNameMutiLangs;
    }

    public void realmSet$foodCategoryGroupNameMutiLangs(RealmList<String> foodCategoryGroupNameMutiLangs) {
        this.foodCategoryGroupNameMutiLangs = foodCategoryGroupNameMutiLangs;
    }

    public RealmList<String> realmGet$tasteListMutiLangs() {
        return this.tasteListMutiLangs;
    }

    public void realmSet$tasteListMutiLangs(RealmList<String> tasteListMutiLangs) {
        this.tasteListMutiLangs = tasteListMutiLangs;
    }

    public RealmList<String> realmGet$makingMethodListMutiLangs() {
        return this.makingMethodListMutiLangs;
    }

    public void realmSet$makingMethodListMutiLangs(RealmList<String> makingMethodListMutiLangs) {
        this.makingMethodListMutiLangs = makingMethodListMutiLangs;
    }
}
