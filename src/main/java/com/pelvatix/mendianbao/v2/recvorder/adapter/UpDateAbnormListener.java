/*
 * Signals that abnormal orders changed; RecvOrderPresenter responds by calling showAbnorma.
 */
package com.pelvatix.mendianbao.v2.recvorder.adapter;

public interface UpDateAbnormListener {
    void onUpDateAbnormListener();
}
