/*
 * Looks up a scanned food code and passes the food to the menu view only when its takeaway tag
 * fits the current order's sub type. getScannerFood starts SearchFoodUseCase with the code as a
 * keyword and gives it a new FoodObserver. The observer takes the first result, reads the sub type
 * of the OrderCenter order, and either calls mView.getFoodList or shows a negative toast. destroy
 * disposes the use case.
 */
package com.pelvatix.mendianbao.v2.placeorder.table;

import android.text.TextUtils;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.placeorder.menu.MenuView;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.util.List;

public class MenuPresenter extends BasePresenter<MenuView> {

    private SearchFoodUseCase mSearchFoodUseCase;

    public MenuPresenter() {
        // The use case comes from the app service and is kept until destroy disposes it.
        mSearchFoodUseCase = App.getMdbService().create(SearchFoodUseCase.class);
    }

    public void init() {

    }

    public void getScannerFood(String foodNoOrPlu) {
        mSearchFoodUseCase.execute(new FoodObserver(), SearchFoodUseCase.Params.forKeyword(foodNoOrPlu));
    }

    private class FoodObserver extends DefaultObserver<List<FoodModel>> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<FoodModel> foodModels) {
            super.onNext(foodModels);
            // Only the first match is used; a null or empty result does nothing.
            if (foodModels != null && foodModels.size() > 0) {
                // 加个判断单据类型
                FoodModel foodModel = foodModels.get(0);
                int orderSubType = OrderCenter.getInstance().getOrder().getOrderSubType();

                String takeawayTag = foodModel.getTakeawayTag();

                // A food with no takeaway tag is dropped without a toast.
                if (TextUtils.isEmpty(takeawayTag)) {
                    return;
                }


                // Each known sub type allows four tag values: 0 allows 0, 1, 5 and 6; 21 allows 1,
                // 2, 3 and 5; 20 allows 1, 2, 4 and 6. For example, tag 3 is added under sub type
                // 21 but gets the toast under 20. Any other sub type drops the food silently.
                switch (orderSubType) {
                    case 0:
                        if (takeawayTag.equals("0") || takeawayTag.equals("1") || takeawayTag.equals("5") || takeawayTag.equals("6")) {
                            mView.getFoodList(foodModel);
                        } else {
                            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_scanner_add_food);
                        }
                        break;
                    case 21:
                        if (takeawayTag.equals("1") || takeawayTag.equals("2") || takeawayTag.equals("3") || takeawayTag.equals("5")) {
                            mView.getFoodList(foodModel);
                        } else {
                            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_scanner_add_food);
                        }
                        break;
                    case 20:
                        if (takeawayTag.equals("1") || takeawayTag.equals("2") || takeawayTag.equals("4") || takeawayTag.equals("6")) {
                            mView.getFoodList(foodModel);
                        } else {
                            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_scanner_add_food);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        mSearchFoodUseCase.dispose();
    }
}
