/*
 * Callback contract for handing a KeyEvent to a listener that returns a boolean.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page;

import android.view.KeyEvent;

public interface OnKeyEventListener {
  boolean onKeyEvent(KeyEvent event);
}
