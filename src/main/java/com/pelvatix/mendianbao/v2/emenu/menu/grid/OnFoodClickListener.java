/*
 * Receives a grid cell's image clicks and its order-quantity change notices.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuFoodModel;

public interface OnFoodClickListener {
    void onImageClick(EMenuFoodModel food);
    void onOrderFoodChanged();
}
