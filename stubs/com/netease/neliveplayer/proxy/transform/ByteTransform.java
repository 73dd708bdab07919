/*
 * Stand-in for the NetEase player's transfer-key reader (part of its key service, not rebuilt
 * here). It hands back the key text's bytes as they are.
 */
package com.netease.neliveplayer.proxy.transform;

public class ByteTransform {
    public byte[] toBytes(String text) {
        return text.getBytes();
    }
}
