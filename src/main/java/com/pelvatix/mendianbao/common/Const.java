/*
 * Gathers the integer and string codes the app uses for devices, received orders, tables, dine-in
 * orders, order notes, payment subjects, promotions, members and push events, each set in its own
 * nested class. Many sets carry an @IntDef or @StringDef annotation with source retention, so lint
 * can flag a plain literal passed where a set is expected, but nothing checks values at run time.
 * The one piece of logic is RecvOrder.transStatusToReqOrderStatus, which folds a transaction
 * status into the coarser request-side order status. Every field is a compile-time constant, so
 * callers compile the value into their own class files and must be rebuilt when one changes.
 */
package com.pelvatix.mendianbao.common;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The outer class holds only nested classes. Sets with the same name in different branches
 * (Gender, OrderStatus, PayStatus, OrderSubtype) do not always have the same members or numbers,
 * so always name the enclosing class when importing one.
 */
public class Const {

    /**
     * The device values 3, 2 and 5 are neither contiguous nor in declaration order, so they can't
     * serve as array indexes or loop bounds.
     */
    public static class DeviceType {
        /**
         * 设备类型-点菜宝
         */
        public static final int DEVICE_DIANCAIBAO = 3;

        /**
         * 设备类型-门店宝
         */
        public static final int DEVICE_MENDIANBAO = 2;

        /**
         * 设备类型-HPOS
         */
        public static final int DEVICE_HPOS = 5;

