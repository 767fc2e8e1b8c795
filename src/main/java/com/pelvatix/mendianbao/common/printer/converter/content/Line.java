package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

/**
 * One line of text printed with a font scale.
 */
@Getter
@ToString
public class Line implements PrintContent {

    private final String mText;
    private final Font mFont;

    public Line(String text, Font font) {
        mText = text;
        mFont = font;
    }

    /**
     * Character width and height multipliers (1 = normal) and the gap between characters.
     */
    @Getter
    @ToString
    public static class Font {
        private static final Font DEFAULT = new Font(1, 1, 0);

        private final int mWidth;
        private final int mHeight;
        private final int mGap;

        private Font(int width, int height, int gap) {
            mWidth = width;
            mHeight = height;
            mGap = gap;
        }

        public static Font forDefault() {
            return DEFAULT;
        }

        public static Font forFont(int width, int height, int gap) {
            return new Font(width, height, gap);
        }
    }
}
