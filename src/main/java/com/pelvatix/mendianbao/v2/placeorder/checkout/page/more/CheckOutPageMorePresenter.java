/*
 * Fetches pay subjects and passes the filtered list to the attached CheckOutPageMoreView. It keeps
 * the same list so a clicked row position can be mapped back to a subject. The constructor creates
 * the use case and init starts the fetch. The observer keeps only subjects whose code starts with
 * one of four prefixes, then calls renderPaySubjects. onSubjectClick logs the subject at the given
 * position.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.more;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CheckOutPageMorePresenter extends BasePresenter<CheckOutPageMoreView> {

    private static final String LOG_TAG = "CheckOutPageMorePresenter";

    private GetPaySubjectListUseCase mGetPaySubjectUseCase;

    /**
     * Null until the first fetch delivers, so onSubjectClick needs a successful fetch after init
     * first.
     */
    private List<PaySubjectModel> mSubjects;

    public CheckOutPageMorePresenter() {
        mGetPaySubjectUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
    }

    public void init() {
        fetchPaySubject();
    }

    public void onSubjectClick(int position) {
        PaySubjectModel subject = mSubjects.get(position);
        Log.v(LOG_TAG, "onSubjectClick(): subject = " + subject);
    }

    private void fetchPaySubject() {
        mGetPaySubjectUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
    }

    private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {

        @Override
        public void onNext(List<PaySubjectModel> payTypes) {
            super.onNext(payTypes);
            mSubjects = new ArrayList<>();
            for (PaySubjectModel paySubject : payTypes) {
                // 过滤支付方式
                if (paySubject.getSubjectCode().startsWith("11310")
                        || paySubject.getSubjectCode().startsWith("51010507")
                        || paySubject.getSubjectCode().startsWith("51011")
                        || paySubject.getSubjectCode().startsWith("11318")) {
                    mSubjects.add(paySubject);
                }
            }
            // mView comes from BasePresenter; rows rendered there share this list's order and its
            // positions.
            mView.renderPaySubjects(mSubjects);
        }

        @Override
        public void onError(Throwable t) {
            // Only the base DefaultObserver handling runs; no error reaches the view.
            super.onError(t);
        }
    }

}
