// Stand-in for the Sunmi printer service's AIDL LCD callback woyou.aidlservice.jiuiv5.ILcdCallback
// (vendor SDK, not served): the members the app calls.
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILcdCallback extends IInterface {

    void onRunResult(boolean isSuccess) throws RemoteException;

    abstract class Stub extends Binder implements ILcdCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
