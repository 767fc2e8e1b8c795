/*
 * Loads two things for the received-orders screen and passes them to RecvOrderView: the number of
 * unhandled orders and the list of delivery platforms. Each fetch runs a use case with an inner
 * observer that writes results or errors to mView. A failed platform fetch asks the view to fetch
 * again until the failure counter reaches MAX_REQUEST. At that point it clears the shop-bind
 * config flag and reports the error. destroy disposes both use cases.
 */
package com.pelvatix.mendianbao.v2.recvorder;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetDistributyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetUntreatedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.DistributyItemData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyData;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.recvorder.adapter.UpDateAbnormListener;

import java.util.List;

public class RecvOrderPresenter extends BasePresenter<RecvOrderView> implements UpDateAbnormListener {

    private GetUntreatedUseCase mGetUntreatedUseCase;
    private GetDistributyUseCase mGetDistributyUseCase;
    private List<DistributyItemData> platforms;
    /**
     * Counts failed platform fetches; only DistributyObserver.onError changes it and compares it
     * with MAX_REQUEST.
     */
    private int count;
    private int MAX_REQUEST = 5;


    public RecvOrderPresenter() {
        mGetUntreatedUseCase = App.getMdbService().create(GetUntreatedUseCase.class);
        mGetDistributyUseCase = App.getMdbService().create(GetDistributyUseCase.class);
    }

    public void fetchUnhandledCount() {
        // Runs with no params; the result arrives in UnhandledCountObserver.
        mGetUntreatedUseCase.execute(new UnhandledCountObserver(), null);
    }

    public void executeDistributyCase() {
        // Uses the params from Params.forDada(); results and failures go to DistributyObserver.
        mGetDistributyUseCase.execute(new DistributyObserver(), GetDistributyUseCase.Params.forDada());
    }

    @Override
    public void onUpDateAbnormListener() {
        // The adapter reports a change in abnormal orders, and the view redraws that state.
        mView.showAbnorma();
    }

    private class UnhandledCountObserver extends DefaultObserver<List<UntreatedModel>> {

        @Override
        public void onNext(List<UntreatedModel> untreatedModels) {
            super.onNext(untreatedModels);
            renderUnhandledCount(untreatedModels);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors are shown through ErrorUtil using the view's context, so mView must still be
            // attached when this runs.
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private void renderUnhandledCount(List<UntreatedModel> models) {
        // This local shadows the count field, so the platform retry counter is left untouched.
        int count = 0;
        for (UntreatedModel untreatedModel : models) {
            // Adds three counters per model; for example, models with (1,2,0) and (0,1,3) give a
            // total of 7.
            count = count + untreatedModel.getExceptionNumber() + untreatedModel.getUnAcceptOrderNumber() + untreatedModel.getUnSubmitOrderNumber();
        }
        mView.updateUnhandledCount(models, count);

    }

    private class DistributyObserver extends DefaultObserver<DistributyData> {

        @Override
        public void onNext(DistributyData distributyData) {
            super.onNext(distributyData);
            // A null platform list leaves the stored list and the drawer as they were.
            if (distributyData.getPlatforms() != null) {
                platforms = distributyData.getPlatforms();
                mView.initDrawerAdapter(platforms);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Example with MAX_REQUEST at 5: failures one to four call getDistributyLists again,
            // and the fifth gives up.
            count++;
            if (count < MAX_REQUEST)
                mView.getDistributyLists();
            else {
                // Once retries are used up, the shop-bind flag is set to false before the error is
                // shown.
                Config.getInstance().setKeyConfigShopBind(false);
                ErrorUtil.handle(mView.getContext(), e);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        mGetUntreatedUseCase.dispose();
        mGetDistributyUseCase.dispose();
    }
}
