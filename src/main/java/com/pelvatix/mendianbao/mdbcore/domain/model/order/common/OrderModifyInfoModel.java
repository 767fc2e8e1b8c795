/*
 * Plain data holder for an order's review, print, remark and alert fields. Lombok's @Data supplies
 * the accessors, equals, hashCode and toString, and the two int counters default to 0 when unset.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.io.Serializable;

import lombok.Data;

/**
 * An order's change history and review state, as the server keeps it.
 */
@Data
public class OrderModifyInfoModel implements Serializable {

    private String reviewBy;
    private String reviewTime;
    private String printContent;
    private int fjzCount;
    private int yjzCount;
    private String fjzFlag;
    private String selfWay;
    private String modifyOrderLog;
    private String orderRemark;
    private String allFoodRemark;
    private String alertFlagLst;
    private String his;
    private String payAlert;
    private String foodAlert;
}
