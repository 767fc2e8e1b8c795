/*
 * Binds a BluetoothDeviceAdapter.ViewHolder to its row views with ButterKnife. The constructor
 * finds the icon, name and address views in the row and stores them in the holder's fields.
 * unbind() clears those fields again.
 */
package com.pelvatix.mendianbao.v2.more.printer.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class BluetoothDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BluetoothDeviceAdapter.ViewHolder target;

  @UiThread
  public BluetoothDeviceAdapter$ViewHolder_ViewBinding(BluetoothDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_item_bluetooth_device_type, "field 'mIvType'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_bluetooth_device_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_bluetooth_device_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothDeviceAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvType = null;
    target.mTvName = null;
    target.mTvAddress = null;
  }
}
