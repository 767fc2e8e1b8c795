// Stand-in for the Sunmi customer-screen (DS) SDK's sunmi.ds.callback.IConnectionCallback (vendor
// SDK, not served): the members the app calls.
package sunmi.ds.callback;

public interface IConnectionCallback {

    enum ConnState {
        AIDL_CONN,
        VICE_SERVICE_CONN,
        VICE_APP_CONN,
        DIS_CONN
    }

    void onDisConnect();

    void onConnected(ConnState state);
}
