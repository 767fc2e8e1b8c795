/*
 * Dialog that asks for a second user's name and password to authorize an action, then reports that
 * user to a listener. Confirm logs in with the typed credentials. If that user passes the role
 * check against the promotion given to the constructor, the user is kept and the user configured
 * in App is logged in again. Only after that second login succeeds does the listener get the typed
 * user and the dialog close. Errors show a toast and leave the dialog open.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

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
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CheckAuthorDialog extends Dialog {
  private LoginUseCase mLoginUseCase;
  private LoadingDialog mLoadingDialog;
  private OnLoginSuccessListener mListener;
  /**
   * Null with the one-argument constructor, which makes verifyUserCanPromotion pass any user.
   */
  private ExecuteV2Model promotion;
  /**
   * The typed user that passed the role check. ReturnLoginObserver hands this one to the listener,
   * not the user from the second login.
   */
  private UserModel checkUserModel;

  @BindView(R.id.tv_dialog_header_title)
  TextView mTvTitle;

  @BindView(R.id.et_login_user_name)
  EditText mEtUserName;

  @BindView(R.id.et_login_user_password)
  EditText mEtPassword;

  private String userName;
  private String password;

  public interface OnLoginSuccessListener {
    void onSuccess(UserModel userModel);
  }

  public CheckAuthorDialog(Context context) {
    super(context, R.style.common_dialog);
    // Only outside touches are blocked here; the back key can still cancel the dialog.
    setCanceledOnTouchOutside(false);
    mLoginUseCase = App.getMdbService().create(LoginUseCase.class);
    mLoadingDialog = new LoadingDialog(getContext());
  }

  public CheckAuthorDialog(Context context,ExecuteV2Model promotion) {
    super(context, R.style.common_dialog);
    setCanceledOnTouchOutside(false);
    mLoginUseCase = App.getMdbService().create(LoginUseCase.class);
    mLoadingDialog = new LoadingDialog(getContext());
    this.promotion=promotion;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_check_author_login);
    ButterKnife.bind(this);
    init();
  }

  @OnClick(2131296452)
  void onCancelClick() {
    // Closes without any login, so the listener is not called.
    dismiss();
  }

  @OnClick({ R.id.btn_login_confirm })
  void onConfirmClick() {
    // Both inputs are trimmed, so a name made only of spaces counts as empty in validate.
    userName = mEtUserName.getText().toString().trim();
    password = mEtPassword.getText().toString().trim();

    if (validate(userName, password)) {
      // The last flag is false here and true in loginConfiguredUser; the result goes to
      // CheckLoginObserver.
      mLoginUseCase.execute(new CheckLoginObserver(),
          LoginUseCase.Params.forUser(userName, password, false, false));
    }
  }

  private void init() {
    mTvTitle.setText(R.string.caption_emenu_authorization);
  }

  private void returnUser() {
    // Logs the configured account back in after the typed one; ReturnLoginObserver finishes the
    // flow.
    loginConfiguredUser(new ReturnLoginObserver());
  }

  private void loginConfiguredUser(DefaultObserver<UserModel> observer) {
    // The configured user's name and password are read from App's config each time this is called.
    mLoginUseCase.execute(observer,
        LoginUseCase.Params.forUser(App.getMdbConfig().getUser().getUserName(), App.getMdbConfig().getUser().getUserPassWord(), false, true));
  }

  /**
   * If no listener is set, a successful check only closes the dialog.
   */
  public void setOnLoginSuccessListener(OnLoginSuccessListener listener) {
    mListener = listener;
  }

  private boolean validate(final String userName, final String password) {
    // The name is checked first, so with both fields empty only the missing-name toast appears.
    if (TextUtils.isEmpty(userName)) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_login_missing_user_name);
      return false;
    } else if (TextUtils.isEmpty(password)) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_login_missing_password);
      return false;
    } else {
      return true;
    }
  }

  private class CheckLoginObserver extends DefaultObserver<UserModel> {
    @Override
    protected void onStart() {
      super.onStart();
      mLoadingDialog.show();
    }

    @Override
    public void onNext(UserModel user) {
      super.onNext(user);
      mLoadingDialog.dismiss();
      // If the role check fails, a toast is shown and the dialog stays open. Nothing is stored, the
      // configured user is logged back in and the listener is not notified.
      if (verifyUserCanPromotion(user)){
        // Kept here because ReturnLoginObserver receives only the configured user, not this one.
        checkUserModel =user;
        returnUser();
      }else{
        ToastUtil.showNegativeIconToast(getContext(),R.string.msg_more_scale_setup_failed_security_exception);
        loginConfiguredUser(new DefaultObserver<UserModel>());
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mLoadingDialog.dismiss();
      // The dialog stays open, so the user can correct the input and confirm again.
      ToastUtil.showNegativeIconToast(getContext(), e.getMessage());
    }
  }

  private class ReturnLoginObserver extends DefaultObserver<UserModel> {
    @Override
    protected void onStart() {
      super.onStart();
      mLoadingDialog.show();
    }

    @Override
    public void onNext(UserModel user) {
      super.onNext(user);
      mLoadingDialog.dismiss();
      if (mListener != null) {
        // Passes the stored typed user rather than user, which is the configured account just
        // logged in again.
        mListener.onSuccess(checkUserModel);
      }
      // The dialog closes only after this second login succeeds.
      dismiss();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mLoadingDialog.dismiss();
      // On a failure here the listener is not called and the dialog stays open, even though the
      // typed user passed the check.
      ToastUtil.showNegativeIconToast(getContext(), e.getMessage());
    }
  }

  /**
   * Returns true when the user shares at least one role id with the promotion, or when there is
   * nothing to compare.
   */
  private boolean verifyUserCanPromotion(UserModel user){
    // A missing piece lets the user through: no user roles, no promotion, or no promotion roles.
    if (!TextUtils.isEmpty(user.getRoleIDLst())&&promotion!=null&&!TextUtils.isEmpty(promotion.getRoleIDLst())){
      // All whitespace is stripped before splitting on commas, so "1, 3" becomes [1, 3].
      List<String> ids=Arrays.asList(user.getRoleIDLst().replaceAll("\\s*","").split(","));
      List<String> promoteIds=Arrays.asList(promotion.getRoleIDLst().replaceAll("\\s*","").split(","));
      // Example: user "1, 3" and promotion "3,5" share 3, so the result is true; user "2" against
      // "3,5" gives false.
      return !Collections.disjoint(ids,promoteIds);
    }else{
      return true;
    }
  }
}
