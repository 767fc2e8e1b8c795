package com.pelvatix.mendianbao.common.printer.converter.content;

/**
 * One printable item of a print task (a text line, a blank line, a cut, a QR code...). A
 * CommandConverter turns a list of them into device bytes.
 */
public interface PrintContent {
}
