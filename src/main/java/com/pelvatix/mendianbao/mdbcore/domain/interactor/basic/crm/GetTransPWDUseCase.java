/*
 * Builds a request map of the card's ID and card type through the nested Builder and sends it to
 * the cloud repository's getMemberTransPWD call. Once Precondition.checkSuccess has passed the
 * reply, it emits an empty GetTransPWDModel, so nothing from the reply body reaches the model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GetTransPWDModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the back office to send the card holder a one-time transaction password by SMS.
 */
public class GetTransPWDUseCase extends MdbUseCase<GetTransPWDModel, GetTransPWDUseCase.Params> {

    public GetTransPWDUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<GetTransPWDModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getMemberTransPWD(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(entity -> new GetTransPWDModel());
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder cardID(String value) {
                params.put("cardID", value);
                return this;
            }

            public Builder cardTypeID(String value) {
                params.put("cardTypeID", value);
                return this;
            }

            /**
             * build hands over the builder's own map, not a copy, so setters called on the same
             * Builder afterwards also change the built Params. A setter never called leaves its
             * key out of the request.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
