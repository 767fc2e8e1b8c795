/*
 * Holds an immutable pair of program type and promotion ID, built either from the two values or
 * from a PromotionExecuteModel, whose program type and promotion ID it copies once at creation.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;

/**
 * One promotion as the promotion requests list it (JSON {"programType":..,"promotionID":..}).
 */
public class ParamPromotion {

    private final int programType;

    private final String promotionID;

    private ParamPromotion(int programType, String promotionId) {
        this.programType = programType;
        this.promotionID = promotionId;
    }

    public static ParamPromotion forPromotion(int programType, String promotionId) {
        return new ParamPromotion(programType, promotionId);
    }

    /**
     * Reads the model at once, so later changes to the model do not reach this object.
     */
    public static ParamPromotion forPromotion(PromotionExecuteModel model) {
        return new ParamPromotion(model.getProgramType(), model.getPromotionId());
    }

    public int getProgramType() {
        return programType;
    }

    public String getPromotionID() {
        return promotionID;
    }
}
