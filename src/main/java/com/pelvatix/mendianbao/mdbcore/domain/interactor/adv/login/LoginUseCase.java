/*
 * Logs a user in through the cloud repository and then prepares the session in a fixed order. It
 * stores the access token and the user in the shared config, optionally refreshes base data, loads
 * shop info and shop parameters, and loads local settings. Every step after login sits on the same
 * Observable chain, so each one starts only after the previous one has emitted. The UserModel from
 * login is what finally reaches the subscriber. The Params flags decide whether base data is
 * refreshed and whether the user, with the entered credentials, is saved to config.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.version.UpdateBaseDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetLocalSettingUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.LanguageDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.LocalSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopInfoModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopParamModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper.UserModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

public class LoginUseCase extends MdbUseCase<UserModel, LoginUseCase.Params> {

    /**
     * Immutable login input. The two-argument factory turns both updates on, and the
     * three-argument one lets the caller switch off only the data refresh.
     */
    public static final class Params {
        private final String mUserName;
        private final String mPassword;
        private final boolean mUpdateData;
        private final boolean mUpdateUserConfig;

        private Params(String userName, String password,
                       boolean updateData, boolean updateUserConfig) {
            mUserName = userName;
            mPassword = password;
            mUpdateData = updateData;
            mUpdateUserConfig = updateUserConfig;
        }

        public static Params forUser(String userName, String password) {
            return new Params(userName, password, true, true);
        }

        public static Params forUser(String userName, String password,
                                     boolean updateData) {
            return new Params(userName, password, updateData, true);
        }

        public static Params forUser(String userName, String password,
                                     boolean updateData, boolean updateUserConfig) {
            return new Params(userName, password, updateData, updateUserConfig);
        }
    }

    private static final String LOG_TAG = LoginUseCase.class.getSimpleName();
    private static final String CLIENT_TYPE = "Android_Pad";
    private static final String SUPPOR_SITE = "1";

    private Context mContext;

    public LoginUseCase(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Observable<UserModel> buildUseCaseObservable(Params params) {
        CloudRepository repository = mRepositoryFactory.getCloudRepository();
        // The device type is appended to an empty string so it is passed as text, like the other
        // device fields.
        return repository.login(params.mUserName, params.mPassword,
                mMdbConfig.getShopToken(), mMdbConfig.getDeviceKey(),
                mMdbConfig.getDeviceName(), CLIENT_TYPE, SUPPOR_SITE, mMdbConfig.getDeviceType() + "")
                .map(Precondition::checkSuccess)
                .doOnNext(data -> mMdbConfig.setAccessToken(data.getData().getAccessToken()))
                .map(UserModelMapper::transform)
                .doOnNext(model -> updateUserConfig(model, params))
                .flatMap((model) -> updateData(params.mUpdateData), (model, isUpdated) -> model)
                .flatMap((model) -> updateConfig(), (model, isUpdated) -> model)
                .flatMap((model) -> getLocalSetting(), (model, isUpdated) -> model);
    }

    /**
     * Emits -1 when no refresh is asked for, so the flatMap in buildUseCaseObservable still
     * receives one item and the chain goes on.
     */
    private Observable<Integer> updateData(boolean isUpdate) {
        if (isUpdate) {
            // SaaS: load language data first, then update base data accordingly
            if (mMdbConfig != null && mMdbConfig.isSaas()) {
                // In SaaS mode the language data is loaded first, and its emitted flag is handed
                // to UpdateBaseDataUseCase as isOldDataClean. Otherwise base data is updated with
                // no params.
                return new LanguageDataUseCase(mContext).buildUseCaseObservable(null)
                        .flatMap(isOldDataClean -> new UpdateBaseDataUseCase(mContext)
                                .buildUseCaseObservable(new UpdateBaseDataUseCase.Params(isOldDataClean)));
            } else {
                return new UpdateBaseDataUseCase(mContext).buildUseCaseObservable(null);
            }
        } else {
            return Observable.just(-1);
        }
    }

    /**
     * Saves the user, together with the entered name and password, into the config. When the model
     * is null or the caller turned the flag off, nothing is stored and an error is logged instead.
     */
    private void updateUserConfig(UserModel userModel, Params params) {
        if (userModel != null && params.mUpdateUserConfig) {
            userModel.setUserName(params.mUserName);
            userModel.setUserPassWord(params.mPassword);
            mMdbConfig.setUser(userModel);
        } else {
            Log.e(LOG_TAG, "updateUserConfig(): Failed to save UserModel");
        }
    }

    /**
     * Stores the loaded local settings in config as a side effect and emits 1 if a model arrived,
     * 0 otherwise. The caller ignores the number.
     */
    private Observable<Integer> getLocalSetting() {
        GetLocalSettingUseCase localSettingUseCase = new GetLocalSettingUseCase(mContext);
        return localSettingUseCase.buildUseCaseObservable(null)
                .doOnNext(model -> updateLocalSetting(model))
                .map(localSettingModel -> localSettingModel!=null?1:0);
    }

    private void updateLocalSetting(LocalSettingModel model) {
        if (model != null) {
            mMdbConfig.setLocalSettingModel(model);
        } else {
            Log.e(LOG_TAG, "updateLocalSetting(): Failed to save LocalSettingModel");
        }
    }

    /**
     * zip waits for one item from each request, so shop info and shop params are both stored
     * before a single 1 is emitted. If either request fails, the zipped Observable fails too.
     */
    private Observable<Integer> updateConfig() {
        CloudRepository repository = mRepositoryFactory.getCloudRepository();
        return Observable.zip(
                repository.loadShopInfoData()
                        .map(ShopInfoModelMapper::transform)
                        .doOnNext(mMdbConfig::setShopInfo),
                repository.loadShopParamsData()
                        .map(ShopParamModelMapper::transform)
                        .doOnNext(mMdbConfig::setShopParam),
                (share , param) -> 1);
    }
}
