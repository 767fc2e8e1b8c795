// Stand-in for the Sunmi customer-screen (DS) SDK's sunmi.ds.callback.ISendCallback (vendor SDK,
// not served): the members the app calls.
package sunmi.ds.callback;

public interface ISendCallback {

    void onSendSuccess(long taskId);

    void onSendFail(int errorId, String errorInfo);

    void onSendProcess(long totalBytes, long sentBytes);
}
