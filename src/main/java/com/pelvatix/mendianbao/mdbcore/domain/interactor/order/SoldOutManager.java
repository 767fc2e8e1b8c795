/*
 * Tracks per-food-unit stock limits in a sold-out bundle, and the quantities the current order
 * already claims in a pending map. Remaining stock is the limit minus pending. tryAppendQuantity
 * is the gate: it refuses positive additions that exceed the remaining stock of a limited unit,
 * and otherwise adds to pending, clamping at zero. Replacing the sold-out data notifies one
 * listener. Most methods synchronize on the instance, so the bundle and the map are read and
 * written under one lock.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoldOutManager {
    private final static String LOG_TAG = SoldOutManager.class.getSimpleName();

    /**
     * Never null: the constructor and both setSoldOut overloads put an empty bundle in place of a
     * missing one.
     */
    private SoldOutBundleModel mSoldOutBundle;
    /**
     * Keyed by food unit key. A missing key reads as zero through getPendingQuantity.
     */
    private final Map<String, BigDecimal> mPendingFoodQuantity;
    /**
     * Holds a single listener, which each set call replaces. It is set without the lock.
     */
    private OnSoldOutChangedListener mListener;

    public SoldOutManager() {
        mSoldOutBundle = SoldOutBundleModel.from(Collections.emptyList());
        mPendingFoodQuantity = new HashMap<>();
    }

    /**
     * Notifies the listener once, through setSoldOut, and then clears pending quantities.
     */
    public synchronized void reset() {
        setSoldOut(Collections.emptyList());
        clearPendingQuantity();
    }

    public synchronized void clearPendingQuantity() {
        mPendingFoodQuantity.clear();
    }

    /**
     * The listener is called while this thread still holds the instance lock.
     */
    public synchronized void setSoldOut(SoldOutBundleModel bundle) {
        if (bundle == null) {
            mSoldOutBundle = SoldOutBundleModel.from(Collections.emptyList());
        } else {
            mSoldOutBundle = bundle;
        }

        notifySoldOutChange();
    }

    public synchronized void setSoldOut(List<SoldOutModel> soldOutList) {
        if (soldOutList == null) {
            mSoldOutBundle = SoldOutBundleModel.from(Collections.emptyList());
        } else {
            mSoldOutBundle = SoldOutBundleModel.from(soldOutList);
        }

        notifySoldOutChange();
    }

    /**
     * Only pending or saved foods count. Limited units are summed through tryAppendQuantity, while
     * unlimited units are overwritten, so for a repeated unlimited key the last line wins.
     * Example: limit 5 and two lines of 3 give 3 after the first line; the second is refused
     * because 2 remain, so pending stays 3.
     */
    public void resetPendingFoodQuantity(OrderModel order) {
        synchronized (this) {
            mPendingFoodQuantity.clear();

            for (OrderFoodModel food : order.getFoodList()) {
                if (food.isPending() || food.isSavedFood()) {
                    Log.v(LOG_TAG, "resetPendingFoodQuantity(): name = " + food.getFoodName() + ", quantity = " + food.getFoodNumber());

                    if (isQuantityLimited(food)) {
                        tryAppendQuantity(food, food.getFoodNumber());
                    } else {
                        setPendingQuantity(food.getFoodUnitKey(), food.getFoodNumber());
                    }
                }
            }
        }
    }

    /**
     * Overwrites the entry without a limit check or zero clamping.
     */
    public synchronized void setPendingQuantity(String foodUnitKey, BigDecimal quantity) {
        mPendingFoodQuantity.put(foodUnitKey, quantity);
    }

    public synchronized boolean isQuantityLimited(FoodModel food) {
        return isQuantityLimited(food.getFoodUnitKey());
    }

    public synchronized boolean isQuantityLimited(OrderFoodModel food) {
        return isQuantityLimited(food.getFoodUnitKey());
    }

    /**
     * A unit counts as limited exactly when the bundle has an entry for its key.
     */
    public synchronized boolean isQuantityLimited(String foodUnitKey) {
        return mSoldOutBundle.contains(foodUnitKey);
    }

    public synchronized BigDecimal getSoldOutQuantity(FoodModel food) {
        return getSoldOutQuantity(food.getFoodUnitKey());
    }

    public synchronized BigDecimal getSoldOutQuantity(OrderFoodModel food) {
        return getSoldOutQuantity(food.getFoodUnitKey());
    }

    public synchronized BigDecimal getSoldOutQuantity(String foodUnitKey) {
        SoldOutModel soldOutModel = getSoldOut(foodUnitKey);
        // Returns null when the unit has no sold-out entry.
        return soldOutModel == null ? null : soldOutModel.getQty();
    }

    public synchronized BigDecimal getPendingQuantity(String foodUnitKey) {
        BigDecimal quantity = mPendingFoodQuantity.get(foodUnitKey);
        return quantity == null ? BigDecimal.ZERO : quantity;
    }

    /**
     * Clamps at zero. Example: pending 2 with a diff of -5 stores 0, not -3.
     */
    private synchronized void appendPendingQuantity(String foodUnitKey, BigDecimal quantity) {
        Log.v(LOG_TAG, "appendPendingQuantity(): foodUnitKey = " + foodUnitKey + ", diff = " + quantity);
        BigDecimal current = getPendingQuantity(foodUnitKey);
        BigDecimal newQuantity = current.add(quantity);

        if (newQuantity.compareTo(BigDecimal.ZERO) < 0) {
            Log.v(LOG_TAG, "appendPendingQuantity(): newQuantity is below zero, ordered = " + current + ", newQuantity = " + newQuantity);
            newQuantity = BigDecimal.ZERO;
        }

        mPendingFoodQuantity.put(foodUnitKey, newQuantity);
    }

    public synchronized BigDecimal getRemainingQuantity(OrderFoodModel food) {
        return getRemainingQuantity(food.getFoodUnitKey());
    }

    public synchronized BigDecimal getRemainingQuantity(FoodModel food) {
        return getRemainingQuantity(food.getFoodUnitKey());
    }

    /**
     * Returns null for unlimited units. Example: limit 10 and pending 4 give 6. The result can go
     * negative if setPendingQuantity stored more than the limit.
     */
    public synchronized BigDecimal getRemainingQuantity(String foodUnitKey) {
        Log.v(LOG_TAG, "getRemainingQuantity(): foodUnitKey = " + foodUnitKey);

        if (isQuantityLimited(foodUnitKey)) {
            BigDecimal soldOut = getSoldOutQuantity(foodUnitKey);
            BigDecimal pending = getPendingQuantity(foodUnitKey);
            Log.v(LOG_TAG, "getRemainingQuantity(): soldOut = " + soldOut + ", pending = " + pending);

            return soldOut.subtract(pending);
        } else {
            return null;
        }
    }

    /**
     * Uses the key for the given unit of the food, not the food's own key.
     */
    public synchronized boolean tryAppendQuantity(FoodModel food, FoodUnitModel foodUnit, BigDecimal quantity) {
        return tryAppendQuantity(food.getFoodUnitKey(foodUnit), quantity);
    }

    @Deprecated
    public synchronized boolean tryAppendQuantity(FoodModel food, BigDecimal quantity) {
        return tryAppendQuantity(food.getFoodUnitKey(), quantity);
    }

    public synchronized boolean tryAppendQuantity(OrderFoodModel food, BigDecimal quantity) {
        return tryAppendQuantity(food.getFoodUnitKey(), quantity);
    }

    /**
     * Only positive amounts for limited units are checked. Zero, negative and unlimited amounts
     * are always appended. Example: with 2 remaining, 3 returns false and changes nothing, while 2
     * succeeds and leaves 0 remaining.
     */
    public synchronized boolean tryAppendQuantity(String foodUnitKey, BigDecimal quantity) {
        if (quantity.compareTo(BigDecimal.ZERO) > 0 && isQuantityLimited(foodUnitKey)) {
            BigDecimal remaining = getRemainingQuantity(foodUnitKey);
            Log.v(LOG_TAG, "tryAppendQuantity(): foodUnitKey = " + foodUnitKey
                    + ", remaining = " + remaining
                    + ", diff = " + quantity);

            if (remaining.compareTo(quantity) < 0) {
                return false;
            }
        }

        appendPendingQuantity(foodUnitKey, quantity);
        Log.v(LOG_TAG, "tryAppendQuantity(): mPendingFoodQuantity = " + mPendingFoodQuantity);
        return true;
    }

    public interface OnSoldOutChangedListener {
        void onSoldOutChanged();
    }

    public void setOnSoldOutChangedListener(OnSoldOutChangedListener listener) {
        this.mListener = listener;
    }

    public synchronized SoldOutBundleModel getSoldOutBundle() {
        return mSoldOutBundle;
    }

    public synchronized SoldOutModel getSoldOut(String foodUnitKey) {
        return mSoldOutBundle.getSoldOut(foodUnitKey);
    }

    public synchronized SoldOutModel getSoldOut(FoodModel foodModel) {
        return mSoldOutBundle.getSoldOut(foodModel);
    }

    public synchronized SoldOutModel getSoldOut(OrderFoodModel foodModel) {
        return mSoldOutBundle.getSoldOut(foodModel);
    }

    /**
     * Copies the field to a local, so the null check and the call use the same reference.
     */
    private void notifySoldOutChange() {
        OnSoldOutChangedListener listener = mListener;
        if (listener != null) {
            listener.onSoldOutChanged();
        }
    }
}
