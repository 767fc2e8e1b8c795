package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;

/**
 * 客户信息
 */
@Data
public class OrderCustomerInfoModel implements Serializable{

  /**
   * 地址信息
   */
  @Getter
  private String userAddress;

  /**
   * 用户性别
   */
  @Getter
  private int userSex;

  /**
   * 用户电话
   */
  @Getter
  private String userMobile;

  /**
   * 用户姓名
   */
  @Getter
  private String userName;

}
