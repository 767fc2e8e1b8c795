/*
 * Turns food models into sold-out parameter models and sends them through one use case with the
 * action SET or DEL. The single and multiple variants differ only in how many parameter models
 * they build. Only singleSetSoldOut carries caller quantities; the other three pass the use case's
 * undefined-quantity values. Subclasses supply requestUpdateDataSource, which the shared observer
 * calls after a successful response. On error the observer hides loading and reports through
 * ErrorUtil.
 */
package com.pelvatix.mendianbao.v2.more.soldout.presenter.setsoldout;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.SetSoldOutFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SetSoldOutFoodParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class SetSoldOutPresenter<T extends BaseView> extends BasePresenter<T> {

    private SetSoldOutFoodListUseCase mSetSoldOutUseCase;

    public SetSoldOutPresenter() {
        mSetSoldOutUseCase = App.getMdbService().create(SetSoldOutFoodListUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        mSetSoldOutUseCase.dispose();
    }

    public void singleSetSoldOut(FoodModel food, BigDecimal qty, BigDecimal defaultQty) {
        // The only path that passes caller quantities. qty and defaultQty go into the parameter
        // model as given.
        processSetSoldOut(transforms(food, "SET", qty, defaultQty));
    }

    public void multiSetSoldOut(List<FoodModel> foods) {
        processSetSoldOut(transforms(foods, "SET", SetSoldOutFoodListUseCase.Params.QTY_UNDEFINE, SetSoldOutFoodListUseCase.Params.DEFAULT_QTY_UNDEFINE));
    }

    public void singleCancelSoldOut(FoodModel food) {
        processSetSoldOut(transforms(food, "DEL", SetSoldOutFoodListUseCase.Params.QTY_UNDEFINE, SetSoldOutFoodListUseCase.Params.DEFAULT_QTY_UNDEFINE));
    }

    public void multiCancelSoldOut(List<FoodModel> foods) {
        processSetSoldOut(transforms(foods, "DEL", SetSoldOutFoodListUseCase.Params.QTY_UNDEFINE, SetSoldOutFoodListUseCase.Params.DEFAULT_QTY_UNDEFINE));
    }


    private void processSetSoldOut(List<SetSoldOutFoodParamModel> models) {
        // Every set and cancel path ends here, so each one shows loading and gets a new
        // SetSoldOutObserver.
        mSetSoldOutUseCase.execute(new SetSoldOutObserver(), SetSoldOutFoodListUseCase.Params.forFoods(models));
        mView.showLoading();
    }

    /**
     * An empty food list gives an empty parameter list, and the request is still sent.
     * MultiSoldOutOperatePresenter stops that case with checkEmpty.
     */
    private static List<SetSoldOutFoodParamModel> transforms(List<FoodModel> foods, String actionType, BigDecimal qty, BigDecimal defaultQty) {
        List<SetSoldOutFoodParamModel> soldOutFoods = new ArrayList<>();
        for (FoodModel food : foods) {
            soldOutFoods.add(transform(food, actionType, qty, defaultQty));
        }
        return soldOutFoods;
    }

    private static List<SetSoldOutFoodParamModel> transforms(FoodModel food, String actionType, BigDecimal qty, BigDecimal defaultQty) {
        List<SetSoldOutFoodParamModel> soldOutFoods = new ArrayList<>();
        soldOutFoods.add(transform(food, actionType, qty, defaultQty));
        return soldOutFoods;
    }

    /**
     * Only the first unit of each food is used, so a food with no units makes get(0) throw before
     * any request is sent.
     */
    private static SetSoldOutFoodParamModel transform(FoodModel foodModel, String actionType, BigDecimal qty, BigDecimal defaultQty) {
        return new SetSoldOutFoodParamModel.Builder()
                .qty(qty)
                .defaultQty(defaultQty)
                .foodKey(foodModel.getFoodKey())
                .foodName(foodModel.getFoodName())
                .unit(foodModel.getUnits().get(0).getUnit())
                .unitKey(foodModel.getUnits().get(0).getUnitKey())
                .actionType(actionType)
                .build();
    }

    /**
     * Called by the observer after a successful request. Each concrete subclass shown forwards it
     * to its view's requestUpdateDataSource.
     */
    public abstract void requestUpdateDataSource();


    private final class SetSoldOutObserver extends DefaultObserver<List<SoldOutModel>> {
        @Override
        public void onNext(List<SoldOutModel> models) {
            // The returned sold-out models are not read. The screen is refreshed through
            // requestUpdateDataSource instead.
            super.onNext(models);

            mView.hideLoading();

            requestUpdateDataSource();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            mView.hideLoading();
            // This cast requires the view to be a LoadDataView. The config and search presenters
            // pass mView.getContext() to ErrorUtil instead.
            ErrorUtil.handle((LoadDataView) mView, e);
        }
    }

}
