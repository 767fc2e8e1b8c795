package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A kitchen printer of the shop: its address (printerPort) and, for a USB printer, the serial
 * number of the USB device it is plugged in as.
 */
@Getter
@Setter
@ToString
public class PrinterModel {

    private String mPrinterKey;
    private String mPrinterName;
    private String mPrinterPort;
    private String mPrinterPortType;
    private String mPrinterBrand;
    private int mPrinterPaperSize;
    private String mPrinterRemark;
    private String mUsbSerialNumber;

    /**
     * Same rule as the kitchen printer factory: the name holds "usb" or "USB".
     */
    public boolean isUsbPrinter() {
        return mPrinterName != null && (mPrinterName.contains("usb") || mPrinterName.contains("USB"));
    }

    /**
     * Same rule as the kitchen printer factory: the port text names Bluetooth (蓝牙).
     */
    public boolean isBluetoothPrinter() {
        return mPrinterPort != null && mPrinterPort.contains("蓝牙");
    }
}
