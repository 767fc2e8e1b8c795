// Stand-in for the Gprinter print service com.gprinter.service.GpPrintService (vendor SDK, not
// served): a bound service whose printer keeps the ESC/POS bytes it receives on an open port, so a
// run can read them back. Sending with no port open fails with PORT_IS_NOT_OPEN.
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class GpPrintService extends Service {

    private static final ByteArrayOutputStream RECEIVED = new ByteArrayOutputStream();
    private static final Map<Integer, String> OPEN_PORTS = new HashMap<>();

    /** The printer the service drives; the app binds to it. */
    public static final GpService.Stub BINDER = new GpService.Stub() {
        @Override
        public int sendEscCommand(int printerId, String base64) {
            synchronized (RECEIVED) {
                if (!OPEN_PORTS.containsKey(printerId)) {
                    return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
                }
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                RECEIVED.write(bytes, 0, bytes.length);
                return GpCom.ERROR_CODE.SUCCESS.ordinal();
            }
        }

        @Override
        public int openPort(int printerId, int portType, String deviceName, int port) {
            synchronized (RECEIVED) {
                if (deviceName == null || deviceName.isEmpty()) {
                    return GpCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS.ordinal();
                }
                OPEN_PORTS.put(printerId, deviceName);
                return GpCom.ERROR_CODE.SUCCESS.ordinal();
            }
        }

        @Override
        public void closePort(int printerId) {
            synchronized (RECEIVED) {
                OPEN_PORTS.remove(printerId);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return BINDER;
    }

    public static byte[] getReceived() {
        synchronized (RECEIVED) {
            return RECEIVED.toByteArray();
        }
    }

    /** The device name open on the printer id, or null. */
    public static String getOpenPort(int printerId) {
        synchronized (RECEIVED) {
            return OPEN_PORTS.get(printerId);
        }
    }
}
