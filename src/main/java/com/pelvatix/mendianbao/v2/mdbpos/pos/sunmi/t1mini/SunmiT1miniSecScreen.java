/*
 * Drives a small customer-facing LCD through the woyou AIDL service by sending numbered LCD
 * commands, strings and bitmaps. init(Context) binds the service, but woyouService stays null
 * until the connection callback sets it. Every send checks for null, so calls made before binding
 * finishes or after a disconnect are dropped without notice. On each connect the display is
 * initialised and then woken; onDestroy puts it to sleep and unbinds. RemoteExceptions are logged
 * and swallowed, and the results of string and bitmap sends only reach the log.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1mini;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;
import com.pelvatix.mendianbao.v2.mdbpos.util.QrCodeUtil;
import com.pelvatix.mendianbao.v2.mdbpos.util.ValueUtil;

import woyou.aidlservice.jiuiv5.ILcdCallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiT1miniSecScreen implements SecScreenV2 {
    private static final String LOG_TAG = SunmiT1miniSecScreen.class.getSimpleName();
    private IWoyouService woyouService;
    private Context mContext;
    private ServiceConnection connService;

    /**
     * Must run before onDestroy, which relies on mContext and connService being set here.
     */
    public void init(Context context) {
        connService = new PrinterServiceConnection();
        mContext = context;
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        // woyouService stays null until onServiceConnected runs later, so on a first bind the
        // init() and wakeUp() calls below send nothing; onServiceConnected sends them then.
        mContext.bindService(intent, connService, Context.BIND_AUTO_CREATE);
        init();
        wakeUp();
    }

    /**
     * Public no-arg overload that sends LCD command 1. It is also run again from
     * onServiceConnected, and it does nothing while woyouService is null.
     */
    public void init() {
        Log.i(LOG_TAG, "SunmiT1miniSecScreen.init()");
        try {
            if (null != woyouService) {
                woyouService.sendLCDCommand(1);// 初始化显示模块
            }
        } catch (RemoteException e) {
            Log.i(LOG_TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Sends LCD command 4. renderShopInfo calls this too, so showing shop info leaves the LCD
     * blank.
     */
    @Override
    public void clear() {
        Log.i(LOG_TAG, "SunmiT1miniSecScreen.clear()");
        try {
            if (null != woyouService) {
                woyouService.sendLCDCommand(4);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderMessage(String content) {
        Log.i(LOG_TAG, "renderMessage");
        // getBytes uses the platform default charset, which is UTF-8 on Android. If any character
        // takes more than one byte, the lengths differ and "loading..." is shown instead. For
        // example, "12.50" gives 5 bytes for 5 chars and is sent unchanged, while two Chinese
        // characters give 6 bytes for 2 chars and are replaced. A null content throws here.
        byte[] info = content.getBytes();
        if (info.length != content.length()) {
            content = "loading...";
        }
        sendMessage(content);
    }

    @Override
    public void renderShopInfo(SecScreenShopInfoModel shopInfo) {
        // The model is ignored; the only effect is clearing the screen.
        Log.i(LOG_TAG, "renderShopInfo");
        // 清空屏幕
        clear();
    }

    @Override
    public void renderOrder(SecScreenOrderModel model) {
        Log.i(LOG_TAG, "renderOrder-->" + model.getUnPaidAmount());
        // Only the unpaid amount reaches the LCD, as the string returned by ValueUtil.formatPrice.
        sendMessage(ValueUtil.formatPrice(model.getUnPaidAmount()));
    }

    @Override
    public void renderQrCode(SecScreenQrCodeModel model) {
        Log.i(LOG_TAG, "renderQrCode-->" + model.getUrl());
        // The URL is turned into a bitmap by QrCodeUtil and then handed to sendPic. The bitmap is
        // still generated when the service is unbound, but it is not sent.
        sendPic(QrCodeUtil.generateQrCode(model.getUrl(), 128, 40));
    }

    /**
     * Sends LCD command 3; only onDestroy uses it.
     */
    private void sleep() {
        try {
            if (null != woyouService) {
                woyouService.sendLCDCommand(3);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.i(LOG_TAG, e.toString());
        }
    }

    /**
     * Sends LCD command 2 and always runs after init() on the same path.
     */
    private void wakeUp() {
        Log.i(LOG_TAG, "SunmiT1miniSecScreen.wakeUp()");
        try {
            if (null != woyouService) {
                woyouService.sendLCDCommand(2);
            }
        } catch (RemoteException e) {
            Log.i(LOG_TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Holds the binder in the outer woyouService field. Connecting replays init() and wakeUp(),
     * which is what readies the display after an asynchronous bind. Disconnecting sets the field
     * back to null, so later sends are skipped.
     */
    private class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
            Log.i(LOG_TAG, "SunmiT1miniSecScreen.onServiceDisconnected()");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
            Log.i(LOG_TAG, "SunmiT1miniSecScreen.onServiceConnected()");
            init();
            wakeUp();
        }
    }

    /**
     * Nothing is logged or sent while unbound. The callback only logs whether the LCD accepted the
     * string.
     */
    private void sendMessage(String msg) {
        if (null != woyouService) {
            Log.i(LOG_TAG, "sendMessage-->" + msg);
            try {
                woyouService.sendLCDString(msg, new ILcdCallback.Stub() {
                    @Override
                    public void onRunResult(boolean isSuccess) throws RemoteException {
                        Log.i(LOG_TAG, "sendMessageResult-->" + isSuccess);
                    }
                });
            } catch (RemoteException e) {
                Log.i(LOG_TAG, "RemoteException-->" + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as sendMessage, but for a bitmap; the outcome is only logged.
     */
    private void sendPic(Bitmap bitmap) {
        try {
            if (null != woyouService) {
                woyouService.sendLCDBitmap(bitmap, new ILcdCallback.Stub() {
                    @Override
                    public void onRunResult(boolean isSuccess) throws RemoteException {
                        Log.i(LOG_TAG, "sendPicResult-->" + isSuccess);
                    }
                });
            }
        } catch (RemoteException e) {
            Log.i(LOG_TAG, "RemoteException-->" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The sleep command is sent first because it needs the binder, which is no longer usable once
     * unbindService runs.
     */
    @Override
    public void onDestroy() {
        sleep();
        mContext.unbindService(connService);
    }
}
