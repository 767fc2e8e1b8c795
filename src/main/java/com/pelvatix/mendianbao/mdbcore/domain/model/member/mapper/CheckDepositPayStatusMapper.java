/*
 * Turns the server's answer to a deposit payment status check into a CheckDepositPayStatusModel.
 * Each data field is copied without conversion, and a nested Pager model is built from the
 * response pager only when one is present. The single static transform is the entry point, and
 * nothing is kept between calls.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.CheckDepositPayStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CheckDepositPayStatusEntity;

public class CheckDepositPayStatusMapper {

    /**
     * Private so the class is used only through its static method.
     */
    private CheckDepositPayStatusMapper() {
    }

    /**
     * The response's data, field by field; an empty model when the response has no data.
     */
    public static CheckDepositPayStatusModel transform(CheckDepositPayStatusEntity response) {
        // Created first so that a null response or null data still yields a non-null model whose
        // fields stay unset.
        CheckDepositPayStatusModel model = new CheckDepositPayStatusModel();
        if (response == null || response.getData() == null) {
            return model;
        }
        CheckDepositPayStatusEntity.Data src = response.getData();
        model.setTransReceiptsTxt2(src.getTransReceiptsTxt2());
        model.setRechargeSum(src.getRechargeSum());
        model.setRegCardCount(src.getRegCardCount());
        model.setCardTypeName(src.getCardTypeName());
        model.setCreateStamp(src.getCreateStamp());
        model.setCardNO(src.getCardNO());
        model.setCustomerName(src.getCustomerName());
        model.setTips(src.getTips());
        model.setLinkOrderNo(src.getLinkOrderNo());
        model.setCreateShopID(src.getCreateShopID());
        model.setTransReceiptsTxt(src.getTransReceiptsTxt());
        // The pager is optional: when the response has none, setPager is not called and the model
        // keeps its initial pager value.
        if (src.getPager() != null) {
            CheckDepositPayStatusModel.Pager pager = new CheckDepositPayStatusModel.Pager();
            pager.setPageCount(src.getPager().getPageCount());
            pager.setTotalSize(src.getPager().getTotalSize());
            pager.setPageNo(src.getPager().getPageNo());
            pager.setPageSize(src.getPager().getPageSize());
            pager.setRecordStartNo(src.getPager().getRecordStartNo());
            model.setPager(pager);
        }
        model.setCardID(src.getCardID());
        model.setCreateShopName(src.getCreateShopName());
        model.setOnlineRechargeSettleOwner(src.getOnlineRechargeSettleOwner());
        model.setUserType(src.getUserType());
        model.setCustomerMobile(src.getCustomerMobile());
        model.setPayFlag(src.getPayFlag());
        return model;
    }
}
