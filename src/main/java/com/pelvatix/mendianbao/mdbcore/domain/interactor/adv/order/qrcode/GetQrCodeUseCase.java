/*
 * Saves an order to the server and then requests a checkout QR code for it from the cloud
 * repository. The result is a QrCodeModel that carries the saved order. buildUseCaseObservable
 * chains the save into queryQrCode with flatMap, so the QR request is sent only after the save
 * emits. The channel, the order and the reverse-checkout flag travel in an immutable Params built
 * by its static factories.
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

public class GetQrCodeUseCase extends MdbUseCase<QrCodeModel, GetQrCodeUseCase.Params> {

    public GetQrCodeUseCase(Context context) {
        super(context);
    }

    /**
     * Both trailing booleans passed to the save are fixed to false here, whereas the payment use
     * case passes its local-print flag in the same position.
     */
    @Override
    public Observable<QrCodeModel> buildUseCaseObservable(final Params params) {
        // 保存订单 -> 获取快速支付码
        return SubmitOrderUtil.updateOrderToServer(mContext, params.mOrder, params.mFjz, false, false)
                .flatMap(order -> queryQrCode(order, params));
    }

    /**
     * The order key comes from the order the save emitted, but payAmount is read from the caller's
     * order in params, formatted with toPlainString.
     */
    private Observable<QrCodeModel> queryQrCode(OrderModel order, Params params) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("saasOrderKey", order.getSaasOrderKey());
        paramsMap.put("QRCodeType", params.mChannel);
        paramsMap.put("clientType", "51");
        paramsMap.put("QRPayType", "10");
        paramsMap.put("orderType", "1");
        paramsMap.put("payAmount", params.mOrder.getUnpaidAmount().toPlainString());

        // When the flag is off the FJZFlag key is left out of the request rather than sent with
        // another value.
        if (params.mFjz) {
            paramsMap.put("FJZFlag", "FJZ"); // 反结账
        }

        // The response is first checked by checkSuccessForOrderRequest against the saved order,
        // then mapped to a QrCodeModel, and finally given that saved order.
        return mRepositoryFactory.getCloudRepository().getOrderCheckoutQRCode(paramsMap)
                .map(dto -> Precondition.checkSuccessForOrderRequest(dto, order))
                .map(QrCodeModelMapper::transform)
                .map(qr -> updateOrderInfo(qr, order));
    }

    private QrCodeModel updateOrderInfo(QrCodeModel qr, OrderModel updatedOrder) {
        qr.setOrder(updatedOrder);
        return qr;
    }

    /**
     * The constructor is private, so callers go through the factories: forAlipay and forWechat fix
     * the channel, while forChannel passes any caller value through as QRCodeType.
     */
    public static class Params {
        private final String mChannel;
        private final OrderModel mOrder;
        private final boolean mFjz;

        private Params(String channel, OrderModel order, boolean fjz) {
            mChannel = channel;
            mOrder = order;
            mFjz = fjz;
        }

        public static Params forAlipay(OrderModel order, boolean fjz) {
            return new Params("ALIPAY", order, fjz);
        }

        public static Params forWechat(OrderModel order, boolean fjz) {
            return new Params("WECHAT", order, fjz);
        }

        public static Params forChannel(String channel, OrderModel order, boolean fjz) {
            return new Params(channel, order, fjz);
        }
    }
}
