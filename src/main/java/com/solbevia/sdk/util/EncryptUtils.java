/*
 * Hashes bytes with MessageDigest and writes the 16-byte digest as 32 hex characters, two per byte
 * with the high nibble first.
 */
package com.solbevia.sdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The transform applied to the password (and the key of the password change) before it is sent:
 * the MD5 digest of the bytes as lowercase hex. The stand-in server checks the same.
 */
public final class EncryptUtils {

    public static String encrypt(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask drops the sign extension of the shift; e.g. byte 0xAB gives 'a' then
                // 'b', since forDigit uses lowercase letters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is expected on every Java platform, so its absence is thrown as an unchecked
            // error.
            throw new IllegalStateException(e);
        }
    }
}
