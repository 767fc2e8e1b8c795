/*
 * Reports whether the device has a connected active network and, if so, its ConnectivityManager
 * type; a missing service, no active network and a network not yet connected all give
 * NETWORK_NONE.
 */
package com.pelvatix.mendianbao.v2.misc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state: -1 none, otherwise the ConnectivityManager type of the active network.
 */
public class NetUtil {

    public static final int NETWORK_NONE = -1;

    private NetUtil() {
    }

    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType();
    }
}
