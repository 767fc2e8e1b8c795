/*
 * Loads a card's transaction records page by page, looks up one transaction's detail, and requests
 * a recharge refund, reporting each result to the view. Every action builds its params from the
 * view or a record model, shows loading, and runs a use case with an inner observer that hides
 * loading and either updates the view or passes the error to ErrorUtil. The paging fields PAGE_NO
 * and LASTPAGE are shared by the public methods and MemberTransDetailObservable. getTransDetail()
 * resets to page 1, getTransDetailLoadMore() advances unless the end was reached, and the observer
 * merges records and recomputes LASTPAGE.
 */
package com.pelvatix.mendianbao.v2.member.presenter;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.transdtails.GetMemberCardTransDetailUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.transdtails.MemberQueryTransDetailMyTransIdUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.transdtails.MemberRechargeRefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberQueryTransDetailByTransIDRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberRechargeRefundRespEntity;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.member.ui.QueyMemberTransRefundLstDetailView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QueryMemberTransDetailRefundLstPresenter extends BasePresenter<QueyMemberTransRefundLstDetailView> {

    private static final String LOG_TAG  =  QueryMemberTransDetailRefundLstPresenter.class.getSimpleName();

    /**
     * Each of the three use cases is created once in the constructor from App.getMdbService() and
     * disposed in destroy.
     */
    private GetMemberCardTransDetailUseCase mMemberTransDetailUseCase;
    private MemberQueryTransDetailMyTransIdUseCase mQueryTransDetailByTransIdUseCase;
    private MemberRechargeRefundUseCase mRechargeRefundUseCase;

    /**
     * Current page, starting at 1. It is reset by getTransDetail(), raised by load-more and
     * lowered after a failed later page. The request builder reads it for the page to send, and
     * the list observer reads it to choose between replacing and appending.
     */
    private int PAGE_NO = 1;
    private final int PAGE_SIZE = 20;
    /**
     * Set in onComplete when the latest page held fewer than PAGE_SIZE records; while it is true,
     * load-more sends no request.
     */
    private boolean LASTPAGE = false;

    private MemberCardTransDetailListModel mCloudMemberTransDetailModel;
    /**
     * Records shown so far: the list returned for page 1, into which the records of later pages
     * are then added.
     */
    private List<MemberCardTransDetailModel> mMemberTransDetailItemModel;

    public QueryMemberTransDetailRefundLstPresenter() {
        mMemberTransDetailUseCase = App.getMdbService().create(GetMemberCardTransDetailUseCase.class);
        mQueryTransDetailByTransIdUseCase= App.getMdbService().create(MemberQueryTransDetailMyTransIdUseCase.class);
        mRechargeRefundUseCase = App.getMdbService().create(MemberRechargeRefundUseCase.class);
    }

    public void init() {

    }

    @Override
    public void destroy() {
        super.destroy();
        mMemberTransDetailUseCase.dispose();
        mRechargeRefundUseCase.dispose();
        mQueryTransDetailByTransIdUseCase.dispose();
    }

    /**
     * Restarts at page 1, so the next response replaces the shown list instead of extending it.
     */
    public void getTransDetail() {
        PAGE_NO = 1;
        getTransDetail(PAGE_NO);
    }


    /**
     * Identifies one transaction by its card ID and linked order number; the response reaches the
     * view through showDetail.
     */
    public void queryDetailByTransId(MemberCardTransDetailModel memberCardTransDetailModel) {
        MemberQueryTransDetailMyTransIdUseCase.Params params = new MemberQueryTransDetailMyTransIdUseCase.Params.Builder()
                .cardID(memberCardTransDetailModel.getCardID())
                .linkOrderNo(memberCardTransDetailModel.getLinkOrderNo())
                .build();
        mView.showLoading();
        mQueryTransDetailByTransIdUseCase.execute(new MemberQueryTransDetailByTransIdObservable(), params);
    }

    /**
     * When LASTPAGE is set, this only hides loading and shows a toast. Example: page 1 returned 20
     * records, so LASTPAGE is false and this requests page 2.
     */
    public void getTransDetailLoadMore() {
        if (LASTPAGE) {
            mView.hideLoading();
            mView.showToast();
        } else {
            PAGE_NO++;
            getTransDetail(PAGE_NO);
        }
    }

    /**
     * Refunds the recharge identified by card ID and linked order number; success reaches the view
     * as rechargeRefundSuccess.
     */
    public void rechargeRefund(MemberCardTransDetailModel memberCardTransDetailModel) {
        MemberRechargeRefundUseCase.Params params = new MemberRechargeRefundUseCase.Params.Builder()
                .cardID(memberCardTransDetailModel.getCardID())
                .linkOrderNo(memberCardTransDetailModel.getLinkOrderNo())
                .build();
        mView.showLoading();
        mRechargeRefundUseCase.execute(new MemberRechargeRefundObservable(), params);
    }


    /**
     * Sends the view's filters and a page of PAGE_SIZE records over a window from three months ago
     * to today. The page number is read from the PAGE_NO field, not from the parameter, so callers
     * set that field first.
     */
    private void getTransDetail(int pageNo) {
        GetMemberCardTransDetailUseCase.Params params = new GetMemberCardTransDetailUseCase.Params.Builder()
                .isQueryRecharge(mView.isQueryRecharge())
                .includeOnline(mView.includeOnline())
                .cardID(mView.getCardID())
                .transType(mView.getTransType())
                .keyword(mView.getCardNo())
                .pageNo(PAGE_NO)
                .pageSize(PAGE_SIZE)
                .startDate(getStartTime())
                .endDate(getEndTime())
                .build();
        mView.showLoading();
        mMemberTransDetailUseCase.execute(new MemberTransDetailObservable(), params);
    }

    /**
     * Today's date as yyyyMMdd in the default time zone, matching the format of getStartTime.
     */
    private String getEndTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time) ;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }


    /**
     * Today minus three calendar months as yyyyMMdd; Calendar.add clamps the day of month when the
     * target month is shorter.
     */
    private String getStartTime() {
        Date date = new Date();
        new Date();
        Calendar rightNow=Calendar.getInstance();
        rightNow.setTime(date);
        rightNow.add(Calendar.MONTH,-3);
        Date resultEnd=rightNow.getTime(); //结果
        SimpleDateFormat sdf =new SimpleDateFormat("yyyyMMdd");
        return sdf.format(resultEnd);
    }


    /**
     * Handles one page: onNext stores and merges it, onComplete recomputes LASTPAGE and shows the
     * list, and onError undoes the page step.
     */
    private final class MemberTransDetailObservable extends DefaultObserver<MemberCardTransDetailListModel> {
        @Override
        public void onNext(MemberCardTransDetailListModel memberCardTransDetailListModel) {
            super.onNext(memberCardTransDetailListModel);
            mCloudMemberTransDetailModel = memberCardTransDetailListModel;
            // Page 1 means a fresh query, so earlier records are dropped rather than merged.
            if (PAGE_NO == 1) {
                mMemberTransDetailItemModel = mCloudMemberTransDetailModel.getRecords();
            }else {
                mMemberTransDetailItemModel.addAll(mCloudMemberTransDetailModel.getRecords());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Undoes the load-more increment so that a retry requests the same page again. For
            // example, a failure while loading page 3 leaves PAGE_NO at 2. Page 1 is never
            // lowered.
            if (PAGE_NO > 1) {
                PAGE_NO--;
            }
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();

            // A short page marks the end: 20 records leave further pages possible, while 7 records
            // set LASTPAGE.
            if (mCloudMemberTransDetailModel.getRecords().size() < PAGE_SIZE) {
                LASTPAGE = true;
            }else {
                LASTPAGE = false;
            }

            // Passes the whole accumulated list, not just the newest page.
            mView.showMemberTransDetail(mMemberTransDetailItemModel);
        }
    }



    private final class MemberQueryTransDetailByTransIdObservable extends DefaultObserver<MemberQueryTransDetailByTransIDRespEntity> {
        @Override
        public void onNext(MemberQueryTransDetailByTransIDRespEntity memberQueryTransDetailByTransIDRespEntity) {
            super.onNext(memberQueryTransDetailByTransIDRespEntity);
            mView.showDetail(memberQueryTransDetailByTransIDRespEntity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
        }
    }


    /**
     * onNext reports refund success, and loading is hidden once the call completes or fails.
     */
    private final class MemberRechargeRefundObservable extends DefaultObserver<MemberRechargeRefundRespEntity> {
        @Override
        public void onNext(MemberRechargeRefundRespEntity memberRechargeRefundRespEntity) {
            super.onNext(memberRechargeRefundRespEntity);
            mView.rechargeRefundSuccess();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
        }
    }
}
