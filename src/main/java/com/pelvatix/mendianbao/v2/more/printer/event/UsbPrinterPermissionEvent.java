/*
 * Print event carrying the UsbDevice it was constructed with, returned unchanged by getUsbDevice.
 */
package com.pelvatix.mendianbao.v2.more.printer.event;

import android.hardware.usb.UsbDevice;

public class UsbPrinterPermissionEvent extends BasePrintEvent {

  private final UsbDevice mUsbDevice;

  public UsbPrinterPermissionEvent(UsbDevice usbDevice) {
    mUsbDevice = usbDevice;
  }

  public UsbDevice getUsbDevice() {
    return mUsbDevice;
  }
}
