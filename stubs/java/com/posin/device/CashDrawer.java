// Stand-in for the Posin device SDK's com.posin.device.CashDrawer (vendor SDK, not served): it
// counts the drawer kicks.
package com.posin.device;

import java.util.concurrent.atomic.AtomicInteger;

public class CashDrawer {

    private static final AtomicInteger KICKS = new AtomicInteger();

    private CashDrawer() {
    }

    public static CashDrawer newInstance() {
        return new CashDrawer();
    }

    public void kickOutPin2(int milliseconds) {
        KICKS.incrementAndGet();
    }

    public static int getKickCount() {
        return KICKS.get();
    }
}
