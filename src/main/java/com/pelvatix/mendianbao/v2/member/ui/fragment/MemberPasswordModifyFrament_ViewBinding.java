/*
 * Connects the password-change layout to MemberPasswordModifyFrament: two caption labels, the old,
 * new and confirmation password fields, and a confirm button whose clicks go to submit. unbind
 * clears all of these and detaches the click listener, and it may be called only once.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberPasswordModifyFrament_ViewBinding implements Unbinder {
  private MemberPasswordModifyFrament target;

  /**
   * The confirm button has no field on the fragment, so this is the only reference unbind can use
   * to remove its listener.
   */
  private View btnResetOkView;

  @UiThread
  public MemberPasswordModifyFrament_ViewBinding(final MemberPasswordModifyFrament target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_subTitle, "field 'mTextViewSubTitle'", TextView.class);
    // Each lookup fails if its id is absent or the view has another type, so a layout mismatch
    // shows up as soon as the binding is created.
    target.mPasswordOld = Utils.findRequiredViewAsType(source, R.id.tv_phone_old_value, "field 'mPasswordOld'", EditText.class);
    target.mPasswordNew = Utils.findRequiredViewAsType(source, R.id.tv_pwd_new_value, "field 'mPasswordNew'", EditText.class);
    target.mPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.tv_pwd_new_confirm_value, "field 'mPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_ok, "method 'submit'");
    btnResetOkView = view;
    // Rapid repeat taps are collapsed into one, so a double tap does not send two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPasswordModifyFrament target = this.target;
    // A second unbind throws; target is set to null right after, so every later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.mPasswordOld = null;
    target.mPasswordNew = null;
    target.mPasswordConfirm = null;

    btnResetOkView.setOnClickListener(null);
    btnResetOkView = null;
  }
}
