package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

public class TableOperationModel {
}
