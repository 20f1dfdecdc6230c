/*
 * Computes keyed MD5 hashes (HMAC) and encodes them as hex. Each call to calculateMD5 gets a new
 * Mac, initialises it with the UTF-8 bytes of key and hashes the UTF-8 bytes of data. The 16
 * digest bytes become 32 hex characters.
 */
package com.galmevio.shifu.view.utils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-MD5 signatures for WayForPay requests.
 */
public class HmacMD5Generator {

    private static final String ALGORITHM = "HmacMD5";

    /**
     * Signs data (UTF-8) with key and returns the digest as lower-case hex.
     */
    public static String calculateMD5(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException {
        // A new Mac on every call, so no Mac state is shared between calls or threads.
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // "%02x" keeps leading zeros and prints bytes unsigned: byte 10 becomes "0a", byte -1
            // becomes "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
