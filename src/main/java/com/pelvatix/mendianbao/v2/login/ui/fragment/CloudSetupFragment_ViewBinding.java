/*
 * Connects CloudSetupFragment's annotated fields and register click to the inflated view, and
 * undoes that on unbind. The constructor looks up each required view by id and type and fails if
 * one is missing. It wraps the register button in a debouncing listener, which drops rapid repeat
 * clicks before calling onRegisterClick. unbind nulls those fields and detaches the click
 * listener, so the fragment stops holding views after they are destroyed.
 */
package com.pelvatix.mendianbao.v2.login.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CloudSetupFragment_ViewBinding implements Unbinder {
  private CloudSetupFragment target;

  private View viewRegister;

  @UiThread
  public CloudSetupFragment_ViewBinding(final CloudSetupFragment target, View source) {
    this.target = target;

    View view;
    target.mEtDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'mEtDeviceName'", EditText.class);
    target.mEtShopId = Utils.findRequiredViewAsType(source, R.id.et_shop_id, "field 'mEtShopId'", EditText.class);
    target.mEtShopSecret = Utils.findRequiredViewAsType(source, R.id.et_shop_secret, "field 'mEtShopSecret'", EditText.class);
    target.mBtnDebugSelectShop = Utils.findRequiredViewAsType(source, R.id.btn_debug_select_shop, "field 'mBtnDebugSelectShop'", Button.class);
    target.mRgEnvSwitch = Utils.findRequiredViewAsType(source, R.id.rg_env_switch, "field 'mRgEnvSwitch'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClick'");
    // Kept so unbind can remove the click listener later.
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudSetupFragment target = this.target;
    // A second unbind call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDeviceName = null;
    target.mEtShopId = null;
    target.mEtShopSecret = null;
    target.mBtnDebugSelectShop = null;
    target.mRgEnvSwitch = null;

    // Detaches the listener first, so the button can no longer call into the released fragment.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
