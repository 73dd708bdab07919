package com.netease.neliveplayer.util.storage;

import android.os.Environment;

import java.io.File;

/**
 * The player's folders on external storage, e.g. the downloaded HLS playlists in TYPE_FILE.
 */
public class StorageManager {
    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/nelivesdk/";

    public static void prepare() {
        for (StorageType type : StorageType.values()) {
            new File(getPath(type)).mkdirs();
        }
    }

    public static String getPath(StorageType type) {
        return ROOT + type.dir;
    }

    /** The folders may have been removed since prepare(); they are made again. */
    public static void checkStorage() {
        if (!new File(ROOT).exists()) {
            prepare();
        }
    }
}
