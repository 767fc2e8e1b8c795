/*
 * Contract for a transaction-detail list screen: it supplies the card ID, card type and card
 * number, and it receives the records as MemberTransDetailItemModel items along with a toast
 * request.
 */
package com.pelvatix.mendianbao.v2.member.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailItemModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

import java.util.List;

public interface MemberTransDetailView extends LoadDataView, BaseView {

    public void getTransDetail();

    public String getCardID();
    public String getCardTypeID();

    public String getCardNo();

    public void showMemberTransDetail(List<MemberTransDetailItemModel> memberTransDetailItemModel);

    public void showToast();

    Context getContext();
}
