/*
 * Contract between the member-payment screen and the code that drives it. Getters hand over what
 * the user entered or chose: card or search number, password and its mode, deduction amounts,
 * vouchers, promotion list, channel and order. Callbacks report the outcome of member lookups,
 * promotion fetch and execution, order loading and the verify-code request. It extends the shared
 * loading and base view contracts, so the same implementer also shows progress and errors.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

import java.util.List;

public interface CheckoutPageMemberView extends LoadDataView, BaseView {

    String getCardNo();

    void setCardNoOrMobile(String mobile);

    void onOrderChanged();

    /**
     * Gives code that holds only this interface access to resources and system services.
     */
    Context getContext();

    String getPromotionLst();

    List<ExecuteV2Model> getEXecuteV2List();

    void hideRcvMemberPromotion();

    int getChannelID();

    void setVouchOnClick();

    void startQueryMember();

    String getSerchCardNo();

    String getTrdPlatformID();

    String getTrdCardNo();

    /**
     * The flag passed with the result tells the view which mode the lookup ran in.
     */
    void showMemberInfo(MemberCardDetailModel model, boolean isQueryMode);

    void showMemberList(MemberCardListModel model, boolean isQueryMode);

    void executePromotionMemberSuccess();

    /**
     * Receives the throwable from a failed card lookup so the view can show it.
     */
    void getCardFailed(Throwable e);

    void fetchPromotionSuccess(List<ExecuteV2Model> list);

    void executePromotionMemberFail();

    MemberCardDetailModel getMemberCardDetailModel();

    OrderSession getOrderSession();

    String getOrderKey();

    void getOrderByKeyFail();

    void getOrderByKeySuccess();

    OrderModel getOrder();

    String getPassword();

    String getEncryptPassword();

    String getPWDMode();

    String getMemberDeductMoney();

    String getMemberDeductPoint();

    String getVouchersDeduct();

    String getVouchersValue();

    /**
     * Takes a string resource id rather than text, so callers need no Context to build the
     * message.
     */
    void showErrorToastMessage(int messageResId);

    String getEGiftItemIDList();

    void startgetVerifyCodeTimer();
}
