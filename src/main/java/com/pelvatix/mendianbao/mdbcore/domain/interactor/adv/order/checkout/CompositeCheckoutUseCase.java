/*
 * Submits a checkout request for an order and returns the server's result as an OrderModel. The
 * request parameters come from SubmitOrderUtil, using either the quick-checkout builder or the
 * normal builder depending on a Params flag. The response is checked against the original order,
 * mapped, and then given print content from the original order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.PlaceOrderUseCaseUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.SubmitOrderUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;

import io.reactivex.Observable;

import java.util.Map;

public class CompositeCheckoutUseCase
        extends MdbUseCase<OrderModel, CompositeCheckoutUseCase.Params> {


    /**
     * Holds one checkout request. Only forOrder creates it, and the flags are passed unchanged to
     * SubmitOrderUtil.
     */
    public static class Params {

        private final OrderModel mOrder;
        private final boolean mFjz;
        private final boolean mLocalPrint;
        private final boolean mQuickCheckOut;
        private final boolean mPrintLTD;

        private Params(OrderModel order, boolean fjz, boolean localPrint, boolean quickCheckOut, boolean printLTD) {
            mOrder = order;
            mFjz = fjz;
            mLocalPrint = localPrint;
            mQuickCheckOut = quickCheckOut;
            mPrintLTD = printLTD;
        }

        public static Params forOrder(OrderModel order, boolean fjz, boolean localPrint, boolean quickCheckOut, boolean printLTD) {
            return new Params(order, fjz, localPrint, quickCheckOut, printLTD);
        }
    }

    public CompositeCheckoutUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // params must not be null, since its order is read here before anything else runs.
        return checkout(params, params.mOrder);
    }

    private Observable<OrderModel> checkout(Params params, OrderModel originalModel) {
        final Map<String, String> checkoutParams;
        // Both branches take the same arguments; only the quick-checkout flag chooses which
        // parameter map is built.
        if (params.mQuickCheckOut) {
            checkoutParams = SubmitOrderUtil.forQuickCheckoutParams(
                    mContext,
                    originalModel,
                    params.mFjz,
                    params.mLocalPrint,
                    params.mPrintLTD);
        } else {
            checkoutParams = SubmitOrderUtil.forCheckoutParams(
                    mContext,
                    originalModel,
                    params.mFjz,
                    params.mLocalPrint,
                    params.mPrintLTD);
        }

        return mRepositoryFactory.getCloudRepository()
                .submitOrder(checkoutParams)
                .map(data -> Precondition.checkSuccessForOrderRequest(data, originalModel))
                .map(SubmitOrderModelMapper::transform)
                .map(model -> PlaceOrderUseCaseUtil.insertPrintContent(originalModel, model));
    }
}
