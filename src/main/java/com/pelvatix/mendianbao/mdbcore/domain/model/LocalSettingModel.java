/*
 * Holds two local boolean settings, an automatic receipt flag and a flag to show only this device
 * group's information. Both are false until set, and toString reports them through the getters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model;

public class LocalSettingModel {

    private boolean isAutoReceipt;

    private boolean isOnlyShowThisDeviceGroupInfo;

    public void setAutoReceipt(boolean autoReceipt) {
        isAutoReceipt = autoReceipt;
    }

    public void setOnlyShowThisDeviceGroupInfo(boolean onlyShowThisDeviceGroupInfo) {
        isOnlyShowThisDeviceGroupInfo = onlyShowThisDeviceGroupInfo;
    }

    @Override
    public String toString() {
        return "LocalSettingModel(autoReceipt=" + isAutoReceipt() + ", onlyShowThisDeviceGroupInfo="
                + isOnlyShowThisDeviceGroupInfo() + ")";
    }

    public boolean isAutoReceipt() {
        return isAutoReceipt;
    }

    public boolean isOnlyShowThisDeviceGroupInfo() {
        return isOnlyShowThisDeviceGroupInfo;
    }
}
