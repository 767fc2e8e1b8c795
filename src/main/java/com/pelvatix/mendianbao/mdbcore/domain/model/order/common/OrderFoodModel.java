/*
 * OrderFoodModel is one serializable line of a restaurant order: a dish, a set-meal item, a
 * garnish or a priced note, with its quantities, prices, statuses and remark text. Static
 * factories turn a menu FoodModel with a chosen FoodUnitModel and price index into one line or an
 * ordered list. In each list the head line comes first, and every child line points back to it by
 * storing the head's itemKey in parentFoodFromItemKey. Note lines get a foodKey of "20-", the
 * add-price type, "-" and the owner's itemKey, which is what later matches stored notes to their
 * owning line. The pricing helpers all work from getPricingQuantity, which is foodNumber minus the
 * sent and cancelled counts. The remark helpers read and rewrite a "口味:a,b;" segment inside
 * foodRemark.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.misc.SerializableSparseArray;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;

/**
 * Lombok generates the getters, equals, hashCode and toString, and skips any method already
 * declared below. Transient fields are left out of equals and hashCode, so the two bulk flags
 * never affect comparisons.
 */
@Data
public class OrderFoodModel implements Serializable {
    private static final String LOG_TAG = "OrderFoodModel";
    /**
     * Non-greedy match from the flavor label to the first following ";". In "其他;口味:辣,打包;尾" it
     * matches "口味:辣,打包;". find() is only ever called once, so only the first segment is read or
     * replaced.
     */
    private static final Pattern FOOD_FLAVOR_LABEL_PATTERN = Pattern.compile("口味:.*?;");
    public static final String FOOD_LABEL_CATEGORY_SEPARATOR = ";";
    public static final String FOOD_REMARK_LABEL = "口味:";
    public static final String FOOD_REMARK_LABEL_WITH_SEPARATOR = FOOD_REMARK_LABEL + ",";
    public static final String FOOD_LABEL_ITEM_SEPARATOR = ",";
    public static final char FOOD_LABEL_ITEM_SEPARATOR_CHAR = ',';
    public static final String REMARK_PACK = "打包";
    public static final String REMARK_PACK_WITH_SEPARATOR = ",打包";

    // 备注菜品的foodKey固定前缀
    private static final String FOOD_REQUIREMENT_PREFIX = "20-";

    // region 数据定义
    private BigDecimal foodPayPriceReal = BigDecimal.ZERO;
    private BigDecimal readyNumber;
    private BigDecimal categoryDiscountRate;
    private boolean isDiscount;
    /**
     * fromFoodSetModel sets this to true on set-meal child lines, together with isSetFood.
     * isSFParent counts a line as the set head only when isSetFood is true and this flag is false.
     */
    private boolean isSfDetail;
    /**
     * The garnish lines built by fromGarnishModel set this to true. The other factories leave it
     * false.
     */
    private boolean isBatching;

    private String tableName;
    private String foodName;

    private String clientType;
    private String modifyTime;
    private String areaName;
    private String setFoodRemark;
    private BigDecimal foodDiscountRate;
    /**
     * Defaults to zero instead of null. getmMaxRejectQuantity subtracts it without a null check,
     * while the other helpers treat null as zero.
     */
    private BigDecimal foodCancelNumber = BigDecimal.ZERO;
    private BigDecimal makeEndfoodNumber;
    private String foodCategoryKey;
    /**
     * Stored as an int so that it round-trips the menu value. Only 1 means weighing is required,
     * as read by isNeedConfirmFoodNumber().
     */
    private int isNeedConfirmFoodNumber;
    private String departmentName;
    private BigDecimal salesCommission;
    private String saasOrderKey;
    private String foodSubjectName;
    private String setFoodName;
    /**
     * Capped at foodNumber by addSend, and subtracted from foodNumber in getPricingQuantity.
     */
    private BigDecimal foodSendNumber = BigDecimal.ZERO;
    private String promotionCode;
    private String foodSubType;
    private String sendTime;
    private String makeStartTime;
    private String unit;
    private String sendReason;
    private BigDecimal foodRealAmount = BigDecimal.ZERO;
    private BigDecimal makeCallCount;
    /**
     * Holds the parent line's itemKey. Null or empty marks a root line for isMainFood.
     */
    private String parentFoodFromItemKey;
    /**
     * Copied from the parent line's own parentFoodFromItemKey, or set to "" when the parent has
     * none. It reaches one level above the direct parent.
     */
    private String sfDetailParentFoodFromItemKey;
    private String foodSubjectKey;
    private BigDecimal unitAdjuvantNumber;
    private BigDecimal makeEndNumber;
    private String unitAdjuvant;
    private int orderSubType;
    private String foodSubjectCode;
    /**
     * Any non-empty value makes hasAnyPromotion true. The text itself is never parsed here.
     */
    private String promotionIdLst;
    private int foodCategorySortIndex;
    /**
     * Unit price that addSend multiplies by the pricing quantity to refresh foodPayPriceReal.
     * getVipPayPriceAmount also falls back to it.
     */
    private BigDecimal foodPayPrice = BigDecimal.ZERO;
    private String orderBy;
    private int orderStatus;
    private String channelOrderNo;
    private String foodRemark;
    private boolean isDiscountDefault;
    private String unitKey;
    /**
     * For note lines this is "20-<addPriceType>-<owner itemKey>". The suffix lets the factories
     * find the line a stored note belongs to with endsWith.
     */
    private String foodKey;
    private String itemID;
    private BigDecimal foodPriceAmount = BigDecimal.ZERO;
    private String cancelBy;
    private int makeStatus;
    private String cancelReason;
    private BigDecimal foodEstimateCost;
    private BigDecimal foodLastCancelNumber;
    private String modifyReason;
    private BigDecimal foodSetDetailProPrice;
    private BigDecimal transmitNumber;
    private String modifyBy;
    private int printStatus;
    private String saasOrderNo;
    private String tableInfo;
    private String tempFoodCategory;
    private String allFoodRemark;
    private String makeEndTime;
    private String makeBy;
    private String sfmUnitCode;
    private String foodCategoryName;
    private boolean isSetFood;
    /**
     * Per-line identity. The factories reuse the source's key when it is non-empty and otherwise
     * use a random UUID. Child and note lines link to it.
     */
    private String itemKey;
    private String departmentKeyLst;
    private String cancelTime;
    private String createTime;
    /**
     * getVipPayPrice falls back to this price, whereas getVipPayPriceAmount falls back to
     * foodPayPrice.
     */
    private BigDecimal foodProPrice = BigDecimal.ZERO;
    private BigDecimal foodRealPrice = BigDecimal.ZERO;
    private boolean isWaitConfirmNumber;
    /**
     * Ordered quantity, the base of every derived count. Set-meal children store the parent count
     * already multiplied in.
     */
    private BigDecimal foodNumber = BigDecimal.ZERO;
    /**
     * Zero counts as "no member price" in hasVipPrice, just as null does.
     */
    private BigDecimal foodVipPrice = BigDecimal.ZERO;
    // endregion

    // region 追加字段
    private String channelName;
    private String actionBatchNo;
    private String foodCode;
    private boolean isTempFood;
    private String sendBy;
    /**
     * Translations keyed by language index. The getXxx(int lang) methods fall back to the plain
     * field when the entry is missing or empty.
     */
    private SerializableSparseArray<String> foodNameMutiLangs;
    private SerializableSparseArray<String> unitMutiLangs;
    private SerializableSparseArray<String> foodCategoryNameMutiLangs;
    private SerializableSparseArray<String> foodRemarkMutiLangs;

