/*
 * Keeps two in-memory order lists: a history list loaded through GetOrderWithDirectionUseCase and
 * walked with a cursor, and a capped list of saved orders. updateHistoryOrders replaces the
 * history asynchronously and resets the cursor. After that, getPreviousOrderInHistory steps toward
 * higher indexes and getNextOrderInHistory steps back toward index 0. finish disposes the use
 * case, so the store should not load history after it.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderWithDirectionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.LinkedList;
import java.util.List;

public class OrderStore {

    private static final String LOG_TAG = OrderStore.class.getSimpleName();

    private static final int MAX_HISTORY_ORDER = 6;
    private static final int MAX_SAVED_ORDER = 6;

    private final LinkedList<OrderModel> mSavedOrders = new LinkedList<>();
    private final LinkedList<OrderModel> mHistoryOrders = new LinkedList<>();
    /**
     * Index of the history order last returned. A value of -1 means none has been returned yet, so
     * the first previous-step lands on index 0.
     */
    private int mCurPosInHistory = 0;

    private GetOrderWithDirectionUseCase mGetOrderWithDirectionUseCase;

    public OrderStore() {
        mGetOrderWithDirectionUseCase = App.getMdbService().create(GetOrderWithDirectionUseCase.class);
    }

    public void finish() {
        mGetOrderWithDirectionUseCase.dispose();
    }

    public void updateHistoryOrders() {
        // The params are built with no fields set, and each list the observer receives replaces
        // the whole history.
        mGetOrderWithDirectionUseCase.execute(new DefaultObserver<List<OrderModel>>() {
            @Override
            public void onNext(List<OrderModel> orderModels) {
                super.onNext(orderModels);
                mHistoryOrders.clear();
                mHistoryOrders.addAll(orderModels);
                // Resetting to -1 drops any cursor that pointed into the old list.
                resetHistoryPosition();

                Log.v(LOG_TAG, "Loaded history orders: mHistoryOrders = " + mHistoryOrders);
            }
        }, new GetOrderWithDirectionUseCase.Params.Builder().build());
    }

    public OrderModel getNextOrderInHistory() {
        OrderModel nextOrder = null;
        // Stops at index 0. When the cursor is at 0 or -1 it stays put and null is returned.
        if (mCurPosInHistory > 0) {
            mCurPosInHistory--;
            nextOrder = mHistoryOrders.get(mCurPosInHistory);
        }
        return nextOrder;
    }

    public OrderModel getPreviousOrderInHistory() {
        OrderModel previousOrder = null;
        // Example: with 3 orders and the cursor at 2, 3 < 3 is false, so the cursor does not move
        // and null is returned. From -1, the first call reaches index 0.
        if (mCurPosInHistory + 1 < mHistoryOrders.size()) {
            mCurPosInHistory++;
            previousOrder = mHistoryOrders.get(mCurPosInHistory);
        }
        return previousOrder;
    }

    public void addOrderToHistory(OrderModel order) {
        // New orders go to the front with the cursor on them, so the next previous-step returns
        // the order that was newest before.
        mHistoryOrders.add(0, order);
        mCurPosInHistory = 0;
    }

    public void resetHistoryPosition() {
        mCurPosInHistory = -1;
    }

    public List<OrderModel> getSavedOrders() {
        // Returns the live list rather than a copy, so changes made by callers alter the store.
        return mSavedOrders;
    }

    /**
     * Appends until there are 6 orders. After that, appends and drops the oldest (the first), so
     * the size stays 6.
     */
    public void addToSavedOrder(OrderModel order) {
        if (mSavedOrders.size() < MAX_SAVED_ORDER) {
            mSavedOrders.add(order);
        } else {
            mSavedOrders.add(order);
            mSavedOrders.pollFirst();
        }
    }

    public void clearSavedOrders() {
        mSavedOrders.clear();
    }

    public OrderModel getSavedOrderAt(int pos) {
        OrderModel savedOrder = null;
        if (pos < mSavedOrders.size()) {
            savedOrder = mSavedOrders.get(pos);
        }
        // Reading and removing make this a take. A second call with the same pos yields the order
        // that shifted into that slot. A pos at or past the end gives null and removes nothing.
        removeSavedOrderAt(pos);
        return savedOrder;
    }

    public void removeSavedOrderAt(int pos) {
        if (pos < mSavedOrders.size()) {
            mSavedOrders.remove(pos);
        }
    }
}
