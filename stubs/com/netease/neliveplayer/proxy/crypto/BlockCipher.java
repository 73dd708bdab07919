/*
 * Stand-in for the NetEase player's segment cipher (part of its key service, not rebuilt here).
 * It does not decrypt: key and bytes pass through unchanged so the key request runs to its end.
 */
package com.netease.neliveplayer.proxy.crypto;

public final class BlockCipher {
    private BlockCipher() {
    }

    public static byte[] deriveKey(byte[] key, long bits) {
        return key;
    }

    public static byte[] decrypt(byte[] src, byte[] key) {
        return src;
    }
}
