/*
 * Builds an order action request (place, append, save, merge checkout, checkout or void) and sends
 * it to the cloud repository, turning the reply into an OrderModel. Each Params factory fills a
 * string map with an action code, an order JSON from OrderJsonParam and the two invoice print
 * flags. Every factory except forDisposeOrder also adds a fresh submitBatchNo.
 * buildUseCaseObservable then adds langVals to that same map when a language is configured. The
 * reply passes Precondition.checkSuccess before SubmitOrderModelMapper sees it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 提交订单
 */

public class SubmitOrderUseCase extends MdbUseCase<OrderModel, SubmitOrderUseCase.Params> {

    public SubmitOrderUseCase(Context context) {
        super(context);
    }

    /**
     * Writes langVals into the Params' own map, so running the same Params twice rewrites that one
     * key. The mapper only receives what checkSuccess returns.
     */
    @Override public Observable<OrderModel> buildUseCaseObservable(Params params) {
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mParams.put("langVals", mMdbConfig.getSupportLang());
        }
        return mRepositoryFactory.getCloudRepository()
                .submitOrder(params.getParams())
                .map(Precondition::checkSuccess)
                .map(SubmitOrderModelMapper::transform);
    }

    public static class Params {
        /**
         * Each factory puts exactly one of these codes as actionType. The codes are sent as they
         * stand and are not interpreted here.
         */
        private static final String ACTION_PLACE_ORDER = "LD";
        private static final String ACTION_APPEND_ORDER = "BD";
        private static final String ACTION_SAVE_ORDER = "BC";
        private static final String ACTION_HBJZ = "HBJZ";
        private static final String ACTION_CHECK_OUT = "JZ";
        private static final String ACTION_DISPOSE_ORDER = "ZF";

        /**
         * getParams hands out this live map rather than a copy, so changes a caller makes to it
         * reach the request.
         */
        private final Map<String, String> mParams;

        public Map<String, String> getParams() {
            return mParams;
        }

        private Params(Map<String, String> params) {
            mParams = params;
        }

        /**
         * 下单
         */
        public static Params forSubmit(OrderModel orderModel, boolean isFjz, boolean localPrint, boolean ltd,int printerPageSize) {
            // Sets the printer page size from the caller. The four-argument overload passes -1 in
            // its place. Its third argument is false, as in every factory except forCheckout.
            Map<String, String> mParams = new HashMap<>();

            OrderJsonParam orderJsonParam =
                    OrderJsonParam.fromOrderWithPendingFood(orderModel, printerPageSize, false, isFjz, localPrint, ltd);
            mParams.put("actionType", ACTION_PLACE_ORDER);
            // A new random UUID is made per factory call, so two calls for the same order get
            // different batch numbers. Resending one Params object sends the same number again.
            mParams.put("submitBatchNo", UUID.randomUUID().toString());
            mParams.put("orderJson", orderJsonParam.toJson());
            dealPrintQrCode(mParams);
            return new Params(mParams);
        }

        /**
         * 下单
         */
        public static Params forSubmit(OrderModel orderModel, boolean isFjz, boolean localPrint, boolean ltd) {
            // Same as the five-argument forSubmit, except the printer page size is fixed at -1.
            Map<String, String> mParams = new HashMap<>();

            OrderJsonParam orderJsonParam =
                    OrderJsonParam.fromOrderWithPendingFood(orderModel, -1, false, isFjz, localPrint, ltd);
            mParams.put("actionType", ACTION_PLACE_ORDER);
            mParams.put("submitBatchNo", UUID.randomUUID().toString());
            mParams.put("orderJson", orderJsonParam.toJson());
            dealPrintQrCode(mParams);
            return new Params(mParams);
        }

        /**
         * 保存订单
         */
        public static Params forSave(OrderModel orderModel, boolean isFjz, boolean localPrint) {
            Map<String, String> mParams = new HashMap<>();

            // Uses the five-argument fromOrderWithPendingFood, which takes no ltd flag, and sends
            // the save action code.
            OrderJsonParam orderJsonParam =
                    OrderJsonParam.fromOrderWithPendingFood(orderModel, -1, false, isFjz, localPrint);
            mParams.put("actionType", ACTION_SAVE_ORDER);
            mParams.put("submitBatchNo", UUID.randomUUID().toString());
            mParams.put("orderJson", orderJsonParam.toJson());
            dealPrintQrCode(mParams);
            return new Params(mParams);
        }

        /**
         * 合并结账
         */
        public static Params forMerge(OrderModel orderModel, boolean isFjz, boolean localPrint) {
            Map<String, String> mParams = new HashMap<>();

            // Merge checkout takes its items from fromOrderWithMergeFood instead of the
            // pending-food variant. Here the print flags go in before orderJson, which has no
            // effect because the keys are distinct.
            OrderJsonParam orderJsonParam =
                    OrderJsonParam.fromOrderWithMergeFood(orderModel, -1, false, isFjz, localPrint);
            mParams.put("actionType", ACTION_HBJZ);
            mParams.put("submitBatchNo", UUID.randomUUID().toString());
            dealPrintQrCode(mParams);
            mParams.put("orderJson", orderJsonParam.toJson());
            return new Params(mParams);
        }

        /**
         * 结账
         */
        public static Params forCheckout(OrderModel orderModel, boolean isFjz, int printerPageSize, boolean localPrint) {
            Map<String, String> mParams = new HashMap<>();

            // The only factory that calls fromOrder and passes true as the third argument. Its two
            // trailing flags are both false.
            OrderJsonParam orderJsonParam =
                    OrderJsonParam.fromOrder(orderModel, printerPageSize, true, isFjz, localPrint, false, false);
            mParams.put("actionType", ACTION_CHECK_OUT);
            mParams.put("submitBatchNo", UUID.randomUUID().toString());
            mParams.put("orderJson", orderJsonParam.toJson());
            dealPrintQrCode(mParams);
            return new Params(mParams);
        }

        /**
         * 作废
         */
        public static Params forDisposeOrder(String orderKey, String revokeReason) {
            // Voiding needs only the order key and the reason. The JSON comes from an empty
            // OrderJsonParam with just those two fields set, and no submitBatchNo is added.
            Map<String, String> mParams = new HashMap<>();
            mParams.put("actionType", ACTION_DISPOSE_ORDER);
            OrderJsonParam orderJsonParam = new OrderJsonParam();
            orderJsonParam.setSaasOrderKey(orderKey);
            orderJsonParam.setSaasOrderRemark(revokeReason);
            mParams.put("orderJson", orderJsonParam.toJson());
            dealPrintQrCode(mParams);
            return new Params(mParams);
        }

        /**
         * 追单
         */
        public static Params forAppend(OrderModel orderModel, boolean isFjz, boolean localPrint) {
            Map<String, String> mParams = new HashMap<>();

            OrderJsonParam orderJsonParam =
                    OrderJsonParam.fromOrderWithPendingFood(orderModel, -1, false, isFjz, localPrint);
            mParams.put("actionType", ACTION_APPEND_ORDER);
            mParams.put("submitBatchNo", UUID.randomUUID().toString());
            mParams.put("orderJson", orderJsonParam.toJson());
            dealPrintQrCode(mParams);
            return new Params(mParams);
        }

        /**
         * Reads the current config from the global MdbConfigStores singleton. If there is no
         * config, neither key is added. Otherwise both keys are set together, to "1" when
         * getQrCodePrint() is true and to "0" when it is false.
         */
        public static void dealPrintQrCode(Map<String, String> mParams) {
            if (MdbConfigStores.getInstance().getCurrentMdbConfig() != null) {
                if (MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()) {
                    mParams.put("printEInvoiceQRCode", "1");
                    mParams.put("printInvoice", "1");
                } else {
                    mParams.put("printEInvoiceQRCode", "0");
                    mParams.put("printInvoice", "0");
                }
            }
        }
    }
}
