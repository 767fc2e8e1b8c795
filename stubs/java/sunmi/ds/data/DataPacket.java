// Stand-in for the Sunmi customer-screen (DS) SDK's sunmi.ds.data.DataPacket (vendor SDK, not
// served): a packet of JSON text for the customer-screen app.
package sunmi.ds.data;

import sunmi.ds.callback.ISendCallback;

public class DataPacket {

    private final String mData;
    private final ISendCallback mCallback;

    public DataPacket(String recipientPackage, String data, ISendCallback callback) {
        mData = data;
        mCallback = callback;
    }

    public String getData() {
        return mData;
    }

    public ISendCallback getCallback() {
        return mCallback;
    }
}
