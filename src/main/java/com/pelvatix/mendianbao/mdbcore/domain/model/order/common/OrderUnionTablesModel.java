/*
 * Serializable data holder for one table linked to an order, with Lombok @Data generating
 * accessors, equals, hashCode and toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderUnionTablesModel implements Serializable {
    //是否主桌
    private int isHostTable;
    //台位状态
    private int tableStatus;
    //订单Key
    private String orderKey;
    //台位名称
    private String tableName;
}
