/*
 * Gathers the order key and the invoice fields (title, amount, taxpayer code, tax rate) as strings
 * in a map through the Builder and sends them to the cloud repository's updateOrderInvoice call.
 * After Precondition.checkSuccess, it drops the reply body.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the invoice asked for on an order (saas/order/updateOrderInvoice); emits true once done.
 */
public class UpdateOrderInvoiceUseCase extends MdbUseCase<Boolean, UpdateOrderInvoiceUseCase.Params> {

    public UpdateOrderInvoiceUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().updateOrderInvoice(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private final Map<String, String> mParamsMap = new HashMap<>();

            /**
             * The value goes under the key "saasOrderKey".
             */
            public Builder sassOrderKey(String saasOrderKey) {
                mParamsMap.put("saasOrderKey", saasOrderKey);
                return this;
            }

            public Builder invoiceTitle(String invoiceTitle) {
                mParamsMap.put("invoiceTitle", invoiceTitle);
                return this;
            }

            /**
             * The value goes under the key "invoiceAmount" as text, so its number format is
             * whatever the caller passes in.
             */
            public Builder invoicedAmount(String invoiceAmount) {
                mParamsMap.put("invoiceAmount", invoiceAmount);
                return this;
            }

            public Builder invoiceTaxpayerIdentCode(String code) {
                mParamsMap.put("invoiceTaxpayerIdentCode", code);
                return this;
            }

            public Builder invoiceTaxRate(String rate) {
                mParamsMap.put("invoiceTaxRate", rate);
                return this;
            }

            /**
             * Shares the builder's map with the new Params rather than copying it. Fields never
             * set are left out of the request altogether.
             */
            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
