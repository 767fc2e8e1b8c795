/*
 * Declares what a table screen must offer: rendering a table status bundle, showing and hiding a
 * loading state, clearing the selection, showing success or error messages by string resource id,
 * and opening table info setup, table operation and confirmation screens.
 */
package com.pelvatix.mendianbao.v2.placeorder.table;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

public interface TableView extends BaseView {

    void renderTables(TableStatusBundleModel tableBundle);

    void showTableLoading();

    void hideTableLoading();

    void clearSelection();

    void showSuccessToast(int resId);

    void showError(int resId);

    void showTableInfoSetup(OrderModel order);

    /**
     * op is a plain int operation code here, and food may be passed along with the table.
     */
    void showTableOperation(int op, TableStatusModel table, OrderFoodModel food);

    void showSingleTableOpConfirm(int op, TableStatusModel table);

    void showClearTableConfirm(TableStatusModel table);

    Context getContext();

}
