/*
 * Contract for a member-lookup screen. On top of the loading and base-view behaviour it inherits,
 * it shows a list of member cards and shows one card's details for a list position. It also reads
 * and writes the card-number-or-mobile search text and exposes requestFo.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.view;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

public interface MemberVoucherView extends LoadDataView,BaseView {

    Context getContext();

    void showMemberList(MemberCardListModel memberCardListModel);

    String getCardNoOrMobile();

    void showMemberInfo(MemberCardDetailModel model, int position);

    void requestFo();

    void setCardNoOrMobile(String cardNoOrMobile);
}
