/*
 * Serializable holder for one table linked to an order, with getters, setters, equals, hashCode
 * and toString generated by Lombok's @Data.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderUnionTablesRecord implements Serializable{

    private int isHostTable;            //是否主台
    private int tableStatus;            //台位状态
    private String orderKey;            //订单KEY
    private String tableName;           //台位名称

}
