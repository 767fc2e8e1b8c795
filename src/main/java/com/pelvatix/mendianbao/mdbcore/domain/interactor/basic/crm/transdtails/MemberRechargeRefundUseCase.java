/*
 * Asks the cloud repository to refund a member recharge identified by cardID and linkOrderNo. The
 * Builder collects both values, and buildUseCaseObservable sends them to rechargeRefund and
 * returns the raw response entity after Precondition.checkSuccess.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.transdtails;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberRechargeRefundRespEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MemberRechargeRefundUseCase extends MdbUseCase<MemberRechargeRefundRespEntity, MemberRechargeRefundUseCase.Params> {
    public MemberRechargeRefundUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberRechargeRefundRespEntity> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().rechargeRefund(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * The Builder map becomes the Params map without a copy. Calling a setter again
             * overwrites its key, and a null argument is sent as the text "null" because of
             * String.valueOf.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder cardID(String cardID) {
                params.put("cardID", String.valueOf(cardID));
                return this;
            }

            public Builder linkOrderNo(String linkOrderNo) {
                params.put("linkOrderNo", String.valueOf(linkOrderNo));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }

    }
}
