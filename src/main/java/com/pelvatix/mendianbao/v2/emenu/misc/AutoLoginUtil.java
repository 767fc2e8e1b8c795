/*
 * Logs the e-menu in automatically with the employee code and password stored by
 * EMenuSettingsUtil, and falls back to a manual EMenuLoginDialog when either one is empty. The
 * login runs through LoginUseCase with a LoginObserver. On success, the observer resets
 * EMenuErrorUtil's shared error count, then either calls the registered listener or posts an
 * EMenuTabRefreshEvent on the default EventBus. On failure, it passes the error to
 * EMenuErrorUtil.handle, which may build a new AutoLoginUtil and call AutoLogin again, so the two
 * classes form a retry loop.
 */
package com.pelvatix.mendianbao.v2.emenu.misc;

import android.content.Context;
import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.emenu.event.EMenuTabRefreshEvent;
import com.pelvatix.mendianbao.v2.emenu.login.EMenuLoginDialog;

import org.greenrobot.eventbus.EventBus;

public class AutoLoginUtil {
    private Context         mContext;
    /**
     * Null when the context-only constructor is used; each use is null-checked, so no loading
     * indicator is shown in that case.
     */
    private BaseActivity    mActivity;

    private LoginUseCase    mLoginUseCase;
    private EventBus        mEventBus;
    /**
     * When set, a successful login calls this listener instead of posting the refresh event, on
     * both the automatic and the dialog path.
     */
    private AutoLinginListener mListener;

    public interface AutoLinginListener{
        void OnAutoLinginListener();
    }

    /**
     * EMenuErrorUtil builds retries through this constructor, so a retried login has no activity
     * and no listener.
     */
    public AutoLoginUtil(Context context){
        mContext = context;

        mLoginUseCase = App.getMdbService().create(LoginUseCase.class);
        mEventBus = EventBus.getDefault();
    }

    public AutoLoginUtil(BaseActivity activity, Context context){
        mActivity = activity;
        mContext = context;

        mLoginUseCase = App.getMdbService().create(LoginUseCase.class);
        mEventBus = EventBus.getDefault();
    }

    /**
     * When validate returns false, the login dialog it opened takes over and no request is sent;
     * otherwise loading is shown here and hidden in onNext or onError.
     */
    public void AutoLogin(){
        String emenuCode = EMenuSettingsUtil.getEmenCode();
        String emenuPwd = EMenuSettingsUtil.getEmenPwd();

        if (validate(emenuCode, emenuPwd)) {
            if(mActivity != null){
                mActivity.showLoading();
            }
            mLoginUseCase.execute(new LoginObserver(), LoginUseCase.Params.forUser(emenuCode, emenuPwd));
        }
    }

    public void setAutoLinginListener(AutoLinginListener listener){
        mListener = listener;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing value and an empty stored value
     * both lead to the dialog.
     */
    private boolean validate(String code, String pwd) {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
            EMenuLoginDialog dialog = new EMenuLoginDialog(mContext);
            // A manual login continues as the automatic one would have.
            dialog.setOnLoginSuccessListener(user -> {
                if (mListener != null) {
                    mListener.OnAutoLinginListener();
                } else {
                    postEvent(new EMenuTabRefreshEvent());
                }
            });
            dialog.show();
            return false;
        }
        return true;
    }

    private void postEvent(EMenuTabRefreshEvent event) {
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

    /**
     * An inner, non-static class, so it reads mActivity, mListener and mContext from the instance
     * that started the login.
     */
    private class LoginObserver extends DefaultObserver<UserModel> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(UserModel value) {
            if(mActivity != null) {
                mActivity.hideLoading();
            }

            super.onNext(value);
            // Resetting here lets the next run of errors get the full number of retries in
            // EMenuErrorUtil again.
            EMenuErrorUtil.resetCount();

            if (mListener != null) {
                mListener.OnAutoLinginListener();
            } else {
                postEvent(new EMenuTabRefreshEvent());
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            if(mActivity != null) {
                mActivity.hideLoading();
            }

            // A retry started from here uses only mContext, so it shows no loading indicator and
            // ends by posting the event.
            EMenuErrorUtil.handle(mContext, t);
        }
    }
}
