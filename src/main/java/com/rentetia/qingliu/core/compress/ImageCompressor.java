/*
 * Built with with, set up through ignoreBy and load, then get walks the paths in order. Each file
 * at or under the limit is returned as it is, and each larger one is sent through compress.
 * ignoreBy defaults to 0, so by default only empty or missing files, whose length reads 0, skip
 * compression. Compressed copies go to the cache directory and are not deleted here.
 */
package com.rentetia.qingliu.core.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩图片：不超过 ignoreBy KB 的原样返回，其余缩到长边不超过 1280 像素，
 * 以 JPEG 写入缓存目录。返回的文件与传入的路径一一对应。
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private int ignoreKb;
    private List<String> paths = new ArrayList<>();

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor ignoreBy(int kb) {
        this.ignoreKb = kb;
        return this;
    }

    public ImageCompressor load(List<String> paths) {
        this.paths = paths;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // The 1024L keeps the byte limit in long, so a large kb value does not overflow int.
            files.add(file.length() <= ignoreKb * 1024L ? file : compress(file));
        }
        return files;
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps the long side at least
     * MAX_SIDE, then scales exactly: 4000x3000 is read as 2000x1500 and written as 1280x960.
     */
    private File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // A file the decoder cannot read leaves its bounds at -1 or 0 and throws here instead of
        // producing a bad bitmap.
        if (longSide <= 0) {
            throw new IOException("not an image: " + file);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // An image already within MAX_SIDE, such as 2000x1000 decoded at sample size 1 and scaled
        // by 0.64 to 1280x640, is handled here. One at or below 1280 gets scale 1 and is only
        // re-encoded.
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // The nanoTime suffix gives each output its own name across calls.
        File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // Re-encoding is always JPEG at quality 80, so transparency in a PNG source is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }
}
