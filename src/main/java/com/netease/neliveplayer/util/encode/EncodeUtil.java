package com.netease.neliveplayer.util.encode;

import java.security.MessageDigest;

/**
 * Turns any text (e.g. a media address) into a safe file name: its MD5 as lowercase hex.
 */
public class EncodeUtil {
    public static String encode(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
