/*
 * Saves an order to the server and then submits a payment request carrying a caller-supplied code,
 * through the same cloud QR-code endpoint. The result is a QrCodeModel tied to the saved order.
 * The save receives the caller's local-print flag, and its emitted order feeds applyPayment
 * through flatMap, so the payment request is sent only after the save emits. Params holds the
 * channel, code, order and both flags, and is built only through its static factories.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.SubmitOrderUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.QrCodeModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * des: 获取QRCode
 */

public class PelvatixPayUseCase extends MdbUseCase<QrCodeModel, PelvatixPayUseCase.Params> {

    public PelvatixPayUseCase(Context context) {
        super(context);
    }

    /**
     * Unlike the QR-code request use case, the fourth argument here is the caller's local-print
     * flag rather than a fixed false.
     */
    @Override
    public Observable<QrCodeModel> buildUseCaseObservable(final Params params) {
        // 保存订单 -> 获取快速支付码
        return SubmitOrderUtil.updateOrderToServer(mContext, params.mOrder, params.mFjz, params.mLocalPrint, false)
                .flatMap(order -> applyPayment(order, params));
    }

    /**
     * Builds the same kind of map as a plain QR-code request, but adds QRAuthCode and uses
     * different clientType and QRPayType values. payAmount still comes from the caller's order,
     * while saasOrderKey comes from the order the save emitted.
     */
    private Observable<QrCodeModel> applyPayment(OrderModel inputOrder, Params params) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("saasOrderKey", inputOrder.getSaasOrderKey());
        paramsMap.put("QRCodeType", params.mChannel);
        paramsMap.put("QRAuthCode", params.mCode);
        paramsMap.put("clientType", "50");
        paramsMap.put("QRPayType", "20");
        paramsMap.put("orderType", "1");
        paramsMap.put("payAmount", params.mOrder.getUnpaidAmount().toPlainString());

        if (params.mFjz) {
            paramsMap.put("FJZFlag", "FJZ"); // 反结账
        }

        // The repository is reached through mContext here. The response is checked against the
        // saved order and mapped, and the saved order is attached before the model is emitted.
        return mContext.getRepositoryFactory().getCloudRepository().getOrderCheckoutQRCode(paramsMap)
                .map(dto -> Precondition.checkSuccessForOrderRequest(dto, inputOrder))
                .map(QrCodeModelMapper::transform)
                .map(qr -> updateOrderInfo(qr, inputOrder));
    }

    private QrCodeModel updateOrderInfo(QrCodeModel qr, OrderModel updatedOrder) {
        qr.setOrder(updatedOrder);
        return qr;
    }

    public static class Params {
        private final String mChannel;
        private final OrderModel mOrder;
        private final String mCode;
        private final boolean mFjz;
        private final boolean mLocalPrint;

        /**
         * The parameters run order, channel, code, fjz, localPrint, which differs from the field
         * order. The factories keep callers from depending on it.
         */
        private Params(OrderModel order, String channel, String code, boolean fjz, boolean localPrint) {
            mChannel = channel;
            mCode = code;
            mOrder = order;
            mFjz = fjz;
            mLocalPrint = localPrint;
        }

        public static Params forAlipay(OrderModel order, String code, boolean fjz, boolean localPrint) {
            return new Params(order, "ALIPAY", code, fjz, localPrint);
        }

        public static Params forWechat(OrderModel order, String code, boolean fjz, boolean localPrint) {
            return new Params(order, "WECHAT", code, fjz, localPrint);
        }

        public static Params forChannel(String channel, OrderModel order, String code, boolean fjz, boolean localPrint) {
            return new Params(order, channel, code, fjz, localPrint);
        }
    }
}
