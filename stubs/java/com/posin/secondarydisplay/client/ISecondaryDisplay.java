// Stand-in for the Posin secondary display service AIDL interface
// com.posin.secondarydisplay.client.ISecondaryDisplay (vendor SDK, not served). The service is a
// system service of the device; with none registered, the app's lookup fails and it carries on.
package com.posin.secondarydisplay.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISecondaryDisplay extends IInterface {

    String DESCRIPTOR = "com.posin.secondarydisplay.client.ISecondaryDisplay";

    void send(String json) throws RemoteException;

    void execute(String json, ISecondaryDisplayCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ISecondaryDisplay {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISecondaryDisplay asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISecondaryDisplay ? (ISecondaryDisplay) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
