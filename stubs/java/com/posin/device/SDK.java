// Stand-in for the Posin device SDK's com.posin.device.SDK (vendor SDK, not served).
package com.posin.device;

import android.content.Context;

public class SDK {

    public static void init(Context context) {
    }
}
