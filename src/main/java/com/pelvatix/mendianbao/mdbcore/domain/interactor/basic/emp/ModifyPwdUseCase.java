/*
 * Puts the old and new password under oldPWD and newPWD in a map through the Builder, passes the
 * map to the cloud repository's modifyPwd call and, after Precondition.checkSuccess, emits true.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.emp;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the logged-in employee's password (saas/emp/ModifyPWD); emits true once the server took
 * it.
 */
public class ModifyPwdUseCase extends MdbUseCase<Boolean, ModifyPwdUseCase.Params> {

    public ModifyPwdUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().modifyPwd(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private final Map<String, String> mParamsMap = new HashMap<>();

            public Builder setOldPwd(String oldPwd) {
                mParamsMap.put("oldPWD", oldPwd);
                return this;
            }

            public Builder setNewPwd(String newPwd) {
                mParamsMap.put("newPWD", newPwd);
                return this;
            }

            /**
             * Shares the builder's map with Params rather than copying it; a password never set is
             * simply absent from the request.
             */
            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
