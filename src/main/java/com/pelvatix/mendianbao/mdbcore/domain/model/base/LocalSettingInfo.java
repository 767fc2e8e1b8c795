/*
 * Holds one setting as a String key and value, and each setter returns this, so new
 * LocalSettingInfo().setSetKey(k).setSetVal(v) works in one line.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class LocalSettingInfo {
    private String setKey;
    private String setVal;

    public String getSetKey() {
        return setKey;
    }

    public LocalSettingInfo setSetKey(String setKey) {
        this.setKey = setKey;
        return this;
    }

    public String getSetVal() {
        return setVal;
    }

    public LocalSettingInfo setSetVal(String setVal) {
        this.setVal = setVal;
        return this;
    }
}
