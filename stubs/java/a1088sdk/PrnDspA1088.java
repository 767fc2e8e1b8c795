// Stand-in for the Zonerich A1088 SDK's a1088sdk.PrnDspA1088 (vendor SDK, not served): printer and
// customer display on serial ports. It keeps the print bytes, the display texts and the cash box
// kicks (across instances) so a run can read them back.
package a1088sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PrnDspA1088 {

    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();
    private static final List<String> DISPLAYED = new ArrayList<>();
    private static int sCashboxOpens;

    public PrnDspA1088(Context context) {
    }

    /** 0 when the printer is online. */
    public int PRN_Open(String device, int baudRate) {
        return 0;
    }

    public void PRN_SendData(byte[] data, int length) {
        synchronized (PrnDspA1088.class) {
            PRINTED.write(data, 0, length);
        }
    }

    public void PRN_Close() {
    }

    public int PRN_OpenCashbox(int drawer) {
        synchronized (PrnDspA1088.class) {
            sCashboxOpens++;
        }
        return 0;
    }

    public int DSP_Open(String device, int baudRate, int flag) {
        return 0;
    }

    public int DSP_Clear() {
        synchronized (PrnDspA1088.class) {
            DISPLAYED.add("");
        }
        return 0;
    }

    public void DSP_DisplayString(String text) {
        synchronized (PrnDspA1088.class) {
            DISPLAYED.add(text);
        }
    }

    public void DSP_Close() {
    }

    public static synchronized byte[] getPrinted() {
        return PRINTED.toByteArray();
    }

    /** Display texts in order; a clear shows as "". */
    public static synchronized List<String> getDisplayed() {
        return new ArrayList<>(DISPLAYED);
    }

    public static synchronized int getCashboxOpens() {
        return sCashboxOpens;
    }
}
