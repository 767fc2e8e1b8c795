/*
 * Looks up transaction detail by card and linked order number. The Builder collects cardID and
 * linkOrderNo, and buildUseCaseObservable sends them to queryTransDetailByTransID and returns the
 * response entity after Precondition.checkSuccess, with no mapping to a model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.transdtails;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberQueryTransDetailByTransIDRespEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MemberQueryTransDetailMyTransIdUseCase extends MdbUseCase<MemberQueryTransDetailByTransIDRespEntity, MemberQueryTransDetailMyTransIdUseCase.Params> {
    public MemberQueryTransDetailMyTransIdUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberQueryTransDetailByTransIDRespEntity> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().queryTransDetailByTransID(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder cardID(String cardID) {
                // String.valueOf on a String argument picks the Object overload, so a null id is
                // stored as the four-letter text "null" rather than left out; linkOrderNo behaves
                // the same way.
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
