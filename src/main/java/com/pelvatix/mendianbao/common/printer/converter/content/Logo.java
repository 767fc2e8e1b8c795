package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

/**
 * The shop logo, sized in character cells (the font size times the logo scale).
 */
@Getter
@ToString
public class Logo implements PrintContent {

    private final int mWidth;
    private final int mHeight;

    public Logo(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
