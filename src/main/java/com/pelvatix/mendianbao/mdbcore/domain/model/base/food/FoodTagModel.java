/*
 * Holds tag fields as plain strings, booleans and one BigDecimal count. Lombok strips the m
 * prefix, so getters read like getTagName, and the booleans get isActive and isUserVisible.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(prefix = "m")
public class FoodTagModel {

  private String mCreateTime;
  private String mItemId;
  private String mTagDesc;
  private BigDecimal mFoodCount;
  private String mCreateBy;
  private String mActionTime;
  private String mParamsJson;
  private String mFoodIDs;
  private boolean mActive;
  private String mTagType;
  private String mGroupID;
  private String mShopID;
  private String mTagName;
  private String mAction;
  private boolean mUserVisible;

}
