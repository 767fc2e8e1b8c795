package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.os.Build;

import java.util.Locale;

/**
 * Names the device model MdbPos picks its pos class by, from the device's Build values: Sunmi
 * devices give "sumni_" and the model in lower case with '-' and ' ' as '_' (T1mini-G gives
 * "sumni_t1mini_g"), Posin devices "posin_" and the model as it is (M30B gives "posin_M30B"),
 * Telpo boards (manufacturer rockship) "rockship_" and the model in lower case; any other device
 * its model (e.g. "X3288", "rk30sdk", "qboss"). Never null.
 */
public class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    public static String getModel() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim().toLowerCase(Locale.ROOT);
        String model = Build.MODEL == null ? "" : Build.MODEL.trim();
        switch (manufacturer) {
            case "sunmi":
                return "sumni_" + model.toLowerCase(Locale.ROOT).replace('-', '_').replace(' ', '_');
            case "posin":
                return "posin_" + model;
            case "rockship":
                return "rockship_" + model.toLowerCase(Locale.ROOT);
            default:
                return model;
        }
    }
}
