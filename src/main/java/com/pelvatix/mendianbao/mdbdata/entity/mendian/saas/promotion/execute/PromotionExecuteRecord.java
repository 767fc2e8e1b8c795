/*
 * Holds one result of running promotion schemes: the matched promotions, the foods, vouchers and
 * VIP entries, plus receivable and discount totals as text. Lombok generates every getter and each
 * class's toString, while the setters are written by hand and each stores its argument as given,
 * with no copy, null check or parsing. Promotion, Voucher and Vip each also carry their own
 * foodOrderKeys list of strings, and Promotion nests a VouchGroup. Money and count values stay
 * strings, while flags and type codes are ints that read as 0 until set.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 促销方案执行记录
 */
@ToString
public class PromotionExecuteRecord {
    // 促销
    @Getter
    private List<Promotion> promotions;
    // 菜品
    @Getter
    private List<Food> foodLst;
    // 方案类型
    @Getter
    private int programType;
    // 会员卡号列表
    @Getter
    private List<String> cardIDList;
    // 应收
    @Getter
    private String receivableAmount;
    // 优惠
    @Getter
    private String promotionAmount;
    // 代金券
    @Getter
    private List<Voucher> vouchers;
    // VIP
    @Getter
    private List<Vip> vips;

    /**
     * Keeps the caller's list itself, so later edits to that list show through getPromotions; null
     * is stored as well.
     */
    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    /**
     * Same reference semantics as setPromotions; nothing here ties these foods to the
     * foodOrderKeys lists held by promotions, vouchers or vips.
     */
    public void setFoodLst(List<Food> foodLst) {
        this.foodLst = foodLst;
    }

    /**
     * A plain int, so a record that was never set reports 0; no range is checked.
     */
    public void setProgramType(int programType) {
        this.programType = programType;
    }

    /**
     * Stored by reference, like every other list setter in this class.
     */
    public void setCardIDList(List<String> cardIDList) {
        this.cardIDList = cardIDList;
    }

    /**
     * Kept as text exactly as given; no numeric parsing or format check happens, so "12.50" and
     * "12.5" stay distinct values.
     */
    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    /**
     * Record-level discount total; it is not recomputed from the promotionAmount of each Promotion
     * entry.
     */
    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    public void setVips(List<Vip> vips) {
        this.vips = vips;
    }

    /**
     * One matched promotion; its Lombok toString prints the nested VouchGroup through that class's
     * own generated toString.
     */
    @ToString
    public static class Promotion {
        /**
         * Null until setVouchGroup is called, in which case toString shows vouchGroup=null.
         */
        @Getter
        private VouchGroup vouchGroup;
        // 优惠名称
        @Getter
        private String promotionName;
        // 优惠类型编码
        @Getter
        private String  promotionType;
        // 优惠编码
        @Getter
        private String promotionCode;
        // 分类名称
        @Getter
        private String categoryName;
        // 优惠金额
        @Getter
        private String promotionAmount;
        // 优惠ID
        @Getter
        private String promotionID;
        // 菜品订单键集合
        @Getter
        private List<String> foodOrderKeys;

        /**
         * Stores the caller's VouchGroup reference, so changes made to that object afterwards are
         * visible through this promotion.
         */
        public void setVouchGroup(VouchGroup vouchGroup) {
            this.vouchGroup = vouchGroup;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        /**
         * Type code held as a string, unlike the int programType on the outer record.
         */
        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * Same name as the record-level promotionAmount but a separate field on each promotion;
         * setting one never touches the other.
         */
        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setPromotionID(String promotionID) {
            this.promotionID = promotionID;
        }

        /**
         * Stored by reference; Voucher and Vip keep their own independent foodOrderKeys lists.
         */
        public void setFoodOrderKeys(List<String> foodOrderKeys) {
            this.foodOrderKeys = foodOrderKeys;
        }

        /**
         * Static nested class, so it can be built without a Promotion, e.g. new
         * PromotionExecuteRecord.Promotion.VouchGroup().
         */
        @ToString
        public static  class VouchGroup {
            // 购券验证
            @Getter
            private int voucherVerify;
            // 代金券售价
            @Getter
            private String voucherPrice;
            // 是否需要录入凭据
            @Getter
            private int evidence;
            // 回款金额
            @Getter
            private String transFee;
            // 优惠券面额
            @Getter
            private String voucherValue;
            // 核销方式
            @Getter
            private int voucherVerifyChannel;
            // 使用次数
            @Getter
            private int maxUseCount;
            // 成本收益
            @Getter
            private int costIncome;
            // 团购佣金
            @Getter
            private int groupIncome;
            // 积分抵充
            @Getter
            private int points;


            /**
             * int fields default to 0 when never set, which a reader cannot tell apart from an
             * explicit 0.
             */
            public void setVoucherVerify(int voucherVerify) {
                this.voucherVerify = voucherVerify;
            }

            /**
             * Price kept as a string, while the verify, count and income fields around it are
             * ints.
             */
            public void setVoucherPrice(String voucherPrice) {
                this.voucherPrice = voucherPrice;
            }

            public void setEvidence(int evidence) {
                this.evidence = evidence;
            }

            public void setTransFee(String transFee) {
                this.transFee = transFee;
            }

            public void setVoucherValue(String voucherValue) {
                this.voucherValue = voucherValue;
            }

            public void setVoucherVerifyChannel(int voucherVerifyChannel) {
                this.voucherVerifyChannel = voucherVerifyChannel;
            }

            /**
             * No check that the count is positive; any int is stored.
             */
            public void setMaxUseCount(int maxUseCount) {
                this.maxUseCount = maxUseCount;
            }

            public void setCostIncome(int costIncome) {
                this.costIncome = costIncome;
            }

            public void setGroupIncome(int groupIncome) {
                this.groupIncome = groupIncome;
            }

            public void setPoints(int points) {
                this.points = points;
            }
        }
    }
    // 商品
    @ToString
    public static class Food {
        // 来源序号
        @Getter
        private String fromSequenceID;
        // 数量
        @Getter
        private String count;
        // 是否打折
        @Getter
        private String isDiscount;
        // 菜品种类名称
        @Getter
        private String foodCategoryName;
        // 序号
        @Getter
        private String sequenceID;
        // 菜品名称
        @Getter
        private String foodName;
        // 支付总额
        @Getter
        private String payTotal;
        // 支付单价
        @Getter
        private String payPrice;
        // 销售价
        @Getter
        private String price;
        // VIP价格
        @Getter
        private String vipPrice;
        // 是否赠送
        @Getter
        private String isGift;
        // 单位
        @Getter
        private String foodUnit;
        //备注
        @Getter
        private String mark;


