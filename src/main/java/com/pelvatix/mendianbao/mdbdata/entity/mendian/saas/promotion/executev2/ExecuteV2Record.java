/*
 * Mutable data holder for one promotion execution result. It covers the selected gift and reduced
 * foods, per-food discount lines, the applied promotion with its voucher group, a voucher, and
 * member discount info. Lombok generates the getters, setters and toString for the outer class and
 * for each nested class. There is no logic, and amounts, counts and most flags are kept as Strings
 * exactly as they are set.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Without equals or hashCode, instances compare by identity, so two records holding the same
 * values are not equal.
 */
@Getter
@ToString
@Setter
public class ExecuteV2Record {
    /**
     * Being a primitive int, programType reads 0 until it is set, so it never shows as absent.
     */
    private int programType;
    @Deprecated
    private List<DeprecatedPromotion> promotions;
    /**
     * These three fields share one type, so each carries its own optionalFood list and maxCount.
     */
    private SelectFoodList selectPresentFoodList;
    private SelectFoodList selectReduceFoodList;
    private SelectFoodList foodDiscountInfo;
    private List<String> cardIDList;
    /**
     * Amounts are text, so nothing here parses them; a caller doing arithmetic must parse each
     * value and handle null or malformed input itself.
     */
    private String receivableAmount;
    private String promotionAmount;
    private List<FoodDiscount> foodDiscountList;
    private List<Food> foodLst;
    private List<String> foodOrderKeys;
    private Promotion promotion;
    /**
     * Uses the same nested OptionalFood type as the entries of selectPresentFoodList.
     */
    private List<SelectFoodList.OptionalFood> presentAllFoodList;
    private Voucher voucher;
    private VipInfo vipInfo;
    private String voucherNO;
    /**
     * A String rather than a boolean, so any check must compare text.
     */
    private String isChecked;
    private String roleIDLst;

    /**
     * Repeats the first five fields of Promotion and adds foodOrderKeys in place of vouchGroup.
     */
    @Getter
    @ToString
    @Setter
    public static class DeprecatedPromotion {
        private String promotionName;
        private String promotionType;
        private String promotionCode;
        private String categoryName;
        private String promotionID;
        private List<String> foodOrderKeys;
    }

    @Getter
    @ToString
    @Setter
    public static class SelectFoodList {
        private List<OptionalFood> optionalFood;
        /**
         * maxCount is text, so a limit check needs parsing first.
         */
        private String maxCount;

        @Getter
        @ToString
        @Setter
        public static class OptionalFood {
            private String foodName;
            private String payPrice;
            private String presentCount;
            private String price;
            private String foodUnit;
        }
    }

    /**
     * Has the same five fields as OptionalFood but no shared type, so moving values between the
     * two means copying field by field.
     */
    @Getter
    @ToString
    @Setter
    public static class FoodDiscount {
        private String foodName;
        private String payPrice;
        private String presentCount;
        private String price;
        private String foodUnit;
    }

    @Getter
    @ToString
    @Setter
    public static class Food {
        private String fromSequenceID; //ID
        private String count; //数量
        private String isDiscount; //是否特价
        private String originPrice; //原价
        private String foodCategoryName; //菜品分类
        private String sequenceID; //ID
        private String foodName; //菜品名称
        private String payTotal; //菜品总金额
        private String payPrice; //菜品价格
        private String price; //应付（标准价）
        private String vipPrice; //vip价格
        private String reducePrice; //优惠
        /**
         * isGift is an int defaulting to 0, while isDiscount and isSetFood are Strings.
         */
        private int isGift;
        private String foodUnit;
        private List<String> promotionList;
        private String isSetFood;
        private String mark;
        private List<ExcuteHistory> executeHistories;
    }

    @Getter
    @ToString
    @Setter
    public static class ExcuteHistory {
        private String exeActiveType;
        private String exeActiveID;
        private String executeType;
        private String categoryName;
        private String reduceAmount;
        private String reduceCount;
    }

    @Getter
    @ToString
    @Setter
    public static class Promotion {
        private String promotionName;
        private String promotionType;
        private String promotionCode;
        private String categoryName;
        private String promotionID;
        private VouchGroup vouchGroup;

        /**
         * Every int field here defaults to 0 when it is absent, so 0 cannot be told apart from
         * unset.
         */
        @Getter
        @ToString
        @Setter
        public static class VouchGroup {
            private int voucherVerify;
            private String voucherPrice;
            private int evidence;
            private String transFee;
            private String voucherValue;
            private int voucherVerifyChannel;
            private int maxUseCount;
            private int costIncome;
            private int groupIncome;
            private int points;
            private String deductibleAmount;
        }
    }

    @Getter
    @ToString
    @Setter
    public static class Voucher {
        private String giftID; //礼包ID
        private int giftShareType; //礼包分摊方式
        private List<String> itemID;
        private String voucherPrice; //价格
        private String giftName; //礼包名称
        private String transFee;
        private String giftCount; //礼包数量
        private String giftType; //礼包类型
        private String giftValue; //礼包面值
        private List<String> foodOrderKeys;
        private List<String> sharedGiftID; //分摊礼包ID
    }

    @Getter
    @ToString
    @Setter
    public static class VipInfo {
        private String discountRange; //折扣率
        private int vipType;
        private String pID;
        private String promotionAmount;
        private String promotionName;
        private String cardNO;
    }

    /**
     * Shares discountRange, vipType, pID and promotionAmount with VipInfo, and carries giftID and
     * foodOrderKeys instead of promotionName and cardNO.
     */
    @Getter
    @ToString
    @Setter
    public static class Vip {
        private String discountRange; //折扣率
        private int vipType;
        private String pID;
        private String promotionAmount;
        private String giftID;
        private List<String> foodOrderKeys;
    }
}
