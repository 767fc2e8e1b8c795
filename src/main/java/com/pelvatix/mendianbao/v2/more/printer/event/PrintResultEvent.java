/*
 * Reports the outcome of a print: forSuccess returns one shared event with no errors, while
 * forError builds a new failed event holding the given throwable list as passed.
 */
package com.pelvatix.mendianbao.v2.more.printer.event;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
public class PrintResultEvent extends BasePrintEvent {

  @Getter
  private final boolean mSuccess;

  @Getter
  private final List<Throwable> mThrowables;

  private PrintResultEvent(boolean success, List<Throwable> throwables) {
    mSuccess = success;
    mThrowables = throwables;
  }

  /**
   * Shared by every success report; its throwable list is null.
   */
  private static PrintResultEvent sSuccess = new PrintResultEvent(true, null);

  public static PrintResultEvent forSuccess() {
    return sSuccess;
  }

  public static PrintResultEvent forError(List<Throwable> throwables) {
    return new PrintResultEvent(false, throwables);
  }
}
