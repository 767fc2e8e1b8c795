package com.pelvatix.mendianbao.mdbcore.domain.model.order.call;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One dish on the kitchen's making list, with the order it belongs to.
 */
@Getter
@Setter
@ToString
public class KitchenMaFoodLstModel {

    private String saasOrderKey;
    private String saasOrderNo;
    private String itemID;
    private BigDecimal foodNumber;
    private BigDecimal foodCancelNumber;
    private String createTime;
    private String orderSubType;
    private String foodSubType;
    private String deliverNo;
}
