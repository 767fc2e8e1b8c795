/*
 * Empty common supertype that the printer event classes here extend.
 */
package com.pelvatix.mendianbao.v2.more.printer.event;

public class BasePrintEvent {
}
