/*
 * Asks the cloud repository to switch the language for this device, sending the device key from
 * the config with the requested language. Each response is passed through
 * Precondition.checkSuccess and then replaced by true.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

public class ChangeLanguageUseCase extends MdbUseCase<Boolean, ChangeLanguageUseCase.Params> {

    public ChangeLanguageUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // params is dereferenced directly, so it must not be null; the response content is
        // discarded once it has gone through the check.
        return mRepositoryFactory.getCloudRepository().changeLanguage(
                mMdbConfig.getDeviceKey(), params.language
        ).map(Precondition::checkSuccess)
         .map(response -> true);
    }

    public static final class Params {
        private final String language;

        public Params(String language) {
            this.language = language;
        }

        public static Params forLanguage(String language) {
            return new Params(language);
        }
    }
}
