/*
 * Opens a cash drawer and reports the outcome through a listener.
 */
package com.pelvatix.mendianbao.v2.mdbpos.cashbox;

public interface CashDrawer {
    void openCashDrawer(OpenCashDrawerListener listener);
}
