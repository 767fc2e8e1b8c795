/*
 * Builds a CardSaveMoneyModel from a card top-up response by copying twelve data fields one to
 * one. These include the card, customer, linked order, operator, pay status, third-party pay name,
 * transaction id and receipt texts. Nothing is converted and no state is shared.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyRespEntity;

public class MemberSaveMoneyMapper {

    private MemberSaveMoneyMapper() {
    }

    /**
     * The response's data, field by field; an empty model when the response has no data.
     */
    public static CardSaveMoneyModel transform(CardSaveMoneyRespEntity response) {
        // Returned untouched when the response or its data is null, so the result is never null.
        CardSaveMoneyModel model = new CardSaveMoneyModel();
        if (response == null || response.getData() == null) {
            return model;
        }
        CardSaveMoneyRespEntity.Data src = response.getData();
        model.setCardID(src.getCardID());
        model.setCardNO(src.getCardNO());
        model.setCustomerMobile(src.getCustomerMobile());
        model.setCustomerName(src.getCustomerName());
        model.setLinkOrderNo(src.getLinkOrderNo());
        model.setOperator(src.getOperator());
        model.setPayStatus(src.getPayStatus());
        // The third-party name keeps the server's underscored field name on both sides of the
        // copy.
        model.setSave_pay_thirdPartyName(src.getSave_pay_thirdPartyName());
        model.setTransID(src.getTransID());
        model.setTransReceiptsTxt(src.getTransReceiptsTxt());
        model.setTransReceiptsTxt2(src.getTransReceiptsTxt2());
        model.setTransShopName(src.getTransShopName());
        return model;
    }
}
