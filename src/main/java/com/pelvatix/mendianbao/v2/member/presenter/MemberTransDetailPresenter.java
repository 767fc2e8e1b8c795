/*
 * Pages through a member card's transaction records dated from three months ago to today.
 * getTransDetail starts over at page 1, while load-more moves to the next page unless the last
 * page was reached. The observer reads PAGE_NO when results arrive: page 1 replaces the list and
 * later pages are appended. On error it steps the page number back, and onComplete flags the last
 * page when fewer than PAGE_SIZE records came back.
 */
package com.pelvatix.mendianbao.v2.member.presenter;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.MemberTransDetailUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailModel;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.member.ui.MemberTransDetailView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MemberTransDetailPresenter extends BasePresenter<MemberTransDetailView> {
    private static final String LOG_TAG = MemberManagerPresenter.class.getSimpleName();


    private MemberTransDetailModel mCloudMemberTransDetailModel;
    private MemberTransDetailUseCase mMemberTransDetalUseCase;


    /**
     * 1-based page counter, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int PAGE_NO = 1;
    private final int PAGE_SIZE = 20;


    private List<MemberTransDetailItemModel> mMemberTransDetailItemModel;
    /**
     * Set only in onComplete, from the size of the latest page.
     */
    private boolean LASTPAGE = false;

    public MemberTransDetailPresenter() {
        mMemberTransDetalUseCase = App.getMdbService().create(MemberTransDetailUseCase.class);
    }

    public void init() {
    }

    @Override
    public void destroy() {
        super.destroy();
        mMemberTransDetalUseCase.dispose();
    }

    public void getTransDetail() {
        // Resetting first makes the observer replace the list instead of appending to it.
        PAGE_NO=1;
        getTransDetail(PAGE_NO);
    }


    public void getTransDetailLoadMore() {

        // Past the last page no request is sent; loading is hidden and a toast is shown instead.
        if (LASTPAGE) {
            mView.hideLoading();
            mView.showToast();
            return;
        }
        ++PAGE_NO;
        getTransDetail(PAGE_NO);
    }


    private void getTransDetail(int PageNo) {
        // The page number sent comes from the PAGE_NO field.
        MemberTransDetailUseCase.Params params = new MemberTransDetailUseCase.Params.Builder()
                .cardTypeID(mView.getCardTypeID())
                .keyword(mView.getCardNo())
                .pageNo(String.valueOf(PAGE_NO))
                .pageSize(String.valueOf(PAGE_SIZE))
                .startDate(getStartTime())
                .endDate(getendTime()).build();
        mView.showLoading();
        mMemberTransDetalUseCase.execute(new MemberTransDetailObservable(), params);
    }

    private String getendTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        // Today's date as yyyyMMdd, the same format the start date uses.
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    private String getStartTime() {
        Date nowDate = new Date();
        Date MonthDate = new Date();


        Calendar cd = Calendar.getInstance();
        cd.setTime(nowDate);
        // When the current day of month does not exist three months earlier, Calendar clamps it to
        // that month's last day.
        cd.add(Calendar.MONTH, -3);
        MonthDate = cd.getTime();


        return new SimpleDateFormat("yyyyMMdd").format(MonthDate);
    }

    private final class MemberTransDetailObservable extends DefaultObserver<MemberTransDetailModel> {


        @Override
        public void onNext(MemberTransDetailModel memberTransDetailModel) {
            super.onNext(memberTransDetailModel);
            mCloudMemberTransDetailModel = memberTransDetailModel;
            if (PAGE_NO == 1) {
                mMemberTransDetailItemModel = mCloudMemberTransDetailModel.getRecords();
            } else {
                // Later pages are added to the list kept from page 1.
                mMemberTransDetailItemModel.addAll(mCloudMemberTransDetailModel.getRecords());

            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Stepping back lets the next load-more retry the failed page; page 1 stays at 1.
            if (PAGE_NO > 1) {
                --PAGE_NO;
            }
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);

        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();

            // Only the latest page decides this: 20 records leave more to load, while 7 mark the
            // last page.
            if (mCloudMemberTransDetailModel.getRecords().size() < PAGE_SIZE) {
                LASTPAGE = true;
            } else {
                LASTPAGE = false;
            }
            mView.showMemberTransDetail(mMemberTransDetailItemModel);
        }
    }
}
