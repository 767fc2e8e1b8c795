/*
 * Holds one making-method option with a default flag and a price change rule.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import lombok.Data;

@Data
public class MakingMethodGroupDetailModel {
  String  notesName;//做法名称
  String isDefault;//是否默认值
  int addPriceType=0;//0不操作1add上加,2赋值
  String addPriceValue;//数据
}
