/*
 * Wraps the finished task so a listener's onNext learns which one printed; instances come only
 * from forTask.
 */
package com.pelvatix.mendianbao.common.printer.model;

import lombok.Getter;
import lombok.ToString;

/**
 * Reports one task printed.
 */
@Getter
@ToString
public class PrintResult {

    private final PrintTask mTask;

    private PrintResult(PrintTask task) {
        mTask = task;
    }

    public static PrintResult forTask(PrintTask task) {
        return new PrintResult(task);
    }
}
