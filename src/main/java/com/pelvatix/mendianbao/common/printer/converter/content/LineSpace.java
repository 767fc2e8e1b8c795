package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

/**
 * Line spacing, in dots, for the lines that follow.
 */
@Getter
@ToString
public class LineSpace implements PrintContent {

    private final int mSpace;

    public LineSpace(int space) {
        mSpace = space;
    }
}
