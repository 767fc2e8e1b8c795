// Stand-in for the Gprinter print service AIDL interface com.gprinter.aidl.GpService (vendor SDK,
// not served): the members the app calls. The service side is com.gprinter.service.GpPrintService.
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {

    String DESCRIPTOR = "com.gprinter.aidl.GpService";

    /** Sends Base64-encoded ESC/POS bytes to the printer with the given id; 0 is success. */
    int sendEscCommand(int printerId, String base64) throws RemoteException;

    /** Opens the port (2 = USB) on the printer id; 0 is success. */
    int openPort(int printerId, int portType, String deviceName, int port) throws RemoteException;

    void closePort(int printerId) throws RemoteException;

    abstract class Stub extends Binder implements GpService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GpService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof GpService ? (GpService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
