/*
 * Copies the pay status and the two receipt text fields of a card save-money result response into
 * a CardSaveMoneyResultModel in one static call, without converting any value.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyResultModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyResultRespEntity;

public class CardSaveMoneyResultMapper {


    private CardSaveMoneyResultMapper() {

    }

    public static CardSaveMoneyResultModel transform(CardSaveMoneyResultRespEntity entity) {
        // When Precondition.isDataNotNull rejects the entity, no model is built and null is
        // returned, so callers must check for it.
        if (Precondition.isDataNotNull(entity)) {
            final CardSaveMoneyResultModel model = new CardSaveMoneyResultModel();
            model.setPayStatus(entity.getData().getPayStatus());
            model.setTransReceiptsTxt(entity.getData().getTransReceiptsTxt());
            model.setTransReceiptsTxt2(entity.getData().getTransReceiptsTxt2());
            return model;
        }
        return null;
    }
}
