/*
 * Finds HomeActivity's tab group, chart tab, user name, avatar, status text, connection view,
 * business info view and received-order counter in the window, and sends avatar taps to
 * onAvatarClick. unbind() nulls every bound field and detaches the avatar listener.
 */
package com.pelvatix.mendianbao.v2.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.view.ImageTabButton;
import com.pelvatix.mendianbao.v2.base.ui.view.checkablegroup.SingleCheckableGroup;
import com.pelvatix.mendianbao.v2.home.misc.BusinessInfoView;
import com.pelvatix.mendianbao.v2.home.misc.ConnectionStatusView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view2131296917;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, with the
    // field name in the message.
    target.mScgTabs = Utils.findRequiredViewAsType(source, R.id.scg_tabs, "field 'mScgTabs'", SingleCheckableGroup.class);
    target.mItbChart = Utils.findRequiredViewAsType(source, R.id.itb_chart, "field 'mItbChart'", ImageTabButton.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // The avatar is found once and used both as a field and as a click target, so the message
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onAvatarClick'");
    // castView checks that the found view is an ImageView before assigning it.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // Kept only so unbind can remove the click listener.
    view2131296917 = view;
    // A debouncing listener suppresses a rapid repeat tap on the avatar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    // The remaining views are plain fields with no click handling.
    target.mTvFjzMsg = Utils.findRequiredViewAsType(source, R.id.tv_home_fjz_msg, "field 'mTvFjzMsg'", TextView.class);
    target.mCsvConnection = Utils.findRequiredViewAsType(source, R.id.csv_home_connection, "field 'mCsvConnection'", ConnectionStatusView.class);
    target.mBivInfo = Utils.findRequiredViewAsType(source, R.id.biv_home_info, "field 'mBivInfo'", BusinessInfoView.class);
    target.mTvRecvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_home_recv_order_number, "field 'mTvRecvOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from using views after unbinding.
    target.mScgTabs = null;
    target.mItbChart = null;
    target.mTvUserName = null;
    target.mIvAvatar = null;
    target.mTvFjzMsg = null;
    target.mCsvConnection = null;
    target.mBivInfo = null;
    target.mTvRecvOrderNumber = null;

    // Detaching the listener stops late taps from reaching an unbound activity.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
