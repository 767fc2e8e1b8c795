/*
 * Holds the result of running a promotion against an order: the promotion that applies, the
 * per-dish lines with their pay and discount amounts, the dishes a guest may pick as gifts or
 * reductions, and any voucher and member data. Lombok generates the accessors and toString, and
 * each nested class carries its own annotations. The type checks isVoucher, isBillPromotion and
 * isFoodPromotion all go through getPrimaryPromotion, so they read only the single promotion
 * field. They never consult the promotions list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2;

import com.pelvatix.mendianbao.common.Const;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ExecuteV2Model {

    /**
     * 赠送菜品列表
     */
    public static @Getter @Setter @ToString
    class SelectFoodList {
        /**
         * Read by needSelect. If maxCount is not 1, the check stops before touching this list, so
         * a null list only fails when maxCount is 1.
         */
        private List<OptionalFood> optionalFood;
        /**
         * Only the value 1 matters to needSelect. Any other value always means the guest must
         * choose.
         */
        private int maxCount;

        public static @Getter @Setter @ToString
        class OptionalFood {
            private String foodName;
            private BigDecimal payPrice;
            /**
             * needSelect compares this with 1 on the first option only.
             */
            private int presentCount;
            private BigDecimal price;
            private String foodUnit;
            // 已选择数量
            private int selectedCount = 0;
        }

        /**
         * 是否需要选择赠送菜品
         */
        public boolean needSelect(){
            // 可选菜品数量为1且只有一个可选，不用选择，直接赠送
            if (maxCount == 1 && optionalFood.size() == 1
                    && optionalFood.get(0).getPresentCount() == 1) {
                // Skipping the choice needs all three conditions. For example, maxCount 1 with one
                // dish whose presentCount is 2 still returns true, because the guest must confirm
                // the quantity.
                return false;
            }
            return true;
        }
    }

    /**
     * 菜品折扣信息(赠送菜品，减免菜品)
     */
    public static @Getter @Setter @ToString
    class FoodDiscount {
        // 折扣菜品
        private String foodName;
        // 折扣价格
        private BigDecimal payPrice;
        // 折扣数量
        private BigDecimal presentCount;
        // 菜品原始价格
        private BigDecimal price;
        // 菜品单位
        private String foodUnit;
    }

    /**
     * 订单列表(选择菜品赠送活动)
     */
    public static @Getter @Setter @ToString
    class Food {
        // 字段FoodID, 当选择菜品有套菜，则为SetID;
        private String fromSequenceID;
        // 非赠送/减免菜品的数量
        private BigDecimal count;
        // 字段IsDisCount
        private String isDiscount;
        // 菜品原价 ( FoodPrice * FoodCount )
        private BigDecimal originPrice;
        // categoryID 菜类
        private String foodCategoryName;
        // 菜品ID
        private String sequenceID;
        // 菜品名称
        private String foodName;
        // 当前菜品执行活动后，该菜品的最终价格; 执行后FoodCount + FoodPresentCount
        private BigDecimal payTotal;
        // payPrice (FoodDisAmount = payTotal / payPrice, 执行活动后，菜品的折扣价格)
        private BigDecimal payPrice;
        // reducePrice
        private BigDecimal reducePrice;
        // 字段FoodPrice
        private BigDecimal price;
        // 商品会员价（做返回现有订单用）
        private BigDecimal vipPrice;
        // 0(非赠送，减免)， 1(赠送)， 2(减免)
        private int isGift;
        // foodUnit
        private String foodUnit;
        // onlyFoodV2: promotion.getPromotionID()
        private List<String> promotionList;
        // (菜品是否为套菜的标识 0为非套菜，1为套菜、  ，固定传0)
        private String isSetFood;
        // 菜品补充描述
        private String mark;
        // 执行历史
        private List<ExcuteHistory> executeHistories;
    }


    /**
     * 活动信息
     */
    public static @Getter @Setter @ToString
    class Promotion {
        // 代金券次卡
        private VouchGroup vouchGroup;
        // 活动名称
        private String promotionName;
        // 活动类型
        private String promotionType;
        // 活动状态码，用于判断团购券
        private String promotionCode;
        private String categoryName;
        private String promotionId;


        /**
         * Nested in Promotion and reached through its vouchGroup field. It is separate from the
         * top-level Voucher class.
         */
        public static @Getter @Setter @ToString
        class VouchGroup {
            // 卡券类型， 1-折扣券，2-充值券，3-体验券，4-时段券，5-抵用券，6-次卡，7-时段次卡
            private int voucherVerify;
            // 售卖价
            private BigDecimal voucherPrice;
            // 有效期
            private int evidence;
            // 移动支付传递
            private BigDecimal transFee;
            // 卡券面值
            private BigDecimal voucherValue;
            // 抵扣渠道Channel id
            private int voucherVerifyChannel;
            // 单次最大使用次数
            private int maxUseCount;
            // 成本收入分成比例
            private int costIncome;
            // 团购收入分成比例
            private int groupIncome;
            // 赠送积分
            private int points;
            // 可抵扣金额
            private BigDecimal deductibleAmount;
        }
    }


    /**
     * 执行历史记录
     */
    public static @Getter @Setter @ToString
    class ExcuteHistory {
        // 执行活动类型
        private String exeActiveType;
        // 执行活动ID
        private String exeActiveID;
        // 执行类型
        private String executeType;
        // 活动分类名称
        private String categoryName;
        // 该活动的减免金额 (若该活动没有此数值，填空)
        private String reduceAmount;
        // 该活动的减免数量 (若该活动没有此数值，填空)
        private String reduceCount;
    }

    /**
     * 会员活动
     */
    public static @Getter @Setter @ToString
    class Vip {
        // 活动提示信息
        private String discountRange;
        /**
         * Plain int, so it defaults to 0 when nothing sets it.
         */
        private int vipType;
        // 核销规则SFMD，FGMD...
        private String pID;
        // 优惠金额
        private String promotionAmount;
        // 赠送券号
        private String giftID;
        /**
         * Unlike the similar fields on VipInfo, this list is only on Vip.
         */
        private List<String> foodOrderKeys;
    }

    /**
     * 会员折扣活动
     */

    public static @Getter @Setter @ToString
    class VipInfo {
        /**
         * Repeats the first four fields of Vip and adds a name and card number. It has no gift ID
         * or order keys.
         */
        private String discountRange;
        private int vipType;
        // 核销规则SFMD，FGMD...
        private String pID;
        private String promotionAmount;
        private String promotionName;
        private String cardNO;
    }

    /**
     * Plain int, so it defaults to 0 when unset.
     */
    private int programType;
    /**
     * Shares the SelectFoodList type with the next two fields, so needSelect can be called on any
     * of them once maxCount and optionalFood are filled.
     */
    private SelectFoodList selectPresentFoodList;
    private SelectFoodList selectReduceFoodList;
    private SelectFoodList foodDiscountInfo;
    // 会员卡id（查询卡数据拿到PID, 请保存）
    private List<String> cardIdList;
    private BigDecimal receivableAmount;

    private BigDecimal promotionAmount;
    private List<FoodDiscount> foodDiscountList;
    /**
     * Per-dish lines, each carrying its own promotionList and executeHistories.
     */
    private List<Food> foodLst;
    private List<String> foodOrderKeys;
    private BigDecimal usedCount;
    private Promotion promotion;
    /**
     * Uses the OptionalFood element type, the same one the SelectFoodList fields hold.
     */
    private List<SelectFoodList.OptionalFood> presentAllFoodList;
    //活动信息
    @Getter
    @Setter
    private String rawPromotionJson;
    // 代金券使用
    @Setter
    private Voucher voucher;
    // 所有活动
    private List<Promotion> promotions;

    // 会员信息
    private VipInfo vipInfo;

    // 代金券使用信息对应voucher
    private String voucherNO;
    /**
     * Lombok names the accessors of a boolean field called isChecked as isChecked() and
     * setChecked(), not isIsChecked().
     */
    private boolean isChecked;
    private String roleIDLst;

    /**
     * Calls equals on promotionType itself, so the promotion needs a non-null type or this throws
     * NullPointerException. The constant lives in Const.
     */
    public boolean isVoucher(){
        Promotion promotion = getPrimaryPromotion();
        return promotion != null
                && promotion.getPromotionType().equals(Const.Promotion.PromotionType.VOUCHER_GROUP);
    }

    /**
     * Matches by prefix, so any type string beginning with "BILL_" counts. A type cannot match
     * both this check and the "FOOD_" check.
     */
    public boolean isBillPromotion(){
        Promotion promotion = getPrimaryPromotion();
        return promotion != null && promotion.getPromotionType().startsWith("BILL_");
    }

    /**
     * Same prefix check as isBillPromotion but for "FOOD_", with the same need for a non-null
     * promotionType.
     */
    public boolean isFoodPromotion(){
        Promotion promotion = getPrimaryPromotion();
        return promotion != null && promotion.getPromotionType().startsWith("FOOD_");
    }

    /**
     * Returns the promotion field as is. The null branch gives the same result as returning the
     * field directly.
     */
    public Promotion getPrimaryPromotion(){
        // 返回当前活动信息
        if(promotion != null){
            return promotion;
        }
        return null;
    }

    /**
     * 代金券使用信息(满赠)
     */
    @Setter
    public static @Getter @ToString
    class Voucher {
        // 1.格式uuid
        private String giftID;
        // (赠送给单张还是多张，1：单张，0：多张)
        private int giftShareType;
        // 具体赠送菜品
        private List<String> itemID;
        // 售卖价格
        private BigDecimal voucherPrice;
        // 赠券名称(对比券号)
        private String giftName;
        // 移动支付费用（赠卡需要谨慎使用，赠送卡券会收费）
        private String transFee;
        // 赠送份数
        private BigDecimal giftCount;
        /**
         * Sits beside giftValue. Both are set only through the class-level setter.
         */
        private String giftType;
        /**
         * Kept as BigDecimal, unlike transFee, which is a String.
         */
        private BigDecimal giftValue;

        // 参与赠送的菜品ID
        private List<String> foodOrderKeys;
        // 赠送到哪张券上
        private List<String> sharedGiftID;
        // 使用份数
        private BigDecimal useNumber = BigDecimal.ZERO;
        // 是否选中
        private boolean isFouceAble = false;
    }

}
