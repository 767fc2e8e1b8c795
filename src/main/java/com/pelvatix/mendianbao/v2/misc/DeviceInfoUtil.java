package com.pelvatix.mendianbao.v2.misc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/**
 * Names of this device and this app, as shown to the user and sent to the server.
 */
public class DeviceInfoUtil {
    private static final String LOG_TAG = DeviceInfoUtil.class.getSimpleName();

    private DeviceInfoUtil() {
    }

    /**
     * Manufacturer and model, e.g. "SUNMI T2"; the model alone when it already names the maker.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
        String model = Build.MODEL == null ? "" : Build.MODEL.trim();
        if (manufacturer.isEmpty() || model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * The app's version name from its package; "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "getAppVersionName(): ", e);
            return "";
        }
    }
}
