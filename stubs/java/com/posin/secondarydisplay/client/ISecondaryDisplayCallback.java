// Stand-in for the Posin secondary display service AIDL callback
// com.posin.secondarydisplay.client.ISecondaryDisplayCallback (vendor SDK, not served).
package com.posin.secondarydisplay.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISecondaryDisplayCallback extends IInterface {

    void onStart() throws RemoteException;

    void onProcess(String message) throws RemoteException;

    void onFinish(String result) throws RemoteException;

    abstract class Stub extends Binder implements ISecondaryDisplayCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
