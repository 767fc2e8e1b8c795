// Stand-in for the Sunmi printer/LCD service itself (a system app on the device, not served): it
// keeps the raw print bytes, LCD commands and texts it receives so a run can read them back, and
// answers every call as done.
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class WoyouServiceStandIn extends IWoyouService.Stub {

    private final ByteArrayOutputStream mRawData = new ByteArrayOutputStream();
    private final List<Integer> mLcdCommands = new ArrayList<>();
    private final List<String> mLcdStrings = new ArrayList<>();

    @Override
    public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
        synchronized (this) {
            mRawData.write(data, 0, data.length);
        }
        if (callback != null) {
            callback.onRunResult(true, 0, "");
        }
    }

    @Override
    public synchronized void sendLCDCommand(int flag) {
        mLcdCommands.add(flag);
    }

    @Override
    public void sendLCDString(String string, ILcdCallback callback) throws RemoteException {
        synchronized (this) {
            mLcdStrings.add(string);
        }
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    @Override
    public void sendLCDBitmap(Bitmap bitmap, ILcdCallback callback) throws RemoteException {
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    public synchronized byte[] getRawData() {
        return mRawData.toByteArray();
    }

    public synchronized List<Integer> getLcdCommands() {
        return new ArrayList<>(mLcdCommands);
    }

    public synchronized List<String> getLcdStrings() {
        return new ArrayList<>(mLcdStrings);
    }
}
