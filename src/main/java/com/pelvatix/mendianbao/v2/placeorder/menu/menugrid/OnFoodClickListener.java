/*
 * Callback that MenuGrid's notifyFoodClick invokes with the final chosen food.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

public interface OnFoodClickListener {

    void onFoodClick(FoodModel food);
}
