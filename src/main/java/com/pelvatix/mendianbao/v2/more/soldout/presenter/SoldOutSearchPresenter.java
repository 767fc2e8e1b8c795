/*
 * Loads the settings once at init and keeps their not-sold-out food list and sold-out bundle. Each
 * search key then filters that list locally, with no further requests. init must succeed, which
 * the view learns through initDataSeccess, before fetchFilterData is called, because mFoods stays
 * null until then. Set and cancel requests come from SetSoldOutPresenter and end with the view
 * reloading.
 */
package com.pelvatix.mendianbao.v2.more.soldout.presenter;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetSoldOutSettingListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.more.soldout.presenter.setsoldout.SetSoldOutPresenter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.SoldOutSearchView;

import java.util.ArrayList;
import java.util.List;

public class SoldOutSearchPresenter extends SetSoldOutPresenter<SoldOutSearchView> {

    private GetSoldOutSettingListUseCase mGetSoldOutSettingUseCase;
    /**
     * Stays null until the settings observer receives a result, and fetchFilterData iterates it
     * directly.
     */
    private List<FoodModel> mFoods;
    private SoldOutBundleModel mSoldOuts;

    /**
     * Reused across searches: each fetchFilterData call clears it, refills it and passes it to the
     * view.
     */
    private final List<FoodModel> mFilterFoods = new ArrayList<>();

    public SoldOutSearchPresenter() {
        mGetSoldOutSettingUseCase = App.getMdbService().create(GetSoldOutSettingListUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        mGetSoldOutSettingUseCase.dispose();
    }

    @Override
    public void requestUpdateDataSource() {
        mView.requestUpdateDataSource();
    }

    public void init() {
        fetchCategorizedSoldOutFoodLst();
    }

    private void fetchCategorizedSoldOutFoodLst() {
        mGetSoldOutSettingUseCase.execute(new GetSoldOutSettingObserver(), null);
        mView.showLoading();
    }

    public void fetchFilterData(String key) {
        mFilterFoods.clear();
        for (FoodModel food : mFoods) {

            if (filterFood(food, key))
                mFilterFoods.add(food);

        }
        mView.renderData(mFilterFoods, mSoldOuts);
    }

    // Matches the key against the mnemonic code, name and code; the lowered key also ignores spaces.
    private boolean filterFood(FoodModel food, String key) {
        try {
            // Example: the key "Ji Ding" gives lowerKey "jiding". A mnemonic of "JI DING;" becomes
            // "JI DING" and lowercases to "ji ding". Only the last check, on "jiding" with spaces
            // removed, contains the key.
            String lowerKey = key.toLowerCase().replaceAll(" ", "");
            if (!TextUtils.isEmpty(food.getFoodMnemonicCode())) {
                String mnemonicCode = food.getFoodMnemonicCode().replace(";", "");
                String lowerMnemonicCode = mnemonicCode.toLowerCase();
                if (mnemonicCode.contains(lowerKey)
                        || mnemonicCode.replace(" ", "").contains(lowerKey)
                        || lowerMnemonicCode.contains(lowerKey)
                        || lowerMnemonicCode.replace(" ", "").contains(lowerKey))
                    return true;
            }

            // Name and code are checked against the raw key and against lowerKey, which has no
            // spaces. A key such as "fried rice" therefore does not match the name "Fried Rice":
            // the raw key differs in case, and the lowered name keeps the space that lowerKey has
            // lost.
            if (food.getFoodName().contains(key)
                    || food.getFoodCode().contains(key)
                    || food.getFoodName().toLowerCase().contains(lowerKey)
                    || food.getFoodCode().toLowerCase().contains(lowerKey))
                return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    private final class GetSoldOutSettingObserver extends DefaultObserver<SoldOutSettingModel> {
        @Override
        public void onNext(SoldOutSettingModel model) {
            super.onNext(model);
            mView.hideLoading();
            // Only the not-sold-out list is searched. The bundle is handed unchanged to the view
            // with every filtered result.
            mFoods = model.getNoSoldOutLst();
            mSoldOuts = model.getSoldOutBundleModel();
            mView.initDataSeccess();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

}
