/*
 * Keeps the secondary customer screen in step with place-order events. The constructor registers
 * on the given EventBus and draws shop info. From then on, onMessageEvent runs on the main thread
 * and sends each event to a handler that draws a loading message, the current OrderCenter order, a
 * QR code, or shop info again. QR codes, and the return to shop info after checkout, are posted
 * one second later through a main-looper Handler. destroy must be called once at the end to drop
 * those pending posts, clear the screen and unregister.
 */
package com.pelvatix.mendianbao.v2.placeorder.secscreen;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scanner.OnQrPayScannerDismissEvent;
import com.pelvatix.mendianbao.v2.placeorder.misc.SecScreenUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcFoodItemChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationStartEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryQrCodeResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.model.OcConst;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecScreenController {

    private static final String LOG_TAG = SecScreenController.class.getSimpleName();

    private final OrderCenter mOrderCenter;
    private final EventBus mEventBus;
    /**
     * Owns every delayed draw, so destroy can cancel them all in one call.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SecScreenController(EventBus eventBus) {
        mOrderCenter = OrderCenter.getInstance();

        mEventBus = eventBus;
        mEventBus.register(this);

        SecScreenUtil.renderShopInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        Log.i(LOG_TAG, SecScreenController.LOG_TAG + "-->" + event.getClass().getName());
        // This check sits outside the chain below, so a start event is still tested against those
        // branches.
        if (event instanceof OcOrderOperationStartEvent) {
            handleOcOrderOperationStartEvent((OcOrderOperationStartEvent) event);
        }

        if (event instanceof OcOrderOperationResultEvent) {
            handleOcOrderOperationResultEvent((OcOrderOperationResultEvent) event);
        } else if (event instanceof OcQueryQrCodeResultEvent) {
            handleOcQueryQrCodeResultEvent((OcQueryQrCodeResultEvent) event);
        } else if (event instanceof OnQrPayScannerDismissEvent ||
                event instanceof OcOrderChangedEvent || event instanceof OcFoodItemChangedEvent) {
            // The scanner closing, an order change and a food item change all redraw the whole
            // current order.
            renderOrder();
        }
    }

    @SuppressLint("SwitchIntDef")
    private void handleOcOrderOperationStartEvent(OcOrderOperationStartEvent event) {
        // Only the QR-code query start changes the screen, by showing a loading message; every
        // other operation is ignored.
        switch (event.getOperation()) {
            case OcConst.OP_PELVATIX_PAY_QUERY_QR_CODE:
                SecScreenUtil.renderMessage(R.string.caption_sec_screen_qr_code_loading);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SwitchIntDef")
    private void handleOcOrderOperationResultEvent(OcOrderOperationResultEvent event) {
        switch (event.getOperation()) {
            case OcConst.OP_ORDER_CHECKOUT:
                // mHandler is bound to the main looper, where events arrive in MAIN mode. Shop
                // info returns one second later.
                mHandler.postDelayed(SecScreenUtil::renderShopInfo, 1000);
                break;
            // Each of these results redraws the current order at once, with no delay.
            case OcConst.OP_ORDER_SAVE:
            case OcConst.OP_ORDER_SUBMIT:
            case OcConst.OP_ORDER_HBJZ:
            case OcConst.OP_UPDATE_DISCOUNT_SET:
            case OcConst.OP_UPDATE_PAY_SET:
                renderOrder();
                break;
            default:
                break;
        }
    }

    private void handleOcQueryQrCodeResultEvent(OcQueryQrCodeResultEvent event) {
        // The QR code model is read from the event when the post runs, one second later; destroy
        // cancels the post if it is called first.
        mHandler.postDelayed(
                () -> SecScreenUtil.renderQrCode(event.getQrCodeModel()), 1000);
    }

    private void renderOrder() {
        // The order is always read from OrderCenter at draw time rather than taken from the event,
        // so the screen shows its latest state.
        SecScreenUtil.renderOrder(mOrderCenter.getOrder(), false, 0);
    }

    public void destroy() {
        // Removes delayed posts already queued, then clears the screen before unregistering.
        mHandler.removeCallbacksAndMessages(null);
        SecScreenUtil.clear();
        mEventBus.unregister(this);
    }
}
