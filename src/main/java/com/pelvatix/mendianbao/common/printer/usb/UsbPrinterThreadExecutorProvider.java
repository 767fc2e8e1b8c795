/*
 * Keeps one lazily created SingleThreadExecutor per USB key in a single shared instance, so work
 * for the same device is queued on one thread. The instance is created by the Holder class on the
 * first getInstance call.
 */
package com.pelvatix.mendianbao.common.printer.usb;

import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;

import java.util.HashMap;
import java.util.Map;

public class UsbPrinterThreadExecutorProvider {

    private final Map<String, ThreadExecutor> mExecutorMap = new HashMap<>();

    public static UsbPrinterThreadExecutorProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns the cached executor or creates and stores one; HashMap accepts a null key, so null
     * maps to one shared executor.
     */
    public ThreadExecutor get(String usbKey) {
        ThreadExecutor threadExecutor = mExecutorMap.get(usbKey);

        if (threadExecutor == null) {
            threadExecutor = new SingleThreadExecutor();
            mExecutorMap.put(usbKey, threadExecutor);
        }

        return threadExecutor;
    }

    private static class Holder {
        private static final UsbPrinterThreadExecutorProvider INSTANCE =
                new UsbPrinterThreadExecutorProvider();
    }

}
