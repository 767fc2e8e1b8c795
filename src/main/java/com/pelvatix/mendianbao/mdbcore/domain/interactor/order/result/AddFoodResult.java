/*
 * Result of adding food to an order locally. It carries the added order foods and, when stock is
 * limited, the remaining quantity. Factories cover a failed lookup, a sold-out item, and a success
 * with one or many foods. Both failure factories use an empty list, so getFirstFood returns null
 * for them instead of throwing.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
public class AddFoodResult extends LocalOperationResult {

    @Getter private final List<OrderFoodModel> mFoods;
    /**
     * Null means the food has no quantity limit, and isQuantityLimited tests exactly this.
     */
    @Getter private final BigDecimal mRemaining;

    private AddFoodResult(@Error int error, int position,
                          List<OrderFoodModel> orderFoods, BigDecimal remaining) {
        super(error, position);

        mFoods = orderFoods;
        mRemaining = remaining;
    }

    /**
     * Copies only the error and the position from the lookup. It leaves no foods and no remaining
     * quantity, even when the lookup succeeded.
     */
    public static AddFoodResult from(GetLocalModifiableFoodResult result) {
        return new AddFoodResult(result.getError(), result.getPosition(), Collections.emptyList(), null);
    }

    public static AddFoodResult forSoldOutError(BigDecimal remaining) {
        // Uses -1 as the position, the same value the base class uses when no position is given.
        return new AddFoodResult(ERROR_FOOD_SOLD_OUT, -1, Collections.emptyList(), remaining);
    }

    public static AddFoodResult forFood(int position, OrderFoodModel orderFood, BigDecimal remaining) {
        return new AddFoodResult(ERROR_NONE, position, Collections.singletonList(orderFood), remaining);
    }

    public static AddFoodResult forFoods(int position, List<OrderFoodModel> orderFoods, BigDecimal remaining) {
        return new AddFoodResult(ERROR_NONE, position, orderFoods, remaining);
    }

    public OrderFoodModel getFirstFood() {
        return mFoods.isEmpty() ? null : mFoods.get(0);
    }

    public boolean isQuantityLimited() {
        return mRemaining != null;
    }
}
