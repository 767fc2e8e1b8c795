package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit;

import android.support.annotation.StringDef;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Request for submitting an order. The constructor is private, so instances come only from
 * Builder.
 */
public class SubmitOrderParams extends BaseParams {

    /**
     * According to the FJZFlag field note, this value is sent when the flag would otherwise be
     * empty.
     */
    public static final String FJZ_FLAG = "FJZ";
    public static final String PRINT_WAY_SERVER = "SERVER_PRINT";
    public static final String PRINT_WAY_LOCAL = "LOCAL_PRINT";
    public static final String ACTION_SAVE = "BC";
    public static final String ACTION_SUBMIT = "LD";
    public static final String ACTION_CHECKOUT = "JZ";
    public static final String ACTION_DISPOSE = "ZF";
    public static final String ACTION_APPEND = "BD";

    private SubmitOrderParams(Map<String, String> params) {
        super(params);
    }

    /**
     * Source retention means only lint checks these values. Nothing is enforced at runtime, so any
     * string still reaches the request.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ACTION_SAVE,ACTION_SUBMIT,ACTION_CHECKOUT,ACTION_DISPOSE,ACTION_APPEND})
    public @interface ActionType {

    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PRINT_WAY_SERVER,PRINT_WAY_LOCAL})
    public @interface PrintWay {

    }

    @Setter
    @Getter
    @ToString
    public static class OrderJson {
        /**
         * Every field is a String, including booleans and numbers, so set them as text, for
         * example "true" or "80".
         */
        private String isReturnPrintContent;//	否	true or false
        private String printerPageSize;//	否	58 0r 80
        private String printWay;//	否	"LOCAL_PRINT" (本地打印) or "SERVER_PRINT" (前台后台打印)
        private String saasOrderKey;//	是	门店订单Key
        private String tableName;//	是	桌台名称
        private String areaName;//	是	区域名称
        private String channelKey;//	是	渠道key，取销售渠道的 channelCode
        private String channelName;//	是	渠道名称
        private String orderSubType;//	否	订单总类型 默认 10 10 门店订单 30 门店快餐 40 外卖订单 50 自由流 60 微信订餐
        private String person;//	否	用餐人数
        private String userName;//	否
        private String userSex;//	否	0：未知1：男2：女
        private String userMobile;//	否
        private String userAddress;//	否
        private String orderRemark;//	否	订单备注
        private String allFoodRemark;//	否	菜品备注
        private String FJZFlag;//	否	FJZ字段 （废菜品ZitemKey）如果没有做更改可以不传，有更改就按既定字段全量传递, 为空就传FJZ
        private String saasOrderRemark;//	否	餐次备注，普通订单就传空

        @Getter
        @Setter
        @ToString
        public static class Food {
            private String itemKey;//	否	菜品itemKey
            private String parentFoodFromItemKey;//	否	原父套餐的itemKey； 有值套餐，没值单点
            private String isSetFood;//	否	是否套餐
            private String isSFDetail;//	否	是否套餐明细
            private String isDiscount;//	否
            private String isBatching;//	否
            private String isTempFood;//	否
            private String isNeedConfirmFoodNumber;//	否
            private String foodKey;//	否	菜品key
            private String foodName;//	否	菜品名称
            private String foodNumber;//	否	点菜数量
            private String foodSendNumber;//	否	赠菜数量
            private String sendReason;//	否	赠菜原因
            private String unit;//	否	是否称重菜，如果是就传Kg,否则传份
            private String unitKey;//	否	菜品规格key, 为空则传0+流水号
            private String foodProPrice;//	否	菜品原价/推荐售价
            private String foodPayPrice;//	否	菜品现价/点单协议价
            private String foodVipPrice;//	否	会员价 1.若有会员价，填会员价，若没有为0.
            private String foodRemark;//	否	菜品备注
            private String allFoodRemark;//	否	同菜品备注，整单备注
            private String modifyReason;//	否	操作理由
            private String makeStatus;//	否	做法
            private String unitAdjuvant;//	否	规格辅助
            private String unitAdjuvantNumber;//	否	规格辅助数量
            private String promotionIDLst;//	否	空
            private String promotionCode;//	否	空
        }

        private List<Food> foodLst;

    }

    public static class Builder extends BaseParams.Builder<SubmitOrderParams> {

        /**
         * Each new builder gets a fresh random submitBatchNo. Building several requests from one
         * builder repeats the same number.
         */
        public Builder() {
            mParams.put("submitBatchNo", UUID.randomUUID().toString());
        }

        /**
         * The same key is written every time, so the last action call wins. For example,
         * forSave().forCheckout() sends "JZ".
         */
        public Builder actionType(@ActionType String type) {
            mParams.put("actionType", type);
            return this;
        }

        public Builder forSave() {
            return actionType(ACTION_SAVE);
        }

        public Builder forSubmit() {
            return actionType(ACTION_SUBMIT);
        }

        public Builder forCheckout() {
            return actionType(ACTION_CHECKOUT);
        }

        public Builder forDispose() {
            return actionType(ACTION_DISPOSE);
        }

        public Builder forAppend() {
            return actionType(ACTION_APPEND);
        }

        /**
         * The object is serialized at this call. Changes made to orderJson afterwards are not sent
         * unless it is passed in again.
         */
        public Builder orderJson(OrderJson orderJson) {
            mParams.put("orderJson", sGson.toJson(orderJson));
            return this;
        }

        @Override
        public SubmitOrderParams build() {
            return new SubmitOrderParams(mParams);
        }
    }
}
