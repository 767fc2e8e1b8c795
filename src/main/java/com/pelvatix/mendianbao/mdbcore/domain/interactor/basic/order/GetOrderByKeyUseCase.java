/*
 * Loads one order by its key from the cloud repository and maps it to an OrderModel, with options
 * for history, print content and printer settings. Params come from the forOrder factories or from
 * the Builder. Every Params constructor call runs dealPrintQrCode, which adds two print flags
 * based on the current config in MdbConfigStores. buildUseCaseObservable then adds langVals from
 * this use case's config when that value is non-empty, sends the map to getOrderByOrderKey, and
 * applies Precondition.checkSuccess before OrderByKeyModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderByKeyModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetOrderByKeyUseCase extends MdbUseCase<OrderModel, GetOrderByKeyUseCase.Params> {
    public GetOrderByKeyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            // This writes into the Params map itself, so reusing the same Params keeps langVals
            // even after the config's language becomes empty.
            params.mParamsMap.put("langVals", mMdbConfig.getSupportLang());
        }
        return mRepositoryFactory.getCloudRepository().getOrderByOrderKey(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(OrderByKeyModelMapper::transform);
    }

    public static final class Params {
        /**
         * These are values for returnPrintContentType; the Builder sends whatever string is passed
         * without checking it against them.
         */
        public static final String PRINT_CONTENT_TYPE_JZQD = "JZQD";
        public static final String PRINT_CONTENT_TYPE_LTD = "LTD";
        public static final String PRINT_CONTENT_TYPE_XFQD = "XFQD";
        public static final String PRINT_CONTENT_TYPE_YJZD = "YJZD";

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
            // Every construction path runs this, so whenever a current config exists the print
            // flags are present and overwrite anything the caller put under those keys. The
            // forOrder factories run it twice, with the same result unless the config changes in
            // between.
            dealPrintQrCode(mParamsMap);
        }

        public static Params forOrder(String orderKey) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("saasOrderKey", orderKey);
            dealPrintQrCode(paramsMap);
            return new Params(paramsMap);
        }

        public static Params forOrder(String orderKey, String localPrint) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("saasOrderKey", orderKey);
            paramsMap.put("localPrint", localPrint);
            dealPrintQrCode(paramsMap);
            return new Params(paramsMap);
        }

        /**
         * Reads the singleton MdbConfigStores, not the use case's config. With no current config
         * neither key is added; otherwise both keys are set together, to "1" when getQrCodePrint
         * is true and to "0" otherwise.
         */
        public static void dealPrintQrCode(Map<String, String> paramsMap) {
            if (MdbConfigStores.getInstance().getCurrentMdbConfig() != null) {
                if (MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()) {
                    paramsMap.put("printEInvoiceQRCode", "1");
                    paramsMap.put("printInvoice", "1");
                } else {
                    paramsMap.put("printEInvoiceQRCode", "0");
                    paramsMap.put("printInvoice", "0");
                }
            }
        }

        public static class Builder {
            private Map<String, String> mParamsMap = new HashMap<>();

            public Builder saasOrderKey(String orderKey) {
                mParamsMap.put("saasOrderKey", orderKey);
                return this;
            }

            /**
             * Boolean options are sent as "1" or "0" rather than true or false.
             */
            public Builder hisFlag(boolean isHis) {
                mParamsMap.put("hisFlag", isHis ? "1" : "0");
                return this;
            }

            /**
             * Only a true value adds the key; false leaves any value set earlier and never sends a
             * negative value.
             */
            public Builder fjzFlag(boolean isFjz) {
                if (isFjz) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return this;
            }

            public Builder isReturnPrintContent(boolean isReturnPrintContent) {
                mParamsMap.put("isReturnPrintContent", isReturnPrintContent ? "1" : "0");
                return this;
            }

            public Builder isReturnKitchenPrint(boolean isReturnKitchenPrint) {
                mParamsMap.put("isReturnKitchenPrint", isReturnKitchenPrint ? "1" : "0");
                return this;
            }

            public Builder returnPrintContentType(String returnPrintContentType) {
                mParamsMap.put("returnPrintContentType", returnPrintContentType);
                return this;
            }

            /**
             * Stores the value under printWay, whereas forOrder(orderKey, localPrint) stores it
             * under localPrint.
             */
            public Builder localPrint(String localPrint) {
                mParamsMap.put("printWay", localPrint);
                return this;
            }

            public Builder printerPageSize(int printerPageSize) {
                // Zero and negative sizes are skipped, so the key stays unset or keeps an earlier
                // positive value.
                if (printerPageSize > 0)
                    mParamsMap.put("printerPageSize", String.valueOf(printerPageSize));
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
