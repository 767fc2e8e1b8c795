/*
 * Drives the M102 LED customer display over a serial port. init reads the display type and port
 * from /system/build.prop into static fields, and every led method then returns at once unless the
 * type is exactly led. Each led method opens its own LedCustomerDisplay, sends one command and
 * closes the port in finally, so no connection is held between calls and no error reaches the
 * caller; failures are only logged. init must run before any led method, otherwise the type is
 * null and every call does nothing.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m102;

import android.util.Log;

import com.posin.device.SerialPort;
import com.posin.device.SerialPortConfiguration;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class PosinM102SecScreenUtils {
    private static final String LOG_TAG = PosinM102SecScreenUtils.class.getSimpleName();

    private static String mCustDspType;
    private static String mLedPort;

    public static void init() {
        // 读取LED Port 信息
        loadSystemProperties();
    }

    private static Properties loadSystemProperties() {
        Properties properties = new Properties();
        FileInputStream in = null;
        try {
            in = new FileInputStream("/system/build.prop");
            // Missing keys fall back to lcd and /dev/ttyACM0; if the file cannot be opened or
            // read, both fields keep their previous values, null on first use, which disables
            // every led method.
            properties.load(in);
            //Customer display based on LED or LCD
            mCustDspType = properties.getProperty("ro.customerdisplay.type", "lcd");
            //Customer display port
            mLedPort = properties.getProperty("ro.customerdisplay.port", "/dev/ttyACM0");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The returned Properties are ignored by init; only the two static fields are used
        // afterwards.
        return properties;
    }

    public static void ledClear() {
        // Equality with led is case-sensitive, so LED or the default lcd both skip the display.
        if (!"led".equals(mCustDspType)) {
            return;
        }

        LedCustomerDisplay led = null;
        try {
            // A constructor failure leaves led null, so the finally block skips close.
            led = new LedCustomerDisplay(mLedPort);
            led.clear();
        } catch (Throwable t) {
            t.printStackTrace();
            showMsg("Error", t.getMessage());
        } finally {
            if (led != null) {
                led.close();
            }
        }
    }

    public static void ledDisplayPrice(String price) {
        if (!"led".equals(mCustDspType)) {
            return;
        }

        LedCustomerDisplay led = null;
        try {
            led = new LedCustomerDisplay(mLedPort);
            led.displayPrice(price);
        } catch (Throwable t) {
            t.printStackTrace();
            showMsg("Error", t.getMessage());
        } finally {
            if (led != null) {
                led.close();
            }
        }
    }

    public static void ledDisplayTotal(String total) {
        if (!"led".equals(mCustDspType)) {
            return;
        }

        LedCustomerDisplay led = null;
        try {
            led = new LedCustomerDisplay(mLedPort);
            led.displayTotal(total);
        } catch (Throwable t) {
            t.printStackTrace();
            showMsg("Error", t.getMessage());
        } finally {
            if (led != null) {
                led.close();
            }
        }
    }

    public static void ledDisplayPayment(String payment) {
        if (!"led".equals(mCustDspType)) {
            return;
        }

        LedCustomerDisplay led = null;
        try {
            led = new LedCustomerDisplay(mLedPort);
            led.displayPayment(payment);
        } catch (Throwable t) {
            t.printStackTrace();
            showMsg("Error", t.getMessage());
        } finally {
            if (led != null) {
                led.close();
            }
        }
    }

    public static void ledDisplayChange(String change) {
        if (!"led".equals(mCustDspType)) {
            return;
        }

        LedCustomerDisplay led = null;
        try {
            led = new LedCustomerDisplay(mLedPort);
            led.displayChange(change);
        } catch (Throwable t) {
            t.printStackTrace();
            showMsg("Error", t.getMessage());
        } finally {
            if (led != null) {
                led.close();
            }
        }
    }

    private static void showMsg(String title, String msg) {
        Log.i(LOG_TAG, title + ":" + msg);
    }

    public static class LedCustomerDisplay {
        private final SerialPort mSerialPort;

        /**
         * Opens the port at 2400 baud, 8 data bits, 1 stop bit, parity 0 and flow control 0; any
         * failure from SerialPort.open propagates to the caller.
         */
        public LedCustomerDisplay(String led_port) throws Throwable {
            SerialPortConfiguration configuration = new SerialPortConfiguration();
            configuration.port = led_port;
            configuration.baudrate = 2400;
            configuration.databits = 8;
            configuration.stopbits = 1;
            configuration.parity = 0;
            configuration.flowControl = 0;
            mSerialPort = SerialPort.open(configuration, true);
        }

        public void close() {
            mSerialPort.close();
        }

        public void clear() throws IOException {
            // A single byte is written and no reply is read.
            mSerialPort.getOutputStream().write(0x0C);
        }

        public void reset() throws IOException {
            byte[] setup = new byte[2];
            setup[0] = 0x1B;
            setup[1] = 0x40;
            mSerialPort.getOutputStream().write(setup);
        }

        public void displayPrice(String price) throws IOException {
            int linenum = 0x31;
            displayValue(price, linenum);
        }

        public void displayTotal(String total) throws IOException {
            int linenum = 0x32;
            displayValue(total, linenum);
        }

        public void displayPayment(String payment) throws IOException {
            int linenum = 0x33;
            displayValue(payment, linenum);
        }

        public void displayChange(String change) throws IOException {
            int linenum = 0x34;
            displayValue(change, linenum);
        }

        /**
         * Writes the value text followed by a carriage return, then a three-byte command whose
         * last byte is linenum. For example displayTotal of 12.50 sends 12.50 then CR, then bytes
         * 0x1B 0x73 0x32; price, total, payment and change use 0x31 to 0x34.
         */
        private void displayValue(String val, int linenum) throws IOException {
            // 以\r结束数值
            val = val + "\r";
            // getBytes uses the platform default charset.
            mSerialPort.getOutputStream().write(val.getBytes());
            byte[] args = new byte[3];
            args[0] = 0x1B;
            args[1] = 0x73;
            args[2] = (byte) linenum;
            mSerialPort.getOutputStream().write(args);
        }
    }
}
