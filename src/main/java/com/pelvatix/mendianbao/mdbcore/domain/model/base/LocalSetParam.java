/*
 * Carries a raw, untyped List of settings, and its setter returns this so calls can be chained.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import java.util.List;

public class LocalSetParam {
    private List localSetList;

    public List getLocalSetList() {
        return localSetList;
    }

    public LocalSetParam setLocalSetList(List localSetList) {
        this.localSetList = localSetList;
        return this;
    }
}
