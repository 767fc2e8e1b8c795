/*
 * Declares view operations for a menu grid: show or hide loading, set up a temp food, and render
 * categories, foods and sold-out data.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.List;

public interface MenuGridView {

  Context getContext();

  void showLoading();

  void hideLoading();

  void showTempFoodSetup(FoodModel food);

  void renderCategory(List<String> categories, int position);

  void renderFood(List<FoodModel> foods);

  void renderSoldOut(SoldOutBundleModel soldOutModel);
}
