/*
 * Verifies member vouchers and then refreshes the member's card so the view shows what remains.
 * onVerify takes the first number ids from a comma-separated list and sends them to the voucher
 * pay use case. Its success triggers getMemberVoucherList, whose completion shows a success toast
 * and the record at the view's current position. The card lookup retries once by card serial
 * number, using the isFirstgetMember switch the same way as the list presenter.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.presenter;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CrmVoucherPayUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CrmVoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.more.testcoupons.adapter.MemberVoucherAdapter;
import com.pelvatix.mendianbao.v2.more.testcoupons.view.MemberVoucherOperationView;

import java.math.BigDecimal;

// 会员优惠券核销逻辑处理类
public class MemberVoucherVerifyPresenter extends BasePresenter<MemberVoucherOperationView> implements MemberVoucherAdapter.onVerifyOperationListener {
    private MemberCardListModel mMemberModel;
    private boolean isFirstgetMember = true;
    private LoadingDialog mLoadingDialog = new LoadingDialog(App.getContext());
    private GetMemberCardUseCase mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);
    private CrmVoucherPayUseCase mCrmVoucherPayUseCase = App.getMdbService().create(CrmVoucherPayUseCase.class);

    @Override
    public void destroy() {
        super.destroy();
        mGetMemberCardUseCase.dispose();
        mCrmVoucherPayUseCase.dispose();
    }

    // 核销
    @Override
    public void onVerify(BigDecimal number, String ids) {
        // The count is truncated to an int, so a value like 2.7 asks for 2 ids.
        int mNumber = number.intValue();
        String[] mIDS = ids.split(",");
        StringBuffer builder = new StringBuffer();
        String verfIds;
        // For a count above one, the first mNumber ids are joined back with commas and the
        // trailing comma is cut off; e.g. number 2 with ids a,b,c gives a,b. A count of one, zero
        // or less sends only the first id. The list must hold at least mNumber ids.
        if (mNumber > 1) {
            for (int i = 0; i < mNumber; i++) {
                builder.append(mIDS[i]);
                builder.append(",");
            }
            String joined = builder.toString();
            verfIds = joined.substring(0, joined.length() - 1);
        } else {
            verfIds = mIDS[0];
        }
        mCrmVoucherPayUseCase.execute(new VoucherVerifyObserver(), CrmVoucherPayUseCase.Params.verifyVoucher(verfIds));
    }

    public void getMemberVoucherList() {
        // The input is sent as card number or mobile on the first attempt and as card serial
        // number on the retry.
        GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                .cardNoOrMobile(isFirstgetMember ? mView.getCardNO() : "")
                .cardSerialNumber(!isFirstgetMember ? mView.getCardNO() : "")
                .needCardDiscountParam("1")
                .needCardAdditional("1")
                .needCustomerDetailInfo("1")
                .needSaveMoneySetIDs("1")
                .needCardTypeCrmParams("1")
                .needVoucherList("1")
                .needCardInterest("0")
                .sourceType("20")
                .sourceWay("0")
                .source("PC")
                .build();
        mView.showLoading();
        mGetMemberCardUseCase.execute(new MemberVoucherObservable(), params);
    }

    // 核销
    private class VoucherVerifyObserver extends DefaultObserver<CrmVoucherModel> {
        @Override
        protected void onStart() {
            super.onStart();
            // Shows loading when the verify request starts; onNext hides it before the refresh
            // shows it again.
            mView.showLoading();
        }

        @Override
        public void onNext(CrmVoucherModel crmVoucherModel) {
            super.onNext(crmVoucherModel);
            mView.hideLoading();
            // This refresh is what later produces the success toast, in
            // MemberVoucherObservable.onComplete.
            getMemberVoucherList();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private final class MemberVoucherObservable extends DefaultObserver<MemberCardListModel> {
        @Override
        public void onNext(MemberCardListModel memberCardListModel) {
            super.onNext(memberCardListModel);
            mMemberModel = memberCardListModel;
            isFirstgetMember = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On the first failure the loading indicator stays up because the retry shows it
            // again; it is hidden only when the serial-number attempt also fails.
            if (isFirstgetMember) {
                isFirstgetMember = false;
                mView.setCardNoOrMobile(transformCardSerialNumber(mView.getCardNO()));
                getMemberVoucherList();
            } else {
                isFirstgetMember = true;
                mView.hideLoading();
                ErrorUtil.handle(mView.getContext(), e);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            // The toast appears on every completed lookup, including calls to getMemberVoucherList
            // that did not follow a verify.
            ToastUtil.showPositiveIconToast(mView.getContext(), mView.getContext().getString(R.string.caption_more_verificaty_success));
            // Reads the record at the position the view reports, so that position must still be
            // valid for the refreshed list.
            mView.showMemberInfo(mMemberModel.getRecords().get(mView.getPosition()));
        }

        private String transformCardSerialNumber(String CardNo) {
            // Same rewrite as the list presenter: leading zeros are removed, then zeros are
            // appended up to 30 characters, e.g. 0456 becomes 456 plus 27 zeros.
            String value = CardNo.replaceAll("^(0+)", "");
            return addSymbol(value, 30, "0");
        }

        private String addSymbol(String value, int count, String symbol) {
            int length = value.length();
            for (int i = length; i < count; i = value.length()) {
                value = new StringBuffer().append(value).append(symbol).toString();
            }
            return value;
        }
    }
}
