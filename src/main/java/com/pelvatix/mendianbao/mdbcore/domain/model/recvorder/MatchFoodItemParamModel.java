package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import lombok.Getter;
import lombok.ToString;

/**
 * One binding sent with matchFood: a platform item and the shop's food unit it stands for.
 */
@Getter
@ToString
public class MatchFoodItemParamModel {

    private final String itemKey;

    private final String unitKey;

    public MatchFoodItemParamModel(String itemKey, String unitKey) {
        this.itemKey = itemKey;
        this.unitKey = unitKey;
    }
}
