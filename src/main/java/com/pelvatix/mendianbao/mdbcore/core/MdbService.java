/*
 * Ties one server config to its dependencies and its push connection. The Context superclass
 * builds the REST client and repositories, a WebSocketService is created from the same config, and
 * use cases are created reflectively with this instance as their Context. Push events flow from
 * the WebSocketService into the inner WebSocketListener, which forwards each one to the externally
 * set PushListener. Sold-out pushes first update the shared SoldOutManager.
 */
package com.pelvatix.mendianbao.mdbcore.core;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.core.websocket.PushListener;
import com.pelvatix.mendianbao.mdbcore.core.websocket.WebSocketService;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageLicensePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageWechatCodePayPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderRefreshListPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.PayAddPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvSeparatePrintPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.SoldOutPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.TestData;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import java.lang.reflect.InvocationTargetException;

/**
 * MDB服务，一个MDB服务器对应一个MdbService实例，其中包括MDB服务上下文、Repository实现，websocket等服务以及真正的数据请求操作实现，是创建一条数据流的开始
 */
public class MdbService extends Context implements UseCaseFactory {

    private final WebSocketService mWebSocketService;

    private PushListener mPushListener;

    public MdbService(MdbConfig mdbConfig, ThreadExecutor threadExecutor, ExecutionThread postExecThread) {
        super(mdbConfig, threadExecutor, postExecThread);
        // The listener is attached once here and never replaced; setPushListener only changes
        // where it forwards to.
        mWebSocketService = new WebSocketService(mdbConfig);
        mWebSocketService.setPushListener(new WebSocketListener());
    }

    public MdbConfig getConfig() {
        return this.mMdbConfig;
    }

    public void setPushListener(PushListener pushListener) {
        // May be called before or after the socket starts; events that arrive while it is null are
        // dropped, not queued.
        this.mPushListener = pushListener;
    }

    public void startWebSocketService() {
        this.mWebSocketService.start();
    }

    public void stopWebSocketService() {
        this.mWebSocketService.stop();
    }

    /**
     * 创建一条数据流
     *
     * @param useCaseClass 要创建的数据流的类型
     * @return 新建的数据流
     */
    @Override
    public <T extends MdbUseCase> T create(Class<T> useCaseClass) {
        // Looks up a constructor, of any visibility, whose only parameter is declared exactly as
        // Context, and calls it with this, so every call gives a new use case. A constructor
        // taking MdbService or extra parameters is not found and gives NoSuchMethodException. An
        // abstract class gives InstantiationException, an exception thrown inside the constructor
        // arrives as InvocationTargetException, and a constructor this class cannot access gives
        // IllegalAccessException. Each is wrapped in CreateUseCaseFailedException with the
        // original as its cause.
        try {
            //noinspection ConstantConditions
            return useCaseClass.getDeclaredConstructor(Context.class)
                    .newInstance(this);
        } catch (NoSuchMethodException e) {
            throw new CreateUseCaseFailedException(useCaseClass.getName() + " has no constructor with Context", e);
        } catch (InstantiationException e) {
            throw new CreateUseCaseFailedException("Failed to instantiation " + useCaseClass.getName(), e);
        } catch (InvocationTargetException e) {
            throw new CreateUseCaseFailedException("Failed to invoke constructor of " + useCaseClass.getName(), e);
        } catch (IllegalAccessException e) {
            throw new CreateUseCaseFailedException("Failed to access " + useCaseClass.getName(), e);
        }
    }

    /**
     * A non-static inner class, so each callback reads mPushListener at the moment of the event,
     * and a listener set later takes effect from the next event.
     */
    private class WebSocketListener implements PushListener {
        @Override
        public void onEstablished() {
            if (mPushListener != null) mPushListener.onEstablished();
        }

        @Override
        public void onClose(int code, String reason) {
            if (mPushListener != null) mPushListener.onClose(code, reason);
        }

        @Override
        public void onMsgLicenseWarning(MessageLicensePush data) {
            if (mPushListener != null) mPushListener.onMsgLicenseWarning(data);
        }

        @Override
        public void onNewRecvOrder(RecvNewOrderPush data) {
            if (mPushListener != null) mPushListener.onNewRecvOrder(data);
        }

        @Override
        public void onOrderStatusChange(OrderStatusChangePush data) {
            if (mPushListener != null) mPushListener.onOrderStatusChange(data);
        }

        @Override
        public void onOrderPaid(OrderPaidPush data) {
            if (mPushListener != null) mPushListener.onOrderPaid(data);
        }

        @Override
        public void onTableStatusChange(TableStatusChangePush data) {
            if (mPushListener != null) mPushListener.onTableStatusChange(data);
        }

        @Override
        public void onSoldOutChange(SoldOutPush data) {
            // The manager is updated before forwarding, so a listener that reads getSoldOutManager
            // sees the new foods. A push with no message data leaves the manager as it was but is
            // still forwarded.
            if (data.getMsgData() != null) {
                mSoldOutManager.setSoldOut(data.getMsgData().getSoldOutFoods());
            }
            if (mPushListener != null) mPushListener.onSoldOutChange(data);
        }

        @Override
        public void onRecvSeparatePrintPush(RecvSeparatePrintPush data) {
            if (mPushListener != null) mPushListener.onRecvSeparatePrintPush(data);
        }

        @Override
        public void onOrderRefreshListPush(OrderRefreshListPush data) {
            if (mPushListener != null) mPushListener.onOrderRefreshListPush(data);
        }

        @Override
        public void onNewRecvOrderTest(TestData testData) {
            if (mPushListener != null) mPushListener.onNewRecvOrderTest(testData);
        }

        @Override
        public void onPayAdd(PayAddPush push) {
            if (mPushListener!=null)mPushListener.onPayAdd(push);
        }

        @Override
        public void onAutoWechatPay(MessageWechatCodePayPush push){
            if (mPushListener != null) mPushListener.onAutoWechatPay(push);
        }
    }
}
