package com.pelvatix.mendianbao.v2.placeorder;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.table.TableView;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.TablePresenter;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import standin.NetworkPrinterStandIn;

/**
 * What the table and order-centre tests share: the table screen's view as a recorder (the
 * presenter talks to it as TableFragment does), plain dishes of the menu, a waiting result
 * listener and the stand-in's view of tables and orders.
 */
final class OrderingFixture {
    private OrderingFixture() {
    }

    /** The n-th plain dish (no set, no garnish, with a unit) of the shop's menu. */
    static FoodModel plainFood(int skip) {
        int left = skip;
        for (FoodModel food : AppSession.run("the menu", GetFoodListUseCase.class, CacheParam.USE_CACHE)
                .getFoodList()) {
            if (!food.isSetFood() && food.getAllDishes() == null && food.getUnits() != null
                    && !food.getUnits().isEmpty() && left-- == 0) {
                return food;
            }
        }
        throw new AssertionError("the menu has too few plain dishes");
    }

    /** The stand-in's table (a copy), or null. */
    static JsonObject table(TestServer server, String name) {
        synchronized (server.state()) {
            JsonObject t = server.state().find("tables", "tableName", name);
            return t == null ? null : ServerState.copy(t);
        }
    }

    /** The stand-in's order (a copy), or null. */
    static JsonObject order(TestServer server, String key) {
        synchronized (server.state()) {
            JsonObject o = server.state().orders.get(key);
            return o == null ? null : ServerState.copy(o);
        }
    }

    static OrderFoodModel food(OrderModel order, String foodKey) {
        for (OrderFoodModel f : order.getFoodList()) {
            if (foodKey.equals(f.getFoodKey())) {
                return f;
            }
        }
        throw new AssertionError("no dish " + foodKey + " on the order");
    }

    /** Waits for an OrderCenter / OrderSession result. */
    static final class Result implements OnResultListener<OrderModel> {
        OrderModel mOrder;
        Throwable mError;
        boolean mDone;

        @Override
        public void onSuccess(OrderModel result) {
            mOrder = result;
            mDone = true;
        }

        @Override
        public void onError(Throwable e) {
            mError = e;
            mDone = true;
        }

        OrderModel await(String what) {
            Await.until(what, 20_000, () -> mDone);
            if (mError != null) {
                throw new AssertionError(what + " failed", mError);
            }
            return mOrder;
        }

        Throwable awaitError(String what) {
            Await.until(what, 20_000, () -> mDone);
            if (mError == null) {
                throw new AssertionError(what + " was not refused");
            }
            return mError;
        }
    }

    /**
     * Logs the manager in with the shop's kitchen printer at the printer stand-in: the printer
     * list is loaded and the kitchen printer set again (as the printer settings do), so a printer
     * an earlier test registered under the same key takes the new address.
     */
    static void loginWithKitchenAt(TestServer server, NetworkPrinterStandIn kitchen) {
        server.pointPrintersAt(kitchen.port());
        AppSession.loginAsManager(server);
        List<PrinterModel> printers = new ArrayList<>();
        PrintManager.OnKitchenPrinterListUpdateListener into = new PrintManager.OnKitchenPrinterListUpdateListener() {
            @Override
            public void onSuccess(List<PrinterModel> printerModelList) {
                printers.addAll(printerModelList);
            }

            @Override
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        };
        PrintManager.getInstance().fetchKitchenPrinter(into);
        Await.until("the kitchen printers", () -> !printers.isEmpty());
        PrinterModel first = printers.get(0);
        printers.clear();
        PrintManager.getInstance().updateKitchenPrinter(first, into);
        Await.until("the kitchen printer set", () -> !printers.isEmpty());
    }

    /** Seats guests at a free table through the table screen's presenter; the order centre gets its order. */
    static String seat(TablePresenter presenter, RecordingTableView view, String table, int guests) {
        view.mTables = null;
        presenter.refreshOnManual();
        Await.until("the table map", () -> view.mTables != null);
        presenter.onTableSelect(view.table(table), false);
        presenter.onTableInfoConfirmed(new OrderHeaderInfoModel.Builder().tableName(table).person(guests)
                .orderSubType(0).build());
        Await.until("the order of " + table, () -> table.equals(OrderCenter.getInstance().getOrder().getTableName())
                && !OrderCenter.getInstance().getOrder().isPending());
        return OrderCenter.getInstance().getOrder().getSaasOrderKey();
    }

    /** Adds the dish and sends the order (to the kitchen) through the order centre. */
    static OrderModel send(FoodModel dish, String quantity) {
        if (!OrderCenter.getInstance().addFood(dish, new BigDecimal(quantity)).isSuccess()) {
            throw new AssertionError("could not add " + dish.getFoodName());
        }
        Result sent = new Result();
        OrderCenter.getInstance().submitOrder(sent);
        return sent.await("sending the order");
    }

    /** Keeps the order centre's operation results (as PlaceOrderFragment listens for them). */
    public static final class Results {
        final List<OcOrderOperationResultEvent> mEvents = new ArrayList<>();

        @Subscribe
        public void onEvent(OcOrderOperationResultEvent event) {
            mEvents.add(event);
        }

        /** Waits for the next result of the operation code. */
        OcOrderOperationResultEvent next(int operation) {
            Await.until("result " + operation, 20_000, () -> {
                for (OcOrderOperationResultEvent e : mEvents) {
                    if (e.getOperation() == operation) {
                        return true;
                    }
                }
                return false;
            });
            for (OcOrderOperationResultEvent e : mEvents) {
                if (e.getOperation() == operation) {
                    mEvents.remove(e);
                    return e;
                }
            }
            throw new AssertionError();
        }
    }

    /** The table screen's view: keeps what the presenter shows. */
    static final class RecordingTableView implements TableView {
        TableStatusBundleModel mTables;
        OrderModel mInfoSetup;
        TableStatusModel mClearConfirm;
        final List<Integer> mToasts = new ArrayList<>();
        final List<String> mErrors = new ArrayList<>();

        TableStatusModel table(String name) {
            for (TableStatusModel t : mTables.getTables()) {
                if (name.equals(t.getTableName())) {
                    return t;
                }
            }
            return null;
        }

        @Override
        public void renderTables(TableStatusBundleModel tableBundle) {
            mTables = tableBundle;
        }

        @Override
        public void showTableLoading() {
        }

        @Override
        public void hideTableLoading() {
        }

        @Override
        public void clearSelection() {
        }

        @Override
        public void showSuccessToast(int resId) {
            mToasts.add(resId);
        }

        @Override
        public void showError(int resId) {
            mErrors.add(String.valueOf(resId));
        }

        @Override
        public void showTableInfoSetup(OrderModel order) {
            mInfoSetup = order;
        }

        @Override
        public void showTableOperation(int op, TableStatusModel table, OrderFoodModel food) {
        }

        @Override
        public void showSingleTableOpConfirm(int op, TableStatusModel table) {
        }

        @Override
        public void showClearTableConfirm(TableStatusModel table) {
            mClearConfirm = table;
        }

        @Override
        public Context getContext() {
            return App.getContext();
        }

        @Override
        public void finishView() {
        }

        @Override
        public void showMessage(int captionId, int messageId) {
        }

        @Override
        public void showMessage(String caption, String messageId) {
        }

        @Override
        public void showMessage(int captionId, String messageId) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showError(int captionId, int messageId) {
            mErrors.add(String.valueOf(messageId));
        }

        @Override
        public void showError(String caption, String messageId) {
            mErrors.add(messageId);
        }

        @Override
        public void showError(int captionId, String messageId) {
            mErrors.add(messageId);
        }
    }
}
