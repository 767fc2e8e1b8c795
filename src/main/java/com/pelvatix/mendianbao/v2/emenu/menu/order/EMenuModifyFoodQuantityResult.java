/*
 * Carries the outcome of an EMenuOrderSession quantity change: a result code, the affected row
 * position and that row's new quantity. Instances come only from forFood, which sets ERROR_NONE,
 * or forError, which pairs the code with position -1 and quantity zero.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.order;

import java.math.BigDecimal;

public class EMenuModifyFoodQuantityResult {
    // 0 代表成功
    private final int mResult;
    // 成功则是被修改完的菜品 position，失败则是 -1
    private final int mPosition;
    private final BigDecimal mQuantity;

    private EMenuModifyFoodQuantityResult(int success, int position, BigDecimal quantity) {
        mResult = success;
        mPosition = position;
        mQuantity = quantity;
    }

    @Override
    public String toString() {
        return "EMenuModifyFoodQuantityResult(mResult=" + getResult() + ", mPosition=" + getPosition()
                + ", mQuantity=" + getQuantity() + ")";
    }

    public int getResult() {
        return mResult;
    }

    public int getPosition() {
        return mPosition;
    }

    public BigDecimal getQuantity() {
        return mQuantity;
    }

    public static EMenuModifyFoodQuantityResult forFood(int position, BigDecimal quantity) {
        return new EMenuModifyFoodQuantityResult(EMenuOrderSession.ERROR_NONE, position, quantity);
    }

    public static EMenuModifyFoodQuantityResult forError(int error) {
        return new EMenuModifyFoodQuantityResult(error, -1, BigDecimal.ZERO);
    }

    public boolean isSuccess() {
        return mResult == EMenuOrderSession.ERROR_NONE;
    }

    /**
     * True only for code 2, the raw sold-out code that increaseFoodQuantity(int) and
     * changeFoodQuantity forward unchanged from the order session.
     */
    public boolean isSoldOut() {
        return mResult == 2;
    }
}
