/*
 * Holds one sellable unit of a food with its prices and per-language unit names. getUnit and
 * getPrice read these values and fall back to the plain unit or the sale price when the wanted
 * value is missing.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.misc.SerializableSparseArray;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class FoodUnitModel implements Serializable {
  private String  unitKey;
  private String unit;
  /**
   * 原价
   */
  private BigDecimal originalPrice;
  /**
   * 售价
   */
  private BigDecimal price;
  /**
   * 单位编码
   */
  private String  unitCode;
  /**
   * VIP价
   */
  private BigDecimal vipPrice;
  /**
   * 特价
   */
  private BigDecimal specialPrice;
  private BigDecimal specialPrice2;
  private BigDecimal specialPrice3;
  private BigDecimal specialPrice4;
  private BigDecimal specialPrice5;
  private BigDecimal specialPrice6;

  private SerializableSparseArray<String> unitMutiLangs;


  /**
   * A VIP price counts only when it is set, not zero and not equal to the sale price; compareTo
   * ignores scale, so 10.0 equals 10.
   */
  public boolean hasValidVipPrice() {
    return vipPrice != null && vipPrice.compareTo(BigDecimal.ZERO) != 0 && vipPrice.compareTo(price) != 0;
  }

  /**
   * Returns the plain unit when no non-empty translation is found for lang.
   */
  public String getUnit(int lang) {
     // lang is the key into the SparseArray; a missing or empty entry returns unit.
     if(unitMutiLangs!=null && !TextUtils.isEmpty(unitMutiLangs.get(lang))){
       return unitMutiLangs.get(lang);
     }
     return unit;
  }

  /**
   *  获取不同价格界面
   *
   * @param priceType 1--6 为特价, 其余为售价; 特价为 -1 时返回售价
   */
  public BigDecimal getPrice(int priceType){
    BigDecimal result;
    switch (priceType){
      case 1:
        result =  specialPrice;
        break;
      case 2:
        result = specialPrice2;
        break;
      case 3:
        result = specialPrice3;
        break;
      case 4:
        result = specialPrice4;
        break;
      case 5:
        result = specialPrice5;
        break;
      case 6:
        result = specialPrice6;
        break;
      default:
        result =  price;
        break;
    }
    // A missing special price or the value -1 falls back to price. priceType 3 with specialPrice3
    // = -1.00 returns price, because compareTo ignores scale.
    if(result == null || result.compareTo(new BigDecimal(-1)) == 0){
      result = price;
    }
    return result;

  }

}