    // endregion

    // region 以下是本地新增字段

    /**
     * 本地点菜时设为 true。
     */
    private boolean pending;

    /**
     * Step for quantity input. Null or anything below 1 lets allowFractionNumber accept decimals.
     * Note lines fix it at 1.
     */
    private BigDecimal incrementUnit;

    /**
     * Source menu object. fromSingleFoodModel stores the given FoodModel, garnish lines store the
     * garnish parent's FoodModel, and set-meal children store the item's own FoodModel.
     */
    private FoodModel originalFood;

    /**
     * 备注的加价方式，取自 OrderNoteModel 的 addPriceType。
     */
    private int orderNoteAddPriceType;

    /**
     * Transient, so Java serialization and Gson both skip it. The Gson copy of a note therefore
     * starts again from these initializers: false and true.
     */
    public transient boolean bulkChoose = false;
    public transient boolean bulkCanEdit = true;

    // endregion

    public void setActionBatchNo(String actionBatchNo) {
        this.actionBatchNo = actionBatchNo;
    }

    public void setAllFoodRemark(String allFoodRemark) {
        this.allFoodRemark = allFoodRemark;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * For boolean fields named isX, the setter drops the "is", so callers write setBatching(...)
     * and read the value back with isBatching().
     */
    public void setBatching(boolean batching) {
        isBatching = batching;
    }

    public void setBulkCanEdit(boolean bulkCanEdit) {
        this.bulkCanEdit = bulkCanEdit;
    }

    public void setBulkChoose(boolean bulkChoose) {
        this.bulkChoose = bulkChoose;
    }

    public void setCancelBy(String cancelBy) {
        this.cancelBy = cancelBy;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCategoryDiscountRate(BigDecimal categoryDiscountRate) {
        this.categoryDiscountRate = categoryDiscountRate;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentKeyLst(String departmentKeyLst) {
        this.departmentKeyLst = departmentKeyLst;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public void setDiscountDefault(boolean discountDefault) {
        isDiscountDefault = discountDefault;
    }

    /**
     * Passing null is accepted. The null-aware helpers then treat it as zero cancelled, but
     * getmMaxRejectQuantity does not.
     */
    public void setFoodCancelNumber(BigDecimal foodCancelNumber) {
        this.foodCancelNumber = foodCancelNumber;
    }

    public void setFoodCategoryKey(String foodCategoryKey) {
        this.foodCategoryKey = foodCategoryKey;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public void setFoodCategoryNameMutiLangs(
            SerializableSparseArray<String> categoryNameMutiLangs) {
        this.foodCategoryNameMutiLangs = categoryNameMutiLangs;
    }

    public void setFoodCategorySortIndex(int foodCategorySortIndex) {
        this.foodCategorySortIndex = foodCategorySortIndex;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public void setFoodDiscountRate(BigDecimal foodDiscountRate) {
        this.foodDiscountRate = foodDiscountRate;
    }

    public void setFoodEstimateCost(BigDecimal foodEstimateCost) {
        this.foodEstimateCost = foodEstimateCost;
    }

    public void setFoodKey(String foodKey) {
        this.foodKey = foodKey;
    }

    public void setFoodLastCancelNumber(BigDecimal foodLastCancelNumber) {
        this.foodLastCancelNumber = foodLastCancelNumber;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodNameMutiLangs(SerializableSparseArray<String> foodNameMutiLangs) {
        this.foodNameMutiLangs = foodNameMutiLangs;
    }

    public void setFoodNumber(BigDecimal foodNumber) {
        this.foodNumber = foodNumber;
    }

    public void setFoodPayPrice(BigDecimal foodPayPrice) {
        this.foodPayPrice = foodPayPrice;
    }

    public void setFoodPayPriceReal(BigDecimal foodPayPriceReal) {
        this.foodPayPriceReal = foodPayPriceReal;
    }

    public void setFoodPriceAmount(BigDecimal foodPriceAmount) {
        this.foodPriceAmount = foodPriceAmount;
    }

    public void setFoodProPrice(BigDecimal foodProPrice) {
        this.foodProPrice = foodProPrice;
    }

    public void setFoodRealAmount(BigDecimal foodRealAmount) {
        this.foodRealAmount = foodRealAmount;
    }

    public void setFoodRealPrice(BigDecimal foodRealPrice) {
        this.foodRealPrice = foodRealPrice;
    }

    public void setFoodRemark(String foodRemark) {
        this.foodRemark = foodRemark;
    }

    public void setFoodRemarkMutiLangs(SerializableSparseArray<String> foodRemarkMutiLangs) {
        this.foodRemarkMutiLangs = foodRemarkMutiLangs;
    }

    public void setFoodSendNumber(BigDecimal foodSendNumber) {
        this.foodSendNumber = foodSendNumber;
    }

    public void setFoodSetDetailProPrice(BigDecimal foodSetDetailProPrice) {
        this.foodSetDetailProPrice = foodSetDetailProPrice;
    }

    public void setFoodSubType(String foodSubType) {
        this.foodSubType = foodSubType;
    }

    public void setFoodSubjectCode(String foodSubjectCode) {
        this.foodSubjectCode = foodSubjectCode;
    }

    public void setFoodSubjectKey(String foodSubjectKey) {
        this.foodSubjectKey = foodSubjectKey;
    }

    public void setFoodSubjectName(String foodSubjectName) {
        this.foodSubjectName = foodSubjectName;
    }

    public void setFoodVipPrice(BigDecimal foodVipPrice) {
        this.foodVipPrice = foodVipPrice;
    }

    public void setIncrementUnit(BigDecimal incrementUnit) {
        this.incrementUnit = incrementUnit;
    }

    /**
     * Raw int setter, used when copying from menu data. setNeedConfirmFoodNumber offers the
     * boolean form and stores 1 or 0.
     */
    public void setIsNeedConfirmFoodNumber(int isNeedConfirmFoodNumber) {
        this.isNeedConfirmFoodNumber = isNeedConfirmFoodNumber;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setMakeBy(String makeBy) {
        this.makeBy = makeBy;
    }

    public void setMakeCallCount(BigDecimal makeCallCount) {
        this.makeCallCount = makeCallCount;
    }

    public void setMakeEndNumber(BigDecimal makeEndNumber) {
        this.makeEndNumber = makeEndNumber;
    }

    public void setMakeEndTime(String makeEndTime) {
        this.makeEndTime = makeEndTime;
    }

    public void setMakeEndfoodNumber(BigDecimal makeEndfoodNumber) {
        this.makeEndfoodNumber = makeEndfoodNumber;
    }

    public void setMakeStartTime(String makeStartTime) {
        this.makeStartTime = makeStartTime;
    }

    public void setMakeStatus(int makeStatus) {
        this.makeStatus = makeStatus;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setModifyReason(String modifyReason) {
        this.modifyReason = modifyReason;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderNoteAddPriceType(int orderNoteAddPriceType) {
        this.orderNoteAddPriceType = orderNoteAddPriceType;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderSubType(int orderSubType) {
        this.orderSubType = orderSubType;
    }

    public void setOriginalFood(FoodModel originalFood) {
        this.originalFood = originalFood;
    }

    public void setParentFoodFromItemKey(String parentFoodFromItemKey) {
        this.parentFoodFromItemKey = parentFoodFromItemKey;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setPrintStatus(int printStatus) {
        this.printStatus = printStatus;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setPromotionIdLst(String promotionIdLst) {
        this.promotionIdLst = promotionIdLst;
    }

    public void setReadyNumber(BigDecimal readyNumber) {
        this.readyNumber = readyNumber;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        this.saasOrderKey = saasOrderKey;
    }

    public void setSaasOrderNo(String saasOrderNo) {
        this.saasOrderNo = saasOrderNo;
    }

    public void setSalesCommission(BigDecimal salesCommission) {
        this.salesCommission = salesCommission;
    }

    public void setSendBy(String sendBy) {
        this.sendBy = sendBy;
    }

    public void setSendReason(String sendReason) {
        this.sendReason = sendReason;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSetFood(boolean setFood) {
        isSetFood = setFood;
    }

    public void setSetFoodName(String setFoodName) {
        this.setFoodName = setFoodName;
    }

    public void setSetFoodRemark(String setFoodRemark) {
        this.setFoodRemark = setFoodRemark;
    }

    public void setSfDetail(boolean sfDetail) {
        isSfDetail = sfDetail;
    }

    public void setSfDetailParentFoodFromItemKey(String sfDetailParentFoodFromItemKey) {
        this.sfDetailParentFoodFromItemKey = sfDetailParentFoodFromItemKey;
    }

    public void setSfmUnitCode(String sfmUnitCode) {
        this.sfmUnitCode = sfmUnitCode;
    }

    public void setTableInfo(String tableInfo) {
        this.tableInfo = tableInfo;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTempFood(boolean tempFood) {
        isTempFood = tempFood;
    }

    public void setTempFoodCategory(String tempFoodCategory) {
        this.tempFoodCategory = tempFoodCategory;
    }

    public void setTransmitNumber(BigDecimal transmitNumber) {
        this.transmitNumber = transmitNumber;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitAdjuvant(String unitAdjuvant) {
        this.unitAdjuvant = unitAdjuvant;
    }

    public void setUnitAdjuvantNumber(BigDecimal unitAdjuvantNumber) {
        this.unitAdjuvantNumber = unitAdjuvantNumber;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public void setUnitMutiLangs(SerializableSparseArray<String> unitMutiLangs) {
        this.unitMutiLangs = unitMutiLangs;
    }

    public void setWaitConfirmNumber(boolean waitConfirmNumber) {
        isWaitConfirmNumber = waitConfirmNumber;
    }

    // region Business methods

    /**
     * 返回菜品的唯一Key，由foodKey和UnitKey共同表示。因为一个菜品可以具有多种单位规格。
     */
    public String getFoodUnitKey() {
        // Plain concatenation. "F1" and "U2" give "F1U2", and a null part turns into the text
        // "null".
        return foodKey + unitKey;
    }

    /**
     * 是否允许输入带有小数点的数量。未设定最小递增单位或其小于1时，才允许带有小数。
     */
    public boolean allowFractionNumber() {
        // incrementUnit 0.5 allows decimals, 1 or 2 does not, and null allows them.
        return incrementUnit == null || incrementUnit.compareTo(BigDecimal.ONE) < 0;
    }

    /**
     * 判断是否存在活动
     */
    public boolean hasAnyPromotion() {
        return !TextUtils.isEmpty(promotionIdLst);
    }

    /**
     * 是否有退菜
     */
    public boolean hasFoodCancelNumber() {
        // A null count is read as "nothing cancelled" instead of failing.
        if (foodCancelNumber == null) return false;
        return foodCancelNumber.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * 是否存在菜品折扣
     */
    public boolean hasFoodDiscount() {
        if (foodDiscountRate == null) return false;
        // Needs a non-null rate and a non-empty modifyReason, then either a rate below 10 or the
        // "[打折]" tag in the reason. Rate 8 with reason "x" gives true. Rate 10 without the tag
        // gives false.
        return modifyReason != null && modifyReason.length() > 0 && (foodDiscountRate.compareTo(BigDecimal.TEN) < 0
                || modifyReason.contains("[打折]"));
    }

    /**
     * 判断是否能够取消促销活动。
     */
    public boolean canCancelPromotion() {
        // Only promotionCode is checked. promotionIdLst, which hasAnyPromotion reads, has no
        // effect here.
        return !TextUtils.isEmpty(promotionCode);
    }

    /**
     * 返回当前菜品是否是套餐的主菜品。
     */
    public boolean isSFParent() {
        // True only when isSetFood is set and isSfDetail is not. fromFoodSetModel's head line fits
        // this, and its children do not.
        return isSetFood && !isSfDetail;
    }

    /**
     * 返回套餐子菜品指定份数下的实际数量。
     */
    public BigDecimal getFoodSetDetailIncStep(BigDecimal parentNumber) {
        // Quantity per parent portion, kept to four decimals with half-even rounding. 6 over 3
        // gives 2.0000, and 1 over 3 gives 0.3333. A zero parentNumber throws ArithmeticException.
        return foodNumber.divide(parentNumber, 4, BigDecimal.ROUND_HALF_EVEN);
    }

    /**
     * 加菜并且自动重新计算菜品的实付金额。
     */
    public void addSend(BigDecimal number, String reason) {
        // Null is treated as zero sent, so the first call simply takes number.
        foodSendNumber = foodSendNumber != null ? foodSendNumber.add(number) : number;
        // Caps sent at foodNumber. With 5 ordered, 4 already sent and 3 more added, 7 is cut down
        // to 5.
        foodSendNumber =
                foodSendNumber.compareTo(foodNumber) > 0 ? foodNumber : foodSendNumber;

        // Reasons pile up, joined by a full-width comma, so "A" then "B" gives "A，B". When there
        // is no earlier reason, the new one replaces it as given, even if null.
        sendReason = !TextUtils.isEmpty(sendReason) ? sendReason + "，" + reason : reason;

        // 按加菜后的计价数量重新计算实付金额
        this.foodPayPriceReal = foodPayPrice.multiply(getPricingQuantity());
    }

    /**
     * 获取当前菜品的计价数量。
     * 返回值 = 菜品点菜数量 - 菜品加菜数量 - 菜品退菜数量。
     * 请注意，返回值可能为小于等于0的值，在计算价格的过程中，请判断返回值来跳过金额计算。
     */
    public BigDecimal getPricingQuantity() {
        // 5 ordered, 2 sent and 1 cancelled gives 2. Null counts are skipped, and the result can
        // be zero or below, so callers must check it before pricing.
        BigDecimal pricingQuantity = foodNumber;
        pricingQuantity = foodSendNumber != null ?
                pricingQuantity.subtract(foodSendNumber) : pricingQuantity;
        pricingQuantity = foodCancelNumber != null ?
                pricingQuantity.subtract(foodCancelNumber) : pricingQuantity;
        return pricingQuantity;
    }

    /**
     * 点菜数量减去已退的数量。
     */
    public BigDecimal getmMaxRejectQuantity(){
        // 5 ordered with 1 cancelled gives 4. Sent items are not taken off, and a null
        // foodCancelNumber throws NullPointerException.
        BigDecimal maxRejectQuantity = this.foodNumber.subtract(this.foodCancelNumber);
        return maxRejectQuantity;
    }

    /**
     * 获取当前菜品的VIP支付金额。如果菜品没有会员价格（即会员价格为0），则取支付价格。
     */
    public BigDecimal getVipPayPriceAmount() {
        // Member price times the pricing quantity when a member price exists, otherwise the pay
        // price times the same quantity. It returns an amount, not a unit price.
        if (hasVipPrice()) {
            return foodVipPrice.multiply(getPricingQuantity());
        } else {
            return foodPayPrice.multiply(getPricingQuantity());
        }
    }

    /**
     * 获取菜品的最小可改量。
     */
    public BigDecimal getMinModifiableQuantity() {
        // Sent plus cancelled, with nulls as zero. For 2 sent and 1 cancelled, 3 is the lowest
        // allowed foodNumber, which keeps getPricingQuantity from going below zero.
        BigDecimal value = BigDecimal.ZERO;
        value = foodSendNumber != null ? value.add(foodSendNumber) : value;
        value = foodCancelNumber != null ? value.add(foodCancelNumber) : value;
        return value;
    }

    /**
     * 判断当前菜品是否包含会员价格。
     */
    public boolean hasVipPrice() {
        return foodVipPrice != null && foodVipPrice.compareTo(BigDecimal.ZERO) != 0;
    }

    /**
     * 获取当前菜品的会员支付价格。如果菜品没有会员价格（即会员价格为0），则取原价。
     */
    public BigDecimal getVipPayPrice() {
        // Returns an amount as well. When there is no member price it falls back to foodProPrice,
        // unlike getVipPayPriceAmount.
        if (hasVipPrice()) {
            return foodVipPrice.multiply(getPricingQuantity());
        } else {
            return foodProPrice.multiply(getPricingQuantity());
        }
    }

    /**
     * 判断菜品是否需要称重。
     */
    public boolean isNeedConfirmFoodNumber() {
        // Any value other than 1, including 2 or -1, reads as false.
        return isNeedConfirmFoodNumber == 1;
    }

    /**
     * 设置是否需要菜品称重。
     */
    public void setNeedConfirmFoodNumber(boolean need) {
        isNeedConfirmFoodNumber = (need) ? 1 : 0;
    }

    /**
     * 判断当前菜品是否还没提交到后台或提交没有完成。
     */
    public boolean isNoneFood() {
        // These status checks compare orderStatus with the constants in
        // Const.OrderFood.OrderStatus, so at most one of them is true at a time.
        return this.orderStatus == Const.OrderFood.OrderStatus.NONE;
    }

    /**
     * 判断当前菜品是否是保存菜品。
     */
    public boolean isSavedFood() {
        return this.orderStatus == Const.OrderFood.OrderStatus.SAVED;
    }

    /**
     * 判断当前菜品是否提交。
     */
    public boolean isSubmitted() {
        return this.orderStatus == Const.OrderFood.OrderStatus.SUBMITTED;
    }

    /**
     * 判断当前菜品是否结账。
     */
    public boolean isCompleted() {
        return this.orderStatus == Const.OrderFood.OrderStatus.COMPLETED;
    }

    /**
     * 判断当前菜品是否已退菜。
     */
    public boolean isCanceled() {
        // Same test as hasFoodCancelNumber: null or zero is not cancelled.
        return foodCancelNumber != null && foodCancelNumber.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * 返回当前的菜品是否根菜品。
     */
    public boolean isMainFood() {
        return parentFoodFromItemKey == null || parentFoodFromItemKey.isEmpty();
    }

    /**
     * 返回是否允许调整当前菜品的数量。
     */
    public boolean allowLocalModify() {
        // Every factory sets pending, so newly built lines can be changed until they leave both
        // the pending and the saved state.
        return pending || isSavedFood();
    }

    /**
     * 返回当前菜品是否有加菜。
     */
    public boolean hasSend() {
        return foodSendNumber != null && foodSendNumber.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * 切换菜品打包。
     */
    public void togglePack() {
        // Packing is stored as one more flavor item, "打包", inside the flavor segment of
        // foodRemark.
        toggleFoodFlavor(REMARK_PACK);
    }

    /**
     * 切换菜品口味。
     */
    public void toggleFoodFlavor(String flavor) {
        // An empty remark becomes a fresh segment: toggling "辣" gives "口味:辣;".
        if (TextUtils.isEmpty(foodRemark)) {
            // 如果原备注为空，则直接设置当前口味。
            foodRemark = FOOD_REMARK_LABEL + flavor + FOOD_LABEL_CATEGORY_SEPARATOR;
        } else {
            // 拆分口味信息
            List<String> remarks = new ArrayList<>();
            // Every label and every ";" in the whole remark is removed before splitting on ",".
            // The method therefore expects foodRemark to hold only the flavor segment. "口味:辣,打包;"
            // becomes ["辣", "打包"].
            String[] splitRemarkArr =
                    foodRemark.replace(FOOD_REMARK_LABEL, "")
                            .replace(FOOD_LABEL_CATEGORY_SEPARATOR, "")
                            .split(FOOD_LABEL_ITEM_SEPARATOR);
            remarks.addAll(Arrays.asList(splitRemarkArr));
            // Toggling an item that is present removes it. Toggling one that is absent appends it.
            if (remarks.contains(flavor)) {
                // 当前口味存在，则取消选择该口味。
                Iterator<String> iterator = remarks.iterator();
                // The loop removes every copy of the flavor, not just the first, so duplicates
                // cannot survive a toggle-off.
                while (iterator.hasNext()) {
                    String item = iterator.next();
                    if (item.equals(flavor)) {
                        iterator.remove();
                    }
                }
                // 重新拼接口味信息
                StringBuilder tips = new StringBuilder();
                // Joins what is left with ",". Removing "打包" from ["辣", "打包"] leaves "辣", and the
                // segment is rebuilt as "口味:辣;".
                for (int i = 0; i < remarks.size(); i++) {
                    if (i != remarks.size() - 1) {
                        tips.append(remarks.get(i)).append(FOOD_LABEL_ITEM_SEPARATOR_CHAR);
                    } else {
                        tips.append(remarks.get(i));
                    }
                }
                foodRemark = FOOD_REMARK_LABEL + tips.toString() + FOOD_LABEL_CATEGORY_SEPARATOR;
                // When nothing is left, the bare "口味:;" is replaced with null, so
                // TextUtils.isEmpty sees no remark at all.
                if (foodRemark.equals(FOOD_REMARK_LABEL
                        + FOOD_LABEL_CATEGORY_SEPARATOR)) {
                    foodRemark = null;
                }
            } else {
                // 当前口味不存在，则直接加入。
                foodRemark = foodRemark.replace(FOOD_LABEL_CATEGORY_SEPARATOR, "")
                        + FOOD_LABEL_ITEM_SEPARATOR
                        + flavor
                        + FOOD_LABEL_CATEGORY_SEPARATOR;
            }
        }
    }

    /**
     * 设置点菜备注标签为指定内容。
     */
    public void setFoodFlavor(String flavor) {
        // An empty flavor clears the whole remark to "", not to null, and any text outside the
        // flavor segment goes with it.
        if (TextUtils.isEmpty(flavor)) {
            foodRemark = "";
        } else if (TextUtils.isEmpty(foodRemark)) {
            foodRemark = buildFlavorLabel(flavor);
        } else {
            // Only the first matching segment is swapped and the text around it is kept.
            // "其他;口味:辣;" set to "甜" gives "其他;口味:甜;". With no segment, one is appended at the end.
            Matcher matcher = FOOD_FLAVOR_LABEL_PATTERN.matcher(foodRemark);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                foodRemark = foodRemark.substring(0, start)
                        + buildFlavorLabel(flavor)
                        + foodRemark.substring(end, foodRemark.length());
            } else {
                foodRemark += buildFlavorLabel(flavor);
            }
        }
    }

    /**
     * Wraps the flavor as label, value and ";", the same layout that the pattern and getFoodFlavor
     * expect.
     */
    private String buildFlavorLabel(String flavor) {
        return FOOD_REMARK_LABEL + flavor + FOOD_LABEL_CATEGORY_SEPARATOR;
    }

    /**
     * 获取菜品的口味标签。
     */
    public String getFoodFlavor() {
        if (TextUtils.isEmpty(foodRemark)) return "";
        Matcher matcher = FOOD_FLAVOR_LABEL_PATTERN.matcher(foodRemark);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Cuts off the label in front and the ";" at the end of the match, so "口味:辣,打包;"
            // yields "辣,打包". No segment gives "".
            return foodRemark.substring(start + FOOD_REMARK_LABEL.length(), end - 1);
        } else {
            return "";
        }
    }

    /**
     * 根据foodKey判断该菜品是否为备注菜品。
     */
    public boolean isRecipe() {
        // Note lines made by fromOrderNoteModel always start with this prefix. A null foodKey
        // gives false.
        return foodKey != null && foodKey.startsWith(FOOD_REQUIREMENT_PREFIX);
    }

    /**
     * 通过FoodModel、FoodUnitModel、数量、单位价格的索引来创建一个点菜对象。
     */
    public static OrderFoodModel fromSingleFoodModel(FoodModel foodModel,
                                                     FoodUnitModel foodUnitModel,
                                                     BigDecimal number,
                                                     int priceUnitIdx) {
        // region Arugments And State Checking
        if (foodModel == null) {
            // Both sources are checked up front. number is not checked, and a null number fails
            // later in multiply.
            throw new NullPointerException("FoodModel cannot be null");
        }

        if (foodUnitModel == null) {
            throw new NullPointerException("FoodUnitModel cannot be null");
        }
        // endregion

        OrderFoodModel orderFoodModel = new OrderFoodModel();

        orderFoodModel.setFoodNumber(number);

        orderFoodModel.setFoodKey(foodModel.getFoodKey());
        orderFoodModel.setFoodName(foodModel.getFoodName());
        orderFoodModel.setFoodNameMutiLangs(foodModel.getFoodNameMutiLangs());

        // priceUnitIdx chooses which of the unit's prices is used. The list and pay prices both
        // start from it, and the member price comes from the unit alone.
        orderFoodModel.setFoodProPrice(foodUnitModel.getPrice(priceUnitIdx));
        orderFoodModel.setFoodPayPrice(foodUnitModel.getPrice(priceUnitIdx));
        orderFoodModel.setFoodVipPrice(foodUnitModel.getVipPrice());
        // The starting amount is unit price times number, for example 12 × 2 = 24. Sent and
        // cancelled are still zero, so this equals pay price times pricing quantity.
        orderFoodModel.setFoodPayPriceReal(foodUnitModel.getPrice(priceUnitIdx).multiply(number));

        orderFoodModel.setDiscount(foodModel.isDiscount());
        orderFoodModel.setIsNeedConfirmFoodNumber(foodModel.getIsNeedConfirmFoodNumber());
        orderFoodModel.setSetFood(foodModel.isSetFood());
        orderFoodModel.setTempFood(foodModel.isTempFood());
        // An empty menu status falls back to IMMEDIATE. Any other value is parsed with
        // Integer.valueOf, which throws NumberFormatException if the text is not a number.
        if (TextUtils.isEmpty(foodModel.getMakeStatus())) {
            orderFoodModel.setMakeStatus(Const.Order.MakeStatus.IMMEDIATE);
        } else {
            orderFoodModel.setMakeStatus(Integer.valueOf(foodModel.getMakeStatus()));
        }
        orderFoodModel.setUnit(foodUnitModel.getUnit());
        orderFoodModel.setUnitMutiLangs(foodUnitModel.getUnitMutiLangs());
        orderFoodModel.setUnitKey(foodUnitModel.getUnitKey());

        if (!TextUtils.isEmpty(foodModel.getFoodRemark())) {
            orderFoodModel.setFoodRemark(foodModel.getFoodRemark());
        }

        // A stored itemKey is kept, so the line keeps its identity. Otherwise a random UUID is
        // used, and child and note lines link to that key.
        if (!TextUtils.isEmpty(foodModel.getItemKey())) {
            orderFoodModel.setItemKey(foodModel.getItemKey());
        } else {
            orderFoodModel.setItemKey(UUID.randomUUID().toString());
        }

        // For temporary dishes the fixed reason replaces any menu reason, and set-meal handling is
        // turned off even though isSetFood was copied above.
        if (foodModel.isTempFood()) {
            orderFoodModel.setModifyReason("临时菜配置价格");
            orderFoodModel.setSetFood(false);
        } else if (!TextUtils.isEmpty(foodModel.getModifyReason())) {
            orderFoodModel.setModifyReason(foodModel.getModifyReason());
        }

        // Marks the line as built locally, which makes allowLocalModify true.
        orderFoodModel.setPending(true);

        orderFoodModel.setIncrementUnit(foodModel.getIncrementUnit());
        orderFoodModel.setOriginalFood(foodModel);

        // 名称多语言数据
        orderFoodModel.setFoodNameMutiLangs(foodModel.getFoodNameMutiLangs());
        // Only the translated category names are copied here. foodCategoryName itself is left
        // unset, so getFoodCategoryName(lang) returns null when there is no translation.
        orderFoodModel.setFoodCategoryNameMutiLangs(foodModel.getFoodCategoryNameMutiLangs());

        return orderFoodModel;
    }

    /**
     * 创建一个主菜及其做法备注、配菜的点菜列表。
     */
    public static List<OrderFoodModel> fromGarnishModel(FoodModel foodSetFoodModel,
                                                        FoodUnitModel foodUnitModel,
                                                        BigDecimal number,
                                                        int priceIdx,
                                                        int tableNumber) {
        // The garnish list must exist. The native and stored note lists may be null and are then
        // skipped.
        if (foodSetFoodModel == null) {
            throw new NullPointerException("FoodModel cannot be null");
        }

        if (foodUnitModel == null) {
            throw new NullPointerException("FoodUnitModel cannot be null");
        }

        if (foodSetFoodModel.getAllDishes() == null) {
            throw new NullPointerException("Food all dishes cannot be null");
        }

        List<OrderFoodModel> foodSetFoods = new ArrayList<>();

        // Resulting order: the head line, its native-method notes, the garnish lines, and then
        // stored notes, each slotted in right after its owner.
        OrderFoodModel parent = fromSingleFoodModel(foodSetFoodModel,
                foodUnitModel,
                number,
                priceIdx);
        foodSetFoods.add(parent);

        if (foodSetFoodModel.getNativeMethods() != null) {
            List<OrderFoodModel> nativeNotes = new ArrayList<>();
            for (OrderNoteModel note : foodSetFoodModel.getNativeMethods()) {
                nativeNotes.add(fromOrderNoteModel(note, parent, tableNumber));
            }
            foodSetFoods.addAll(nativeNotes);
        }

        for (FoodModel item : foodSetFoodModel.getAllDishes()) {
            // A zero dish count drops the garnish entirely, so no line with a zero quantity is
            // created.
            if (item.getDishesNumber().compareTo(BigDecimal.ZERO) == 0) {
                // 如果菜品数量为0，则不加入到列表中
                continue;
            }

            OrderFoodModel setItem = new OrderFoodModel();
            setItem.setParentFoodFromItemKey(foodSetFoodModel.getFoodKey());

            setItem.setBatching(true);

            setItem.setFoodKey(item.getFoodKey());
            setItem.setFoodName(item.getFoodName());
            setItem.setFoodNumber(item.getDishesNumber());
            setItem.setFoodNameMutiLangs(item.getFoodNameMutiLangs());
            // Prices come from the first unit at priceIdx. With no units they stay at the zero
            // defaults, and foodPayPriceReal stays zero too.
            BigDecimal setItemPrice = null;
            if (item.getUnits() != null && !item.getUnits().isEmpty()) {
                setItemPrice = item.getUnits().get(0).getPrice(priceIdx);
            }
            if (setItemPrice != null) {
                setItem.setFoodProPrice(setItemPrice);
                setItem.setFoodPayPrice(setItemPrice);
                // The member price is set to the same value, so hasVipPrice is true for any
                // non-zero garnish price.
                setItem.setFoodVipPrice(setItemPrice);
            }
            setItem.setIncrementUnit(item.getIncrementUnit());

            if (!TextUtils.isEmpty(item.getFoodRemark())) {
                setItem.setFoodRemark(item.getFoodRemark());
            }
            setItem.setIsNeedConfirmFoodNumber(item.getIsNeedConfirmFoodNumber());

            setItem.setSfDetail(false);
            setItem.setSetFood(false);

            if (TextUtils.isEmpty(item.getItemKey())) {
                setItem.setItemKey(UUID.randomUUID().toString());
            } else {
                setItem.setItemKey(item.getItemKey());
            }

            if (TextUtils.isEmpty(item.getMakeStatus())) {
                setItem.setMakeStatus(Const.Order.MakeStatus.IMMEDIATE);
            } else {
                setItem.setMakeStatus(Integer.valueOf(item.getMakeStatus()));
            }

            if (!TextUtils.isEmpty(item.getModifyReason())) {
                setItem.setModifyReason(item.getModifyReason());
            }

            // The key set a few lines above is replaced here. Garnish lines link to the head
            // line's itemKey, the same key that the note matching below looks for.
            setItem.setParentFoodFromItemKey(parent.getItemKey());

            // Unit text comes from getFoodUnit and can be "" or null. The unit key is taken only
            // from a non-empty first unit.
            setItem.setUnit(getFoodUnit(item));

            if (item.getUnits() != null && !item.getUnits().isEmpty() && !TextUtils.isEmpty(item.getUnits().get(0).getUnitKey())) {
                setItem.setUnitKey(item.getUnits().get(0).getUnitKey());
            }

            setItem.setPending(true);

            if (setItemPrice != null) {
                // Uses the garnish's own dishesNumber, for example 3 × 2 = 6. The head line's
                // quantity plays no part in it.
                setItem.setFoodPayPriceReal(setItemPrice.multiply(item.getDishesNumber()));
            }

            // The garnish line points at the head's FoodModel, not at the garnish item.
            setItem.setOriginalFood(foodSetFoodModel);

            foodSetFoods.add(setItem);
        }

        // 将备注插入到其所属菜品之后。
        if (foodSetFoodModel.getOrderNotes() != null) {
            List<OrderFoodModel> notePool = foodSetFoodModel.getOrderNotes();
            for (int i = 0; i < foodSetFoods.size(); i++) {
                for (int x = 0; x < notePool.size(); x++) {
                    // A note matches when its foodKey ends with a line's itemKey. Lines inserted
                    // here are scanned too when the outer loop reaches them.
                    if (notePool.get(x).getFoodKey().endsWith(foodSetFoods.get(i).getItemKey())) {
                        // 标记为未提交的点菜备注。
                        OrderFoodModel note = notePool.get(x);
                        // The stored note is changed in place before copying, so its original
                        // object is also left as NONE and pending.
                        note.setOrderStatus(Const.OrderFood.OrderStatus.NONE);
                        note.setPending(true);
                        // A Gson round trip makes a deep copy, so the list never shares the note
                        // object. Transient fields in the copy get their initializer values again.
                        foodSetFoods.add(i + 1, new Gson().fromJson(new Gson().toJson(note), OrderFoodModel.class));
                        // Removing and then stepping x back keeps the scan from skipping the next
                        // note. Two notes A and B for the same line each land at i+1, so the list
                        // reads owner, B, A.
                        notePool.remove(x);
                        x--;
                    }
                }
            }
        }

        return foodSetFoods;
    }

    /**
     * 返回菜品及其做法备注的点菜列表。
     */
    public static List<OrderFoodModel> fromOrderNoteModel(FoodModel foodModel,
                                                          FoodUnitModel foodUnit,
                                                          BigDecimal number,
                                                          int priceIdx,
                                                          int tableNumber) {
        if (foodModel == null) {
            throw new NullPointerException("FoodModel cannot be null");
        }

        if (foodUnit == null) {
            throw new NullPointerException("FoodUnitModel cannot be null");
        }

        // Unlike the garnish path, this one requires the native-method list to be non-null.
        if (foodModel.getNativeMethods() == null) {
            throw new NullPointerException("Food native notes cannot be null");
        }

        List<OrderFoodModel> orderNotes = new ArrayList<>();

        OrderFoodModel parent = fromSingleFoodModel(foodModel,
                foodUnit,
                number,
                priceIdx);

        List<OrderFoodModel> nativeNotes = new ArrayList<>();
        for (OrderNoteModel item : foodModel.getNativeMethods()) {
            nativeNotes.add(fromOrderNoteModel(item, parent, tableNumber));
        }

        // Order is the head line, its native-method notes, then every stored note at the end.
        orderNotes.add(parent);
        orderNotes.addAll(nativeNotes);

        if (foodModel.getOrderNotes() != null) {
            // Stored notes are appended as the same objects, without copying, owner matching, or
            // any change to status or pending.
            orderNotes.addAll(foodModel.getOrderNotes());
        }

        return orderNotes;
    }

    /**
     * No units gives "", a single unit gives its name, and several give the cheapest unit's name,
     * or null when there is no cheapest unit.
     */
    @Nullable
    private static String getFoodUnit(FoodModel model) {

        if (model.getUnits() == null || model.getUnits().isEmpty()) {
            return "";
        }

        if (model.getUnits().size() == 1) {
            return model.getUnits().get(0).getUnit();
        }

        return model.getMinPriceUnit() != null ? model.getMinPriceUnit().getUnit() : null;
    }

    /**
     * 通过FoodModel、FoodUnitModel、数量及价格索引,来创建一个套餐以及套餐子菜的对象列表.
     */
    public static List<OrderFoodModel> fromFoodSetModel(FoodModel foodModel,
                                                        FoodUnitModel foodUnitModel,
                                                        BigDecimal number,
                                                        int priceUnitIdx) {
        // region Arguments and State Checking
        if (foodModel == null) {
            throw new NullPointerException("FoodModel cannot be null");
        }

        if (foodUnitModel == null) {
            throw new NullPointerException("FoodUnitModel cannot be null");
        }

        // The set detail and its group list must exist. Groups whose item list is null are skipped
        // quietly.
        if (foodModel.getSetFoodDetail() == null ||
                foodModel.getSetFoodDetail().getFoodList() == null) {
            throw new NullPointerException("Food set detail cannot be null");
        }
        // endregion

        List<OrderFoodModel> orderFoodModels = new ArrayList<>();

        // The set head comes first, and every child links back to its itemKey.
        OrderFoodModel orderFoodModel = fromSingleFoodModel(foodModel,
                foodUnitModel,
                number,
                priceUnitIdx);
        orderFoodModels.add(orderFoodModel);

        for (SetFoodDetailModel.SetItemModel setItem : foodModel.getSetFoodDetail().getFoodList()) {
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItem.getItems();
            if (items != null) {
                for (SetFoodDetailModel.SetItemModel.FoodItemModel item : items) {

                    // Items with a zero ordered count are left out, so unpicked choices never
                    // become lines.
                    if (item.getOrderedNumber() == 0) {
                        continue;
                    }

                    OrderFoodModel subItem = new OrderFoodModel();
                    subItem.setFoodKey(item.getFoodKey());
                    subItem.setFoodName(item.getFoodName());
                    subItem.setFoodNameMutiLangs(item.getFoodNameMutiLangs());
                    // Child quantity is head number × per-set number × ordered count. For 2 sets,
                    // 1 per set and 3 picked, that gives 6.
                    subItem.setFoodNumber(orderFoodModel.getFoodNumber()
                            .multiply(item.getNumber())
                            .multiply(BigDecimal.valueOf(item.getOrderedNumber())));
                    // Each child is priced at the item's addPrice, the same for list, pay and
                    // member price. With addPrice 5 and quantity 6, foodPayPriceReal is 30.
                    subItem.setFoodProPrice(item.getAddPrice());
                    subItem.setFoodPayPrice(item.getAddPrice());
                    subItem.setFoodVipPrice(item.getAddPrice());
                    subItem.setFoodRemark(item.getFoodRemark());
                    subItem.setIsNeedConfirmFoodNumber(item.getIsNeedConfirmFoodNumber());

                    // Both flags are set, so isSFParent is false for children and true only for
                    // the head line.
                    subItem.setSfDetail(true);
                    subItem.setSetFood(true);

                    if (TextUtils.isEmpty(item.getItemKey())) {
                        subItem.setItemKey(UUID.randomUUID().toString());
                    } else {
                        subItem.setItemKey(item.getItemKey());
                    }

                    if (TextUtils.isEmpty(item.getMakeStatus())) {
                        subItem.setMakeStatus(Const.Order.MakeStatus.IMMEDIATE);
                    } else {
                        subItem.setMakeStatus(Integer.valueOf(item.getMakeStatus()));
                    }

                    subItem.setParentFoodFromItemKey(orderFoodModel.getItemKey());

                    subItem.setUnit(item.getUnit());
                    subItem.setUnitMutiLangs(item.getUnitMutiLangs());
                    subItem.setUnitKey(item.getUnitKey());

                    if (!TextUtils.isEmpty(orderFoodModel.getParentFoodFromItemKey())) {
                        subItem.setSfDetailParentFoodFromItemKey(orderFoodModel.getParentFoodFromItemKey());
                    } else {
                        subItem.setSfDetailParentFoodFromItemKey("");
                    }

                    if (!TextUtils.isEmpty(item.getModifyReason())) {
                        subItem.setModifyReason(item.getModifyReason());
                    }

                    // The item's category name goes into tempFoodCategory, not foodCategoryName.
                    subItem.setTempFoodCategory(item.getFoodCategoryName());

                    subItem.setPending(true);

                    subItem.setFoodPayPriceReal(item.getAddPrice().multiply(subItem.getFoodNumber()));

                    // Unlike garnish lines, each child refers to its own menu FoodModel.
                    subItem.setOriginalFood(item.getFoodModel());

                    orderFoodModels.add(subItem);
                }
            }
        }

        // 将备注插入到其所属菜品之后。
        if (foodModel.getOrderNotes() != null) {
            // Same note matching as in fromGarnishModel. Matched notes are removed from the
            // FoodModel's list, reset to NONE and pending, and inserted as Gson copies right after
            // their owner.
            List<OrderFoodModel> notePool = foodModel.getOrderNotes();
            for (int i = 0; i < orderFoodModels.size(); i++) {
                for (int x = 0; x < notePool.size(); x++) {
                    if (notePool.get(x).getFoodKey().endsWith(orderFoodModels.get(i).getItemKey())) {
                        // 标记为未提交的点菜备注。
                        OrderFoodModel note = notePool.get(x);
                        note.setOrderStatus(Const.OrderFood.OrderStatus.NONE);
                        note.setPending(true);
                        orderFoodModels.add(i + 1, new Gson().fromJson(new Gson().toJson(note), OrderFoodModel.class));
                        notePool.remove(x);
                        x--;
                    }
                }
            }
        }

        return orderFoodModels;
    }

    // region 以下为旧版本本地点菜创建OrderFoodModel的方式，将不再使用。
    @Deprecated
    public static OrderFoodModel fromFoodModel(FoodModel foodModel, BigDecimal number) {

        // A null FoodModel gives a null result instead of throwing.
        OrderFoodModel orderFoodModel = null;
        FoodUnitModel foodUnitModel = null;

        if (foodModel != null) {
            orderFoodModel = new OrderFoodModel();
            // Only the first unit is used. With no units, the prices are zero, the unit text and
            // key are "", and the translation maps are empty.
            if (foodModel.getUnits() != null && !foodModel.getUnits().isEmpty()) {
                foodUnitModel = foodModel.getUnits().get(0);
            }

            orderFoodModel.setFoodKey(foodModel.getFoodKey());
            orderFoodModel.setFoodName(foodModel.getFoodName());
            orderFoodModel.setFoodNameMutiLangs(foodModel.getFoodNameMutiLangs());
            orderFoodModel.setFoodProPrice(foodUnitModel != null ? foodUnitModel.getPrice() : BigDecimal.ZERO);
            orderFoodModel.setFoodPayPrice(foodUnitModel != null ? foodUnitModel.getPrice() : BigDecimal.ZERO);
            orderFoodModel.setFoodVipPrice(foodUnitModel != null ? foodUnitModel.getVipPrice() : BigDecimal.ZERO);
            orderFoodModel.setDiscount(foodModel.isDiscount());
            orderFoodModel.setIsNeedConfirmFoodNumber(foodModel.getIsNeedConfirmFoodNumber());
            orderFoodModel.setSetFood(foodModel.isSetFood());
            orderFoodModel.setTempFood(foodModel.isTempFood());
            orderFoodModel.setItemKey(UUID.randomUUID().toString());
            orderFoodModel.setMakeStatus(Const.Order.MakeStatus.IMMEDIATE);
            orderFoodModel.setUnit(foodUnitModel != null ? foodUnitModel.getUnit() : "");
            orderFoodModel.setUnitMutiLangs(foodUnitModel != null ? foodUnitModel.getUnitMutiLangs() : new SerializableSparseArray<String>());
            orderFoodModel.setUnitKey(foodUnitModel != null ? foodUnitModel.getUnitKey() : "");
            // Raises the quantity to the menu minimum. With a minimum of 2, an order of 1 becomes
            // 2, and amounts are then based on the raised value.
            orderFoodModel.setFoodNumber(foodModel.getMinOrderCount() != null && number.compareTo(foodModel.getMinOrderCount()) < 0 ? foodModel.getMinOrderCount() : number);

            if (foodModel.isTempFood()) {
                orderFoodModel.setModifyReason("临时菜配置价格");
                orderFoodModel.setSetFood(false);
            }

            orderFoodModel.setPending(true);
            // Uses the unit's default price, with no price index, times the possibly raised
            // quantity.
            orderFoodModel.setFoodPayPriceReal(foodUnitModel != null ? foodUnitModel.getPrice().multiply(orderFoodModel.getFoodNumber()) : BigDecimal.ZERO);
            orderFoodModel.setIncrementUnit(foodModel.getIncrementUnit());
            orderFoodModel.setUnitMutiLangs(foodUnitModel != null ? foodUnitModel.getUnitMutiLangs() : new SerializableSparseArray<>());
            orderFoodModel.setFoodNameMutiLangs(foodModel.getFoodNameMutiLangs());
            // Unlike fromSingleFoodModel, this path also copies the plain category name.
            orderFoodModel.setFoodCategoryName(foodModel.getFoodCategoryName());
            orderFoodModel.setFoodCategoryNameMutiLangs(foodModel.getFoodCategoryNameMutiLangs());
        }

        return orderFoodModel;
    }

    @Deprecated
    public static List<OrderFoodModel> fromFoodSet(FoodModel foodModel, BigDecimal number) {
        // A null FoodModel gives an empty list, not null.
        List<OrderFoodModel> foodList = new ArrayList<>();

        if (foodModel != null) {
            OrderFoodModel orderFoodModel = fromFoodModel(foodModel, number);
            foodList.add(orderFoodModel);

            if (foodModel.getSetFoodDetail() != null && foodModel.getSetFoodDetail().getFoodList() != null) {
                for (SetFoodDetailModel.SetItemModel setItem : foodModel.getSetFoodDetail().getFoodList()) {

                    List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItem.getItems();

                    if (items != null) {
                        for (SetFoodDetailModel.SetItemModel.FoodItemModel item : items) {
                            // Items are picked by their selected flag here, not by ordered count,
                            // and quantity is head number × per-set number with no ordered
                            // multiplier.
                            if (!item.isSelected()) continue;

                            OrderFoodModel subItem = new OrderFoodModel();
                            subItem.setFoodKey(item.getFoodKey());
                            subItem.setFoodName(item.getFoodName());
                            subItem.setFoodNameMutiLangs(item.getFoodNameMutiLangs());
                            subItem.setFoodNumber(orderFoodModel.getFoodNumber().multiply(item.getNumber()));
                            subItem.setFoodProPrice(item.getAddPrice());
                            subItem.setFoodPayPrice(item.getAddPrice());
                            subItem.setFoodVipPrice(item.getAddPrice());
                            subItem.setFoodRemark("");
                            subItem.setIsNeedConfirmFoodNumber(0);

                            subItem.setSfDetail(true);
                            subItem.setSetFood(true);

                            // Always a fresh UUID and IMMEDIATE status. Stored keys and statuses
                            // on the item are ignored.
                            subItem.setItemKey(UUID.randomUUID().toString());
                            subItem.setMakeStatus(Const.Order.MakeStatus.IMMEDIATE);

                            subItem.setParentFoodFromItemKey(orderFoodModel.getItemKey());

                            subItem.setUnit(item.getUnit());
                            subItem.setUnitMutiLangs(item.getUnitMutiLangs());
                            subItem.setUnitKey(item.getUnitKey());

                            subItem.setPending(true);

                            subItem.setFoodPayPriceReal(item.getAddPrice().multiply(subItem.getFoodNumber()));

                            foodList.add(subItem);
                        }
                    }
                }
            }
        }

        return foodList;
    }
    // endregion

    public static OrderFoodModel fromOrderNoteModel(OrderNoteModel orderNoteModel, OrderFoodModel orderFoodModel, int tableNumber) {
        // A null note gives null. A null owner line fails with NullPointerException when its
        // itemKey is read.
        OrderFoodModel ofm = null;

        if (orderNoteModel != null) {
            ofm = new OrderFoodModel();

            BigDecimal orderNumber;
            // Quantity follows the add-price type: 1 for none, fixed and unknown types, the
            // owner's foodNumber for per-quantity, and the table's diner count for per-person.
            switch (orderNoteModel.getAddPriceType()) {
                case OrderNoteModel.ADD_PRICE_TYPE_NONE:
                    orderNumber = BigDecimal.ONE;
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_FIX:
                    orderNumber = BigDecimal.ONE;
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY:
                    orderNumber = orderFoodModel.getFoodNumber();
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON:
                    orderNumber = BigDecimal.valueOf(tableNumber);
                    break;
                default:
                    orderNumber = BigDecimal.ONE;
                    break;
            }

            ofm.setFoodNumber(orderNumber);

            // A missing add price means zero, so the note line has a zero amount but still exists.
            BigDecimal amount = orderNoteModel.getAddPriceValue() == null ? BigDecimal.ZERO : orderNoteModel.getAddPriceValue();
            ofm.setFoodProPrice(amount);
            ofm.setFoodVipPrice(amount);
            ofm.setFoodPayPrice(amount);

            ofm.setParentFoodFromItemKey(orderFoodModel.getItemKey());
            if (!TextUtils.isEmpty(orderFoodModel.getParentFoodFromItemKey())) {
                ofm.setSfDetailParentFoodFromItemKey(orderFoodModel.getParentFoodFromItemKey());
            } else {
                ofm.setSfDetailParentFoodFromItemKey("");
            }
            // The owner's itemKey at the end is what the factories' endsWith matching relies on.
            // The "20-" prefix makes isRecipe true.
            ofm.setFoodKey(FOOD_REQUIREMENT_PREFIX + orderNoteModel.getAddPriceType() + "-" + orderFoodModel.getItemKey());
            ofm.setItemKey(UUID.randomUUID().toString());

            ofm.setFoodNameMutiLangs(orderNoteModel.getNotesNameMutiLangs());
            // The display name is the name at index 0, and the translation map is stored alongside
            // for getFoodName(lang).
            ofm.setFoodName(orderNoteModel.getNotesName(0));
            ofm.setFoodRemark("");
            ofm.setFoodSendNumber(BigDecimal.ZERO);
            ofm.setFoodCancelNumber(BigDecimal.ZERO);
            ofm.setIsNeedConfirmFoodNumber(0);
            ofm.setSfDetail(false);
            ofm.setSetFood(false);
            ofm.setMakeStatus(Const.Order.MakeStatus.IMMEDIATE);
            ofm.setModifyReason("");
            ofm.setSendReason("");
            ofm.setUnit("做法");
            ofm.setUnitAdjuvant("");
            ofm.setUnitAdjuvantNumber(BigDecimal.ZERO);
            ofm.setUnitKey("");
            ofm.setPending(true);
            // For example, per-person with 4 diners and an add price of 2 gives 4 × 2 = 8.
            ofm.setFoodPayPriceReal(orderNumber.multiply(amount));
            // A step of 1 makes allowFractionNumber false for note lines.
            ofm.setIncrementUnit(BigDecimal.ONE);

            // The add-price type is kept on the line so that later code can tell how its quantity
            // was derived.
            ofm.setOrderNoteAddPriceType(orderNoteModel.getAddPriceType());
        }
        return ofm;
    }

    // region 订单数据处理的一些业务逻辑方法

    public String getFoodName(int lang) {
        // The translation is used when the map exists and its entry for lang is non-empty.
        // Otherwise the plain foodName is returned, which may itself be null.
        return this.foodNameMutiLangs == null || TextUtils.isEmpty(this.foodNameMutiLangs.get(lang)) ?
                this.foodName : this.foodNameMutiLangs.get(lang);
    }

    /**
     * Same fallback rule, applied to the category name.
     */
    public String getFoodCategoryName(int lang) {
        return this.foodCategoryNameMutiLangs == null || TextUtils.isEmpty(this.foodCategoryNameMutiLangs.get(lang)) ?
                this.foodCategoryName : this.foodCategoryNameMutiLangs.get(lang);
    }

    /**
     * Same fallback rule, applied to the unit text.
     */
    public String getUnit(int lang) {
        return this.unitMutiLangs == null || TextUtils.isEmpty(this.unitMutiLangs.get(lang)) ?
                this.unit : this.unitMutiLangs.get(lang);
    }

    /**
     * Same fallback rule, applied to the remark. The flavor helpers above edit only the plain
     * foodRemark, never these translations.
     */
    public String getFoodRemark(int lang) {
        return this.foodRemarkMutiLangs == null || TextUtils.isEmpty(this.foodRemarkMutiLangs.get(lang)) ?
                this.foodRemark : this.foodRemarkMutiLangs.get(lang);
    }

    // endregion
}
