/*
 * Indexes a list of tables by area name and by occupancy bucket, so a caller can ask for, say, the
 * free tables of one area. The constructor builds the whole index once. An extra area keyed
 * KEY_AREA_ALL holds every table, and each area maps the three bucket codes to lists. Bucket codes
 * here differ from TableStatusModel status codes, and addTableToArea translates between them.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TableStatusBundleModel {
    private static final String LOG_TAG = TableStatusBundleModel.class.getSimpleName();

    public static final String KEY_AREA_ALL = "key_all";
    /**
     * These are bucket keys for getTables: free is 2 here, while TableStatusModel uses 0 for a
     * free table.
     */
    public static final int TABLE_STATUS_ALL = 0;
    public static final int TABLE_STATUS_TAKEN = 1;
    public static final int TABLE_STATUS_FREE = 2;

    private final List<TableStatusModel> mTables;
    private final List<String> mAreas;
    private final Map<String, Map<Integer, List<TableStatusModel>>> mCategorized = new LinkedHashMap<>();

    @Retention(RetentionPolicy.SOURCE)
    public @interface TableStatus {}

    private static Map<Integer, List<TableStatusModel>> createTablesInArea() {
        Map<Integer, List<TableStatusModel>> map = new HashMap<>();
        map.put(TABLE_STATUS_ALL, new ArrayList<>());
        map.put(TABLE_STATUS_TAKEN, new ArrayList<>());
        map.put(TABLE_STATUS_FREE, new ArrayList<>());
        return map;
    }

    private static void addTableToArea(Map<Integer, List<TableStatusModel>> map,
                                       TableStatusModel table) {
        // Model status 0 lands in bucket 2, and statuses 1 and 4 both land in bucket 1, so
        // disabled tables count as taken; any other status, such as 3, reaches only the all
        // bucket.
        switch (table.getTableStatus()) {
            case TableStatusModel.TABLE_STATUS_FREE:
                map.get(TABLE_STATUS_FREE).add(table);
                break;
            case TABLE_STATUS_TAKEN:
                map.get(TABLE_STATUS_TAKEN).add(table);
                break;
            case TableStatusModel.TABLE_STATUS_DISABLED:
                map.get(TABLE_STATUS_TAKEN).add(table);
                break;
        }
        map.get(TABLE_STATUS_ALL).add(table);
    }

    private TableStatusBundleModel(List<TableStatusModel> tables) {
        mTables = tables;
        Map<Integer, List<TableStatusModel>> allMap = createTablesInArea();
        // Put first so that KEY_AREA_ALL is the first entry of getAreas, ahead of the real areas
        // in the order they first appear.
        mCategorized.put(KEY_AREA_ALL, allMap);
        for (TableStatusModel table : tables) {
            String area = table.getAreaName();
            Map<Integer, List<TableStatusModel>> areaMap = mCategorized.get(area);
            if (areaMap == null) {
                areaMap = createTablesInArea();
                mCategorized.put(area, areaMap);
            }
            addTableToArea(areaMap, table);
            // Each table lands once in its own area and once more in the all area.
            addTableToArea(allMap, table);
        }
        mAreas = new ArrayList<>(mCategorized.keySet());
    }

    public static TableStatusBundleModel fromTableList(List<TableStatusModel> tables) {
        return new TableStatusBundleModel(tables);
    }

    public List<String> getAreas() {
        return mAreas;
    }

    public List<TableStatusModel> getTables(String area, @TableStatus int status) {
        // An unknown area, or a status other than 0, 1 or 2, logs an error and yields an empty
        // list instead of null.
        if (!mCategorized.containsKey(area)
                || !mCategorized.get(area).containsKey(status)) {
            Log.e(LOG_TAG, "getTables(): area = " + area + " with status = " + status +
                    " not found. mCategorized = " + mCategorized);
            return Collections.emptyList();
        }
        // Returns the internal list itself, not a copy.
        return mCategorized.get(area).get(status);
    }

    public int getTakenTableCount() {
        // Counts the taken bucket of the all area, which also holds disabled tables.
        return mCategorized.get(KEY_AREA_ALL).get(TABLE_STATUS_TAKEN).size();
    }

    public List<TableStatusModel> getTables() {
        return mTables;
    }
}
