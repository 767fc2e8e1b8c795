/*
 * Runs the login screen. It prefills the user name from the saved config and shows the server
 * config entry only for the SaaS service type. It validates credentials and submits them through
 * LoginUseCase, and it switches the UI language through ChangeLanguageUseCase. Both use cases are
 * taken from App.getMdbService() when the presenter is built and are disposed together in destroy.
 * The two inner observers hide the loading indicator when results arrive; a successful login saves
 * the config, closes the view and copies the credentials into the EMenu settings.
 */
package com.pelvatix.mendianbao.v2.login.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.ChangeLanguageUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.login.ui.UserLoginView;

/**
 * 登录页的 Presenter
 */

public class UserLoginPresenter extends BasePresenter<UserLoginView> {
    private static final String LOG_TAG = UserLoginPresenter.class.getSimpleName();

    private LoginUseCase mLoginUseCase;

    private ChangeLanguageUseCase mChangeLanguageUseCase;

    /**
     * The app service must already be set up when this presenter is constructed, since both use
     * cases come from it here.
     */
    public UserLoginPresenter() {
        this.mLoginUseCase = App.getMdbService().create(LoginUseCase.class);

        this.mChangeLanguageUseCase = App.getMdbService().create(ChangeLanguageUseCase.class);
    }

    public void init() {
        UserModel userModel = App.getMdbConfig().getUser();
        if (userModel != null) {
            // Prefilled only when the config holds a user; the password field is left as it is.
            mView.setUserName(userModel.getEmpCode());
        }
        // Enabled only when the configured service type is SaaS.
        mView.enableServerConfig(App.getMdbConfig().getServiceType() == MdbConfig.SERVICE_TYPE_SAAS);
    }

    @Override public void destroy() {
        super.destroy();
        Log.v(LOG_TAG, "destroy()");
        mLoginUseCase.dispose();
        mChangeLanguageUseCase.dispose();
    }

    public void register() {
        // Both inputs are trimmed, so a password made only of spaces counts as missing.
        String userName = mView.getUserName().trim();
        String password = mView.getPassword().trim();

        if (validate(userName, password)) {
            // Loading is shown once the login has been started. LoginObserver hides it in
            // onComplete or onError, not in onNext.
            mLoginUseCase.execute(new LoginObserver(), LoginUseCase.Params.forUser(userName, password));
            mView.showLoading();
        }
    }

    private boolean validate(String userName, String password) {
        if (TextUtils.isEmpty(userName)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_user_name);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_password);
            return false;
        }

        return true;
    }

    public void changeLanguage(String language) {
        mChangeLanguageUseCase.execute(new ChangeLanguageObserver(), ChangeLanguageUseCase.Params.forLanguage(language));
        mView.showLoading();
    }

    @Override public void pause() {

    }

    @Override public void resume() {

    }

    /**
     * 登录ViewObserver
     */
    private final class LoginObserver extends DefaultObserver<UserModel> {
        @Override public void onNext(UserModel userModels) {
            super.onNext(userModels);
            Log.v(LOG_TAG, "onNext(): userModels = " + userModels);
            // Saves the app config for each UserModel that arrives; closing the view waits for
            // onComplete.
            App.saveConfig();
        }

        /**
         * The EMenu credentials are read from the view again, trimmed, after finishView has been
         * called.
         */
        @Override public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.finishView();
            EMenuSettingsUtil.setEmenCode(mView.getUserName().trim());
            EMenuSettingsUtil.setEmenPwd(mView.getPassword().trim());
        }

        @Override public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), throwable);
        }
    }

    /**
     * 切换语言监听
     */
    private final class ChangeLanguageObserver extends DefaultObserver<Boolean> {

        /**
         * Success is reported only when the emitted value is true.
         */
        @Override public void onNext(Boolean switchResult) {
            super.onNext(switchResult);
            mView.hideLoading();
            // A null result also fails this check and is reported as a failure.
            if (Boolean.TRUE.equals(switchResult)) {
                mView.changeLanguageSuccess();
            } else {
                mView.changeLanguageFailed();
            }
        }

        @Override public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            // Errors go to the view's failure callback rather than to ErrorUtil.
            mView.changeLanguageFailed();
        }
    }
}
