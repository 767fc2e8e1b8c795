// Stand-in for the Gprinter SDK's com.gprinter.io.PortParameters (vendor SDK, not served).
package com.gprinter.io;

public class PortParameters {

    private int mPortType;
    private String mUsbDeviceName;

    public void setPortType(int portType) {
        mPortType = portType;
    }

    public int getPortType() {
        return mPortType;
    }

    public void setUsbDeviceName(String usbDeviceName) {
        mUsbDeviceName = usbDeviceName;
    }

    public String getUsbDeviceName() {
        return mUsbDeviceName;
    }
}
