/*
 * Callback the base-data adapter fires when the print-template button is clicked.
 */
package com.pelvatix.mendianbao.v2.more.basedata.ui.adapter;

public interface UpDatePrinterTempListener {
    void onUpDatePrinterTempListener();
}
