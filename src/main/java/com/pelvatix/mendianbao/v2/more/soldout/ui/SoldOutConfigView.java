/*
 * Contract for a sold-out settings screen: a presenter sends one SoldOutSettingModel through
 * renderData and, as a separate call, the list of ingredient foods, and can obtain the screen's
 * Context.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

import java.util.List;

public interface SoldOutConfigView extends BaseView {

    /**
     * 获取上下文
     *
     * @return Context
     */
    Context getContext();

    // region 渲染数据操作
    void renderData(SoldOutSettingModel setting); // 渲染数据

    void renderIngredientFoodsData(List<FoodModel> ingredientFoods); // 渲染作料菜品数据
    // endregion

}
