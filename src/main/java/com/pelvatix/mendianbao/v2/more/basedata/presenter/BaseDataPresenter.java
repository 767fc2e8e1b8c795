/*
 * Loads base-data version lists, forces a base-data update and updates printer templates, passing
 * each result to a BaseDataVersionView. The constructor gets its three use cases from
 * App.getMdbService(), and destroy() disposes them. Each request runs through its own observer. On
 * start the observer shows loading. On a result or an error it hides loading, and errors go to
 * ErrorUtil with the view's context. A finished base-data update asks the view to reload the list
 * and then to prompt for logout.
 */
package com.pelvatix.mendianbao.v2.more.basedata.presenter;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.printer.UpdatePrinterTempUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.version.UpdateBaseDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetBaseDataVersionListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.more.basedata.ui.BaseDataVersionView;
import com.pelvatix.mendianbao.v2.more.basedata.ui.adapter.UpDatePrinterTempListener;

import java.util.List;

public class BaseDataPresenter extends BasePresenter<BaseDataVersionView> implements UpDatePrinterTempListener {

    private static final String LOG_TAG = BaseDataPresenter.class.getSimpleName();

    /**
     * Created once per presenter in the constructor. The list use case runs twice per load, once
     * for each source.
     */
    private GetBaseDataVersionListUseCase mGetBaseDataVersionListUseCase;
    private UpdateBaseDataUseCase mUpdateBaseDataUseCase;
    private UpdatePrinterTempUseCase mUpdatePrinterTempUseCase;

    public BaseDataPresenter() {
        mGetBaseDataVersionListUseCase = App.getMdbService().create(GetBaseDataVersionListUseCase.class);
        mUpdateBaseDataUseCase = App.getMdbService().create(UpdateBaseDataUseCase.class);
        mUpdatePrinterTempUseCase = App.getMdbService().create(UpdatePrinterTempUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        // All three use cases from the constructor are disposed here, so this presenter is not
        // meant to be used again after destroy().
        mGetBaseDataVersionListUseCase.dispose();
        mUpdatePrinterTempUseCase.dispose();
        mUpdateBaseDataUseCase.dispose();
    }

    public void getBaseDataVersionList() {
        mView.showLoading();
        // The same use case runs twice, each time with its own observer, so up to two renderData
        // calls reach the view. The local one carries true and the cloud one false. This code does
        // not fix which of the two arrives first.
        mGetBaseDataVersionListUseCase.execute(new BaseDataObserver(true), GetBaseDataVersionListUseCase.Params.FROM_LOCAL);
        mGetBaseDataVersionListUseCase.execute(new BaseDataObserver(false), GetBaseDataVersionListUseCase.Params.FROM_CLOUD);
    }

    public void updatePrinterTemp() {
        mView.showLoading();
        // The printer-template update takes no parameters, so null is passed.
        mUpdatePrinterTempUseCase.execute(new UpdatePrinterObserver(), null);
    }

    /**
     * true maps to NOT_CHECK_DATE and false to CHECK_DATE. The fragment's button always passes
     * true.
     */
    public void updateBaseData(boolean force) {
        if (force) {
            mUpdateBaseDataUseCase.execute(new UpdateObserver(), UpdateBaseDataUseCase.Params.NOT_CHECK_DATE);
        } else {
            mUpdateBaseDataUseCase.execute(new UpdateObserver(), UpdateBaseDataUseCase.Params.CHECK_DATE);
        }
    }

    @Override
    public void onUpDatePrinterTempListener() {
        updatePrinterTemp();
    }

    /**
     * Remembers which source it was built for, so the view can tell local results from cloud
     * results.
     */
    private final class BaseDataObserver extends DefaultObserver<List<BaseDataVersionInfoModel>> {

        private boolean mFormLocal;

        private BaseDataObserver(boolean formLocal) {
            mFormLocal = formLocal;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Loading is shown again when each of the two requests starts, on top of the call in
            // getBaseDataVersionList.
            mView.showLoading();
        }

        @Override
        public void onNext(List<BaseDataVersionInfoModel> list) {
            super.onNext(list);
            mView.hideLoading();
            mView.renderData(list, mFormLocal);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // An error from either source hides loading and is handed to ErrorUtil. The view's
            // current list is left unchanged.
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private final class UpdatePrinterObserver extends DefaultObserver<Boolean> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            // The Boolean result is not inspected. Success only hides loading.
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private final class UpdateObserver extends DefaultObserver<Integer> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(Integer integer) {
            super.onNext(integer);
            mView.hideLoading();
            // Reloads both version lists through the view, which calls getBaseDataVersionList,
            // before the logout prompt is shown.
            mView.renderData();
            Log.v(LOG_TAG, "onNext(): " + integer);
            mView.showLogoutRequest();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
