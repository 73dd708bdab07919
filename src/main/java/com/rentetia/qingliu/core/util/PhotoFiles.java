/*
 * Helpers for photo files: decoding a stream into a lower-memory bitmap, picking a cache directory
 * by storage state, checking for a file extension, and building timestamped JPEG names.
 * getCacheDir falls back in steps from the external cache, to the external storage root, to the
 * internal cache.
 */
package com.rentetia.qingliu.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 照片文件功能
 * <p/>
 */
public class PhotoFiles {

    /**
     * Computed once at class load: the public DCIM directory followed by "/Camera/".
     */
    public static final String CAMERA_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getPath() + "/Camera/";


    /**
     * 以RGB_565解码
     * 内存不足(OOM)时返回null
     */
    public static Bitmap decodeStream(InputStream stream) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4, with no alpha channel.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            // Rewinds to the stream's mark when marks are supported; an IOException from reset,
            // such as when no mark was set, is printed and decoding continues from the current
            // position.
            if (stream.markSupported())
                stream.reset();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Bitmap bm = null;
        try {
            // bm stays null when decoding runs out of memory, and BitmapFactory also returns null
            // for undecodable data.
            bm = BitmapFactory.decodeStream(stream, null, opt);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bm;
    }

    public static File getCacheDir(Context cx) {
        File cacheDir = null;
        // Prefers the app's external cache only while external storage is mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheDir = cx.getExternalCacheDir();
            if (null == cacheDir) {
                // If the external cache is unavailable, uses the external storage root and makes
                // sure it exists.
                cacheDir = new File(getExternalPath(cx));
                ensureDir(cacheDir);
            }
        } else {
            cacheDir = cx.getCacheDir();
        }
        return cacheDir;
    }

    public static File ensureDir(File destDir) {
        if (!destDir.exists()) {
            FileUtils.createOrExistsDir(destDir);
        }
        return destDir;
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * Does the file have an extension.
     */
    public static boolean hasExtension(String name) {
        int ind = name.lastIndexOf('.');
        // The last dot must exist and must not be the final character: "a.jpg" is true, "a." and
        // "a" are false, ".hidden" is true. A null name throws.
        return ind > -1 && ind < name.length() - 1;
    }

    /**
     * Constructs timestamp file name.
     */
    public static String createPhotoFileName() {
        return createJpgFileName();
    }

    private static String getExternalPath(Context cx) {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private static String createJpgFileName() {
        return createTimestampName() + ".jpg";
    }


    private static String createTimestampName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal, giving "IMG_" followed by yyyyMMdd_HHmmss; two calls within
        // the same second produce the same name.
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.getDefault());
        return format.format(date);
    }

}
