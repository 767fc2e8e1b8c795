/*
 * Holds one full-minus tier: a ladder amount and the value it maps to, both as BigDecimal.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class FullMinusRuleModel {
    @Setter
    @Getter
    private BigDecimal mLadder;

    @Setter
    @Getter
    private BigDecimal mValue;
}
