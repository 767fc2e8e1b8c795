/*
 * A place-order event that carries a single boolean, with exactly two shared instances: forShow
 * returns the one holding true and forHide returns the one holding false.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordernavi.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

import lombok.ToString;

@ToString
public class RequestShowTableEvent extends BasePlaceOrderEvent {

  public static RequestShowTableEvent sShow = new RequestShowTableEvent(true);
  public static RequestShowTableEvent sHide = new RequestShowTableEvent(false);

  private final boolean mShow;

  /**
   * The constructor is private, so callers reuse sShow or sHide, and isShow reports the flag fixed
   * here.
   */
  private RequestShowTableEvent(boolean show) {
    mShow = show;
  }

  public static RequestShowTableEvent forShow() {
    return sShow;
  }

  public static RequestShowTableEvent forHide() {
    return sHide;
  }

  public boolean isShow() {
    return mShow;
  }
}
