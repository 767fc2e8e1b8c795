/*
 * Builds UsbDevice instances for tests, each with one configuration holding one interface with one
 * bulk endpoint at address 0x01, an OUT endpoint since its direction bit is clear. printer fixes
 * the interface class to the printer class; device takes any class so tests can also offer devices
 * that are not printers.
 */
package com.pelvatix.mendianbao.common.printer;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.Parcelable;

/**
 * USB devices for tests: one interface (a printer's by default) with a bulk OUT endpoint.
 */
public final class UsbDevices {
    private UsbDevices() {
    }

    public static UsbDevice printer(String name, int vendorId, int productId, String serial) {
        return device(name, vendorId, productId, serial, UsbConstants.USB_CLASS_PRINTER);
    }

    /** A device whose one interface is of the given class. */
    public static UsbDevice device(String name, int vendorId, int productId, String serial, int interfaceClass) {
        // The arguments are address, bulk transfer type, a 512-byte maximum packet and interval 0.
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0);
        UsbInterface printer = new UsbInterface(0, 0, "printer", interfaceClass, 1, 2);
        printer.setEndpoints(new Parcelable[]{out});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0, 0);
        configuration.setInterfaces(new Parcelable[]{printer});
        return new UsbDevice.Builder(name, vendorId, productId, 0, 0, 0, "Maker", "POS-80",
                "1.0", new UsbConfiguration[]{configuration}, serial, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
    }
}
