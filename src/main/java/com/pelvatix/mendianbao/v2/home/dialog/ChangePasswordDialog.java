/*
 * Shows a password-change dialog with old, new and confirm fields, and on confirm sends the
 * trimmed old and new passwords through ModifyPwdUseCase only after validateInput accepts all
 * three. A ChangePasswordObserver follows the request. When the request starts it shows the
 * dialog's LoadingDialog. On a result it hides that dialog, shows a success toast and closes this
 * dialog. On an error it hides the LoadingDialog and passes the error to ErrorUtil. Views are
 * bound in onCreate, so the click handlers and validation expect onCreate to have run.
 */
package com.pelvatix.mendianbao.v2.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.emp.ModifyPwdUseCase;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;

public class ChangePasswordDialog extends Dialog {

    /**
     * Obtained once per dialog instance, at construction, from App's service factory.
     */
    private ModifyPwdUseCase mModifyPwdUseCase = App.getMdbService().create(ModifyPwdUseCase.class);

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;

    @BindView(R.id.et_change_password_old)
    EditText mEtOld;

    @BindView(R.id.et_change_password_new)
    EditText mEtNew;

    @BindView(R.id.et_change_password_confirm)
    EditText mEtConfirm;

    private LoadingDialog mLoadingDialog;

    public ChangePasswordDialog(Context context) {
        super(context, R.style.common_dialog);
        // Built with the same context and reused for every confirm attempt on this dialog.
        mLoadingDialog = new LoadingDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_change_password);
        // Binding must come before init, because init writes to mTvTitle, which is null until
        // bound.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onConfirmClick() {
        // When validation fails nothing is sent, because validateInput has already shown the
        // matching toast.
        if (validateInput()) {

            // The confirm field is not sent; it only serves the match check in validateInput.
            ModifyPwdUseCase.Params params = new ModifyPwdUseCase.Params.Builder()
                    .setOldPwd(getTrimmedText(mEtOld))
                    .setNewPwd(getTrimmedText(mEtNew))
                    .build();

            mModifyPwdUseCase.execute(new ChangePasswordObserver(), params);
        }
    }

    /**
     * Inner rather than static, so it can reach this dialog's LoadingDialog and context through
     * ChangePasswordDialog.this.
     */
    private final class ChangePasswordObserver extends DefaultObserver<Boolean> {

        @Override
        protected void onStart() {
            super.onStart();
            ChangePasswordDialog.this.mLoadingDialog.show();
        }

        @Override
        public void onNext(Boolean changed) {
            super.onNext(changed);
            // The Boolean value is not inspected: any onNext counts as success, and the dialog
            // closes after the toast.
            ChangePasswordDialog.this.mLoadingDialog.dismiss();
            ToastUtil.showPositiveIconToast(ChangePasswordDialog.this.getContext(),
                    R.string.msg_home_change_password_succes);

            ChangePasswordDialog.this.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ChangePasswordDialog.this.mLoadingDialog.dismiss();
            // The password dialog stays open after an error, so the entered values remain for
            // another try.
            ErrorUtil.handle(ChangePasswordDialog.this.getContext(), e);
        }
    }

    private void init() {
        mTvTitle.setText(R.string.caption_home_user_info_change_password);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own negative toast.
     * For example, old "x" with new " a " trims to "a", whose length is 1, so the too-short toast
     * shows before the confirm field is compared.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(getTrimmedText(mEtOld))) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_home_change_password_empty_old);
            return false;
        }

        if (TextUtils.isEmpty(getTrimmedText(mEtNew))) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_home_change_password_empty_new);
            return false;
        }

        // Applies a minimum length of 2 characters, counted after trimming.
        if (getTrimmedText(mEtNew).length() < 2) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_home_change_password_too_short);
            return false;
        }

        // Both sides are trimmed before comparing, so a confirm of "ab " matches a new value of
        // "ab".
        if (TextUtils.isEmpty(getTrimmedText(mEtNew))
                || !getTrimmedText(mEtConfirm).equals(getTrimmedText(mEtNew))) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_home_change_password_not_match);
            return false;
        }

        return true;
    }

    /**
     * Returns "" for empty input rather than null, so callers can call length() and equals()
     * directly. Leading and trailing whitespace is removed.
     */
    private String getTrimmedText(EditText editText) {
        return TextUtils.isEmpty(editText.getText()) ? "" : editText.getText().toString().trim();
    }
}
