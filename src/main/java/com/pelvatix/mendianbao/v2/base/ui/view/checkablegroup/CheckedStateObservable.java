/*
 * Contract for views that accept a listener for checked-state changes.
 */
package com.pelvatix.mendianbao.v2.base.ui.view.checkablegroup;

public interface CheckedStateObservable {

    void setOnCheckedChangeListener(OnCheckedChangeListener listener);

}
