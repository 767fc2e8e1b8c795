/*
 * Converts payment-subject records from the cloud, inside a list response or as a bare list, into
 * PaySubjectModel objects. Both static methods go to one shared private CloudMapper. Its
 * per-record transform holds the field rules, and the response and list handling are inherited
 * from BaseCloudRecordModelMapper. Most Is-prefixed record flags become booleans through
 * MapperUtil.mapBoolean, money and rate fields become decimals through mapDecimal, and the rest
 * are copied.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.GetPaySubjectLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord;

import java.util.List;

public class PaySubjectModelMapper {
    /**
     * Shared by both static methods; CloudMapper declares no fields.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    public static List<PaySubjectModel> transform(GetPaySubjectLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<PaySubjectModel> transformCloudList(List<PaySubjectRecord> cloudPaySubjectLst) {
        return sCloudMapper.transform(cloudPaySubjectLst);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetPaySubjectLstResponse, PaySubjectRecord, PaySubjectModel> {
        /**
         * A null record gives null; otherwise a new model is filled field by field.
         */
        @Override
        public PaySubjectModel transform(PaySubjectRecord sourcePaySubjectRecord) {
            PaySubjectModel paySubjectModel = null;
            if (sourcePaySubjectRecord != null) {
                paySubjectModel = new PaySubjectModel();
                // Each getIs flag maps to a setter without the Is prefix (membershipCard, active,
                // feeJoinReceived, billing, moneyWipeZero, pay, physicalEvidence, includeScore,
                // joinReceived, global). showInPos, which has no prefix, gets the same mapBoolean
                // treatment.
                paySubjectModel.setMembershipCard(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsMembershipCard()));
                // Sort index is passed straight through with no MapperUtil conversion, unlike the
                // sort index in the order-note mapper.
                paySubjectModel.setSortIndex(sourcePaySubjectRecord.getSortIndex());
                paySubjectModel.setPy(sourcePaySubjectRecord.getPy());
                paySubjectModel.setActive(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsActive()));
                paySubjectModel.setPayRemark(sourcePaySubjectRecord.getPayRemark());
                paySubjectModel.setSubjectLevel(sourcePaySubjectRecord.getSubjectLevel());
                paySubjectModel.setSubjectGroupName(sourcePaySubjectRecord.getSubjectGroupName());
                paySubjectModel.setFeeJoinReceived(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsFeeJoinReceived()));
                paySubjectModel.setBilling(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsBilling()));
                paySubjectModel.setMoneyWipeZero(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsMoneyWipeZero()));
                paySubjectModel.setFinancialNumber(sourcePaySubjectRecord.getFinancialNumber());
                paySubjectModel.setSubjectKey(sourcePaySubjectRecord.getSubjectKey());
                paySubjectModel.setSubjectName(sourcePaySubjectRecord.getSubjectName());
                paySubjectModel.setMembershipChannel(sourcePaySubjectRecord.getMembershipChannel());
                paySubjectModel.setPay(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsPay()));
                paySubjectModel.setPhysicalEvidence(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsPhysicalEvidence()));
                paySubjectModel.setShowInPos(MapperUtil.mapBoolean(sourcePaySubjectRecord.getShowInPos()));
                // Subject rate, received amount and face value are the three decimal fields, each
                // through mapDecimal.
                paySubjectModel.setSubjectRate(MapperUtil.mapDecimal(sourcePaySubjectRecord.getSubjectRate()));
                // GroupID and ShopID arrive with ID and feed Id-spelled setters, while the member
                // card ID further down keeps its ID spelling.
                paySubjectModel.setGroupId(sourcePaySubjectRecord.getGroupID());
                paySubjectModel.setReceivedAmount(MapperUtil.mapDecimal(sourcePaySubjectRecord.getReceivedAmount()));
                paySubjectModel.setIncludeScore(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsIncludeScore()));
                paySubjectModel.setSubjectCategoryKey(sourcePaySubjectRecord.getSubjectCategoryKey());
                paySubjectModel.setJoinReceived(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsJoinReceived()));
                paySubjectModel.setSubjectNumber(sourcePaySubjectRecord.getSubjectNumber());
                paySubjectModel.setFaceValue(MapperUtil.mapDecimal(sourcePaySubjectRecord.getFaceValue()));
                paySubjectModel.setGlobal(MapperUtil.mapBoolean(sourcePaySubjectRecord.getIsGlobal()));
                paySubjectModel.setShopId(sourcePaySubjectRecord.getShopID());
                paySubjectModel.setSubjectCode(sourcePaySubjectRecord.getSubjectCode());
                // Member card ID, card number and pay transaction number are copied as they come.
                paySubjectModel.setMemberCardID(sourcePaySubjectRecord.getMemberCardID());
                paySubjectModel.setMemberCardNo(sourcePaySubjectRecord.getMemberCardNo());
                paySubjectModel.setPayTransNo(sourcePaySubjectRecord.getPayTransNo());
                // IsCrmActive is the one Is-prefixed getter mapped with mapInt rather than
                // mapBoolean, and its setter keeps the Is prefix, so the model holds it as a
                // number.
                paySubjectModel.setIsCrmActive(MapperUtil.mapInt(sourcePaySubjectRecord.getIsCrmActive()));
            }
            return paySubjectModel;
        }
    }
}
