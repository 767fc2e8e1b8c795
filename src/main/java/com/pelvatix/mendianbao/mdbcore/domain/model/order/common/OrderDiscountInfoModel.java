package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.Getter;

/**
 * 折扣信息
 */
@Data
public class OrderDiscountInfoModel implements Serializable {

  /**
   * 折扣率
   */
  @Getter
  private BigDecimal discountRate;

  /**
   * 折扣方式
   */
  @Getter
  private String discountWayName;

  /**
   * 特价菜金额
   */
  @Getter
  private BigDecimal specialStatAmount;

  /**
   * 折扣方式标识
   */
  @Getter
  private String discountWayKey;

  /**
   * 折扣形式/折扣类型
   */
  @Getter
  private BigDecimal discountRange;

  /**
   * 是否会员价
   */
  @Getter
  private boolean isVipPrice;

  /**
   * 金额抹零方式
   */
  @Getter
  private int moneyWipeZeroType;

  /**
   * 优惠说明
   */
  @Getter
  private String promotionDesc;

  /**
   * 优惠推广方式金额
   */
  @Getter
  private BigDecimal promotionAmount;

}
