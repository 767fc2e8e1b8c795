/*
 * Wraps an OrderSession for the e-menu, turning its add and quantity calls into boolean or
 * EMenuModifyFoodQuantityResult outcomes and showing a sold-out toast when the session reports
 * code 2. Food-based calls locate an existing editable row with findModifiableFood, adjust that
 * row in place when one is found, and otherwise add a new row. Position-based calls work directly
 * on the session's food list. Overloads that take only a food use its first unit, and flavor and
 * recipes are attached after a successful add at the position the session returns.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.order;

import android.util.Log;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.AddFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.ModifyFoodQuantityResult;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class EMenuOrderSession {
    /**
     * These are the codes this class reports; they differ from the session's own codes, such as
     * the sold-out code 2 below, which some paths pass on unchanged.
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_OPERATION_FAILED = -1;
    public static final int ERROR_FOOD_NOT_FOUND = -2;
    public static final int ERROR_FOOD_SOLD_OUT = -3;
    public static final int ERROR_FOOD_MIN_ORDER_COUNT_REACHED = -4;

    // Error code reported by OrderSession when the food is sold out
    private static final int ORDER_SESSION_ERROR_SOLD_OUT = 2;

    private static final String LOG_TAG = EMenuOrderSession.class.getSimpleName();
    private final OrderSession mOrderSession;

    public EMenuOrderSession(OrderSession orderSession) {
        mOrderSession = orderSession;
    }

    public OrderSession getOrderSession() {
        return mOrderSession;
    }

    public OrderModel getOrder() {
        return mOrderSession.getOrder();
    }

    public List<OrderFoodModel> getFoodList() {
        return mOrderSession.getFoodList();
    }

    /**
     * Inserts at index 0 by passing that index to the full overload.
     */
    public boolean addFood(FoodModel food, FoodUnitModel foodUnit, BigDecimal quantity, String selectedFlavor, List<OrderNoteModel> selectedRecipes) {
        return addFood(food, foodUnit, quantity, selectedFlavor, selectedRecipes, 0);
    }

    /**
     * Adds the food through the session, then sets the flavor and recipes on the row at the
     * position the session reports; on failure nothing is attached, and a toast appears only for
     * the sold-out code.
     */
    public boolean addFood(FoodModel food, FoodUnitModel foodUnit, BigDecimal quantity, String selectedFlavor, List<OrderNoteModel> selectedRecipes, int insertIndex) {
        AddFoodResult result = mOrderSession.addFood(food, foodUnit, quantity, insertIndex);
        if (result.isSuccess()) {
            mOrderSession.setFoodFlavorLocal(result.getPosition(), selectedFlavor);
            mOrderSession.addFoodRecipeLocal(result.getPosition(), selectedRecipes);
            return true;
        } else {
            if (result.getError() == ORDER_SESSION_ERROR_SOLD_OUT) {
                ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_emenu_food_is_sold_out);
            }
            return false;
        }
    }

    /**
     * Replaces the row at index by removing it and adding the edited food back at the same index,
     * so the row keeps its place in the list.
     */
    public boolean modifyFood(int index, FoodModel food, FoodUnitModel foodUnit, BigDecimal quantity, String selectedFlavor, List<OrderNoteModel> selectedRecipes) {
        mOrderSession.removeFoodLocal(index);
        return addFood(food, foodUnit, quantity, selectedFlavor, selectedRecipes, index);
    }

    /**
     * Uses the food's first unit; get(0) throws if the food has no units.
     */
    public EMenuModifyFoodQuantityResult increaseFoodQuantity(FoodModel food) {
        FoodUnitModel foodUnit = food.getUnits().get(0);

        return increaseFoodQuantity(food, foodUnit);
    }

    public EMenuModifyFoodQuantityResult increaseFoodQuantity(FoodModel food, BigDecimal count) {
        FoodUnitModel foodUnit = food.getUnits().get(0);

        return increaseFoodQuantity(food, foodUnit, count);
    }

    /**
     * Adds one of the given unit. An existing editable row is bumped by one through
     * increaseFoodQuantity(int); otherwise a new row with quantity 1 is added, and the reported
     * quantity is read back from the list at the new position, so it reflects whatever number the
     * session stored.
     */
    public EMenuModifyFoodQuantityResult increaseFoodQuantity(FoodModel food, FoodUnitModel foodUnit) {
        int position = findModifiableFood(food, foodUnit);
        Log.v(LOG_TAG, "increaseFoodQuantity(): position = " + position);
        BigDecimal quantity = BigDecimal.ONE;

        if (position >= 0) {
            return increaseFoodQuantity(position);
        } else {
            AddFoodResult result = mOrderSession.addFood(food, foodUnit, quantity);
            Log.v(LOG_TAG, "increaseFoodQuantity(): result = " + result);
            if (result.isSuccess()) {
                BigDecimal foodNum = mOrderSession.getFoodList().get(result.getPosition()).getFoodNumber();
                return EMenuModifyFoodQuantityResult.forFood(result.getPosition(), foodNum);
            } else {
                if (result.getError() == ORDER_SESSION_ERROR_SOLD_OUT) {
                    ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_emenu_food_is_sold_out);
                    return EMenuModifyFoodQuantityResult.forError(ERROR_FOOD_SOLD_OUT);
                } else {
                    return EMenuModifyFoodQuantityResult.forError(ERROR_OPERATION_FAILED);
                }
            }
        }
    }

    /**
     * For an existing editable row, count replaces the row's quantity through changeFoodQuantity
     * rather than being added to it; for example, a row of 3 with count 2 becomes 2. Without such
     * a row, a new row is added with count as its quantity.
     */
    public EMenuModifyFoodQuantityResult increaseFoodQuantity(FoodModel food, FoodUnitModel foodUnit, BigDecimal count) {
        int position = findModifiableFood(food, foodUnit);
        Log.v(LOG_TAG, "increaseFoodQuantity(): position = " + position);
        if (position >= 0) {
            return changeFoodQuantity(position, count);
        } else {
            AddFoodResult result = mOrderSession.addFood(food, foodUnit, count);
            Log.v(LOG_TAG, "increaseFoodQuantity(): result = " + result);
            if (result.isSuccess()) {
                BigDecimal foodNum = mOrderSession.getFoodList().get(result.getPosition()).getFoodNumber();
                return  EMenuModifyFoodQuantityResult.forFood(result.getPosition(), foodNum);
            } else {
                if (result.getError() == ORDER_SESSION_ERROR_SOLD_OUT) {
                    ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_emenu_food_is_sold_out);
                    return EMenuModifyFoodQuantityResult.forError(ERROR_FOOD_SOLD_OUT);
                } else {
                    return EMenuModifyFoodQuantityResult.forError(ERROR_OPERATION_FAILED);
                }
            }
        }
    }

    /**
     * Computes the target as the row's current number plus one, so 2 becomes 3, and asks the
     * session to set it; on sold-out the session's own code is passed on, and any other failure
     * becomes ERROR_OPERATION_FAILED.
     */
    public EMenuModifyFoodQuantityResult increaseFoodQuantity(int position) {
        List<OrderFoodModel> foodList = getFoodList();
        BigDecimal foodNum = foodList.get(position).getFoodNumber().add(BigDecimal.ONE);

        ModifyFoodQuantityResult result = mOrderSession.modifyFoodQuantityLocal(position, foodNum, true, true);
        if (result.isSuccess()) {
            return EMenuModifyFoodQuantityResult.forFood(result.getPosition(), foodNum);
        } else {
            if (result.getError() == ORDER_SESSION_ERROR_SOLD_OUT) {
                ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_emenu_food_is_sold_out);
                return EMenuModifyFoodQuantityResult.forError(result.getError());
            } else {
                return EMenuModifyFoodQuantityResult.forError(ERROR_OPERATION_FAILED);
            }
        }
    }

    /**
     * Sets the row's quantity to count as an absolute value and, on success, reports count back
     * rather than a value read from the list.
     */
    public EMenuModifyFoodQuantityResult changeFoodQuantity(int position, BigDecimal count) {
        ModifyFoodQuantityResult result = mOrderSession.modifyFoodQuantityLocal(position, count, true, true);
        if (result.isSuccess()) {
            return EMenuModifyFoodQuantityResult.forFood(result.getPosition(), count);
        } else {
            if (result.getError() == ORDER_SESSION_ERROR_SOLD_OUT) {
                ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_emenu_food_is_sold_out);
                return EMenuModifyFoodQuantityResult.forError(result.getError());
            } else {
                return EMenuModifyFoodQuantityResult.forError(ERROR_OPERATION_FAILED);
            }
        }
    }

    public EMenuModifyFoodQuantityResult decreaseFoodQuantity(FoodModel food) {
        FoodUnitModel foodUnit = food.getUnits().get(0);

        return decreaseFoodQuantity(food, foodUnit);
    }

    /**
     * Returns ERROR_FOOD_NOT_FOUND when no editable, non-set row holds this unit, so a decrease
     * never adds anything.
     */
    public EMenuModifyFoodQuantityResult decreaseFoodQuantity(FoodModel food, FoodUnitModel foodUnit) {
        int position = findModifiableFood(food, foodUnit);
        Log.v(LOG_TAG, "decreaseFoodQuantity(): position = " + position);
        if (position >= 0) {
            return decreaseFoodQuantity(position);
        } else {
            return EMenuModifyFoodQuantityResult.forError(ERROR_FOOD_NOT_FOUND);
        }
    }

    /**
     * Lowers the row by one, or removes it when the new number would fall below the food's minimum
     * order count or below 1; a removal is reported as success at the same position with quantity
     * zero.
     */
    public EMenuModifyFoodQuantityResult decreaseFoodQuantity(int position) {
        OrderFoodModel food = getFoodList().get(position);
        BigDecimal quantity = food.getFoodNumber().subtract(BigDecimal.ONE);
        FoodModel originalFood = food.getOriginalFood();

        // This is parsed as (has an original food and is below its minimum) or is below one; for
        // example, number 3 with minimum 3 gives 2, which is below 3, so the row is removed, while
        // number 1 gives 0 and is removed even without an original food.
        if (originalFood != null && quantity.compareTo(originalFood.getMinOrderCount()) < 0
                || quantity.compareTo(BigDecimal.ONE) < 0) {
            mOrderSession.removeFoodLocal(position);

            return EMenuModifyFoodQuantityResult.forFood(position, BigDecimal.ZERO);
        } else {
            ModifyFoodQuantityResult result = mOrderSession.modifyFoodQuantityLocal(position, quantity, true, true);
            if (!result.isSuccess()) {
                return EMenuModifyFoodQuantityResult.forError(ERROR_OPERATION_FAILED);
            }

            return EMenuModifyFoodQuantityResult.forFood(position, quantity);
        }
    }

    /**
     * Deletes the recipe rows that directly follow the row at position and name its item key as
     * their parent, stopping at the first row that does not; rows are removed through the iterator
     * of the list that getFoodList returns.
     */
    public void removeRecipeOfFood(int position) {
        // The last row, or any position past it, has no following rows to examine.
        if (position >= getFoodList().size() - 1) {
            return;
        }
        OrderFoodModel mainFood = getFoodList().get(position);
        Iterator<OrderFoodModel> iter = getFoodList().listIterator(position + 1);
        while (iter.hasNext()) {
            OrderFoodModel orderFood = iter.next();
            if (orderFood.isRecipe() && orderFood.getParentFoodFromItemKey().equals(mainFood.getItemKey())) {
                iter.remove();
            } else {
                break;
            }
        }
    }

    /**
     * Builds the unit key, asks the session for every row with that key, and returns the first one
     * that allows local changes and is not a set food, or -1; the callers treat any negative value
     * as not found.
     */
    private int findModifiableFood(FoodModel food, FoodUnitModel foodUnit) {
        String key = food.getFoodUnitKey(foodUnit);
        List<Integer> foodIndexes = mOrderSession.getFoodPositionByFoodUnitKey(key);
        for (int position : foodIndexes) {
            OrderFoodModel orderFood = getFoodList().get(position);
            if (orderFood.allowLocalModify() && !orderFood.isSetFood()) {
                return position;
            }
        }
        return -1;
    }
}
