/*
 * Unchecked exception thrown when a table's status is not the one an operation needs. It carries
 * the table model and the expected status code so a handler can read both. Its message states the
 * current and the expected status.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.exception;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

public class IllegalTableStatusException extends RuntimeException {

    private final TableStatusModel mTable;
    private final int mExpectedStatus;

    public IllegalTableStatusException(TableStatusModel table, int expectedStatus) {
        // Reading table.getTableStatus() while building the message means a null table fails with
        // NullPointerException during construction.
        super("Illegal table status, current = " + table.getTableStatus()
                + ", expected = " + expectedStatus);
        mTable = table;
        mExpectedStatus = expectedStatus;
    }

    public TableStatusModel getTable() {
        return mTable;
    }

    public int getExpectedStatus() {
        return mExpectedStatus;
    }

    @Override
    public String toString() {
        return "IllegalTableStatusException(mTable=" + getTable()
                + ", mExpectedStatus=" + getExpectedStatus() + ")";
    }
}
