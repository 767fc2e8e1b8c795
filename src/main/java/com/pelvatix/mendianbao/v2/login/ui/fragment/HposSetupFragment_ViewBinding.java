/*
 * Connects HposSetupFragment's annotated fields and confirm click to the inflated view, and undoes
 * that on unbind. The constructor finds each required view by id and type and fails if one is
 * missing. The confirm button gets a debouncing listener that drops rapid repeat clicks before
 * calling onConfirmClick. unbind nulls the fields and removes that listener, and a second unbind
 * throws.
 */
package com.pelvatix.mendianbao.v2.login.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class HposSetupFragment_ViewBinding implements Unbinder {
  private HposSetupFragment target;

  private View viewConfirm;

  @UiThread
  public HposSetupFragment_ViewBinding(final HposSetupFragment target, View source) {
    this.target = target;

    View view;
    target.mEtDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'mEtDeviceName'", EditText.class);
    target.mEtServer = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'mEtServer'", EditText.class);
    target.mEtPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'mEtPort'", EditText.class);
    target.mPbSearching = Utils.findRequiredViewAsType(source, R.id.pb_searching, "field 'mPbSearching'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    // Kept so unbind can remove the click listener later.
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HposSetupFragment target = this.target;
    // A second unbind call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDeviceName = null;
    target.mEtServer = null;
    target.mEtPort = null;
    target.mPbSearching = null;

    // Detaches the listener first, so the button can no longer call into the released fragment.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
