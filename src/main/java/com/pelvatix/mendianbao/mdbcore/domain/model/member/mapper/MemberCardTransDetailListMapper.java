/*
 * Converts a member-card transaction-detail list response into domain models. transform(entity)
 * checks the entity with Precondition.isDataNotNull and returns null when that fails.
 * transform(Data) maps only the records list, copying each record field by field. The class is
 * static-only, and a null payload or null record gives null rather than an empty model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardTransDetailListRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardTransDetailRecord;

import java.util.List;

public class MemberCardTransDetailListMapper {

    private MemberCardTransDetailListMapper() {
    }

    /**
     * Callers must handle null, returned when Precondition.isDataNotNull rejects the entity.
     */
    public static MemberCardTransDetailListModel transform(MemberCardTransDetailListRespEntity entity) {
        return Precondition.isDataNotNull(entity) ? transform(entity.getData()) : null;
    }

    public static MemberCardTransDetailListModel transform(MemberCardTransDetailListRespEntity.Data data) {
        MemberCardTransDetailListModel model = null;
        if (data != null) {
            model = new MemberCardTransDetailListModel();
            model.setRecords(transformCardListItem(data.getRecords()));
        }
        return model;
    }

    /**
     * Returns null for a null record. All ten fields are copied without MapperUtil conversion, so
     * the amounts and the status keep the record's own types.
     */
    private static MemberCardTransDetailModel transformCardListItem(MemberCardTransDetailRecord record) {
        MemberCardTransDetailModel model = null;
        if (record != null) {
            model = new MemberCardTransDetailModel();
            model.setCardID(record.getCardID());
            model.setLinkOrderNo(record.getLinkOrderNo());
            model.setSaveMoneySetName(record.getSaveMoneySetName());
            model.setTransReceiptsTxt(record.getTransReceiptsTxt());
            model.setTransTimeFormat(record.getTransTimeFormat());
            model.setTransType(record.getTransType());
            model.setCancelStatus(record.getCancelStatus());
            model.setOperator(record.getOperator());
            model.setSaveMoneyAmount(record.getSaveMoneyAmount());
            model.setSaveReturnMoneyAmount(record.getSaveReturnMoneyAmount());
        }
        return model;
    }


    /**
     * List overload. The method reference resolves to the single-record version because
     * transformList maps element by element.
     */
    private static List<MemberCardTransDetailModel> transformCardListItem(List<MemberCardTransDetailRecord> list) {
        return MapperUtil.transformList(list, MemberCardTransDetailListMapper::transformCardListItem);
    }


}
