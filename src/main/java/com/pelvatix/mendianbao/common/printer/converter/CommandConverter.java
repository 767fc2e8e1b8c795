package com.pelvatix.mendianbao.common.printer.converter;

import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;

import java.util.List;

/**
 * Turns printable items into the bytes a printer takes. The list returned is mutable; each
 * element may be sent as its own write.
 */
public interface CommandConverter {

    List<byte[]> format(List<PrintContent> contents);
}
