/*
 * Requests an invoice for an order from the cloud repository. Params.forParams builds the string
 * map, and buildUseCaseObservable sends it to invoiceCustomer, checks the response with
 * Precondition.checkSuccess and maps it with InvoiceCustomerMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.InvoiceCustomerModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.InvoiceCustomerMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class InvoiceCustomerUseCase extends MdbUseCase<InvoiceCustomerModel, InvoiceCustomerUseCase.Params> {

    public InvoiceCustomerUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<InvoiceCustomerModel> buildUseCaseObservable(Params params) {
      return mRepositoryFactory.getCloudRepository()
                .invoiceCustomer(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(InvoiceCustomerMapper::transform);
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        private static final int DEFAULT_PAGE_SIZE = 80;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }
        //开发票
        public static InvoiceCustomerUseCase.Params forParams(String sass,int pageSize,String printWay,BigDecimal invoiceAmount) {
            Map<String, String> map = new HashMap<>();
            Random random = new Random();
            // nextInt(9999) yields 0 to 9998, and %06d zero-pads that to six digits, e.g. 42
            // becomes "000042". A fresh Random is created on every call.
            map.put("invoiceKey", String.format("%06d", random.nextInt(9999)));
            map.put("saasOrderKey", sass);
            map.put("printWay", printWay);
            // A negative pageSize becomes DEFAULT_PAGE_SIZE, e.g. -1 is sent as "80".
            map.put("printPageSize", String.valueOf(pageSize<0?DEFAULT_PAGE_SIZE:pageSize));
            // toPlainString avoids exponent notation, e.g. 1E+2 is sent as "100". A null
            // invoiceAmount throws here, before any Params is returned.
            map.put("invoiceAmount", invoiceAmount.toPlainString());
            return new InvoiceCustomerUseCase.Params(map);
        }
    }
}
