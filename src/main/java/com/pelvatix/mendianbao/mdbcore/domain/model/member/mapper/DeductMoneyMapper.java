/*
 * Copies the transaction id, card number and both receipt texts from a balance deduction response
 * into a DeductMoneyModel. Values pass through unchanged, and no state is kept between calls.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.DeductMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.DeductMoneyEntity;

public class DeductMoneyMapper {

    private DeductMoneyMapper() {
    }

    /**
     * The response's data, field by field; an empty model when the response has no data.
     */
    public static DeductMoneyModel transform(DeductMoneyEntity response) {
        // Built before the null check so callers never get null back, only an empty model.
        DeductMoneyModel model = new DeductMoneyModel();
        if (response == null || response.getData() == null) {
            return model;
        }
        DeductMoneyEntity.Data src = response.getData();
        model.setTransID(src.getTransID());
        model.setCardNO(src.getCardNO());
        model.setTransReceiptsTxt(src.getTransReceiptsTxt());
        model.setTransReceiptsTxt2(src.getTransReceiptsTxt2());
        return model;
    }
}