        /**
         * Every Food field is a string, including count and prices; setters only assign and never
         * convert.
         */
        public void setFromSequenceID(String fromSequenceID) {
            this.fromSequenceID = fromSequenceID;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Lombok names the getter getIsDiscount rather than isIsDiscount, because the field is a
         * String, not a boolean.
         */
        public void setIsDiscount(String isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setFoodCategoryName(String foodCategoryName) {
            this.foodCategoryName = foodCategoryName;
        }

        public void setSequenceID(String sequenceID) {
            this.sequenceID = sequenceID;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        /**
         * Stored as given; e.g. count "2" with payPrice "9.5" does not produce payTotal "19" here.
         */
        public void setPayTotal(String payTotal) {
            this.payTotal = payTotal;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        /**
         * The getter is getIsGift for the same reason as getIsDiscount.
         */
        public void setIsGift(String isGift) {
            this.isGift = isGift;
        }

        public void setFoodUnit(String foodUnit) {
            this.foodUnit = foodUnit;
        }

        /**
         * Like the other Food setters it accepts null and performs no trimming.
         */
        public void setMark(String mark) {
            this.mark = mark;
        }
    }
    // 促销代金券
    @ToString
    public static class Voucher {
        // 礼品ID
        @Getter
        private String giftID;
        // 商品编码集合
        @Getter
        private List<String> itemID;
        // 代金券售价
        @Getter
        private String voucherPrice;
        // 礼品名称
        @Getter
        private String giftName;
        // 回款金额
        @Getter
        private String transFee;
        // 礼品数量
        @Getter
        private String giftCount;
        // 礼品类型
        @Getter
        private String giftType;
        // 礼品面值
        @Getter
        private String giftValue;
        // 优惠金额
        @Getter
        private String promotionAmount;
        // 菜品订单键集合
        @Getter
        private List<String> foodOrderKeys;

        /**
         * Voucher shares the names voucherPrice and transFee with VouchGroup, but the two classes
         * hold separate values.
         */
        public void setGiftID(String giftID) {
            this.giftID = giftID;
        }

        /**
         * itemID here is a List<String>, not a single id; the reference is stored without copying.
         */
        public void setItemID(List<String> itemID) {
            this.itemID = itemID;
        }

        public void setVoucherPrice(String voucherPrice) {
            this.voucherPrice = voucherPrice;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setTransFee(String transFee) {
            this.transFee = transFee;
        }

        /**
         * Count stays text and is not parsed, so a non-numeric value is accepted.
         */
        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public void setGiftValue(String giftValue) {
            this.giftValue = giftValue;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setFoodOrderKeys(List<String> foodOrderKeys) {
            this.foodOrderKeys = foodOrderKeys;
        }
    }
    // 会员
    @ToString
    public static class Vip {
        // 覆盖标识
        @Getter
        private String discountRange;
        // VIP类型
        @Getter
        private int vipType;
        // VIP编码
        @Getter
        private String pID;
        // 优惠金额
        @Getter
        private String promotionAmount;
        // 礼品ID
        @Getter
        private String giftID;
        // 菜品订单键集合
        @Getter
        private List<String> foodOrderKeys;

        /**
         * discountRange is kept as the raw string; no allowed values are enforced.
         */
        public void setDiscountRange(String discountRange) {
            this.discountRange = discountRange;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        /**
         * Field pID gets the Lombok getter getPID, which pairs with this hand-written setPID.
         */
        public void setPID(String pID) {
            this.pID = pID;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setGiftID(String giftID) {
            this.giftID = giftID;
        }

        /**
         * Stored by reference, like the Promotion and Voucher counterparts.
         */
        public void setFoodOrderKeys(List<String> foodOrderKeys) {
            this.foodOrderKeys = foodOrderKeys;
        }
    }
}
