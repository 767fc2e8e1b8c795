/*
 * Contract the add-member screen offers its presenter. Getters hand over the order, payment, card,
 * customer, password and verification inputs, all as strings apart from the context. Callbacks
 * deliver the results of adding a member, checking payment status, reading card-type parameters,
 * listing cards, checking payment permissions and requesting a verification code.
 */
package com.pelvatix.mendianbao.v2.member.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.AddMemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

public interface AddMemberView extends LoadDataView, BaseView {

    public String getOrderType();

    public String getPayAmount();

    public String getPosOrderNo();

    public String getQRAuthCode();

    public String getQRPayType();

    public String getQRCodeType();

    public String getSubjectCode();

    public String getSubjectName();

    public String getOrderSubtype();

    public String getCardNO();

    public String getCardSerialNumber();

    public String getCardTypeID();

    public String getCardTypeName();

    public String getCardFee();

    String getCardLevelID();

    public String getSMSverCode();

    public String getVerifyCode();

    public String getCustomerName();

    public String getCustomerSex();

    public String getCustomerMobile();

    public String getCustomerBirthday();

    public String getBirthdayType();

    public String getDeposit();

    public String getCardReMark();

    public String getCardPWD();

    public String getSassOrderKey();

    /**
     * Receives the created member's data once adding succeeds.
     */
    public void AddMemberSuccess(AddMemberModel addMemberModel);

    public void checkPayStatusFail();

    public void getCardParamsSuccess(CardTypeParamsModel cardTypeParamsModel);

    public void getCardParamsFail(String message);

    Context getContext();

    /**
     * Takes one flag each for cash, card and other payment subjects.
     */
    public void checkPaySubjectPermission(boolean payCashPermission, boolean payCardPermission, boolean payOtherPermission);

    public void getCardListSuccess(MemberCardListModel memberCardListModel);

    /**
     * Card-list failure arrives as the raw Throwable, whereas getCardParamsFail receives only a
     * message string.
     */
    public void getCardListFail(Throwable error);


    public void decodeNext();

    public void startgetVerifyCodeTimer();



    /* 获取验证码 */
    public void getVerifyCodeSuccess(MemberVerifyCodeModel memberVerifyCodeModel);



    public String getAreaCode();

    public String getEtPhoneValue();
}
