/*
 * Callback pair for a confirm or cancel choice.
 */
package com.pelvatix.mendianbao.v2.placeorder.table;

public interface OnConfirmListener {
    void onConfirm();
    void onCancel();
}
