/*
 * Login-style dialog that collects a username and password for an authorisation check. Confirming
 * with both fields filled passes them to RightVerifyListener without closing the dialog, so the
 * caller decides when to dismiss it; an empty field shows a toast instead. showLoading and
 * stopLoading toggle a separate LoadingDialog built from the same context, which the caller drives
 * around its request.
 */
package com.pelvatix.mendianbao.v2.right;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;

public class RightVerifyDialog extends Dialog {

    @BindView(R.id.btn_dialog_header_positive)
    Button btn_dialog_header_positive;
    @BindView(R.id.tv_dialog_header_title)
    TextView tv_dialog_header_title;
    @BindView(R.id.et_dialog_login_username)
    EditText et_dialog_login_username;
    @BindView(R.id.et_dialog_login_password)
    EditText et_dialog_login_password;

    RightVerifyListener listener;
    /**
     * Created once in the constructor and reused for every submit.
     */
    private final LoadingDialog mLoadingDialog;

    public RightVerifyDialog(@NonNull Context context, RightVerifyListener listener) {
        super(context, R.style.common_dialog);
        this.mLoadingDialog = new LoadingDialog(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        ButterKnife.bind(this);
        // Outside touches do not close it, so only the buttons end it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tv_dialog_header_title.setText(R.string.c_right_give_auth);
        btn_dialog_header_positive.setText(R.string.caption_button_pad_confirm);
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick() {
        // Closes without calling the listener.
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onclickedRight() {
        String username = et_dialog_login_username.getText().toString();
        String password = et_dialog_login_password.getText().toString();
        // Username is checked first, so with both fields empty only the missing-username toast
        // shows.
        if (TextUtils.isEmpty(username)) {
            // The toast uses the application context, not the dialog's.
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_login_missing_user_name);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_login_missing_password);
            return;
        }

        // Listener may be null; then a valid submit does nothing.
        if (listener != null) {
            listener.verify(username, password);
        }
    }

    public void showLoading(){
        this.mLoadingDialog.show();
    }

    public void stopLoading(){
        this.mLoadingDialog.dismiss();
    }

    public interface RightVerifyListener {
        void verify(String username, String password);
    }
}
