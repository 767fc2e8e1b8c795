/*
 * Unchecked exception for a table lookup that found nothing; it keeps the table and area names
 * that were searched for and puts both into its message.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.exception;

public class TableNotFoundException extends RuntimeException {

    private final String mTableName;
    private final String mAreaName;

    public TableNotFoundException(String tableName, String areaName) {
        super("Table not found, fromTableName = " + tableName + ", areaName = " + areaName);
        mTableName = tableName;
        mAreaName = areaName;
    }

    /**
     * Leaves the message null and sets both names to empty strings, so the getters never return
     * null after this constructor.
     */
    public TableNotFoundException() {
        mTableName = "";
        mAreaName = "";
    }

    public String getTableName() {
        return mTableName;
    }

    public String getAreaName() {
        return mAreaName;
    }

    @Override
    public String toString() {
        return "TableNotFoundException(mTableName=" + getTableName()
                + ", mAreaName=" + getAreaName() + ")";
    }
}
