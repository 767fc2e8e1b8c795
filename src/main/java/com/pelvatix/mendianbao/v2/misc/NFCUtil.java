package com.pelvatix.mendianbao.v2.misc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

/**
 * Reads the id of an NFC tag (member card) handed in by the foreground dispatch.
 */
public class NFCUtil {

    private NFCUtil() {
    }

    /**
     * The tag id as upper-case hex, or "" when the intent carries no tag.
     */
    public static String readTagId(Intent intent) {
        byte[] id = null;
        if (intent != null) {
            id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
            if (id == null) {
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                if (tag != null) {
                    id = tag.getId();
                }
            }
        }
        if (id == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : id) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
