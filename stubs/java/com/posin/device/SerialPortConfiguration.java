// Stand-in for the Posin device SDK's com.posin.device.SerialPortConfiguration (vendor SDK, not
// served).
package com.posin.device;

public class SerialPortConfiguration {
    public String port;
    public int baudrate;
    public int databits;
    public int stopbits;
    public int parity;
    public int flowControl;
}
