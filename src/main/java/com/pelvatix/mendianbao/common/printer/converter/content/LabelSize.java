/*
 * Immutable label dimensions in millimetres that LabelConverter writes into each later label's
 * SIZE command; EscConverter ignores them. forDefault gives 40 by 30.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

/**
 * Label dimensions in millimetres, for label printers; receipt printers ignore it.
 */
@Getter
@ToString
public class LabelSize implements PrintContent {

    public static final int DEFAULT_WIDTH = 40;
    public static final int DEFAULT_HEIGHT = 30;

    private final int mWidth;
    private final int mHeight;

    private LabelSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /**
     * No range check is made; the values go unchanged into the SIZE command.
     */
    public static LabelSize forLabelSize(int width, int height) {
        return new LabelSize(width, height);
    }

    public static LabelSize forDefault() {
        return new LabelSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }
}
