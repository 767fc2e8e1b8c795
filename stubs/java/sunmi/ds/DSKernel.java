// Stand-in for the Sunmi customer-screen (DS) SDK's sunmi.ds.DSKernel (vendor SDK, not served):
// it reports connected at once and keeps the texts, commands and files it is given (in order, for
// every instance) so a run can read back what the customer screen was sent.
package sunmi.ds;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DataPacket;

public class DSKernel {

    private static final String DSD_PACKAGE_NAME = "com.sunmi.hcc";
    private static final List<String> SENT = new ArrayList<>();
    private static final AtomicLong TASK_IDS = new AtomicLong();

    private DSKernel() {
    }

    public static DSKernel newInstance() {
        return new DSKernel();
    }

    public static String getDSDPackageName() {
        return DSD_PACKAGE_NAME;
    }

    public void init(Context context, IConnectionCallback callback) {
        if (callback != null) {
            callback.onConnected(IConnectionCallback.ConnState.VICE_APP_CONN);
        }
    }

    public void sendData(DataPacket packet) {
        record("data:" + packet.getData());
        if (packet.getCallback() != null) {
            packet.getCallback().onSendSuccess(TASK_IDS.incrementAndGet());
        }
    }

    public void sendFile(String packageName, String json, String path, ISendCallback callback) {
        record("file:" + path + ":" + json);
        if (callback != null) {
            callback.onSendSuccess(TASK_IDS.incrementAndGet());
        }
    }

    public void sendCMD(String packageName, String json, long taskId, ISendCallback callback) {
        record("cmd:" + taskId + ":" + json);
        if (callback != null) {
            callback.onSendSuccess(TASK_IDS.incrementAndGet());
        }
    }

    public void onDestroy() {
    }

    private static void record(String text) {
        synchronized (SENT) {
            SENT.add(text);
        }
    }

    /** What the customer screen has been sent, oldest first. */
    public static List<String> getSent() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
