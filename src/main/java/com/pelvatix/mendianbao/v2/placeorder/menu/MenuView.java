/*
 * View contract that the menu presenter calls back to deliver a food found by a scan and to obtain
 * a context.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

/**
 * <pre>
 *     desc   : 菜单界面MenuFragment View
 * </pre>
 */
public interface MenuView extends BaseView {
    /**
     * Delivers a single food found from a scanned code, not a list.
     */
    void getFoodList(FoodModel foodModel);
    Context getContext();
}
