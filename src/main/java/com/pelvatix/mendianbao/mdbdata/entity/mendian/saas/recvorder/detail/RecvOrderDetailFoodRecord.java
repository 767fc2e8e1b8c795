/*
 * Stores every field, including prices, quantity and flags, as a String, and Lombok generates
 * getters, setters and toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class RecvOrderDetailFoodRecord {
    private String originalPrice;       // 菜品每份原价
    private String discount;            // 菜品折扣
    /**
     * Kept as a string flag, and its accepted values are not checked here.
     */
    private String setFood;             // 是否套菜
    private String setFoodDetailList;   // 套菜详情
    private String foodRemark;          // 菜品备注
    private String itemKey;             // 点餐单元的key
    /**
     * Lombok derives getSFDetail and setSFDetail from this name.
     */
    private String sFDetail;            // 套餐详情
    private String unitKey;             // 菜品出品点的key
    /**
     * The quantity arrives as text, so callers must parse it before arithmetic.
     */
    private String number;              // 点的数量
    private String foodName;            // 菜品名字
    private String unit;                // 菜品单位
    private String payPrice;            // 菜品总价
    private String price;               // 菜品每份价格
    private String unitCode;            // 出品点编码
    private String vipPrice;            // 会员价
    private String takeoutPackagingFee; // 外卖打包费
}
