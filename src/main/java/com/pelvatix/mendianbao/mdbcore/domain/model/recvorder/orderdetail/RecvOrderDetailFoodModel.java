package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class RecvOrderDetailFoodModel {
    private BigDecimal originalPrice;
    /**
     * Lombok names the getters for these primitive booleans isDiscount and isSetFood.
     */
    private boolean discount;
    private boolean setFood;
    private String setFoodDetailList;
    private String foodRemark;
    private String itemKey;
    private String sfDetail;
    private String unitKey;
    private BigDecimal number;
    private String foodName;
    private String unit;
    private BigDecimal payPrice;
    private BigDecimal price;
    private String unitCode;
    private BigDecimal vipPrice;
    private BigDecimal takeoutPackagingFee;

    // A unit key of "-1" marks an item that still has to be bound to a local unit
    public boolean needBinding() {
        // A null unitKey means no binding is needed, and only the exact string "-1" counts.
        return unitKey != null && unitKey.equals("-1");
    }
}
