/*
 * Contract for the member lookup screen. It supplies the card number or mobile that was typed in,
 * and it receives either a card list or one card's details. It also receives requests to open the
 * operation, store, transaction-detail and add-member screens.
 */
package com.pelvatix.mendianbao.v2.member.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

public interface MemberManagerView extends LoadDataView, BaseView {

    Context getContext();

    String getCardNoOrMobile();

    void showMemberList(MemberCardListModel memberCardListModel);

    void showMemberOperation();

    void showMemberStore();

    void showTransDetail();

    void setCardNoOrMobile(String cardNoOrMobile);

    void showMemberInfo(MemberCardDetailModel memberCardDetailModel);

    void showAddMember();

}
