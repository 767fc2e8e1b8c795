/*
 * Realm object holding two string flags with getters only; its constructor presets both, so a new
 * instance never has null flags.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams;

import io.realm.RealmObject;
import lombok.Getter;

@Getter
public class ShopParamsTransParamMap extends RealmObject {

  private String checkPhone;

  private String couponMatchFoodname;

  /**
   * Both flags default to "0".
   */
  public ShopParamsTransParamMap() {
    checkPhone = "0";
    couponMatchFoodname = "0";
  }
}
