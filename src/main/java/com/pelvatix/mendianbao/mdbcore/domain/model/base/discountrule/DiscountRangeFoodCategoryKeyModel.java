/*
 * Holds one per-category discount entry: a BigDecimal rate, with category keys and excepted food
 * keys each kept as one String.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class DiscountRangeFoodCategoryKeyModel {
    @Setter
    @Getter
    private BigDecimal mDiscountRate;

    @Setter
    @Getter
    private String mExceptionFoodKeyLst;

    @Setter
    @Getter
    private String mFoodCategoryKeyLst;
}
