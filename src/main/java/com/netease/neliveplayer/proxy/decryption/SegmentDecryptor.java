/*
 * Decrypts a byte array by deriving a key, block-decrypting with it, then applying key and salt
 * transforms to the decrypted array.
 */
package com.netease.neliveplayer.proxy.decryption;

import com.netease.neliveplayer.proxy.crypto.BlockCipher;
import com.netease.neliveplayer.proxy.crypto.ByteTransform;

public class SegmentDecryptor {

    public byte[] decrypt(byte[] src, byte[] key, long salt) throws Exception {
        // The derived key, not the caller's raw key, feeds both the cipher and the key transform.
        byte[] derivedKey = BlockCipher.deriveKey(key, 128L);
        byte[] aesBytes = BlockCipher.decrypt(src, derivedKey);
        // both transforms work on aesBytes in place
        ByteTransform.applyKey(aesBytes, derivedKey);
        ByteTransform.applySalt(aesBytes, salt, false);
        return aesBytes;
    }
}
