/*
 * Looks up member cards from the text in the view and shows the returned list, retrying once with
 * a reformatted serial number when the first lookup fails. getMemberInformation builds the request
 * and runs GetMemberCardUseCase with MemberManagerObservable. The isFirstgetMember flag decides
 * whether the text is sent as card number or mobile, or as serial number. The result lands in
 * mMemberModel, which onItemClick later reads by position, and destroy disposes the use case.
 */
package com.pelvatix.mendianbao.v2.member.presenter;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.member.ui.MemberManagerView;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberCardListAdapter;

public class MemberManagerPresenter
        extends BasePresenter<MemberManagerView> implements MemberCardListAdapter.MemberOperationListener {

    private static final String LOG_TAG = "MemberManagerPresenter";

    private GetMemberCardUseCase mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);

    private MemberCardListModel mMemberModel;

    public void init() {

    }

    @Override
    public void destroy() {
        super.destroy();
        mGetMemberCardUseCase.dispose();
    }

    /**
     * True means the next lookup sends the input as cardNoOrMobile, and false means it sends it as
     * cardSerialNumber. Only onError sets it false, and either a success or a second failure sets
     * it back to true.
     */
    private boolean isFirstgetMember = true;

    public void getMemberInformation() {
        if (validate()) {
            // Exactly one of the two key fields carries the view text, and the other gets an empty
            // string, chosen by isFirstgetMember.
            final GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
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
            mGetMemberCardUseCase.execute(new MemberManagerObservable(), params);
        }
    }

    private boolean validate() {
        if (TextUtils.isEmpty(mView.getCardNoOrMobile())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_card_number_or_moblie);
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(int position) {
        // mMemberModel is assigned only in onNext, so clicks must come after a list has been
        // delivered; position indexes into its records.
        mView.showMemberInfo(mMemberModel.getRecords().get(position));
    }

    private final class MemberManagerObservable extends DefaultObserver<MemberCardListModel> {

        @Override
        public void onNext(MemberCardListModel model) {
            super.onNext(model);
            mMemberModel = model;
            isFirstgetMember = true; // 标识上次调取列表成功
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Loading is hidden before the retry because getMemberInformation shows it again.
            mView.hideLoading();

            if (isFirstgetMember) {
                isFirstgetMember = false;// 下次查询改为serialNumber

                // 卡号变换
                mView.setCardNoOrMobile(transformCardSerialNumber(mView.getCardNoOrMobile()));

                // The retry passes validate because the transformed text is at least 30 characters
                // long.
                getMemberInformation();

            } else {

                isFirstgetMember = true;

                ErrorUtil.handle(mView.getContext(), e);
            }

        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.showMemberList(mMemberModel);
        }
    }

    /**
     * Strips leading zeros, then right-pads with "0" to 30 characters: "00123" becomes "123"
     * followed by 27 zeros, an all-zero input becomes 30 zeros, and text already 30 or longer
     * after stripping comes back unchanged.
     */
    private String transformCardSerialNumber(String cardSerialNumber) {
        return addSymbol(cardSerialNumber.replaceAll("^(0+)", ""), 30, "0");
    }

    private String addSymbol(String orgString, int totalLength, String symbol) {
        int length = orgString.length();
        // Appends one copy of symbol per pass until the length reaches totalLength.
        while (length < totalLength) {
            StringBuffer stringbuffer = new StringBuffer();
            orgString = stringbuffer.append(orgString).append(symbol).toString();
            length = orgString.length();
        }
        return orgString;
    }
}
