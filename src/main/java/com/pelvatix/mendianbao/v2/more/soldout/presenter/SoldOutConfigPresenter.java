/*
 * Fetches the full sold-out settings on the first load. Later fetches request only the categorized
 * sold-out bundle and hand it to the cached settings before the settings are re-rendered. Which
 * use case runs depends only on whether mSoldOutSettingModel is still null, so the first
 * successful settings load switches every later refresh to the bundle request. Both observers hide
 * the loading indicator on success and on error, and they pass errors to ErrorUtil with the view's
 * context.
 */
package com.pelvatix.mendianbao.v2.more.soldout.presenter;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetCategorizedSoldOutFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetSoldOutSettingListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutSettingModel;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.more.soldout.ui.SoldOutConfigView;

public class SoldOutConfigPresenter extends BasePresenter<SoldOutConfigView> {

    private GetCategorizedSoldOutFoodListUseCase mGetSoldOutUseCase;
    private GetSoldOutSettingListUseCase mGetSoldOutSettingUseCase;
    /**
     * Stays null until the first settings load succeeds. After that it is the object that each
     * later bundle result is passed into.
     */
    private SoldOutSettingModel mSoldOutSettingModel;

    public SoldOutConfigPresenter() {
        mGetSoldOutUseCase = App.getMdbService().create(GetCategorizedSoldOutFoodListUseCase.class);
        mGetSoldOutSettingUseCase = App.getMdbService().create(GetSoldOutSettingListUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        mGetSoldOutUseCase.dispose();
        mGetSoldOutSettingUseCase.dispose();
    }

    public void init() {
        fetchCategorizedSoldOutFoodLst();
    }

    /**
     * If the settings request fails, the model stays null, and the next call retries the settings
     * load instead of the bundle.
     */
    public void fetchCategorizedSoldOutFoodLst() {
        if (mSoldOutSettingModel == null)
            mGetSoldOutSettingUseCase.execute(new GetSoldOutSettingObserver(), null);
        else
            mGetSoldOutUseCase.execute(new SoldOutObserver(), null);
        mView.showLoading();
    }

    private final class GetSoldOutSettingObserver extends DefaultObserver<SoldOutSettingModel> {
        @Override
        public void onNext(SoldOutSettingModel model) {
            super.onNext(model);
            mView.hideLoading();
            mSoldOutSettingModel = model;
            // Ingredient foods are rendered only here, from the first settings load, so later
            // bundle refreshes leave the ingredient view unchanged.
            mView.renderIngredientFoodsData(mSoldOutSettingModel.getIngredientSoldOutLst());
            mView.renderData(mSoldOutSettingModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private class SoldOutObserver extends DefaultObserver<SoldOutBundleModel> {

        @Override
        public void onNext(SoldOutBundleModel model) {
            super.onNext(model);
            mView.hideLoading();
            // Reached only after the settings model has loaded. The fresh bundle goes to
            // transferData on the cached settings, and the whole settings model is rendered again.
            mSoldOutSettingModel.transferData(model);
            mView.renderData(mSoldOutSettingModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

}
