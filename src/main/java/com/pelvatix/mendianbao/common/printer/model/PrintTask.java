/*
 * Pairs a printer key with the content list a printer's converter turns into commands; the list is
 * kept as passed in, not copied, so later changes to it show in the task.
 */
package com.pelvatix.mendianbao.common.printer.model;

import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * One printable document (one copy) for one printer.
 */
@Getter
@ToString
public class PrintTask {

    private final String mPrinterKey;
    private final List<PrintContent> mContents;

    private PrintTask(String printerKey, List<PrintContent> contents) {
        mPrinterKey = printerKey;
        mContents = contents;
    }

    public static PrintTask forContents(String printerKey, List<PrintContent> contents) {
        return new PrintTask(printerKey, contents);
    }
}
