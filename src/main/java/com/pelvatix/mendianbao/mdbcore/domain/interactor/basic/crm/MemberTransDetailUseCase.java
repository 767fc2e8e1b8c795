/*
 * Loads a member's transaction details, choosing between two cloud repository endpoints by whether
 * the current MdbConfig reports SaaS mode. Callers assemble the query with Params.Builder, where
 * each setter puts one string under a fixed key and build() wraps that map. buildUseCaseObservable
 * sends the map unchanged, checks the response with Precondition::checkSuccess and maps it with
 * MemberTransDetailMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberTransDetailMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MemberTransDetailUseCase extends MdbUseCase<MemberTransDetailModel, MemberTransDetailUseCase.Params> {

    public MemberTransDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberTransDetailModel> buildUseCaseObservable(Params params) {
        // Both branches send the same map and use the same mapper; only the endpoint differs.
        // getMemberTransDetail is used when isSaas() is true, and getMemberTransDetailv2
        // otherwise.
        if (mMdbConfig.isSaas()) {
            return mRepositoryFactory.getCloudRepository().getMemberTransDetail(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(MemberTransDetailMapper::transform);
        } else {
            return mRepositoryFactory.getCloudRepository().getMemberTransDetailv2(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(MemberTransDetailMapper::transform);
        }
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> map) {
            this.mParamsMap = map;
        }

        /**
         * A key that is never set is absent from the map rather than sent empty, and calling the
         * same setter twice keeps only the last value.
         */
        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder cardTypeID(String s) {
                params.put("cardTypeID", s);
                return this;
            }

            /**
             * 查询会员
             * 手机号 / 会员号 / 真实卡号 / 卡序列号 / 票面号 / 账户号
             */
            public Builder keyword(String s) {
                params.put("keyword", s);
                return this;
            }

            /**
             * 是否包含到线上的数据（0不包括，1包括）
             */
            public Builder includeOnline(String s) {
                params.put("includeOnline", s);
                return this;
            }

            public Builder cardID(String s) {
                params.put("cardID", s);
                return this;
            }

            /**
             * 流水类型: 空=全部, 1=储值升级, 2=储值, 3=消费, 4=送储值, 5=充值权益, 6=购买会员日, 7=入会礼
             */
            public Builder transWay(String s) {
                params.put("transWay", s);
                return this;
            }

            public Builder needSaveMoneySet(String s) {
                params.put("needSaveMoneySet", s);
                return this;
            }

            public Builder pageNo(String s) {
                params.put("pageNo", s);
                return this;
            }

            public Builder pageSize(String s) {
                params.put("pageSize", s);
                return this;
            }

            public Builder startDate(String s) {
                params.put("startDate", s);
                return this;
            }

            public Builder endDate(String s) {
                params.put("endDate", s);
                return this;
            }

            /**
             * The built Params holds this builder's own map, not a copy, so setters called on the
             * same builder afterwards also change that Params.
             */
            public Params build() {
                return new Params(params);
            }

        }

    }

}
