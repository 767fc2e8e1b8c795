/*
 * Holds one printer's settings (type, name, address, port, paper width, remark and USB serial
 * number) and reads a saved instance by key through SpUtil.getObject. Each setter writes a single
 * field, and getVersion reports the class constant VERSION.
 */
package com.pelvatix.mendianbao.v2.more.printer.manager;

import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;

import lombok.Getter;
import lombok.ToString;

@ToString
public class PrinterConfigModel {

  /**
   * Paper width values; mPageSize starts at 80.
   */
  public static final int PRINTER_PAGE_SIZE_80 = 80;
  public static final int PRINTER_PAGE_SIZE_58 = 58;

  private static final int VERSION = 1;

  @Getter
  private int mPrinterType;

  @Getter
  private String mName;

  @Getter
  private String mAddress;

  @Getter
  private int mPort;

  @Getter
  private int mPageSize = PRINTER_PAGE_SIZE_80;

  @Getter
  private String mRemark;

  private final int mVersion = VERSION;

  /**
   * Starts as an empty string rather than null; the setter accepts any value.
   */
  @Getter
  private String mUsbSerialNumber = "";

  public static PrinterConfigModel load(String key) {
    return SpUtil.getObject(key, PrinterConfigModel.class);
  }

  public void setAddress(String address) {
    mAddress = address;
  }

  public void setName(String name) {
    mName = name;
  }

  public void setPageSize(int pageSize) {
    mPageSize = pageSize;
  }

  public void setPort(int port) {
    mPort = port;
  }

  public void setPrinterType(int printerType) {
    mPrinterType = printerType;
  }

  public void setRemark(String remark) {
    mRemark = remark;
  }

  public int getVersion() {
    return VERSION;
  }

  public void setUsbSerialNumber(String usbSerialNumber) {
    mUsbSerialNumber = usbSerialNumber;
  }
}
