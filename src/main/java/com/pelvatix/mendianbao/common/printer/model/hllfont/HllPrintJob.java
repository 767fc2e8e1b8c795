package com.pelvatix.mendianbao.common.printer.model.hllfont;

import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * A job of marked-up print text (see HllFontUtil) for one printer, printed the given number of
 * copies.
 */
@Getter
@ToString
public class HllPrintJob {

    private final String mPrinterKey;
    private final String mContent;
    private final int mCopies;

    private HllPrintJob(String printerKey, String content, int copies) {
        mPrinterKey = printerKey;
        mContent = content;
        mCopies = copies;
    }

    public static HllPrintJob forContent(String printerKey, String content, int copies) {
        return new HllPrintJob(printerKey, content, copies);
    }

    /**
     * One task per copy; a job with no content or fewer than one copy gives none.
     */
    public List<PrintTask> toTasks() {
        List<PrintTask> tasks = new ArrayList<>();
        if (mContent == null || mContent.isEmpty()) {
            return tasks;
        }
        for (int i = 0; i < mCopies; i++) {
            tasks.add(PrintTask.forContents(mPrinterKey, HllFontUtil.format(mContent)));
        }
        return tasks;
    }
}
