package com.pelvatix.mendianbao.common.printer;

/**
 * A printer known by its key. Printer types: 0 POS (built in), 1 network, 2 Bluetooth, 3 USB.
 */
public interface Printer {

    String getPrinterKey();

    int getPageSize();

    int getPrinterType();
}
