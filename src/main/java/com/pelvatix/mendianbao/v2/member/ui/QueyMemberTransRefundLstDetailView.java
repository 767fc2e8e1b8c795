/*
 * Contract driven by QueryMemberTransDetailRefundLstPresenter: it supplies the list filters and
 * receives the merged record list, one transaction's detail and refund success.
 */
package com.pelvatix.mendianbao.v2.member.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberQueryTransDetailByTransIDRespEntity;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

import java.util.List;

public interface QueyMemberTransRefundLstDetailView extends LoadDataView, BaseView {

    public void getTransDetail();

    /**
     * The int returned here is passed unchanged into the list query, and includeOnline is passed
     * the same way.
     */
    int isQueryRecharge();

    int includeOnline();

    public String getCardID();
    public String getCardTypeID();

    /**
     * The card number is sent as the query's keyword, while getTransType is passed through as an
     * int.
     */
    public String getCardNo();

    public int getTransType();

    public void showMemberTransDetail(List<MemberCardTransDetailModel> memberTransDetailItemModel);

    /**
     * Called by the presenter when load-more is requested after the last page was reached.
     */
    public void showToast();

    public void queryDetailByTransId(MemberCardTransDetailModel memberCardTransDetailModel);

    public void rechargeRefundSuccess();

    public void showDetail(MemberQueryTransDetailByTransIDRespEntity detail);

    Context getContext();
}
