package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper;

public class TableOperationMapper {
}
