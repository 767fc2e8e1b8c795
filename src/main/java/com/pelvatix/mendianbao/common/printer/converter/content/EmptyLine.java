/*
 * A stateless singleton item for one blank line, which EscConverter turns into a line feed and
 * LabelConverter into one skipped row.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

/**
 * A blank line.
 */
public class EmptyLine implements PrintContent {

    private static final EmptyLine INSTANCE = new EmptyLine();

    private EmptyLine() {
    }

    public static EmptyLine getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "EmptyLine";
    }
}
