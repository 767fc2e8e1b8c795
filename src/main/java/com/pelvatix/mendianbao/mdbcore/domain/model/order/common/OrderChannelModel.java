/*
 * A serializable holder for the channel details of one order: order time, order key and number,
 * channel key and name, and user ID, key and image. All of them are strings. Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;

/**
 * 订单渠道信息
 *
 */
@Data
public class OrderChannelModel implements Serializable {

  /**
   * 渠道下单时间
   */
  @Getter
  private String channelOrderTime;

  /**
   * 渠道订单主键
   */
  @Getter
  private String channelOrderKey;

  /**
   * 渠道标识
   */
  @Getter
  private String channelKey;

  /**
   * 渠道用户信息
   */
  @Getter
  private String channelUserId;

  /**
   * 渠道用户信息标识
   */
  @Getter
  private String channelUserKey;

  /**
   * 渠道名称
   */
  @Getter
  private String channelName;

  /**
   * 渠道订单号
   */
  @Getter
  private String channelOrderNo;

  @Getter
  private String  channelUserImage;

}
