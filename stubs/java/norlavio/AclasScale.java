// Stand-in for the Aclas scale library's norlavio.AclasScale (native, not served): a scale on a
// serial device that exists only once attached with putWeight(path, kilograms); it answers the
// weight it was given, as the scale's text "S  1.250kg", less the zero set with SetZero.
package norlavio;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AclasScale {

    public enum ACLAS_SCALE_PROTOCOL_TYPE {
        scale_protocol_autoupload
    }

    private static final Map<String, BigDecimal> WEIGHTS = new HashMap<>();
    private static final Map<String, BigDecimal> ZEROS = new HashMap<>();

    private final String mPath;

    public AclasScale(File device, int baudrate, int flags, ACLAS_SCALE_PROTOCOL_TYPE protocol) throws IOException {
        mPath = device.getPath();
        synchronized (WEIGHTS) {
            if (!WEIGHTS.containsKey(mPath)) {
                throw new IOException("No device at " + mPath);
            }
        }
    }

    /** Attaches a scale at the path, or changes the load on it, in kilograms. */
    public static void putWeight(String path, BigDecimal kilograms) {
        synchronized (WEIGHTS) {
            WEIGHTS.put(path, kilograms);
        }
    }

    /** The weight as the scale sends it, e.g. "S  1.250kg". */
    public byte[] GetWeight() {
        BigDecimal weight;
        synchronized (WEIGHTS) {
            BigDecimal gross = WEIGHTS.get(mPath);
            if (gross == null) {
                return null;
            }
            BigDecimal zero = ZEROS.get(mPath);
            weight = zero == null ? gross : gross.subtract(zero);
        }
        String text = "S  " + weight.setScale(3, RoundingMode.HALF_UP).toPlainString() + "kg";
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    public void SetZero() {
        synchronized (WEIGHTS) {
            BigDecimal gross = WEIGHTS.get(mPath);
            ZEROS.put(mPath, gross == null ? BigDecimal.ZERO : gross);
        }
    }

    public void close() {
    }
}
