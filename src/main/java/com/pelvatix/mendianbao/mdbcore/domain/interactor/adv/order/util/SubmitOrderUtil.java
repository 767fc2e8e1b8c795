/*
 * Builds the string-keyed parameter maps for the submit-order call and sends them. Each public
 * builder calls the shared forParams, which adds a fresh batch number and the order JSON, and then
 * sets its own action code. The two checkout builders also copy the QR-code print setting from the
 * current config. updateOrderToServer and submitOrderToServer pick a builder from the order's food
 * state and the kitchen-print setting, send the map, check the response and map it to an
 * OrderModel. When there is nothing to send they emit the order unchanged, with no request.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.OrderJsonParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 下单参数工具
 *
 */

public class SubmitOrderUtil {

    /**
     * Action codes written to the "actionType" key. The ZF and BD codes are declared here, but no
     * builder in this class writes them.
     */
    public static final String ACTION_SAVE_ORDER = "BC";
    public static final String ACTION_SUBMIT_ORDER = "LD";

    public static final String ACTION_APPEND_ORDER = "BD";

    public static final String ACTION_CHECK_OUT = "JZ";
    public static final String ACTION_QUICK_CHECK_OUT = "KSJZ";

    public static final String ACTION_DISPOSE_ORDER = "ZF";

    private SubmitOrderUtil() {
        super();
    }

    /**
     * Plain submit: forParams without the total food list, then actionType LD.
     */
    public static Map<String, String> forSubmitParams(Context context,
                                                      OrderModel order,
                                                      boolean fjz,
                                                      boolean printAll,
                                                      boolean checkPrinterAndPrint) {
        Map<String, String> params = forParams(context, order, false, fjz, printAll, checkPrinterAndPrint);
        params.put("actionType", ACTION_SUBMIT_ORDER);

        return params;
    }

    /**
     * Same map as forSubmitParams, except that actionType is BC, the save action.
     */
    public static Map<String, String> forSaveParams(Context context,
                                                    OrderModel order,
                                                    boolean fjz,
                                                    boolean printAll,
                                                    boolean checkPrinterAndPrint) {
        Map<String, String> params = forParams(context, order, false, fjz, printAll, checkPrinterAndPrint);
        params.put("actionType", ACTION_SAVE_ORDER);

        return params;
    }

    /**
     * Checkout asks forParams for the total food list and uses actionType JZ. When the current
     * config exists, both invoice-print keys follow its QR-code setting as "1" or "0". When there
     * is no config, neither key is added.
     */
    public static Map<String, String> forCheckoutParams(Context context,
                                                        OrderModel order,
                                                        boolean fjz,
                                                        boolean printAll,
                                                        boolean checkPrinterAndPrint) {
        Map<String, String> params = forParams(context, order, true, fjz, printAll, checkPrinterAndPrint);
        params.put("actionType", ACTION_CHECK_OUT);

        if (MdbConfigStores.getInstance().getCurrentMdbConfig() != null) {
            if (MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()) {
                params.put("printEInvoiceQRCode", "1");
                params.put("printInvoice", "1");
            } else {
                params.put("printEInvoiceQRCode", "0");
                params.put("printInvoice", "0");
            }
        }

        return params;
    }

    /**
     * Same as forCheckoutParams, except that actionType is KSJZ.
     */
    public static Map<String, String> forQuickCheckoutParams(Context context,
                                                             OrderModel order,
                                                             boolean fjz,
                                                             boolean printAll,
                                                             boolean checkPrinterAndPrint) {
        Map<String, String> params = forParams(context, order, true, fjz, printAll, checkPrinterAndPrint);
        params.put("actionType", ACTION_QUICK_CHECK_OUT);

        if (MdbConfigStores.getInstance().getCurrentMdbConfig() != null) {
            if (MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()) {
                params.put("printEInvoiceQRCode", "1");
                params.put("printInvoice", "1");
            } else {
                params.put("printEInvoiceQRCode", "0");
                params.put("printInvoice", "0");
            }
        }

        return params;
    }

    /**
     * Shared base for every builder. The caller adds actionType to the returned mutable HashMap.
     * addTotalFoodList is true only on the checkout paths.
     */
    private static Map<String, String> forParams(Context context,
                                                 OrderModel order,
                                                 boolean addTotalFoodList,
                                                 boolean fjz,
                                                 boolean printAll,
                                                 boolean checkPrinterAndPrint) {
        Map<String, String> params = new HashMap<>();

        // A new random UUID per call, so two maps built for the same order carry different batch
        // numbers.
        params.put("submitBatchNo", UUID.randomUUID().toString());

        // The printer page size comes from context.getMdbConfig(), not from a parameter, so the
        // print mode follows the current config.
        OrderJsonParam json = OrderJsonParam.fromOrderWithPendingFood(
                order,
                context.getMdbConfig().getPrinterPageSize(),
                addTotalFoodList,
                fjz,
                printAll,
                checkPrinterAndPrint
        );
        params.put("orderJson", json.toJson());

        // The FJZ flag is added as a top-level key, besides the fjz value passed into the order
        // JSON above.
        if (fjz) {
            params.put("FJZFlag", "FJZ");
        }

        return params;
    }

    /**
     * Three outcomes. If kitchen printing at checkout is on and the order has pending food, it
     * sends a save (BC). If that setting is off and hasPendingAndSavedFood() is true, it sends a
     * submit (LD). In every other case, such as the setting on with no pending food, it emits the
     * order as it is and makes no server call.
     */
    public static Observable<OrderModel> updateOrderToServer(Context context,
                                                             OrderModel order,
                                                             boolean fjz,
                                                             boolean printAll,
                                                             boolean checkPrinterAndPrint){
        boolean kitchenPrintWhenCheckout = context.getMdbConfig().isKitchenPrintWhenCheckout();

        if (kitchenPrintWhenCheckout && order.hasPendingFood()) {
            Map<String, String> params = forSaveParams(context, order, fjz, printAll, checkPrinterAndPrint);

            return context.getRepositoryFactory().getCloudRepository()
                    .submitOrder(params)
                    .map(Precondition::checkSuccess)
                    .map(SubmitOrderModelMapper::transform);
        } else if (!kitchenPrintWhenCheckout && order.hasPendingAndSavedFood()) {
            Map<String, String> params = forSubmitParams(context, order, fjz, printAll, checkPrinterAndPrint);

            return context.getRepositoryFactory().getCloudRepository()
                    .submitOrder(params)
                    .map(Precondition::checkSuccess)
                    .map(SubmitOrderModelMapper::transform);
        } else {
            // No request is made here; subscribers get the same order instance back.
            return Observable.just(order);
        }
    }

    /**
     * Unlike updateOrderToServer, this ignores the kitchen-print setting. It submits (LD) whenever
     * hasPendingAndSavedFood() is true, and otherwise emits the order unchanged.
     */
    public static Observable<OrderModel> submitOrderToServer(Context context,
                                                             OrderModel order,
                                                             boolean fjz,
                                                             boolean printAll,
                                                             boolean checkPrinterAndPrint) {
        if (order.hasPendingAndSavedFood()) {
            Map<String, String> params = forSubmitParams(context, order, fjz, printAll, checkPrinterAndPrint);

            return context.getRepositoryFactory().getCloudRepository()
                    .submitOrder(params)
                    .map(Precondition::checkSuccess)
                    .map(SubmitOrderModelMapper::transform);
        } else {
            return Observable.just(order);
        }
    }


}
