/*
 * Signals a change in failed print tasks through one lazily created instance.
 */
package com.pelvatix.mendianbao.v2.more.printer.event;

public class FailedTaskChangedEvent extends BasePrintEvent {

  public static FailedTaskChangedEvent getInstance() {
    return Holder.INSTANCE;
  }

  private static class Holder {

    private static final FailedTaskChangedEvent INSTANCE = new FailedTaskChangedEvent();
  }
}
