/*
 * Turns a card's transaction history response into a MemberTransDetailModel. The order count is
 * converted through MapperUtil.mapInt, and every non-null record becomes a
 * MemberTransDetailItemModel through the private per-record transform. The public method attaches
 * its item list to the result before reading anything, so the list fills in place. The private
 * method copies each record field unchanged, and nothing is kept between calls.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberTransDetailRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberTransDetailRespEntity;

import java.util.ArrayList;
import java.util.List;

public class MemberTransDetailMapper {

    private MemberTransDetailMapper() {
    }

    /**
     * The card's transactions and their count; empty when the response has no data.
     */
    public static MemberTransDetailModel transform(CloudMemberTransDetailRespEntity response) {
        // The list is set on the result before the null check, so even an empty response gives a
        // model whose records list is empty rather than null. Items added later show up in the
        // result because it holds this same list object.
        MemberTransDetailModel result = new MemberTransDetailModel();
        List<MemberTransDetailItemModel> items = new ArrayList<>();
        result.setRecords(items);
        if (response == null || response.getData() == null) {
            return result;
        }
        // The count comes from the server's field through MapperUtil.mapInt, not from the size of
        // the records list, so it can differ from the number of items when records are null or
        // skipped.
        result.setOrderCount(MapperUtil.mapInt(response.getData().getOrderCount()));
        // A null records list leaves the item list empty while the order count is still set.
        if (response.getData().getRecords() != null) {
            for (CloudMemberTransDetailRecord record : response.getData().getRecords()) {
                // Null records are skipped rather than mapped, because the private transform reads
                // fields from its argument without checking it.
                if (record != null) {
                    // Adding to items also fills the result's records, since both refer to the
                    // same list.
                    items.add(transform(record));
                }
            }
        }
        return result;
    }

    /**
     * Precondition: src is non-null, which the public method guarantees. Every field is copied as
     * it comes with no MapperUtil conversion, so the preformatted TransIDFormat and
     * TransTimeFormat strings travel alongside the raw TransID and TransTime values.
     */
    private static MemberTransDetailItemModel transform(CloudMemberTransDetailRecord src) {
        MemberTransDetailItemModel model = new MemberTransDetailItemModel();
        model.setAbsMoneyChange(src.getAbsMoneyChange());
        model.setAbsPointChange(src.getAbsPointChange());
        model.setAction(src.getAction());
        model.setActionTime(src.getActionTime());
        model.setCancelStatus(src.getCancelStatus());
        model.setCardID(src.getCardID());
        model.setCardLevelID(src.getCardLevelID());
        model.setCardLevelName(src.getCardLevelName());
        model.setCardNO(src.getCardNO());
        model.setCashMoneyChange(src.getCashMoneyChange());
        model.setCityID(src.getCityID());
        model.setCityName(src.getCityName());
        model.setClientIP(src.getClientIP());
        model.setClientTypeName(src.getClientTypeName());
        model.setConsumptionAmount(src.getConsumptionAmount());
        model.setConsumptionCanPointAmount(src.getConsumptionCanPointAmount());
        model.setCreateTime(src.getCreateTime());
        model.setCreditPay(src.getCreditPay());
        model.setCustomerMobile(src.getCustomerMobile());
        model.setCustomerName(src.getCustomerName());
        model.setCustomerSex(src.getCustomerSex());
        model.setCustomerSexName(src.getCustomerSexName());
        model.setDeductionGiftAmount(src.getDeductionGiftAmount());
        model.setDeductionMoneyAmount(src.getDeductionMoneyAmount());
        model.setDeductionPointAmount(src.getDeductionPointAmount());
        model.setDeductionPointMoneyAmount(src.getDeductionPointMoneyAmount());
        model.setDiscountAmount(src.getDiscountAmount());
        model.setEventID(src.getEventID());
        model.setGiveBalancePay(src.getGiveBalancePay());
        model.setGiveBalancePaySum(src.getGiveBalancePaySum());
        model.setGiveMoneyChange(src.getGiveMoneyChange());
        model.setGroupID(src.getGroupID());
        model.setLinkOrderNo(src.getLinkOrderNo());
        model.setMoneyChange(src.getMoneyChange());
        model.setOperator(src.getOperator());
        model.setPay4creditByCash(src.getPay4creditByCash());
        model.setPay4creditByGiven(src.getPay4creditByGiven());
        model.setPointChange(src.getPointChange());
        model.setPosOrderNo(src.getPosOrderNo());
        model.setReturnPointAmount(src.getReturnPointAmount());
        model.setSaveMoneyAmount(src.getSaveMoneyAmount());
        model.setSaveMoneyAmountSum(src.getSaveMoneyAmountSum());
        model.setSaveReturnMoneyAmount(src.getSaveReturnMoneyAmount());
        // The save_ and Save_pay_ fields keep the server's underscored names on both sides of the
        // copy.
        model.setSave_isSettled(src.getSave_isSettled());
        model.setSave_pay_HLLCashBalance(src.getSave_pay_HLLCashBalance());
        model.setSave_pay_HLLCredit(src.getSave_pay_HLLCredit());
        model.setSave_pay_HLLReturnCashBalance(src.getSave_pay_HLLReturnCashBalance());
        model.setSave_pay_TransNo(src.getSave_pay_TransNo());
        model.setSave_pay_thirdPartyAmount(src.getSave_pay_thirdPartyAmount());
        model.setSave_pay_thirdPartyName(src.getSave_pay_thirdPartyName());
        model.setSave_pay_thirdPartyType(src.getSave_pay_thirdPartyType());
        model.setSave_saveMoneySetID(src.getSave_saveMoneySetID());
        model.setSave_settledTime(src.getSave_settledTime());
        model.setTransAfterGiveBalance(src.getTransAfterGiveBalance());
        model.setTransAfterMoneyBalance(src.getTransAfterMoneyBalance());
        model.setTransAfterMoneyBalanceSum(src.getTransAfterMoneyBalanceSum());
        model.setTransAfterPointBalance(src.getTransAfterPointBalance());
        model.setTransID(src.getTransID());
        model.setTransIDFormat(src.getTransIDFormat());
        model.setTransReceiptsTxt(src.getTransReceiptsTxt());
        model.setTransRemark(src.getTransRemark());
        model.setTransShopID(src.getTransShopID());
        model.setTransShopName(src.getTransShopName());
        model.setTransTime(src.getTransTime());
        model.setTransTimeFormat(src.getTransTimeFormat());
        model.setTransType(src.getTransType());
        model.setTransTypeName(src.getTransTypeName());
        model.setTransWay(src.getTransWay());
        return model;
    }
}
