/*
 * Pairs one FoodModel from a food's batch list with a mutable BigDecimal count that starts at
 * zero. The list factory turns a list of food models into holders in the same order. equals,
 * hashCode and toString all work on both the food and the count.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * 包装菜品及其数量
 */
public class BatchFoodHolder {
  private final FoodModel mFood;
  /**
   * Starts at BigDecimal.ZERO. equals uses BigDecimal.equals, which also compares scale, so a
   * count of 0 and a count of 0.00 make two holders unequal.
   */
  private BigDecimal mFoodNumber;

  private static BatchFoodHolder generate(FoodModel foodModel) {
    return new BatchFoodHolder(foodModel);
  }

  public static BatchFoodHolder generateInstance(FoodModel weighingFood) {
    return new BatchFoodHolder(weighingFood);
  }

  //批量菜品的集合
  public static List<BatchFoodHolder> generate(List<FoodModel> mBatchFoods) {
    // A null list yields Collections.emptyList(), which rejects add and remove, so a caller that
    // edits the returned list must handle that case.
    if (mBatchFoods == null) {
      return Collections.emptyList();
    }
    return MapperUtil.transformList(mBatchFoods, foodModel -> generate(foodModel));
  }

  private BatchFoodHolder(FoodModel foodModel) {
    this.mFood = foodModel;
    this.mFoodNumber = BigDecimal.ZERO;
  }

  public FoodModel getFood() {
    return mFood;
  }

  public BigDecimal getFoodNumber() {
    return mFoodNumber;
  }

  public void setFoodNumber(BigDecimal foodNumber) {
    this.mFoodNumber = foodNumber;
  }

  protected boolean canEqual(Object other) {
    return other instanceof BatchFoodHolder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BatchFoodHolder)) {
      return false;
    }
    BatchFoodHolder other = (BatchFoodHolder) o;
    if (!other.canEqual(this)) {
      return false;
    }
    FoodModel food = getFood();
    FoodModel otherFood = other.getFood();
    if (food == null ? otherFood != null : !food.equals(otherFood)) {
      return false;
    }
    BigDecimal foodNumber = getFoodNumber();
    BigDecimal otherFoodNumber = other.getFoodNumber();
    if (foodNumber == null ? otherFoodNumber != null : !foodNumber.equals(otherFoodNumber)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With both fields null the hash is 1*59+43 = 102, then 102*59+43 = 6061. Because the count is
    // mutable, setFoodNumber changes the hash, so a holder should not be changed while it sits in
    // a hash-based collection.
    final int prime = 59;
    int result = 1;
    FoodModel food = getFood();
    result = result * prime + (food == null ? 43 : food.hashCode());
    BigDecimal foodNumber = getFoodNumber();
    result = result * prime + (foodNumber == null ? 43 : foodNumber.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "BatchFoodHolder(mFood=" + getFood() + ", mFoodNumber=" + getFoodNumber() + ")";
  }
}
