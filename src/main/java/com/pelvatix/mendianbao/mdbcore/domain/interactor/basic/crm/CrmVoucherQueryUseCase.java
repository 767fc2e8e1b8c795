/*
 * Queries CRM vouchers by password through voucherQuery and maps the reply into the same
 * CrmVoucherModel that the pay use case produces. The reply is checked for success and then for
 * non-null data before CrmVoucherModelMapper runs, so a reply that either check rejects never
 * reaches the mapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CrmVoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.CrmVoucherModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * CRM 卡券查询
 */

public class CrmVoucherQueryUseCase extends MdbUseCase<CrmVoucherModel, CrmVoucherQueryUseCase.Params> {

    public CrmVoucherQueryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CrmVoucherModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .voucherQuery(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(CrmVoucherModelMapper::transform);
    }

    /**
     * 参数类
     */
    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Shortcut for a query with crmChannelID "1" and the given passwords; posOrderNo is left
         * unset.
         */
        public static Params forHll(String voucherPasswords) {
            return new Params.Builder()
                    .crmChannelID("1")
                    .voucherPasswords(voucherPasswords)
                    .build();
        }

        /**
         * Params Builder
         */
        public static class Builder {

            /**
             * Only keys filled by setters are present; later calls overwrite earlier ones.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder voucherPasswords(String voucherPasswords) {
                params.put("voucherPasswords", voucherPasswords);
                return this;
            }

            public Builder crmChannelID(String crmChannelID) {
                params.put("crmChannelID", crmChannelID);
                return this;
            }

            public Builder posOrderNo(String posOrderNo) {
                params.put("posOrderNo", posOrderNo);
                return this;
            }

            /**
             * The built Params holds this same map, so further setter calls on this Builder also
             * change it.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
