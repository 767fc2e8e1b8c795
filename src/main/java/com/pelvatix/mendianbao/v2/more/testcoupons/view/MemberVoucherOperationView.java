/*
 * Contract a voucher-operation screen fulfils: toggle loading, show a member card's details, give
 * its position, and read or set the card number or mobile key.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.view;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;

public interface MemberVoucherOperationView {

    Context getContext();

    void showLoading();

    void hideLoading();

    void showMemberInfo(MemberCardDetailModel model);

    int getPosition();

    String getCardNO();

    void setCardNoOrMobile(String cardKey);
}
