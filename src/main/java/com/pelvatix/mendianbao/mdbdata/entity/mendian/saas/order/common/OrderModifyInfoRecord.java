/*
 * Holds an order's review, remark, alert and modification-log fields for an order, with Lombok
 * supplying accessors and toString; the two int counters read as zero when never set.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Getter
public class OrderModifyInfoRecord {
     /**
      * Reviewer and review time are separate strings, and nothing here keeps them consistent.
      */
     private String reviewBy;
     private String printContent;
     private int fJZCount;
     private String selfWay;
     private String modifyOrderLog;
     private String orderRemark;
     private String alertFlagLst;
     private String allFoodRemark;
     private String his;
     private String payAlert;
     private int yJZCount;
     private String fjzFlag;
     private String foodAlert;
     private String reviewTime;
}
