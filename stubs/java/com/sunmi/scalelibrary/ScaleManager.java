// Stand-in for the Sunmi S2 scale library's com.sunmi.scalelibrary.ScaleManager (vendor SDK, not
// served): a scale that answers the weight it was given with putWeight (grams on the platter).
// tare() takes what is on the platter as the tare. Like the service, it answers getData from
// another thread.
package com.sunmi.scalelibrary;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.sunmi.electronicscaleservice.ScaleCallback;

public class ScaleManager {

    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }

    private static final ScaleManager INSTANCE = new ScaleManager();
    private static volatile int sGross;
    private static volatile int sTare;

    private ScaleManager() {
    }

    public static ScaleManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Puts a load of the given grams on the platter. */
    public static void putWeight(int grams) {
        sGross = grams;
    }

    public void connectService(ScaleServiceConnection connection) {
        connection.onServiceConnected();
    }

    public void getData(ScaleCallback callback) {
        final int gross = sGross;
        final int tare = sTare;
        new Thread(() -> {
            try {
                callback.getData(gross - tare, tare, 1);
            } catch (RemoteException e) {
                Log.w("ScaleManager", "getData(): ", e);
            }
        }, "ScaleManager").start();
    }

    public void tare() throws RemoteException {
        sTare = sGross;
    }

    public void onDestroy() {
    }
}
