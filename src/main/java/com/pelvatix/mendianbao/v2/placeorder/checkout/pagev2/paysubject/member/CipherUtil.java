package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a member card's password into the form the card record keeps (cardPWD) and the CRM
 * calls take: the lower-case hex MD5 of the card number followed by the password. The card
 * number salts it, so two cards with the same password differ.
 */
public class CipherUtil {

    private CipherUtil() {
    }

    public static String cipherPassword(String cardNo, String password) {
        String plain = (cardNo == null ? "" : cardNo) + (password == null ? "" : password);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
