package com.pelvatix.mendianbao.mdbcore.domain.model.promotion;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A promotion the order can take: its kind (programType), its id, the amount it takes off and, for
 * member offers, the member discounts it holds.
 */
@Getter
@Setter
@ToString
public class PromotionExecuteModel {

    private int mProgramType;

    private String mPromotionId;

    private String mPromotionName;

    private BigDecimal mReceivableAmount;

    private BigDecimal mPromotionAmount;

    private List<Vip> mVips = Collections.emptyList();

    @Getter
    @Setter
    @ToString
    public static class Vip {

        private String mPID;

        private int mVipType;

        private BigDecimal mDiscountRange;

        private BigDecimal mPromotionAmount;
    }
}
