package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Result of a table operation: the tables it changed, as the server now has them, and what to
 * print for it.
 */
@Getter
@Setter
@ToString
public class TableOperationModel {

    private List<TableStatusModel> mTableStatusList = Collections.emptyList();

    private List<OrderPrintItemModel> mPrintList = Collections.emptyList();
}
