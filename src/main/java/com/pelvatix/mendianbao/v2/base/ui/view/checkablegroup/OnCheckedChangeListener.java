/*
 * Callback that receives the changed view, typed as both View and Checkable, together with its new
 * state.
 */
package com.pelvatix.mendianbao.v2.base.ui.view.checkablegroup;

import android.view.View;
import android.widget.Checkable;

public interface OnCheckedChangeListener {

    <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked);

}
