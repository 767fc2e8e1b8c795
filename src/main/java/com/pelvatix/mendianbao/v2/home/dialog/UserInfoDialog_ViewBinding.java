/*
 * Wires UserInfoDialog's eight annotated fields and three click methods to views of its layout,
 * and undoes that wiring in unbind. Each button that has both a field and a handler is found once,
 * cast into its field and kept in a view field. It then gets a DebouncingOnClickListener that
 * calls the matching method: negative calls onCloseClick, positive calls onChangePasswordClick and
 * logout calls onLogoutClick. The remaining views are only looked up with a type check. unbind
 * nulls all eight fields and detaches the three listeners.
 */
package com.pelvatix.mendianbao.v2.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.v2.R;

public class UserInfoDialog_ViewBinding implements Unbinder {
  private UserInfoDialog target;

  /**
   * Holds the negative header button so that unbind can detach its listener.
   */
  private View view2131296391;

  /**
   * Holds the positive header button for the same reason.
   */
  private View view2131296392;

  /**
   * Holds the logout button for the same reason.
   */
  private View view2131296568;

  @UiThread
  public UserInfoDialog_ViewBinding(UserInfoDialog target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoDialog_ViewBinding(final UserInfoDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it appears in the exception when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "field 'mBtnNegative' and method 'onCloseClick'");
    // castView throws if the found view is not a Button.
    target.mBtnNegative = Utils.castView(view, R.id.btn_dialog_header_negative, "field 'mBtnNegative'", Button.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'mBtnPositive' and method 'onChangePasswordClick'");
    target.mBtnPositive = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'mBtnPositive'", Button.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_info_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'mTvName'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_user_info_shop, "field 'mTvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_info_logout, "field 'mBtnLogout' and method 'onLogoutClick'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_user_info_logout, "field 'mBtnLogout'", Button.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    // Only the field is bound here; this button gets no listener from this class.
    target.mBtnClearData = Utils.findRequiredViewAsType(source, R.id.btn_user_info_clear_data, "field 'mBtnClearData'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoDialog target = this.target;
    // Unbinding is allowed once; a second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNegative = null;
    target.mBtnPositive = null;
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvShop = null;
    target.mBtnLogout = null;
    target.mBtnClearData = null;

    // Clearing the listeners and view fields lets the dialog and its views be released after
    // unbinding.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
