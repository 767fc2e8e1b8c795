package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardOptionModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardOptionRespEntity;

public class CardOptionMapper {

    private CardOptionMapper() {
    }

    /**
     * The model carries nothing: it only tells that the card operation went through.
     */
    public static CardOptionModel transform(CardOptionRespEntity response) {
        return new CardOptionModel();
    }
}
