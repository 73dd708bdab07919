package com.netease.neliveplayer.util.storage;

/**
 * The player's folders under StorageManager's root; dir is the sub-path with its trailing '/'.
 */
public enum StorageType {
    TYPE_FILE("file/");

    final String dir;

    StorageType(String dir) {
        this.dir = dir;
    }
}
