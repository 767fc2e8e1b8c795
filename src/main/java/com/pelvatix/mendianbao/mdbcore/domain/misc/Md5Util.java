/*
 * Hashes a string to a 32-character lowercase hex MD5 digest, or to its decimal hashCode if MD5 is
 * unavailable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.misc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Md5Util {

    private Md5Util() {
    }

    public static String getMD5(String str) {

        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // on different devices.
            md.update(str.getBytes());
            byte[] bytes = md.digest();
            for (byte b : bytes) {
                sb.append(String.format("%02X", b));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            int hashCode = str.hashCode();
            return String.valueOf(hashCode);
        }
        return sb.toString().toLowerCase(Locale.getDefault());
    }
}
