/*
 * Pays with CRM vouchers through the cloud repository's voucherPay and returns a CrmVoucherModel.
 * The reply goes through checkSuccess, then checkDataNotNull, then CrmVoucherModelMapper, so the
 * mapper gets only replies that both checks let through. Params are built either with the Builder
 * or with two factories that fill in the channel and voucher fields.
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
 * CRM 卡券支付
 */

public class CrmVoucherPayUseCase extends MdbUseCase<CrmVoucherModel, CrmVoucherPayUseCase.Params> {

    public CrmVoucherPayUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CrmVoucherModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .voucherPay(params.mParamsMap)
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
         * Stores the channel type as its decimal string, e.g. 3 becomes "3", and identifies
         * vouchers by password; posOrderNo is left unset.
         */
        public static Params forVoucherCoupns(String voucherPasswords, int voucherChannelType) {
            return new Builder()
                    .crmChannelID(String.valueOf(voucherChannelType))
                    .voucherPasswords(voucherPasswords)
                    .build();
        }

        /**
         * Identifies vouchers by ID instead of password and fixes crmChannelID to "1"; posOrderNo
         * is left unset.
         */
        public static Params verifyVoucher(String voucherIDs) {
            return new Builder()
                    .crmChannelID("1")
                    .voucherIDs(voucherIDs)
                    .build();
        }

        /**
         * Params Builder
         */
        public static class Builder {

            /**
             * Holds only the keys whose setters were called; a repeated setter replaces the
             * earlier value.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder voucherIDs(String voucherIDs) {
                params.put("voucherIDs", voucherIDs);
                return this;
            }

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
             * The built Params shares this map instead of copying it.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
