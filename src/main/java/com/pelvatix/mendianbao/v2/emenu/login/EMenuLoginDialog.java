/*
 * Reads a staff code and password, rejects a blank one, and runs LoginUseCase with them;
 * LoginObserver shows a loading dialog while the call runs. On success the observer resets the
 * e-menu error count, stores the entered code and password through EMenuSettingsUtil, closes the
 * dialog and then hands the user to the listener. On failure it shows the error text and the
 * dialog stays. Every close goes through the overridden dismiss, which disposes a login still
 * running.
 */
package com.pelvatix.mendianbao.v2.emenu.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

/**
 * The staff login that guards the e-menu's staff actions (settings, changing the table, leaving
 * the e-menu) and stands in for the automatic login when no staff code is saved. A successful
 * login becomes the app's user, its code and password are saved for the next automatic login,
 * and the listener, if any, receives the user.
 */
public class EMenuLoginDialog extends Dialog {

    public interface OnLoginSuccessListener {
        void onSuccess(UserModel userModel);
    }

    /**
     * Created once per dialog from the app's service and disposed in dismiss().
     */
    private LoginUseCase mLoginUseCase;
    private LoadingDialog mLoadingDialog;
    private OnLoginSuccessListener mListener;

    private EditText mEtUserName;
    private EditText mEtPassword;

    /**
     * The trimmed values of the last confirm. onNext saves exactly the code and password that were
     * sent, even if the fields were edited while the call ran.
     */
    private String mUserName;
    private String mPassword;

    public EMenuLoginDialog(Context context) {
        super(context, R.style.common_dialog);
        // A touch outside is ignored; Cancel, Back or a successful login close the dialog.
        setCanceledOnTouchOutside(false);
        mLoginUseCase = App.getMdbService().create(LoginUseCase.class);
        mLoadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emenu_login);
        mEtUserName = findViewById(R.id.et_emenu_login_user_name);
        mEtPassword = findViewById(R.id.et_emenu_login_password);
        findViewById(R.id.btn_emenu_login_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_emenu_login_confirm).setOnClickListener(v -> onConfirmClick());
    }

    public void setOnLoginSuccessListener(OnLoginSuccessListener listener) {
        mListener = listener;
    }

    private void onConfirmClick() {
        // Both fields are trimmed, so input of only spaces counts as missing. The user name is
        // checked first, so only one toast shows at a time.
        mUserName = mEtUserName.getText().toString().trim();
        mPassword = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mUserName)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_login_missing_user_name);
        } else if (TextUtils.isEmpty(mPassword)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_login_missing_password);
        } else {
            mLoginUseCase.execute(new LoginObserver(), LoginUseCase.Params.forUser(mUserName, mPassword));
        }
    }

    @Override
    public void dismiss() {
        // Disposing before closing keeps a pending login from reaching LoginObserver after the
        // dialog is gone. This applies both to Cancel and to the dismiss in onNext.
        mLoginUseCase.dispose();
        super.dismiss();
    }

    private class LoginObserver extends DefaultObserver<UserModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(UserModel user) {
            super.onNext(user);
            // The error-count reset and the saved credentials come before dismiss and the
            // listener, so anything the listener starts already sees them.
            mLoadingDialog.dismiss();
            EMenuErrorUtil.resetCount();
            EMenuSettingsUtil.setEmenCode(mUserName);
            EMenuSettingsUtil.setEmenPwd(mPassword);
            dismiss();
            if (mListener != null) {
                mListener.onSuccess(user);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The dialog stays open so the staff member can try again.
            mLoadingDialog.dismiss();
            // The toast shows the throwable's own message text.
            ToastUtil.showNegativeIconToast(getContext(), e.getMessage());
        }
    }
}
