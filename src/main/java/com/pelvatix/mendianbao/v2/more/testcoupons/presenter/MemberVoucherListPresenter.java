/*
 * Looks up a member card and its vouchers from what the user typed, then hands the result to the
 * view. The first request sends the input as a card number or mobile. If that fails, the error
 * callback rewrites the input into a 30-character serial form, shows it back in the view and
 * repeats the request as a card serial number. A second failure resets the flag and reports the
 * error. isFirstgetMember switches between the two attempts, and mMemberModel keeps the last
 * records for item clicks.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.presenter;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberVoucherCardListAdapter;
import com.pelvatix.mendianbao.v2.more.testcoupons.view.MemberVoucherView;

// 会员优惠券管理
public class MemberVoucherListPresenter extends BasePresenter<MemberVoucherView> implements MemberVoucherCardListAdapter.MemberVoucherListener {
    private MemberCardListModel mMemberModel;
    /**
     * True means the next request searches by card number or mobile; false means it searches by
     * card serial number.
     */
    private boolean isFirstgetMember = true;
    private LoadingDialog mLoadingDialog = new LoadingDialog(App.getContext());
    private GetMemberCardUseCase mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);

    @Override
    public void destroy() {
        super.destroy();
        mGetMemberCardUseCase.dispose();
    }

    @Override
    public void onItemClick(int position) {
        // Needs a prior successful lookup: mMemberModel is null until onNext runs, and position
        // indexes its records.
        mView.showMemberInfo(mMemberModel.getRecords().get(position), position);
    }

    public void getMemberVoucherList() {
        // 判空
        if (validate()) {
            // Exactly one of the two search fields carries the input; the other is sent as an
            // empty string.
            GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                    .cardNoOrMobile(isFirstgetMember ? mView.getCardNoOrMobile() : "")
                    .cardSerialNumber(!isFirstgetMember ? mView.getCardNoOrMobile() : "")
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
            mGetMemberCardUseCase.execute(new MemberVoucherListObservable(), params);
        }
    }

    private boolean validate() {
        if (TextUtils.isEmpty(mView.getCardNoOrMobile())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_card_number_or_moblie);
            return false;
        }
        return true;
    }

    private final class MemberVoucherListObservable extends DefaultObserver<MemberCardListModel> {
        @Override
        public void onNext(MemberCardListModel memberCardListModel) {
            super.onNext(memberCardListModel);
            mMemberModel = memberCardListModel;
            // Resets the flag so the next search starts from card number or mobile again, even
            // after a serial-number retry succeeded.
            isFirstgetMember = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            if (isFirstgetMember) {
                isFirstgetMember = false;
                // The rewritten value is put back into the view first, because the retry reads its
                // input from there.
                mView.setCardNoOrMobile(transformCardSerialNumber(mView.getCardNoOrMobile()));
                getMemberVoucherList();
            } else {
                isFirstgetMember = true;
                mView.requestFo();
                ErrorUtil.handle(mView.getContext(), e);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.requestFo();
            mView.showMemberList(mMemberModel);
        }

        private String transformCardSerialNumber(String CardNo) {
            // Strips leading zeros, then appends zeros on the right until the length reaches 30.
            // For example 00123 becomes 123 followed by 27 zeros, and input that is already 30
            // long or more is returned unchanged apart from the stripping.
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
