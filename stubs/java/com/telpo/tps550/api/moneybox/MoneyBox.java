// Stand-in for the Telpo SDK's cash drawer com.telpo.tps550.api.moneybox.MoneyBox (vendor SDK, not
// served): it counts the openings.
package com.telpo.tps550.api.moneybox;

import java.util.concurrent.atomic.AtomicInteger;

public class MoneyBox {

    private static final AtomicInteger OPENED = new AtomicInteger();
    private static volatile boolean sOpen;

    /** 0 when the drawer opened; -3 would be a failure. */
    public static int open() {
        sOpen = true;
        OPENED.incrementAndGet();
        return 0;
    }

    public static void close() {
        sOpen = false;
    }

    public static int getOpenCount() {
        return OPENED.get();
    }

    public static boolean isOpen() {
        return sOpen;
    }
}
