/*
 * Converts table status records from the server into TableStatusModel objects. The response
 * overload unwraps the data, the list overload skips null records and collects the rest, and the
 * single-record overload copies each field. Counts and the sort and child indexes go through
 * MapperUtil.mapInt, flags through mapBoolean, and the order total through mapDecimal. The
 * multi-language names and food category codes go through MapperUtil.transform, and the remaining
 * fields are copied unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.GetTableStatusLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableStatusRecord;

import java.util.ArrayList;
import java.util.List;

public class TableStatusModelMapper {

    private TableStatusModelMapper() {
    }

    /**
     * A modifiable list (callers remove from it); empty when the response has no records.
     */
    public static List<TableStatusModel> transform(GetTableStatusLstResponse response) {
        // A missing response or missing data gives a fresh empty list, so callers can still remove
        // from it.
        if (response == null || response.getData() == null) {
            return new ArrayList<>();
        }
        return transform(response.getData().getRecords());
    }

    /**
     * Returns a new ArrayList, empty for a null list; TableOperationMapper also calls this
     * overload directly with its response's records.
     */
    public static List<TableStatusModel> transform(List<TableStatusRecord> records) {
        List<TableStatusModel> models = new ArrayList<>();
        if (records != null) {
            for (TableStatusRecord record : records) {
                // Null records are skipped because the single-record transform reads from the
                // record without a null check.
                if (record != null) {
                    models.add(transform(record));
                }
            }
        }
        return models;
    }

    /**
     * Precondition: record is non-null, or the first getter throws; only the list overload filters
     * out nulls.
     */
    public static TableStatusModel transform(TableStatusRecord record) {
        TableStatusModel model = new TableStatusModel();
        model.setClearFlag(record.getClearFlag());
        model.setUserInfo(record.getUserInfo());
        model.setSaasOrderKey(record.getSaasOrderKey());
        model.setCurrPerson(MapperUtil.mapInt(record.getCurrPerson()));
        // The model's sort index is read from the record's getSortIndexX field.
        model.setSortIndex(MapperUtil.mapInt(record.getSortIndexX()));
        model.setChildTableIndex(MapperUtil.mapInt(record.getChildTableIndex()));
        model.setOrderCreateTime(record.getOrderCreateTime());
        model.setUnionTableGroupName(record.getUnionTableGroupName());
        model.setGroupId(record.getGroupID());
        // The record's isTemporary, isRoom and isSelfOrder values become the model's temporary,
        // room and selfOrder flags through mapBoolean.
        model.setTemporary(MapperUtil.mapBoolean(record.getIsTemporary()));
        model.setTableCode(record.getTableCode());
        model.setRoom(MapperUtil.mapBoolean(record.getIsRoom()));
        model.setDefaultPerson(MapperUtil.mapInt(record.getDefaultPerson()));
        model.setTableStatus(record.getTableStatus());
        model.setTableName(record.getTableName());
        model.setItemId(record.getItemID());
        model.setCreateBy(record.getCreateBy());
        model.setAreaKey(record.getAreaKey());
        model.setLockedBy(record.getLockedBy());
        model.setAreaName(record.getAreaName());
        model.setBookOrderNo(record.getBookOrderNo());
        model.setOrderTotalAmount(MapperUtil.mapDecimal(record.getOrderTotalAmount()));
        model.setSelfOrder(MapperUtil.mapBoolean(record.getIsSelfOrder()));
        model.setShopId(record.getShopID());
        model.setFoodSalePrice(record.getFoodSalePrice());
        model.setTableNameMutiLangs(MapperUtil.transform(record.getTableNameMutiLangs()));
        model.setAreaNameMutiLangs(MapperUtil.transform(record.getAreaNameMutiLangs()));
        model.setFoodCategoryCodeLst(MapperUtil.transform(record.getFoodCategoryCodeLst()));
        return model;
    }
}
