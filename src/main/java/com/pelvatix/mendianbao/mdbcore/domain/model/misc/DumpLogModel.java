/*
 * Pairs log text with a line count, both fixed at construction and read through Lombok getters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.misc;

import lombok.Getter;

@Getter
public class DumpLogModel {
    private final String mContent;
    private final int mLines;

    public DumpLogModel(String content, int lines) {
        mContent = content;
        mLines = lines;
    }
}
