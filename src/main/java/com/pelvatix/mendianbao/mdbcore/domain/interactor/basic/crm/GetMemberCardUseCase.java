/*
 * Looks up member cards through the cloud repository's getMemberCard and maps the reply with
 * MemberCardListMapper after checkSuccess. Callers build the query with Params.Builder, which
 * writes each chosen field as a string under its key, and pass the built Params to
 * buildUseCaseObservable. The fields cover how the card is identified (card number or mobile,
 * serial number, third-party platform and card number) and where the request comes from. A set of
 * need* flags asks for extra parts of the reply.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberCardListMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员卡查询
 *
 */

public class GetMemberCardUseCase extends MdbUseCase<MemberCardListModel, GetMemberCardUseCase.Params> {

    public GetMemberCardUseCase(Context context) {
        super(context);
    }

    /**
     * checkSuccess sits before the mapper, so if it throws, the reply ends as onError and
     * MemberCardListMapper is never called for it.
     */
    @Override
    public Observable<MemberCardListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getMemberCard(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberCardListMapper::transform);
    }

    /**
     * 参数类
     */
    public static final class Params {
        /**
         * Public constant for the source field that the Builder does not apply by itself; a caller
         * must pass it to source(), e.g. source(Params.SOURCE) stores "PC".
         */
        public static final String SOURCE = "PC";
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Params Builder
         */
        public static class Builder {
            /**
             * Only fields whose setters were called are present; repeating a setter replaces the
             * old value.
             */
            private Map<String, String> params = new HashMap<>();

            /**
             * isWechatCode  是否扫码获取
             * sourceWay 来源方式
             * sourceType  来源方式
             * needCardInterest 是否需要会员卡权益
             * needVoucherList  是否需要卡券信息
             * needSaveMoneySetIDs 需要的充值设置ID
             * needCardTypeCrmParams 是否需要crm接口的配置数据
             * needCustomerDetailInfo 是否需要会员图片
             * needCardAdditional 是否需要附加信息列表
             * needCardDiscountParam 是否需要会员卡折扣方式
             * cardNoOrMobile 卡号/手机 号码
             * cardSerialNumber 卡序列号
             * source  PC
             * trdPlatformID  第三方平台ID
             * trdCardNo 第三方卡号
             */

            public Builder sourceWay(String value) {
                params.put("sourceWay", value);
                return this;
            }

            /**
             * isWechatCode is the one int input; it is stored as its decimal string, so 1 becomes
             * "1".
             */
            public Builder isWechatCode(int value) {
                params.put("isWechatCode", String.valueOf(value));
                return this;
            }

            public Builder sourceType(String value) {
                params.put("sourceType", value);
                return this;
            }

            /**
             * The need* flags are taken as strings and stored unchanged; the builder does not
             * check them against any set of allowed values.
             */
            public Builder needCardInterest(String value) {
                params.put("needCardInterest", value);
                return this;
            }

            public Builder needVoucherList(String value) {
                params.put("needVoucherList", value);
                return this;
            }

            public Builder needSaveMoneySetIDs(String value) {
                params.put("needSaveMoneySetIDs", value);
                return this;
            }

            public Builder needCardTypeCrmParams(String value) {
                params.put("needCardTypeCrmParams", value);
                return this;
            }

            public Builder needCustomerDetailInfo(String value) {
                params.put("needCustomerDetailInfo", value);
                return this;
            }

            public Builder needCardAdditional(String value) {
                params.put("needCardAdditional", value);
                return this;
            }

            public Builder needCardDiscountParam(String value) {
                params.put("needCardDiscountParam", value);
                return this;
            }

            /**
             * One field carries either a card number or a mobile number; the builder does not tell
             * them apart.
             */
            public Builder cardNoOrMobile(String value) {
                params.put("cardNoOrMobile", value);
                return this;
            }

            public Builder cardSerialNumber(String value) {
                params.put("cardSerialNumber", value);
                return this;
            }

            public Builder source(String value) {
                params.put("source", value);
                return this;
            }

            public Builder trdPlatformID(String value) {
                params.put("trdPlatformID", value);
                return this;
            }

            public Builder trdCardNo(String value) {
                params.put("trdCardNo", value);
                return this;
            }

            /**
             * Hands over this builder's own map, not a copy, so setters called afterwards also
             * reach the built Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
