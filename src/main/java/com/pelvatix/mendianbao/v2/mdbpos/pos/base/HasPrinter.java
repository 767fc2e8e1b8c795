package com.pelvatix.mendianbao.v2.mdbpos.pos.base;

import com.pelvatix.mendianbao.common.printer.BasePrinter;

/**
 * A pos with a built-in printer; MdbPos checks for this interface. getPrinter may be null when the
 * model has none.
 */
public interface HasPrinter {
    BasePrinter getPrinter();
}
