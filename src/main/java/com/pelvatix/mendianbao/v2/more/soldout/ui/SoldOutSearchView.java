/*
 * Contract implemented by SoldOutSearchActivity: the presenter renders filtered foods together
 * with their sold-out bundle, and uses requestUpdateDataSource to close the screen with a success
 * result.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

import java.util.List;

public interface SoldOutSearchView extends BaseView {

    /**
     * 获取上下文
     *
     * @return Context
     */
    Context getContext();

    void renderData(List<FoodModel> foods, SoldOutBundleModel soldouts); // 渲染数据

    void requestUpdateDataSource(); // 更新数据

    /**
     * In SoldOutSearchActivity this starts the first search, with an empty query.
     */
    void initDataSeccess();


}
