/*
 * Lists the screen changes that menu fragments ask the hosting activity to make: grid, gallery,
 * cart, table transfer, entrance and checkout.
 */
package com.pelvatix.mendianbao.v2.emenu.menu;

import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuFoodModel;

public interface EMenuNavigator {
    void showGrid(EMenuFoodModel eMenuFoodModel);

    void showGallery(EMenuFoodModel eMenuFoodModel);

    void showTransferTable();

    void showCart();

    void hideCart();

    void showEntrance();

    void showCheckout();
}
