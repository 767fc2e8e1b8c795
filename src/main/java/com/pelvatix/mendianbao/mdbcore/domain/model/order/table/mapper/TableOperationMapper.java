/*
 * Turns a table operation response into a TableOperationModel. The changed tables are mapped by
 * TableStatusModelMapper, and the print list is mapped by OrderModelMapper.transformPrint.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableOperationResponse;

public class TableOperationMapper {

    private TableOperationMapper() {
    }

    public static TableOperationModel transform(TableOperationResponse response) {
        TableOperationModel model = new TableOperationModel();
        if (response != null && response.getData() != null) {
            // TableStatusModelMapper handles a null records list itself by returning an empty
            // list.
            model.setTableStatusList(TableStatusModelMapper.transform(response.getData().getRecords()));
            // Without a print list, the model keeps its initial empty one.
            if (response.getData().getPrintLst() != null) {
                model.setPrintList(OrderModelMapper.transformPrint(response.getData().getPrintLst()));
            }
        }
        return model;
    }
}
