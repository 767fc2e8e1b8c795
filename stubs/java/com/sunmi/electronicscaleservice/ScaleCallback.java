// Stand-in for the Sunmi scale service AIDL callback com.sunmi.electronicscaleservice.ScaleCallback
// (vendor SDK, not served): the members the app calls.
package com.sunmi.electronicscaleservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScaleCallback extends IInterface {

    /** Net and tare weights in grams, and the scale status. */
    void getData(int net, int tare, int status) throws RemoteException;

    abstract class Stub extends Binder implements ScaleCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
