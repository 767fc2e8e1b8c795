/*
 * Contract for the screen that operates on one member card and edits its customer. Getters expose
 * the current card, balance, customer and remark fields, and callbacks report card operations,
 * customer updates and refreshed card data. Phone verification runs on three tracks: normal, old
 * number and new number. Each track has its own phone, typed-code, server-phone and code getters
 * and its own success callback.
 */
package com.pelvatix.mendianbao.v2.member.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardOptionModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.UpdateCustomerModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

public interface MemberOperationView extends LoadDataView, BaseView {

    Context getContext();

    public void cardOperationSuccess(CardOptionModel cardOptionModel);

    public void updateCustomerSuccess(UpdateCustomerModel updateCustomerModel);

    MemberCardDetailModel getMemberCardDetailModel();

    String getNewMobileAuthCode();

    /**
     * Sex is returned as an int, unlike the customer fields, which are strings.
     */
    int getUserSex();

    String getRemark();
    String getOptionType();
    /**
     * Receives updated card details for the screen to show again.
     */
    void refreshMemberCard(MemberCardDetailModel memberCardDetailModel);


    public String getCardID();
    public String getCardNO();
    public String getCardTypeID();
    public String getCardTypeName();

    public String getCardGiftMoney();
    public String getCardMoney();
    public String getCardPoint();

    public String getNewCardNoOrMobile();
    public String getCardNoOrMobile();

    public String getCustomerID();
    public String getCustomerName();
    public String getCustomerMobile();
    public String getCustomerMobileNew();
    public String getCustomerBirthday();


    public void getVerifyCodeNormalSuccess(MemberVerifyCodeModel memberVerifyCodeModel);
    public void getVerifyCodeOldSuccess(MemberVerifyCodeModel memberVerifyCodeModel);
    public void getVerifyCodeNewSuccess(MemberVerifyCodeModel memberVerifyCodeModel);
    /**
     * A single timer entry serves all three verification tracks, with the track selected by the
     * int argument.
     */
    public void startgetVerifyCodeTimer(int type);

    public String getEtPhoneValueNormal();
    public String getEtCheckCodeNormalValue();
    public String getEtPhoneValueNew();
    public String getEtCheckCodeNewValue();
    public String getTvPhoneValueOld();
    public String getEtCheckCodeOldValue();
    public String getPhoneFromNormalServer();
    public String getPhoneFromOldServer();
    public String getPhoneFromNewServer();
    public String getVerifyCodeNormal();
    public String getVerifyCodeOld();
    public String getVerifyCodeNew();


}
