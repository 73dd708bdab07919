/*
 * Stand-in for the NetEase player's in-place key and salt transforms (part of its key service, not
 * rebuilt here). They leave the bytes as they are.
 */
package com.netease.neliveplayer.proxy.crypto;

public final class ByteTransform {
    private ByteTransform() {
    }

    public static void applyKey(byte[] data, byte[] key) {
    }

    public static void applySalt(byte[] data, long salt, boolean encrypt) {
    }
}