        /**
         * Because retention is SOURCE, this annotation only guides lint on parameters and fields
         * marked with Type; at run time any int passes through untouched.
         */
        @IntDef({DEVICE_DIANCAIBAO, DEVICE_MENDIANBAO, DEVICE_HPOS})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }
    }


    /**
     * Groups the codes for received orders: transaction and request statuses, channels, playback
     * modes, subtypes, payment and delivery platforms.
     */
    public static class RecvOrder {
        /**
         * Works as a pure switch with no state, and several transaction statuses collapse into one
         * result. Any value without a case returns ReqOrderStatus.ALL (4), including
         * TransStatus.MAKEFINISHED (13) and any out-of-range int. Only NOT_SUBMIT, NOT_ACCEPT,
         * REJECTED, ABNORMAL, COMPLETED and ALL can come back, so ReqOrderStatus.SUBMITTED and
         * MAKEFINISHED are never returned.
         */
        public static int transStatusToReqOrderStatus(int transStatus) {

            switch (transStatus) {
                // 已提交
                case TransStatus.SUBMITTED:
                    // SUBMITTED (1) becomes COMPLETED (7), not ReqOrderStatus.SUBMITTED (1), so
                    // the number changes here even though the names match.
                    return ReqOrderStatus.COMPLETED;

                case TransStatus.ACCEPTED:
                    // ACCEPTED and NOT_SUBMIT are both 0, so this case returns its input
                    // unchanged.
                    return ReqOrderStatus.NOT_SUBMIT;

                case TransStatus.NOT_ACCEPT:
                    // Both sides use 8 here, so the value passes through as it is.
                    return ReqOrderStatus.NOT_ACCEPT;

                // 已退款
                case TransStatus.RECEIVE_REJECTED:
                case TransStatus.REFUNDED:
                case TransStatus.ORDER_REJECTED:
                    // Three statuses share this result: RECEIVE_REJECTED 6, REFUNDED 9 and
                    // ORDER_REJECTED 2 all become REJECTED 2.
                    return ReqOrderStatus.REJECTED;

                case TransStatus.FINISHED:
                    // The numbers match again: FINISHED 7 gives COMPLETED 7.
                    return ReqOrderStatus.COMPLETED;

                case TransStatus.DELIVERING:
                case TransStatus.DELIVERED:
                    // DELIVERING 4 and DELIVERED 5 both report COMPLETED 7, the same result as
                    // FINISHED, so the request side cannot tell a delivery in progress from a
                    // finished trade.
                    return ReqOrderStatus.COMPLETED;

                case TransStatus.REFUND_REQUESTED:
                case TransStatus.UNUSUAL:
                    // REFUND_REQUESTED 10 and UNUSUAL 11 both become ABNORMAL 3.
                    return ReqOrderStatus.ABNORMAL;

                default:
                    // Falling back to ALL means an unknown status never throws. The caller gets a
                    // value that names no single status.
                    return ReqOrderStatus.ALL;

            }
        }

        /**
         * Transaction statuses use 0 to 11 plus 13, and 3 and 12 are unassigned. Declaration order
         * differs from numeric order: ACCEPTED 0 comes after SUBMITTED 1.
         */
        public static class TransStatus {

            /**
             * Lists all twelve statuses, MAKEFINISHED included, even though the mapping method
             * above has no case for it.
             */
            @IntDef({SUBMITTED, ACCEPTED, ORDER_REJECTED, DELIVERING,
                    DELIVERED, RECEIVE_REJECTED, FINISHED, NOT_ACCEPT,
                    REFUNDED, REFUND_REQUESTED, UNUSUAL, MAKEFINISHED})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * 客户已提交订单
             */
            public static final int SUBMITTED = 1;

            /**
             * 商户已接单
             */
            public static final int ACCEPTED = 0;

            /**
             * 商户拒单
             */
            public static final int ORDER_REJECTED = 2;

            /**
             * 配送中或待配送
             */
            public static final int DELIVERING = 4;

            /**
             * 配送完成
             */
            public static final int DELIVERED = 5;

            /**
             * 客人拒收
             */
            public static final int RECEIVE_REJECTED = 6;

            /**
             * 交易完成
             */
            public static final int FINISHED = 7;

            /**
             * 商户未接单
             */
            public static final int NOT_ACCEPT = 8;

            /**
             * 已退款
             */
            public static final int REFUNDED = 9;

            /**
             * 申请退款
             */
            public static final int REFUND_REQUESTED = 10;

            /**
             * 异常订单
             */
            public static final int UNUSUAL = 11;

            /**
             * 制作完毕
             */
            public static final int MAKEFINISHED = 13;

        }

        /**
         * Holds two families: full channel values and shorter *_QUERY fragments. The first four
         * fragments equal the text after the underscore in WECHAT, ELEME, MEITUAN and BAIDU.
         * "weixin" is also the tail of WECHAT_ORDER, so that fragment alone can't tell the two
         * channels apart. The four OPENAPI fragments end in an underscore and read as prefixes.
         */
        public static class Channel {

            /**
             * Only the five full channel values are in this annotation. Lint flags a *_QUERY
             * string passed where Channel.Type is declared.
             */
            @StringDef({WECHAT, WECHAT_ORDER, MEITUAN, ELEME, BAIDU})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * 微信点餐渠道
             */
            public static final String WECHAT = "200_weixin";

            /**
             * 微信点餐-点餐宝渠道
             */
            public static final String WECHAT_ORDER = "100_weixin";

            /**
             * 美团渠道
             */
            public static final String MEITUAN = "200_meituan";

            /**
             * 饿了么渠道
             */
            public static final String ELEME = "200_ele";

            /**
             * 百度渠道
             */
            public static final String BAIDU = "200_baidu";

            /**
             * 微信点餐渠道
             */
            public static final String WECHAT_QUERY = "weixin";

            /**
             * 饿了么渠道
             */
            public static final String ELM_QUERY = "ele";

            /**
             * 美团渠道
             */
            public static final String MEITUAN_QUERY = "meituan";

            /**
             * 百度外卖渠道
             */
            public static final String BAIDU_QUERY = "baidu";

            /**
             * 餐道渠道
             */
            public static final String CANDAO_QUERY = "candao";

            /**
             * 开放平台310渠道
             */
            public static final String OPENAPI_310_QUERY = "310_";
            /**
             * 开放平台320渠道
             */
            public static final String OPENAPI_320_QUERY = "320_";
            /**
             * 开放平台330渠道
             */
            public static final String OPENAPI_330_QUERY = "330_";
            /**
             * 开放平台340渠道
             */
            public static final String OPENAPI_340_QUERY = "340_";
        }

        /**
         * PLAY_ONE and PLAY_TWO equal their number of plays, while STOP_PLAY 0 and LOOPER_PLAY 9
         * are markers. The value is a play count only for 1 and 2; read as a count, 9 would mean
         * nine plays instead of looping.
         */
        public static class PlayVoiceType {

            @IntDef({STOP_PLAY, PLAY_ONE, PLAY_TWO, LOOPER_PLAY})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * 不播放
             */
            public static final int STOP_PLAY = 0;
            /**
             * 播放声音1次
             */
            public static final int PLAY_ONE = 1;
            /**
             * 播放声音2次
             */
            public static final int PLAY_TWO = 2;

            /**
             * 循环播放
             */
            public static final int LOOPER_PLAY = 9;
        }

        /**
         * Holds the same three values as Order.Gender (FEMALE 0, MALE 1, UNKNOWN 2), so an int
         * stored from either set reads the same in the other.
         */
        public static class Gender {

            @IntDef({MALE, FEMALE, UNKNOWN})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * 获取性別 0女，1，男，2未知
             */
            public static final int MALE = 1;
            public static final int FEMALE = 0;
            public static final int UNKNOWN = 2;
        }

        ///需不需要付款的标志
        public static class PayStuStatus {
            @IntDef({UNPAID, PAID})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * UNPAID 0 and PAID 1 match the first two values of PayStatus below.
             */
            public static final int UNPAID = 0;

            public static final int PAID = 1;
        }

        /**
         * Codes here are spaced in tens (RESERVE 10, FLASH 11, TAKE_OUT 20, PICK_UP 21, ORDER 41),
         * with ALL at 0. ReqOrderSubtype below counts 0 to 5 for overlapping names, so a value
         * from one set can't be passed for the other without an explicit mapping.
         */
        public static class OrderSubtype {

            @IntDef({ALL, RESERVE, TAKE_OUT, PICK_UP, FLASH, ORDER})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * 全部状态
             */
            public static final int ALL = 0;

            /**
             * 预订
             */
            public static final int RESERVE = 10;

            /**
             * 外卖
             */
            public static final int TAKE_OUT = 20;

            /**
             * 自取
             */
            public static final int PICK_UP = 21;

            /**
             * 闪购
             */
            public static final int FLASH = 11;

            /**
             * 下单类型
             */
            public static final int ORDER = 41;
        }

        /**
         * Uses 1 and 5, the same numbers as Promotion.CrmChannelID.COUPON and THIRD_COUPON, while
         * Promotion.ProgramType.VOUCHER_5I is 40.
         */
        public static class voucherChannnl {

            @IntDef({VOUCHER_HLL, VOUCHER_5I})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * 抵用券葫芦里
             */
            public static final int VOUCHER_HLL = 1;

            /**
             * 电子厨房
             */
            public static final int VOUCHER_5I = 5;

        }

        /**
         * Some TransStatus numbers carry different names here. 1 is SUBMITTED in both sets, but 0
         * is NOT_SUBMIT here and ACCEPTED there, and 2 is REJECTED here and ORDER_REJECTED there.
         * Convert with transStatusToReqOrderStatus rather than passing the int across.
         */
        public static class ReqOrderStatus {

            /**
             * ALL (4) sits among the real statuses, and it is also what the mapping returns for
             * any transaction status without a case.
             */
            @IntDef({NOT_SUBMIT, SUBMITTED, REJECTED, ABNORMAL, ALL, COMPLETED, MAKEFINISHED,
                    NOT_ACCEPT})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * 未提交
             */
            public static final int NOT_SUBMIT = 0;

            /**
             * 已提单
             */
            public static final int SUBMITTED = 1;

            /**
             * 拒绝退款
             */
            public static final int REJECTED = 2;

            /**
             * 异常状态
             */
            public static final int ABNORMAL = 3;

            /**
             * 全部状态
             */
            public static final int ALL = 4;

            /**
             * 交易完成
             */
            public static final int COMPLETED = 7;

            /**
             * 无接单
             */
            public static final int NOT_ACCEPT = 8;

            /**
             * 制作完毕
             */
            public static final int MAKEFINISHED = 13;

        }

        //配送平台
        public static class ReqOrderDliveryPlatForm {

            /**
             * Platforms are numbered 1 to 5 with no 0, so a zero from an unset int matches none of
             * them.
             */
            @IntDef({PLATFORM_MEITUAN, PLATFORM_FENGNIAO, PLATFORM_JD,
                    PLATFORM_DADA, PLATFORM_SHUNFENG})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            ///美团配送
            public static final int PLATFORM_MEITUAN = 1;

            ///风鸟配送
            public static final int PLATFORM_FENGNIAO = 2;

            ///京东配送
            public static final int PLATFORM_JD = 3;

            ///达达配送
            public static final int PLATFORM_DADA = 4;

            ///顺风配送
            public static final int PLATFORM_SHUNFENG = 5;
        }

        /**
         * The six subtypes fill 0 to 5 without gaps, and 0 stands for all subtypes rather than a
         * single one.
         */
        public static class ReqOrderSubtype {

            @IntDef({ORDER_SUBTYPE_ALL, ORDER_SUBTYPE_OUT, ORDER_SUBTYPE_ZITI,
                    ORDER_SUBTYPE_YUDING, ORDER_SUBTYPE_SANCHI, ORDER_SUBTYPE_ZIZHU})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int ORDER_SUBTYPE_ALL = 0;   //全部状态

            public static final int ORDER_SUBTYPE_OUT = 1;   //外卖

            public static final int ORDER_SUBTYPE_ZITI = 2;  //自提

            public static final int ORDER_SUBTYPE_YUDING = 3;  //预定

            public static final int ORDER_SUBTYPE_SANCHI = 4;  //闪吃

            public static final int ORDER_SUBTYPE_ZIZHU = 5;  //自助
        }

        /**
         * 支付状态
         */
        public static class PayStatus {

            /**
             * ALL is 3, after the three real states, while in ReqOrderSubtype the 'all' value is
             * 0. Order.PayStatus below adds ABNORMAL 10 to these four values.
             */
            @IntDef({UNPAID, PAID, REFUNDED, ALL})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int UNPAID = 0;

            public static final int PAID = 1;

            public static final int REFUNDED = 2;

            public static final int ALL = 3;
        }
    }

    public static class Table {

        /**
         * FREE 0, TAKEN 1 and DISABLED 4 are the only table states, and 2 and 3 are unassigned, so
         * don't treat the values as a dense range.
         */
        public static class Status {

            @IntDef({FREE, TAKEN, DISABLED})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int FREE = 0;

            public static final int TAKEN = 1;

            public static final int DISABLED = 4;
        }
    }

    public static class OrderFood {

        /**
         * Counts in tens from NONE 0 to COMPLETED 40, rising in declaration order.
         * Order.OrderStatus below uses the same five numbers, with 0 named ALL and 20 named
         * PENDING.
         */
        public static class OrderStatus {

            @IntDef({NONE, SAVED, SUBMITTED, DISPOSED, COMPLETED})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int NONE = 0;

            public static final int SAVED = 10;

            public static final int SUBMITTED = 20;

            public static final int DISPOSED = 30;

            public static final int COMPLETED = 40;

        }

    }

    public static class OrderNote {

        /**
         * These codes are the strings "0" to "3", not ints, so compare them with equals. A code
         * read from parsed text is a separate String object and won't match with ==.
         */
        public static class AddPriceType {

            @StringDef({NONE, FIXED, BY_QUANTITY, BY_HEAD_COUNT})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }


            /**
             * 不加价
             */
            public static final String NONE = "0";

            public static final String FIXED = "1";

            public static final String BY_QUANTITY = "2";

            public static final String BY_HEAD_COUNT = "3";

        }

        /**
         * Note types are decimal strings in steps of ten from "10" to "130", with no annotation,
         * so lint doesn't check callers. Sorting them as strings breaks numeric order: "100",
         * "110", "120" and "130" all come before "20", because comparison goes character by
         * character.
         */
        public static class NoteType {
            public static final String ORDER_REMARK = "10";

            public static final String RECIPE = "20";

            public static final String FLAVOR = "30";

            public static final String REJECT_FOOD_REASON = "40";

            public static final String FREE_FOOD_REASON = "50";

            public static final String MODIFY_PRICE_REASON = "60";

            public static final String MODIFY_ORDER_REASON = "70";

            public static final String CANCEL_PRE_ORDER_REASON = "80";

            public static final String REJECT_TAKEOUT_REASON = "90";

            public static final String REFUND_REASON = "100";

            public static final String BILL_INVALID_REASON = "110";

            public static final String BILL_DISCOUNT_REASON = "120";

            public static final String REPAY_REASON = "130";

        }

    }

    public static class Order {

        /**
         * Repeats RecvOrder.Gender value for value.
         */
        public static class Gender {

            @IntDef({MALE, FEMALE, UNKNOWN})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * 获取性別 0女，1，男，2未知
             */
            public static final int MALE = 1;

            public static final int FEMALE = 0;

            public static final int UNKNOWN = 2;

        }

        /**
         * Flags are the strings "0" to "3" with no annotation, so lint doesn't flag any other
         * string passed where one is expected.
         */
        public static class ChargeBackFlag {
            public static final String NONE = "0";

            public static final String CHARGE_BACK = "1";

            public static final String CHARGE_AGAINST = "2";

            public static final String PART_REFUND = "3";
        }

        /**
         * Here ALL is a real option, 1, between PARTIAL 0 and CATEGORY 2, not an 'all' sentinel at
         * either end.
         */
        public static class DiscountRange {

            @IntDef({PARTIAL, ALL, CATEGORY})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int PARTIAL = 0;

            public static final int ALL = 1;

            public static final int CATEGORY = 2;
        }

        /**
         * Values are short upper-case tags of two or three letters. They match only exactly and
         * case-sensitively through equals.
         */
        public static class FoodAlert {

            @StringDef({MODIFY_PRICE, FREE_FOOD, TEMP_FOOD, REJECT_FOOD})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final String MODIFY_PRICE = "GJ";

            public static final String FREE_FOOD = "ZC";

            public static final String TEMP_FOOD = "LSC";

            public static final String REJECT_FOOD = "TC";
        }

        /**
         * Make states run 0 to 3 without gaps, ending at SERVED 3.
         */
        public static class MakeStatus {

            @IntDef({WAIT, IMMEDIATE, URGENT, SERVED})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int WAIT = 0;

            public static final int IMMEDIATE = 1;

            public static final int URGENT = 2;

            public static final int SERVED = 3;
        }

        public static class OrderStatus {

            @IntDef({ALL, SAVED, PENDING, DISPOSED, COMPLETED})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int ALL = 0;

            public static final int SAVED = 10;

            public static final int PENDING = 20;

            public static final int DISPOSED = 30;

            public static final int COMPLETED = 40;

        }

        /**
         * The first four values equal RecvOrder.PayStatus, and ABNORMAL jumps to 10, leaving 4 to
         * 9 unassigned.
         */
        public static class PayStatus {

            @IntDef({UNPAID, PAID, REFUNDED, ALL, ABNORMAL})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int UNPAID = 0;

            public static final int PAID = 1;

            public static final int REFUNDED = 2;

            public static final int ALL = 3;

            public static final int ABNORMAL = 10;
        }

        /**
         * ALL is -1 and HALL is 0, while in RecvOrder.OrderSubtype 0 is ALL, so a stored 0 means
         * 'hall' here and 'all' there. The other numbers (10, 11, 20, 21, 41) match that set.
         */
        public static class OrderSubType {

            @IntDef({ALL, HALL, RESERVE, TAKE_OUT, PICK_UP, FLASH, SELF_ORDER})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int ALL = -1;

            public static final int HALL = 0;

            public static final int RESERVE = 10;

            public static final int TAKE_OUT = 20;

            public static final int PICK_UP = 21;

            public static final int FLASH = 11;

            public static final int SELF_ORDER = 41;
        }

        /**
         * The four field names here match those in ChannelName, so ChannelKey.POS "100_pos" lines
         * up with ChannelName.POS. Keep both classes in step when one changes.
         */
        public static class ChannelKey {

            public static final String DIANCAIBAO = "100_diancaibao";

            public static final String POS = "100_pos";

            public static final String PAD = "100_pad";

            public static final String OTHER = "200_qita";
        }

        public static class ChannelName {

            public static final String DIANCAIBAO = "点菜宝点餐";

            public static final String POS = "POS点餐";

            public static final String PAD = "PAD点餐";

            public static final String OTHER = "其他";
        }

    }

    /**
     * Groups the identifiers of payment subjects: full keys, display names, groups, category keys,
     * bare codes, and one class per manually recorded scan payment.
     */
    public static class PaySubject {

        /**
         * Every value except BANK_CARD_PREFIX is "ps_" followed by eight digits. BANK_CARD_PREFIX
         * is shorter and works only as a prefix: BANK_CARD "ps_10020001" starts with it, and CASH
         * "ps_10010001" doesn't.
         */
        public static class SubjectKey {

            @StringDef({BILL_DISCOUNT_FREE, BILL_DISCOUNT_MEMBER_PRICE, BILL_DISCOUNT_DISH,
                    BILL_DISCOUNT_DISCOUNT, BILL_DISCOUNT_ROUNDING, REDUCE, COUPON,
                    MEMBER_DISCOUNT, BILL_DISCOUNT_MEMBER_DISCOUNT, BILL_DISCOUNT_SERVICE_FEE,
                    CASH, BANK_CARD, BANK_CARD_PREFIX, SCAN_CARD_PAY_ALIPAY_SUBSIDY,
                    THIRD_COUPON, MEMBER_CARD_VALUE, MEMBER_DISCOUNT, SCAN_CARD_PAY_PELVATIX,
                    SCAN_CARD_PAY_WECHAT, SCAN_CARD_PAY_WECHAT_SUBSIDY, SCAN_CARD_PAY_ALIPAY,
                    SCAN_CARD_PAY_PELVATIX, SCAN_CARD_PAY_PELVATIX_WECHAT, SCAN_CARD_PAY_PELVATIX_ALIPAY,
                    SCAN_CARD_PAY_PELVATIX_UNIONPAY, MEMBER_DISCOUNT, MEMBER_SHIP_CASH_CARD_VALUE,
                    MEMBER_POINT_DEDUCTION, MEMBER_COUPON_OFFSET, MEMBER_DISCOUNT, MEMBER_ON_CREDIT,
                    MEITUAN_GROUP_BUY, KOUBEI_GROUP_BUY, SCAN_CARD_PAY_WECHAT_MANUAL_RECORD,
                    SCAN_CARD_PAY_ALIPAY_MANUAL_RECORD, SCAN_CARD_PAY_PELVATIX_WECHAT_MANUAL_RECORD,
                    SCAN_CARD_PAY_PELVATIX_ALIPAY_MANUAL_RECORD,
                    SCAN_CARD_PAY_PELVATIX_UNIONPAY_MANUAL_RECORD})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /**
             * 账单免单
             */
            public static final String BILL_DISCOUNT_FREE = "ps_51010501";

            /**
             * 账单会员价
             */
            public static final String BILL_DISCOUNT_MEMBER_PRICE = "ps_51010502";

            /**
             * 菜品折扣
             */
            public static final String BILL_DISCOUNT_DISCOUNT = "ps_51010503";

            /**
             * 抹零
             */
            public static final String BILL_DISCOUNT_ROUNDING = "ps_51010504";

            /**
             * 账单减免
             */
            public static final String BILL_DISCOUNT_DISH = "ps_51010506";

            /**
             * 服务费
             */
            public static final String BILL_DISCOUNT_SERVICE_FEE = "ps_51010514";

            /**
             * 代金券
             */
            public static final String COUPON = "ps_51010507";

            /**
             * 减免
             */
            public static final String REDUCE = "ps_51010505";

            /**
             * 美团团购
             */
            public static final String MEITUAN_GROUP_BUY = "ps_11310020";

            /**
             * 口碑团购
             */
            public static final String KOUBEI_GROUP_BUY = "ps_51010520";

            /**
             * 会员折扣
             */
            public static final String BILL_DISCOUNT_MEMBER_DISCOUNT = "ps_51010555";

            /**
             * 现金
             */
            public static final String CASH = "ps_10010001";

            /**
             * 银行卡
             */
            public static final String BANK_CARD = "ps_10020001";

            /**
             * 用于判断是银行卡的前缀
             */
            public static final String BANK_CARD_PREFIX = "ps_1002";

            /**
             * 第三方补贴
             */
            public static final String SCAN_CARD_PAY_ALIPAY_SUBSIDY = "ps_11311021";

            /**
             * 第三方优惠券
             */
            public static final String THIRD_COUPON = "ps_11310090";

            /**
             * 会员卡储值支付
             */
            public static final String MEMBER_CARD_VALUE = "ps_51010609";

            /**
             * 会员优惠支付费用
             */
            public static final String MEMBER_DISCOUNT = "ps_51010502";

            /**
             * 扫码支付_支付宝/微信（旧版）
             */
            public static final String SCAN_CARD_PAY_PELVATIX = "ps_11311000";

            /**
             * 扫码支付_微信
             */
            public static final String SCAN_CARD_PAY_WECHAT = "ps_11311010";

            /**
             * 扫码支付_微信补贴
             */
            public static final String SCAN_CARD_PAY_WECHAT_SUBSIDY = "ps_11311011";

            /**
             * 扫码支付_支付宝
             */
            public static final String SCAN_CARD_PAY_ALIPAY = "ps_11311020";

            /**
             * 扫码支付_哗啦啦微信
             */
            public static final String SCAN_CARD_PAY_PELVATIX_WECHAT = "ps_11311001";

            /**
             * 扫码支付_哗啦啦支付宝
             */
            public static final String SCAN_CARD_PAY_PELVATIX_ALIPAY = "ps_11311002";

            /**
             * 扫码支付哗啦啦银联
             */
            public static final String SCAN_CARD_PAY_PELVATIX_UNIONPAY = "ps_11311059";

            /**
             * 会员集团卡储值支付费用
             */
            public static final String MEMBER_SHIP_CASH_CARD_VALUE = "ps_51010611";

            /**
             * 会员积分抵扣支付费用
             */
            public static final String MEMBER_POINT_DEDUCTION = "ps_51010613";

            /**
             * 会员代金券抵消支付费用
             */
            public static final String MEMBER_COUPON_OFFSET = "ps_51010615";

            /**
             * 会员挂账支付费用
             */
            public static final String MEMBER_ON_CREDIT = "ps_51010616";

            /**
             * 扫码支付微信（手动录入）
             */
            public static final String SCAN_CARD_PAY_WECHAT_MANUAL_RECORD = "ps_11311057";

            /**
             * 扫码支付支付宝（手动录入）
             */
            public static final String SCAN_CARD_PAY_ALIPAY_MANUAL_RECORD = "ps_11311058";

            /**
             * 扫码支付哗啦啦微信（手动录入）
             */
            public static final String SCAN_CARD_PAY_PELVATIX_WECHAT_MANUAL_RECORD = "ps_11311055";

            /**
             * 扫码支付哗啦啦支付宝（手动录入）
             */
            public static final String SCAN_CARD_PAY_PELVATIX_ALIPAY_MANUAL_RECORD = "ps_11311056";

            /**
             * 扫码支付哗啦啦银联（手动录入）
             */
            public static final String SCAN_CARD_PAY_PELVATIX_UNIONPAY_MANUAL_RECORD = "ps_11311060";
        }

        /**
         * Holds six display texts for scan-pay and member-card subjects. MEMBER has the same text
         * as GroupName.MEMBERSHIP_CARD and GroupName.MEMBER.
         */
        public static class SubjectName {

            @StringDef({PELVATIX_WECHAT, PELVATIX_APLIPAY, WECHAT, APLIPAY, MEMBER, PELVATIX_UNIONPAY})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final String WECHAT = "微信支付";

            public static final String APLIPAY = "支付宝支付";

            public static final String PELVATIX_WECHAT = "哗啦啦微信";

            public static final String PELVATIX_APLIPAY = "哗啦啦支付宝";

            public static final String PELVATIX_UNIONPAY = "哗啦啦银联";

            public static final String MEMBER = "会员卡";

        }

        /**
         * Nine fields pair by name with CategoryKey, such as CASH "现金" with CategoryKey.CASH
         * "cash". MEMBER has no CategoryKey counterpart and holds the same text as
         * MEMBERSHIP_CARD, so matching a label text can't tell which of the two produced it.
         */
        public static class GroupName {

            @StringDef({GROUP_BUY, MEMBERSHIP_CARD, CASH, VOUCHER, BANK_CARD, BILL_DISCOUNT,
                    BILL_REDUCE, SCAN_CARD_PAY, TAKE_AWAY, MEMBER})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final String BILL_DISCOUNT = "账单优惠";

            public static final String BILL_REDUCE = "账单减免";

            public static final String GROUP_BUY = "团购";

            public static final String TAKE_AWAY = "外卖";

            public static final String MEMBERSHIP_CARD = "会员卡";

            public static final String MEMBER = "会员卡";

            public static final String CASH = "现金";

            public static final String VOUCHER = "抵用券";

            public static final String BANK_CARD = "银行卡";

            public static final String SCAN_CARD_PAY = "扫码支付";

        }

        /**
         * Keys are lower camel case. SCAN_CARD_PAY "scanCardPay" is the value each manual-record
         * class below repeats as its CATEGORY_KEY.
         */
        public static class CategoryKey {

            @StringDef({BILL_DISCOUNT, BILL_REDUCE, GROUP_BUY, MEMBERSHIP_CARD, CASH,
                    VOUCHER, BANK_CARD, SCAN_CARD_PAY, TAKE_AWAY})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final String BILL_DISCOUNT = "billDiscount";

            public static final String BILL_REDUCE = "billReduce";

            public static final String GROUP_BUY = "groupBuy";

            public static final String TAKE_AWAY = "takeAway";

            public static final String MEMBERSHIP_CARD = "membershipCard";

            public static final String CASH = "cash";

            public static final String VOUCHER = "voucher";

            public static final String BANK_CARD = "bankCard";

            public static final String SCAN_CARD_PAY = "scanCardPay";

        }

        /**
         * Holds the bare codes without "ps_": "ps_" + SCAN_CARD_PAY_WECHAT gives
         * SubjectKey.SCAN_CARD_PAY_WECHAT "ps_11311010", and the same holds for the other two
         * fields.
         */
        public static class SubjectCode {

            public static final String SCAN_CARD_PAY_PELVATIX_UNIONPAY = "11311059";

            public static final String SCAN_CARD_PAY_WECHAT = "11311010";

            public static final String SCAN_CARD_PAY_ALIPAY = "11311020";

        }

        /**
         * These five fields describe one subject and must stay in step with each other and with
         * the shared tables. SUBJECT_KEY is "ps_" plus SUBJECT_CODE and equals
         * SubjectKey.SCAN_CARD_PAY_PELVATIX_UNIONPAY_MANUAL_RECORD. CATEGORY_KEY equals
         * CategoryKey.SCAN_CARD_PAY, and GROUP_NAME equals GroupName.SCAN_CARD_PAY.
         */
        public static class UnionPayManualRecord {

            public static final String SUBJECT_KEY = "ps_11311060";

            /**
             * SUBJECT_NAME is the only field with no counterpart in the shared tables, because
             * SubjectName has no manual-record entries.
             */
            public static final String SUBJECT_NAME = "哗啦啦银联手动补录";

            public static final String SUBJECT_CODE = "11311060";

            public static final String CATEGORY_KEY = "scanCardPay";

            public static final String GROUP_NAME = "扫码支付";
        }

        /**
         * Keeps the same links as UnionPayManualRecord for its own subject: SUBJECT_KEY is "ps_" +
         * "11311058" and equals SubjectKey.SCAN_CARD_PAY_ALIPAY_MANUAL_RECORD. CATEGORY_KEY and
         * GROUP_NAME equal CategoryKey.SCAN_CARD_PAY and GroupName.SCAN_CARD_PAY.
         */
        public static class AlipayManualRecord {

            public static final String SUBJECT_KEY = "ps_11311058";

            public static final String SUBJECT_NAME = "支付宝手动补录";

            public static final String SUBJECT_CODE = "11311058";

            public static final String CATEGORY_KEY = "scanCardPay";

            public static final String GROUP_NAME = "扫码支付";

        }

        /**
         * Keeps the same links for the code "11311057": SUBJECT_KEY equals
         * SubjectKey.SCAN_CARD_PAY_WECHAT_MANUAL_RECORD, and the category and group are again the
         * scan-pay entries of CategoryKey and GroupName.
         */
        public static class WechatManualRecord {

            public static final String SUBJECT_KEY = "ps_11311057";

            public static final String SUBJECT_NAME = "微信手动补录";

            public static final String SUBJECT_CODE = "11311057";

            public static final String CATEGORY_KEY = "scanCardPay";

            public static final String GROUP_NAME = "扫码支付";

        }

    }

    public static class PelvatixPay {

        /**
         * Each value is the upper-case word after TYPE_ in its field name, so "wechat" in lower
         * case won't equal TYPE_WECHAT.
         */
        public static class QrCodeType {

            @StringDef({TYPE_UNKNOWN, TYPE_WECHAT, TYPE_ALIPAY, TYPE_HLL, TYPE_UNIONPAY})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final String TYPE_UNKNOWN = "UNKNOWN";

            public static final String TYPE_WECHAT = "WECHAT";

            public static final String TYPE_ALIPAY = "ALIPAY";

            public static final String TYPE_HLL = "HLL";

            public static final String TYPE_UNIONPAY = "UNIONPAY";

        }

    }

    public static class Promotion {

        /**
         * Every type value equals its own field name. Seven start with "BILL_" and seven with
         * "FOOD_". VOUCHER_GROUP and the three RETURN_ types match neither prefix.
         */
        public static class PromotionType {

            /**
             * The eighteen annotated entries are exactly the eighteen type fields; BILL_PREFIX and
             * FOOD_PREFIX sit outside the annotation.
             */
            @StringDef({VOUCHER_GROUP, BILL_FREE, BILL_RANDOM_FREE, BILL_FIXED_FREE,
                    BILL_COMBINE_FREE, BILL_DISCOUNT, BILL_PAY_MORE_THEN_GET, BILL_CUSTOMERIZED,
                    FOOD_SPECIAL_PRICE, FOOD_BUY_THEN_GIVE, FOOD_AMOUNT_THEN_GIVE,
                    FOOD_DISCOUNT_WHEN, FOOD_FIXED_SET_GIVE, FOOD_BUY_THEN_FREE,
                    FOOD_CUSTOMERIZED, RETURN_POINT, RETURN_GIFT, RETURN_CUSTOMERIZED})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            /** 组券优惠 */
            public static final String VOUCHER_GROUP = "VOUCHER_GROUP";

            /** 会员价 */
            public static final String FOOD_SPECIAL_PRICE = "FOOD_SPECIAL_PRICE";

            /** 单品买一送一 */
            public static final String FOOD_BUY_THEN_GIVE = "FOOD_BUY_THEN_GIVE";

            /** N元M件 */
            public static final String FOOD_AMOUNT_THEN_GIVE = "FOOD_AMOUNT_THEN_GIVE";

            /** 单店满减优惠 */
            public static final String BILL_DISCOUNT = "BILL_DISCOUNT";

            /** 整单免单优惠 */
            public static final String BILL_FREE = "BILL_FREE";

            /** 整单随机免单优惠 */
            public static final String BILL_RANDOM_FREE = "BILL_RANDOM_FREE";

            /** 整单定值购买 */
            public static final String BILL_FIXED_FREE = "BILL_FIXED_FREE";

            /** 整单组合赠送 */
            public static final String BILL_COMBINE_FREE = "BILL_COMBINE_FREE";

            /** 整单消费赠 */
            public static final String BILL_PAY_MORE_THEN_GET = "BILL_PAY_MORE_THEN_GET";

            /** 单品折上折 */
            public static final String FOOD_DISCOUNT_WHEN = "FOOD_DISCOUNT_WHEN";

            /** 单品满减 */
            public static final String FOOD_FIXED_SET_GIVE = "FOOD_FIXED_SET_GIVE";

            /** 单品N件M折优 */
            public static final String FOOD_BUY_THEN_FREE = "FOOD_BUY_THEN_FREE";

            /** 单店自定义退送规则折扣 */
            public static final String BILL_CUSTOMERIZED = "BILL_CUSTOMERIZED";

            /** 自定义折扣 */
            public static final String FOOD_CUSTOMERIZED = "FOOD_CUSTOMERIZED";

            /** 返回现金抵扣红包 */
            public static final String RETURN_CUSTOMERIZED = "RETURN_CUSTOMERIZED";

            /** 返回礼品券 */
            public static final String RETURN_GIFT = "RETURN_GIFT";

            /** 返回积分 */
            public static final String RETURN_POINT = "RETURN_POINT";

            /**
             * With startsWith, "BILL_RANDOM_FREE" matches BILL_PREFIX and "FOOD_BUY_THEN_FREE"
             * doesn't, while "RETURN_GIFT" fails both prefix tests.
             */
            public static final String BILL_PREFIX = "BILL_";

            public static final String FOOD_PREFIX = "FOOD_";

        }

        /**
         * Program types run in tens from NONE 0 to VOUCHER_5I 40, and MEMBER is 20.
         */
        public static class ProgramType {

            @IntDef({NONE, BASIC, MEMBER, VOUCHER, VOUCHER_5I})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final int NONE = 0;

            public static final int BASIC = 10;

            public static final int MEMBER = 20;

            public static final int VOUCHER = 30;

            public static final int VOUCHER_5I = 40;

        }

        /**
         * Plain ints without an annotation, so lint accepts any int where these are meant.
         */
        public static class CrmChannelID {

            public static final int COUPON = 1;

            public static final int THIRD_COUPON = 5;

        }

        /**
         * Two plain ints, 0 and 1, with no annotation; the field names are used as they stand.
         */
        public static class VoucherVerify {

            public static final int VOUCHER_DETAIL = 0;

            public static final int COUCHER_VOUCHER = 1;

        }
    }

    public static class StopVoiceAction {

        /**
         * A single lower-case string; any comparison against it is an exact, case-sensitive match.
         */
        public static final String ACTION_STOP_VOICE = "action_stop_voice";

    }

    public static class LocalResource {

        /**
         * A bare file name with no directory, so where it resolves depends on the base directory
         * it is joined to.
         */
        public static final String CHECKOUT_LOGO_PATH = "checkoutLogo.bmp";

    }

    /**
     * Parameter names compare case-sensitively. SUBTYPE is "subType" in camel case while the other
     * five are all lower case, so "subtype" won't match it.
     */
    public static class RecvOrderParameter {

        public static final String ORDERSTATUS = "orderstatus";

        public static final String PAYSTATUS = "paystatus";

        public static final String KEYWARD = "keyward";

        public static final String CANLADER = "canlader";

        public static final String CHANNEL = "channel";

        public static final String SUBTYPE = "subType";

    }

    public static class Member {

        /**
         * Card states are DEFAULT 10, LOSS 30 and FREEZE 40, declared out of numeric order, and 20
         * is unassigned.
         */
        public static class CardStatus {

            public static final int DEFAULT = 10;

            public static final int FREEZE = 40;

            public static final int LOSS = 30;

        }

        public static class TrdPlatformID {

            public static final String HLL = "";

            /**
             * WECHAT and ALIPAY hold the strings "30" and "40", not ints, so compare them with
             * equals.
             */
            public static final String WECHAT = "30";

            public static final String ALIPAY = "40";

        }

    }

    public static class Push {

        /**
         * Each event value is its field name in upper case: NONE, PRINT or FILL.
         */
        public static class msgEvent {

            @StringDef({NONE, PRINT, FILL})
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }

            public static final String NONE = "NONE";

            public static final String PRINT = "PRINT";

            public static final String FILL = "FILL";

        }

    }

}
