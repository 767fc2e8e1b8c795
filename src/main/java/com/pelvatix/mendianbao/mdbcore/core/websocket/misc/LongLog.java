package com.pelvatix.mendianbao.mdbcore.core.websocket.misc;

import android.util.Log;

/**
 * Verbose log of a text that may be longer than one log line holds: written in pieces.
 */
public final class LongLog {

    private static final int MAX_LENGTH = 3000;

    private LongLog() {
    }

    public static void v(String tag, String text) {
        if (text == null) {
            Log.v(tag, "null");
            return;
        }
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.v(tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }
}
