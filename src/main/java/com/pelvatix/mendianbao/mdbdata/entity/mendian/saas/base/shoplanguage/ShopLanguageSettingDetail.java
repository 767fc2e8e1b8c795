/*
 * Plain data holder for one shop language setting entry, with Lombok generating its getters,
 * setters and toString; it holds no logic.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ShopLanguageSettingDetail {

  private String langEn;
  private String langStandard;
  private String langKey;
  private String groupID;
  private String langValue;
  private int action;
  private String shopID;
  private String langCn;
}
