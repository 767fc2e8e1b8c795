/*
 * Contract for a sold-out screen that lists foods with their sold-out records and shows a group of
 * ingredient names. A presenter pushes data in through renderData and fillGroupIngredient, gets a
 * Context from the screen, and can ask it to refresh its data source.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

import java.util.List;

public interface IngredientSoldOutView extends BaseView {

    /**
     * 获取上下文
     *
     * @return Context
     */
    Context getContext();

    // region 渲染数据操作
    void renderData(List<FoodModel> foods, SoldOutBundleModel soldouts); // 渲染数据

    void fillGroupIngredient(List<String> ingredientNames); // 填充作料组
    // endregion

    // region Action
    void requestUpdateDataSource();
    // endregion

}
